/*
 * Shows blood pressure readings as a date-grouped list. Type 1 items become header rows showing
 * the date of their entity's date-time string. All other items become data rows showing the high
 * and low values, the rest of that string and a unit. loadItemViewType picks the layout from the
 * item type. BloodHolder looks up only the views of that layout. bindView fills whichever views
 * were found. Tapping a data row calls the overridable onChildItemClick hook.
 */
package com.mitario.walkfit.home.fragment.measure.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ys.module.log.LogUtils;
import com.mitario.walkfit.R;
import com.mitario.walkfit.databaseMoudle.blood.DayBloodEntity;

/**
 * 描述: 血压 显示分组数据
 */
public class BloodGroupAdapter extends BaseGroupAdapter<BloodGroupAdapter.BloodItem> {
    /**
     * Layout resource ids that double as view types; the heart rate and temperature adapters use
     * the same two layouts.
     */
    static final int VIEW_PARENT = R.layout.hr_blood_group_item_parent;
    static final int VIEW_CHILD = R.layout.hr_blood_group_item_child;


    @Override
    protected void bindView(RecyclerView.ViewHolder hr_holder, int position) {
        BloodHolder bpHolder = (BloodHolder) hr_holder;
        BloodItem bpItem = mListItems.get(position);
        // Logs both the holder and the item on every bind.
        LogUtils.e("bpHolder==>" + bpHolder.toString());
        LogUtils.e("bpItem==>" + bpItem.toString());

        // Type 1 is a date header; any other type value is treated as a data row.
        if (bpItem.getType() == 1) {
            // Each text view is null-checked because a holder only looks up the views of its own
            // layout and leaves the others null.
            if (bpHolder.parentDateTv != null)
                bpHolder.parentDateTv.setText(bpItem.getDayBloodEntity().getDateTimeStr().substring(0, 10));
            if (bpHolder.childHrTv != null) {
                bpHolder.childHrTv.setText("");
            }
            if (bpHolder.childDatetimeTv != null) {
                bpHolder.childDatetimeTv.setText("");
            }
            if (bpHolder.item_child_hr_unit_tv != null) {
                bpHolder.item_child_hr_unit_tv.setText("");
            }
        } else {
            if (bpHolder.parentDateTv != null)
                bpHolder.parentDateTv.setText("");
            if (bpHolder.childHrTv != null) {
                // Joins high and low with a slash, so getBpH 120 and getBpL 80 show as "120/80".
                bpHolder.childHrTv.setText(bpItem.getDayBloodEntity().getBpH() + "/" + bpItem.getDayBloodEntity().getBpL());

            }
            if (bpHolder.childDatetimeTv != null) {
                // Shows the part of the same date-time string from index 10 on, the part the
                // header leaves out.
                bpHolder.childDatetimeTv.setText(bpItem.getDayBloodEntity().getDateTimeStr().substring(10));
            }
            if (bpHolder.item_child_hr_unit_tv != null) {
                bpHolder.item_child_hr_unit_tv.setText("mmHg");
            }


            // RecyclerView pools holders by view type, so only data-row holders ever get this
            // listener. The position passed on is the one at bind time.
            bpHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onChildItemClick(bpItem, position);
                }
            });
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
        return new BloodHolder(view, viewType);

    }


    /**
     * Empty hook for subclasses to react to a tapped data row.
     */
    protected void onChildItemClick(BloodItem item, int position) {
    }

    private static class BloodHolder extends RecyclerView.ViewHolder {

        private TextView parentDateTv;

        private TextView childDatetimeTv;
        private TextView childHrTv;
        private TextView item_child_hr_unit_tv;

        int viewType;


        public BloodHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            // The view type chooses which views to look up; the other fields stay null for this
            // holder's lifetime.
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
     * Row model pairing the header-or-data type with one day blood record; header rows also need
     * the entity, because bindView reads their date from it.
     */
    public static class BloodItem extends BaseGroupAdapter.BaseListItem {

        private DayBloodEntity dayBloodEntity;

        public BloodItem(int type) {
            super(type);
        }

        public BloodItem(int type, DayBloodEntity dayBloodEntity) {
            super(type);
            this.dayBloodEntity = dayBloodEntity;
        }

        public DayBloodEntity getDayBloodEntity() {
            return dayBloodEntity;
        }

        public void setDayBloodEntity(DayBloodEntity dayBloodEntity) {
            this.dayBloodEntity = dayBloodEntity;
        }

        @Override
        public String toString() {
            return "BloodItem{" +
                    "dayBloodEntity=" + dayBloodEntity +
                    "} " + super.toString();
        }
    }
}
