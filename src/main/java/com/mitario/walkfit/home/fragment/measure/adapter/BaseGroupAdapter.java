/*
 * Shared base for grouped RecyclerView lists in which date header rows and data rows sit in one
 * flat list. Subclasses map each position to a layout resource id in loadItemViewType. That id is
 * used as the view type: onCreateViewHolder inflates it directly and passes it to instanceHolder.
 * Binding is handed to bindView. Callers fill the list through setListItems, which replaces its
 * contents and redraws every row.
 */
package com.mitario.walkfit.home.fragment.measure.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 分组数据通用
 */
public abstract class BaseGroupAdapter<T extends BaseGroupAdapter.BaseListItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing rows for every position; subclasses read it by position in bindView and
     * loadItemViewType.
     */
    protected List<T> mListItems = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is inflated as a layout id, so loadItemViewType must return a layout
        // resource id, never a plain category number.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return instanceHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindView(holder, position);
    }

    protected abstract void bindView(RecyclerView.ViewHolder holder, int position);

    protected abstract int loadItemViewType(int position);

    protected abstract RecyclerView.ViewHolder instanceHolder(View view, int viewType);

    @Override
    public int getItemViewType(int position) {
        return loadItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mListItems.size();
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * stay unseen until the next call. An empty list gives zero rows.
     */
    public void setListItems(List<T> list) {
        mListItems.clear();
        mListItems.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Base row model whose only state is the header-or-data type that subclasses test in
     * loadItemViewType and bindView.
     */
    public static class BaseListItem<T> {

        private int type; //1为parent(显示日期) 其余为child（显示数据）

        public BaseListItem(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "BaseListItem{" +
                    "type=" + type +
                    '}';
        }
    }
}
