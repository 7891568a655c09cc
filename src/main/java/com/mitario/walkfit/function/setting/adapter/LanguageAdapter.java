/*
 * Lists selectable languages, showing each bean's content text and a check image only on the row
 * whose label equals selectLabel. Tapping a row passes its bean to a LanguageCallback. The adapter
 * never changes the selection itself, so the owner must call setSelectLabel, which stores the
 * label and redraws every row.
 */
package com.mitario.walkfit.function.setting.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.adapter.BaseRecylerAdapter;

public class LanguageAdapter extends BaseRecylerAdapter<LanguageBean> {

    /**
     * -1 before any selection, so no row shows the check unless some bean's label is -1.
     */
    private int selectLabel = -1;

    public LanguageAdapter(BaseActivity mContext) {
        super(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(createView(parent, R.layout.item_select_language));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        ViewHolder holder1 = (ViewHolder) holder;
        final LanguageBean bean = mList.get(position);
        holder1.tv_language.setText(bean.getContent());
        // Visibility is set in both branches because holders are reused; otherwise a recycled row
        // could keep the previous row's check.
        if (selectLabel == bean.getLabel()) {
            holder1.iv_select.setVisibility(View.VISIBLE);
        } else {
            holder1.iv_select.setVisibility(View.GONE);
        }

        // The bean is final, so the listener hands back this row's item instead of reading the
        // list again at click time.
        holder1.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback!=null){
                    callback.select(bean);
                }
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;
        @BindView(R.id.tv_language)
        TextView tv_language;
        @BindView(R.id.iv_select)
        ImageView iv_select;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface LanguageCallback{
        void select(LanguageBean languageBean);
    }
    LanguageCallback callback;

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
        // Redraws all rows, because the previously selected row is not tracked and must be
        // unmarked too.
        notifyDataSetChanged();
    }
}
