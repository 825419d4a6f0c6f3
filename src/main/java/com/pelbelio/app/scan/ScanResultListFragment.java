/*
 * Shows scan results in a RecyclerView, newest first. The items list belongs to the fragment, so
 * it survives view recreation. The adapter is rebuilt over that same list in onViewCreated, and
 * addResult prepends to the list and notifies the adapter when one exists.
 */
package com.pelbelio.app.scan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelio.app.R;

import java.util.ArrayList;
import java.util.List;

public class ScanResultListFragment extends Fragment {
    private RecyclerView recyclerView;
    private ScanResultAdapter adapter;
    /**
     * Shared by reference with the adapter. Adding through addResult keeps the adapter notified.
     */
    public final List<ScanResultItem> items = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_test_result_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view_results);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ScanResultAdapter(items);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Before the view exists, adapter is null. The item is still stored and appears once
     * onViewCreated builds the adapter over the same list.
     */
    public void addResult(String type, String data) {
        items.add(0, new ScanResultItem(type, data));
        if (adapter != null) {
            adapter.notifyItemInserted(0);
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Reads the fragment's own list, so it never holds a separate copy of the results.
     */
    private static class ScanResultAdapter extends RecyclerView.Adapter<ScanResultViewHolder> {
        private final List<ScanResultItem> items;

        ScanResultAdapter(List<ScanResultItem> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public ScanResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test_scan_result, parent, false);
            return new ScanResultViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ScanResultViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Package-private so that ScanResultViewHolder can read type and data when binding.
     */
    static class ScanResultItem {
        final String type;
        final String data;

        ScanResultItem(String type, String data) {
            this.type = type;
            this.data = data;
        }
    }
}
