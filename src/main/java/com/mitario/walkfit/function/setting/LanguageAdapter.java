/*
 * Lists LanguageBean entries in a RecyclerView, showing each bean's content text. A check image
 * appears only on rows whose bean label equals selectLabel. A tap anywhere on a row hands that
 * row's bean to the LanguageCallback if one is set. The adapter never changes the selection on a
 * tap; only setSelectLabel does, and it redraws every row.
 */
package com.mitario.walkfit.function.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.adapter.BaseRecylerAdapter;

public class LanguageAdapter extends BaseRecylerAdapter<LanguageBean> {

    /**
     * Starts at -1, so at first the mark shows only on a row whose bean label is -1.
     */
    private int selectLabel = -1;
    LanguageCallback callback;

    public LanguageAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(createView(parent, R.layout.item_select_language));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ViewHolder viewHolder = (ViewHolder) holder;
        final LanguageBean bean = mList.get(position);

        viewHolder.tv_language.setText(bean.getContent());
        // Visibility is set in both branches because a recycled holder keeps the state of the row
        // it showed before.
        if (selectLabel == bean.getLabel()) {
            viewHolder.iv_select.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_select.setVisibility(View.GONE);
        }

        viewHolder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // bean is final and captured per bind, so the tap delivers the item this row
                    // was last bound to.
                    callback.select(bean);
                }
            }
        });
    }

    public LanguageCallback getCallback() {
        return callback;
    }

    public void setCallback(LanguageCallback callback) {
        this.callback = callback;
    }

    public int getSelectLabel() {
        return selectLabel;
    }

    public void setSelectLabel(int selectLabel) {
        this.selectLabel = selectLabel;
        // Rebinds all rows, so the old mark is hidden and the new one is shown in a single pass.
        notifyDataSetChanged();
    }

    public interface LanguageCallback {
        public void select(LanguageBean bean);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;
        @BindView(R.id.tv_language)
        TextView tv_language;
        @BindView(R.id.iv_select)
        ImageView iv_select;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
