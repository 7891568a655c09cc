/*
 * Base list adapter over mList: getItemCount is the list size, and setList, addItem and clear
 * change the list and notify the RecyclerView. onBindViewHolder here only wires each row's tap to
 * the shared listener; subclasses create the holders and bind the views.
 */
package com.mitario.walkfit.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mitario.walkfit.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over mList; a tap on a row goes to the OnItemClickListener with the row's item (null
 * for a row past the list, such as an "add" cell).
 */
public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, Object data, int position);
    }

    protected BaseActivity mContext;
    protected List<T> mList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public BaseRecylerAdapter(BaseActivity context) {
        this.mContext = context;
    }

    protected View createView(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The row's item is looked up at tap time by the bound position. An adapter
                    // reporting more rows than mList, e.g. three items plus an add cell at
                    // position 3, gets null for that extra row.
                    onItemClickListener.onItemClick(v, position < mList.size() ? mList.get(position) : null, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public List<T> getList() {
        return mList;
    }

    public void setList(List<T> list) {
        // null becomes an empty list; otherwise the caller's list is kept as is, not copied, so
        // its later changes show after the next notify.
        mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        mList.add(item);
        // Notifies one insert at the new last index, e.g. index 4 once the list grows to 5.
        notifyItemInserted(mList.size() - 1);
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }
}
