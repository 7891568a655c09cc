/*
 * Lists DayTempEntity records as rows of the hr_blood_group_item_child layout. Each row shows the
 * record's time, its temperature value converted through UnitUtils, and a unit label that
 * UnitUtils fills in. Rows come from the list held by the base adapter, indexed by position.
 */
package com.mitario.walkfit.home.history.temp.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.adapter.BaseRecylerAdapter;
import com.mitario.walkfit.databaseMoudle.temp.DayTempEntity;
import com.mitario.walkfit.utils.UnitUtils;

public class DayTempListAdapter extends BaseRecylerAdapter<DayTempEntity> {

    public DayTempListAdapter(BaseActivity context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(createView(parent, R.layout.hr_blood_group_item_child));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        DayTempEntity temp = mList.get(position);
        ViewHolder h = (ViewHolder) holder;
        // Drops the first ten characters of the time, so a 16-character string keeps its last six;
        // a time shorter than ten characters throws StringIndexOutOfBoundsException.
        h.hrBloodTimeTv.setText(temp.getTime().substring(10));
        // Concatenating with an empty string turns the converted value into text, whatever type
        // getTemp returns.
        h.hrBloodDataTv.setText("" + UnitUtils.getTemp(temp.getCount()));
        UnitUtils.setTextValue(h.item_child_hr_unit_tv);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_child_hr_datetime_tv)
        TextView hrBloodTimeTv;
        @BindView(R.id.item_child_hr_data_tv)
        TextView hrBloodDataTv;

        @BindView(R.id.item_child_hr_unit_tv)
        TextView item_child_hr_unit_tv;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class, so the item layout
            // must contain all three ids.
            ButterKnife.bind(this, itemView);
        }
    }

}
