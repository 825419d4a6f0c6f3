/*
 * Subclass of MPCustomScanView that inflates its own overlay layout and animates a ray view
 * between the start and stop callbacks. It lists every decoded result, newest first, in a
 * RecyclerView. onScanFinished takes the first result of each batch and prepends it to the items
 * list, which the adapter reads directly. It then forwards the type name and text to an optional
 * listener. The nested item, holder and adapter mirror the list types used by
 * ScanResultListFragment.
 */
package com.pelbelio.app.scan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.android.phone.scancode.export.adapter.MPScanError;
import com.alipay.android.phone.scancode.export.adapter.MPScanResult;
import com.alipay.mobile.scansdk.ui2.MPCustomScanView;
import com.pelbelio.app.R;

import java.util.ArrayList;
import java.util.List;

public class CustomScanView2 extends MPCustomScanView {
    public interface OnScanResultListener {
        void onScanResult(String type, String result);
    }

    private MyRayView rayView;
    private RecyclerView rvResults;

    /**
     * Shared by reference with the adapter, so every change must be followed by a notify call to
     * keep the list view in step.
     */
    private final List<ResultItem> items = new ArrayList<>();
    private ResultAdapter adapter;

    private OnScanResultListener onScanResultListener;

    public CustomScanView2(Context context) {
        super(context);
        init(context);
    }

    public CustomScanView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Shared by both constructors. If the layout has no rv_results view, adapter stays null, and
     * results are only stored and forwarded.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_custom_scan_2, this, true);
        rayView = findViewById(R.id.ray);

        rvResults = findViewById(R.id.rv_results);
        if (rvResults != null) {
            rvResults.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new ResultAdapter(items);
            rvResults.setAdapter(adapter);
        }
    }

    public void setOnScanResultListener(OnScanResultListener listener) {
        this.onScanResultListener = listener;
    }

    @Override
    public void onStartScan() {
        // The ray view may be missing from the layout, so both the start and stop callbacks skip
        // it when it is null.
        if (rayView != null) {
            rayView.startAnimation();
        }
    }

    @Override
    public void onStopScan() {
        if (rayView != null) {
            rayView.stopAnimation();
        }
    }

    @Override
    public void onPreviewShow() {

    }

    @Override
    public void onScanFinished(Context context, List<MPScanResult> list) {
        // A null or empty batch is ignored. Otherwise only the first result is used.
        if (list == null || list.isEmpty()) {
            return;
        }
        MPScanResult mpScanResult = list.get(0);
        // The type is the enum name of the recognized format, or an empty string when the scanner
        // gives none.
        String type = mpScanResult.getMPRecognizeType() != null ? mpScanResult.getMPRecognizeType().name() : "";
        String text = mpScanResult.getText();
        // Inserting at index 0, notifying position 0 and scrolling there keeps the newest result
        // visible at the top.
        items.add(0, new ResultItem(type,text));
        if (adapter != null) {
            adapter.notifyItemInserted(0);
            if (rvResults != null) {
                rvResults.scrollToPosition(0);
            }
        }

        // The listener field is copied to a local before the null check, so the check and the call
        // use the same value.
        OnScanResultListener listener = onScanResultListener;
        if (listener != null) {
            listener.onScanResult(type, text);
        }
    }

    @Override
    public void onScanFailed(Context context, MPScanError mpScanError) {

    }

    private static class ResultItem {
        final String type;
        final String data;

        ResultItem(String type, String data) {
            this.type = type;
            this.data = data;
        }
    }

    private static class ResultViewHolder extends RecyclerView.ViewHolder {
        private final TextView typeView;
        private final TextView dataView;

        ResultViewHolder(@NonNull View itemView) {
            super(itemView);
            typeView = itemView.findViewById(R.id.text_result_type);
            dataView = itemView.findViewById(R.id.text_result_data);
        }

        void bind(ResultItem item) {
            typeView.setText(item.type);
            dataView.setText(item.data);
        }
    }

    private static class ResultAdapter extends RecyclerView.Adapter<ResultViewHolder> {

        private final List<ResultItem> items;

        ResultAdapter(List<ResultItem> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public ResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test_scan_result, parent, false);
            return new ResultViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ResultViewHolder holder, int position) {
            holder.bind(this.items.get(position));
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }
    }
}
