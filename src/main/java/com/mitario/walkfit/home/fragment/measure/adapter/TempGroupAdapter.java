/*
 * Shows body temperature readings as a date-grouped list. Type 1 items become header rows with the
 * entity's date string. Other items become data rows with a value run through UnitUtils.getTemp,
 * the tail of the time string and a unit label that UnitUtils fills. loadItemViewType picks one of
 * the shared layouts from the item type. TempHolder finds only that layout's views, and bindView
 * fills those that exist. Taps on data rows go to the overridable onChildItemClick hook.
 */
package com.mitario.walkfit.home.fragment.measure.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ys.module.log.LogUtils;
import com.mitario.walkfit.R;
import com.mitario.walkfit.databaseMoudle.temp.DayTempEntity;
import com.mitario.walkfit.utils.UnitUtils;

/**
 * 描述:体温 显示分组数据
 */
public class TempGroupAdapter extends BaseGroupAdapter<TempGroupAdapter.TempItem> {
    /**
     * Shared header and data layout ids, used directly as view types.
     */
    static final int VIEW_PARENT = R.layout.hr_blood_group_item_parent;
    static final int VIEW_CHILD = R.layout.hr_blood_group_item_child;


    @Override
    protected void bindView(RecyclerView.ViewHolder hr_holder, int position) {
        TempGroupAdapter.TempHolder tempHolder = (TempGroupAdapter.TempHolder) hr_holder;
        TempItem tempItem = mListItems.get(position);
        // Logs the holder and the item each time a row is bound.
        LogUtils.e("tempHolder==>" + tempHolder.toString());
        LogUtils.e("tempItem==>" + tempItem.toString());

        // Type 1 is a header row; any other type is a data row.
        if (tempItem.getType() == 1) {
            // Null checks guard the views that this holder's layout did not provide.
            if (tempHolder.parentDateTv != null)
                tempHolder.parentDateTv.setText(tempItem.getDayTempEntity().getDateStr());
            if (tempHolder.childHrTv != null) {
                tempHolder.childHrTv.setText("");
            }
            if (tempHolder.childDatetimeTv != null) {
                tempHolder.childDatetimeTv.setText("");
            }
        } else {
            if (tempHolder.parentDateTv != null)
                tempHolder.parentDateTv.setText("");
            if (tempHolder.childHrTv != null) {
                // The stored count is passed to UnitUtils.getTemp before display instead of being
                // shown raw.
                tempHolder.childHrTv.setText(UnitUtils.getTemp(tempItem.getDayTempEntity().getCount()) + "");
            }
            if (tempHolder.childDatetimeTv != null) {
                // Shows the time string from index 10 on.
                tempHolder.childDatetimeTv.setText(tempItem.getDayTempEntity().getTime().substring(10));
            }
            // Unlike the other two adapters, this makes the unit view visible and lets
            // UnitUtils.setTextValue set its text instead of a fixed string.
            if (tempHolder.childHrUnitTv != null) {
                tempHolder.childHrUnitTv.setVisibility(View.VISIBLE);
                UnitUtils.setTextValue(tempHolder.childHrUnitTv);
            }
            {
                // Listener set only on data-row holders, which are pooled apart from headers by
                // view type. The position sent is the one at bind time.
                tempHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onChildItemClick(tempItem, position);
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
        return new TempGroupAdapter.TempHolder(view, viewType);

    }


    /**
     * Empty hook; subclasses override it to react to a tapped data row.
     */
    protected void onChildItemClick(TempItem item, int position) {
    }

    private static class TempHolder extends RecyclerView.ViewHolder {

        private TextView parentDateTv;

        private TextView childDatetimeTv;
        private TextView childHrTv;
        private TextView childHrUnitTv;


        int viewType;


        public TempHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            // Chooses the views to look up by view type; unmatched fields remain null.
            if (viewType == TempGroupAdapter.VIEW_PARENT) {
                parentDateTv = itemView.findViewById(R.id.item_hr_parent_date_tv);
            } else {
                childDatetimeTv = itemView.findViewById(R.id.item_child_hr_datetime_tv);
                childHrTv = itemView.findViewById(R.id.item_child_hr_data_tv);
                childHrUnitTv = itemView.findViewById(R.id.item_child_hr_unit_tv);
            }
        }


    }

    /**
     * Row model holding the type and a day temperature entity in the field named dayHrEntity;
     * header rows need it for their date string.
     */
    public static class TempItem extends BaseListItem {

        private DayTempEntity dayHrEntity;

        public TempItem(int type) {
            super(type);
        }

        public TempItem(int type, DayTempEntity dayHrEntity) {
            super(type);
            this.dayHrEntity = dayHrEntity;
        }

        public DayTempEntity getDayTempEntity() {
            return dayHrEntity;
        }

        public void setDayTempEntity(DayTempEntity dayHrEntity) {
            this.dayHrEntity = dayHrEntity;
        }

        @Override
        public String toString() {
            return "TempItem{" +
                    "dayHrEntity=" + dayHrEntity +
                    "} " + super.toString();
        }
    }

}
