/*
 * Holds the type and data text views of one result row, and fills them from a
 * ScanResultListFragment.ScanResultItem when that fragment's adapter binds a position.
 */
package com.pelbelio.app.scan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelio.app.R;

public class ScanResultViewHolder extends RecyclerView.ViewHolder {
        private final TextView typeTextView;
        private final TextView dataTextView;

        public ScanResultViewHolder(@NonNull View itemView) {
            super(itemView);
            typeTextView = itemView.findViewById(R.id.text_result_type);
            dataTextView = itemView.findViewById(R.id.text_result_data);
        }

        /**
         * Both values are shown as given. A null value leaves its text view empty.
         */
        public void bind(ScanResultListFragment.ScanResultItem item) {
            typeTextView.setText(item.type);
            dataTextView.setText(item.data);
        }
    }
