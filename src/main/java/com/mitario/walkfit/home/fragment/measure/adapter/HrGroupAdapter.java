/*
 * Shows heart rate readings as a date-grouped list. Type 1 items become header rows showing the
 * entity's date string. All other items become data rows showing the count, the tail of the time
 * string and the unit "bpm". loadItemViewType maps the item type to one of the shared layouts.
 * HrHolder looks up only that layout's views, and bindView fills the ones it found. Tapping a data
 * row calls the overridable onChildItemClick hook.
 */
package com.mitario.walkfit.home.fragment.measure.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ys.module.log.LogUtils;
import com.mitario.walkfit.R;
import com.mitario.walkfit.databaseMoudle.hr.DayHrEntity;

/**
 * 描述: 心率 显示分组数据
 */
public class HrGroupAdapter extends BaseGroupAdapter<HrGroupAdapter.HrItem> {
    /**
     * Layout ids reused as view types, the same pair used by the blood and temperature adapters.
     */
    static final int VIEW_PARENT = R.layout.hr_blood_group_item_parent;
    static final int VIEW_CHILD = R.layout.hr_blood_group_item_child;


    @Override
    protected void bindView(RecyclerView.ViewHolder hr_holder, int position) {
        HrHolder hrHolder = (HrHolder) hr_holder;
        HrItem hrItem = mListItems.get(position);
        // Logs holder and item on every bind.
        LogUtils.e("hrHolder==>" + hrHolder.toString());
        LogUtils.e("hrItem==>" + hrItem.toString());

        // Type 1 means a date header row; every other value is a data row.
        if (hrItem.getType() == 1) {
            // Null checks are needed because each holder only finds the views of its own layout.
            if (hrHolder.parentDateTv != null)
                hrHolder.parentDateTv.setText(hrItem.getDayHrEntity().getDateStr());
            if (hrHolder.childHrTv != null) {
                hrHolder.childHrTv.setText("");
            }
            if (hrHolder.childDatetimeTv != null) {
                hrHolder.childDatetimeTv.setText("");
            }
            if (hrHolder.item_child_hr_unit_tv != null) {
                hrHolder.item_child_hr_unit_tv.setText("");
            }
        } else {
            if (hrHolder.parentDateTv != null)
                hrHolder.parentDateTv.setText("");
            if (hrHolder.childHrTv != null) {
                // Converts the count to text by string concatenation, so 72 shows as "72".
                hrHolder.childHrTv.setText(hrItem.getDayHrEntity().getCount() + "");
            }
            if (hrHolder.childDatetimeTv != null) {
                // Shows the time string from index 10 onward.
                hrHolder.childDatetimeTv.setText(hrItem.getDayHrEntity().getTime().substring(10));
            }
            if (hrHolder.item_child_hr_unit_tv != null) {
                hrHolder.item_child_hr_unit_tv.setText("bpm");
            }

            {
                // Only data rows get a listener, and holders are reused only within the same view
                // type. The position passed on is the one from this bind.
                hrHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onChildItemClick(hrItem, position);
                    }
                });
            }

        }
    }

    @Override
    protected int loadItemViewType(int position) {
        if (mListItems.get(position).getType() == 1) {
            return VIEW_PARENT;
        } else {
            return VIEW_CHILD;
        }
    }

    @Override
    protected RecyclerView.ViewHolder instanceHolder(View view, int viewType) {
        return new HrHolder(view, viewType);

    }


    /**
     * Empty hook; override it to handle taps on data rows.
     */
    protected void onChildItemClick(HrItem item, int position) {
    }

    private static class HrHolder extends RecyclerView.ViewHolder {

        private TextView parentDateTv;

        private TextView childDatetimeTv;
        private TextView childHrTv;
        private TextView item_child_hr_unit_tv;

        int viewType;


        public HrHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            // Looks up header or data views according to the view type; the rest stay null.
            if (viewType == VIEW_PARENT) {
                parentDateTv = itemView.findViewById(R.id.item_hr_parent_date_tv);
            } else {
                childDatetimeTv = itemView.findViewById(R.id.item_child_hr_datetime_tv);
                childHrTv = itemView.findViewById(R.id.item_child_hr_data_tv);
                item_child_hr_unit_tv = itemView.findViewById(R.id.item_child_hr_unit_tv);
            }
        }


    }

    /**
     * Row model holding the type and one day heart rate entity; header rows must carry an entity
     * too, because bindView reads their date string from it.
     */
    public static class HrItem extends BaseGroupAdapter.BaseListItem {

        private DayHrEntity dayHrEntity;

        public HrItem(int type) {
            super(type);
        }

        public HrItem(int type, DayHrEntity dayHrEntity) {
            super(type);
            this.dayHrEntity = dayHrEntity;
        }

        public DayHrEntity getDayHrEntity() {
            return dayHrEntity;
        }

        public void setDayHrEntity(DayHrEntity dayHrEntity) {
            this.dayHrEntity = dayHrEntity;
        }

        @Override
        public String toString() {
            return "HrItem{" +
                    "dayHrEntity=" + dayHrEntity +
                    "} " + super.toString();
        }
    }
}
