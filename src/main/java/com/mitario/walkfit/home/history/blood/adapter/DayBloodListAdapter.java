/*
 * Lists a day's blood-pressure readings, one row per DayBloodEntity in the base adapter's list.
 * Each row shows the time part of the entry's date-time string and its high/low pair. Row views
 * come from the shared child-item layout, and each holder fills its two text fields through
 * ButterKnife when it is created.
 */
package com.mitario.walkfit.home.history.blood.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.adapter.BaseRecylerAdapter;
import com.mitario.walkfit.databaseMoudle.blood.DayBloodEntity;

public class DayBloodListAdapter extends BaseRecylerAdapter<DayBloodEntity> {

    public DayBloodListAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder view_holder = null;
        View view = createView(parent, R.layout.hr_blood_group_item_child);
        view_holder = new ViewHolder(view);
        return view_holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base adapter's binding runs before this row's text is set.
        super.onBindViewHolder(holder, position);
        DayBloodEntity bean = mList.get(position);
        ViewHolder pos_view_holder = ((ViewHolder) holder);
        // Drops the first ten characters, so getDateTimeStr must be at least that long; a
        // "yyyy-MM-dd HH:mm" string shows " HH:mm".
        pos_view_holder.hrBloodTimeTv.setText(bean.getDateTimeStr().substring(10));
        // High before low, so a bpH of 120 and a bpL of 80 show as "120/80".
        pos_view_holder.hrBloodDataTv.setText(bean.getBpH() + "/" + bean.getBpL());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_child_hr_datetime_tv)
        TextView hrBloodTimeTv;
        @BindView(R.id.item_child_hr_data_tv)
        TextView hrBloodDataTv;

        public ViewHolder(View view) {
            super(view);
            // Fills hrBloodTimeTv and hrBloodDataTv from the row view, so both are set before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, view);
        }
    }
}
