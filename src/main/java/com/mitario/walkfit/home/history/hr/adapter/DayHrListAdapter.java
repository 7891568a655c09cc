/*
 * Lists one day's heart-rate readings in a RecyclerView, with one row per DayHrEntity in the base
 * adapter's mList. Each row inflates hr_blood_group_item_child and shows the reading's time and
 * count.
 */
package com.mitario.walkfit.home.history.hr.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.adapter.BaseRecylerAdapter;
import com.mitario.walkfit.databaseMoudle.hr.DayHrEntity;

public class DayHrListAdapter extends BaseRecylerAdapter<DayHrEntity> {

    public DayHrListAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(createView(parent, R.layout.hr_blood_group_item_child));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        DayHrEntity dataEntity = mList.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;
        // Keeps the characters from index 10 onward, dropping the first ten. A shorter time string
        // throws StringIndexOutOfBoundsException.
        viewHolder.hrBloodTimeTv.setText(dataEntity.getTime().substring(10));
        // Appending an empty string turns the count into text. Passing the int to setText directly
        // would be read as a string resource id.
        viewHolder.hrBloodDataTv.setText(dataEntity.getCount() + "");
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_child_hr_datetime_tv)
        TextView hrBloodTimeTv;

        @BindView(R.id.item_child_hr_data_tv)
        TextView hrBloodDataTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
