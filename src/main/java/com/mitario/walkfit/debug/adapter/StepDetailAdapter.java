/*
 * Debug list adapter that shows minute-level step records grouped under date headers, built the
 * same way as the sleep detail adapter. An item of type 1 is a header with a date and record
 * count. Any other type is a child row showing steps, distance and calorie from its
 * DayMinuteStepEntity, plus the entity's own time string. loadItemViewType turns the type into a
 * layout id, StepHolder picks its views by comparing that id with VIEW_PARENT, and bindView writes
 * into whichever views exist.
 */
package com.mitario.walkfit.debug.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ys.module.log.LogUtils;
import com.mitario.walkfit.R;
import com.mitario.walkfit.databaseMoudle.step.DayMinuteStepEntity;
import com.mitario.walkfit.home.fragment.measure.adapter.BaseGroupAdapter;

public class StepDetailAdapter extends BaseGroupAdapter<StepDetailAdapter.StepItem> {
    /**
     * StepHolder compares this against the view type from loadItemViewType, so both must refer to
     * the same layout.
     */
    static final int VIEW_PARENT = R.layout.debug_detail_group_item_parent;
    static final int VIEW_CHILD = R.layout.debug_detail_group_item_child;


    /**
     * Header and child holders hold different views, so each setText is null-guarded and the other
     * kind's fields are blanked. Child rows read the step entity three times plus its time string,
     * so a child item built without an entity fails here.
     */
    @Override
    protected void bindView(RecyclerView.ViewHolder holder, int position) {
        StepHolder hrHolder = (StepHolder) holder;
        StepItem hrItem = mListItems.get(position);
        LogUtils.e("hrHolder==>" + hrHolder.toString());
        LogUtils.e("hrItem==>" + hrItem.toString());
        if (hrItem.getType() == 1) {
            if (hrHolder.parentDateTv != null) {
                hrHolder.parentDateTv.setText(hrItem.getDate() + "（" + hrItem.getDataCount() + "条)");
            }
            if (hrHolder.childHrTv != null) {
                hrHolder.childHrTv.setText("");
            }
            if (hrHolder.childDatetimeTv != null) {
                hrHolder.childDatetimeTv.setText("");
            }
        } else {
            if (hrHolder.parentDateTv != null) {
                hrHolder.parentDateTv.setText("");
            }
            if (hrHolder.childHrTv != null) {
                int steps = hrItem.getDayMinuteStepEntity().getSteps();
                int distance = hrItem.getDayMinuteStepEntity().getDistance();
                int calorie = hrItem.getDayMinuteStepEntity().getCalorie();


                // For 1200 steps, 800 distance and 45 calorie, the text reads 步数:1200  距离:800
                // 卡路里:45 followed by two spaces. Values are printed as raw ints without units.
                hrHolder.childHrTv.setText("步数:" + steps +
                        "  距离:" + distance +
                        "  卡路里:" + calorie + "  ");
            }
            if (hrHolder.childDatetimeTv != null) {
                // The time is shown exactly as the entity returns it, with no formatting, unlike
                // the sleep adapter's HH:MM conversion.
                hrHolder.childDatetimeTv.setText(hrItem.getDayMinuteStepEntity().getTime());
            }
        }
    }

    /**
     * Type 1 maps to the header layout and every other type to the child layout. The returned id
     * doubles as the view type.
     */
    @Override
    protected int loadItemViewType(int position) {
        StepItem hrItem = mListItems.get(position);
        if (hrItem.getType() == 1) {
            return R.layout.debug_detail_group_item_parent;
        } else {
            return R.layout.debug_detail_group_item_child;
        }
    }

    @Override
    protected RecyclerView.ViewHolder instanceHolder(View view, int viewType) {
        return new StepHolder(view, viewType);
    }

    // 定义ViewHolder用于承载Item布局
    private static class StepHolder extends RecyclerView.ViewHolder {
        int viewType; // 层级标识
        private TextView parentDateTv; // 日期
        private TextView parentInfoTv; // 条数
        private TextView childHrTv; // 数据
        private TextView childDatetimeTv; // 时间

        public StepHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;

            // Only the views of the inflated layout are looked up. The rest stay null, which
            // bindView relies on.
            if (viewType == VIEW_PARENT) {
                parentDateTv = itemView.findViewById(R.id.item_hr_parent_date_tv);
                parentInfoTv = itemView.findViewById(R.id.item_hr_parent_info_tv);
            } else {
                childDatetimeTv = itemView.findViewById(R.id.item_child_hr_datetime_tv);
                childHrTv = itemView.findViewById(R.id.item_child_hr_data_tv);
            }
        }
    }

    /**
     * List row model. The one-argument constructor suits header rows, and the two-argument one
     * suits child rows that need an entity.
     */
    public static class StepItem extends BaseListItem {
        /**
         * 分钟步数数据
         */
        private DayMinuteStepEntity dayMinuteStepEntity;
        /**
         * 日期
         */
        private String date;
        /**
         * 当前日期数据条数
         */
        private int dataCount;

        public StepItem(int type) {
            super(type);
        }

        public StepItem(int type, DayMinuteStepEntity dayMinuteStepEntity) {
            super(type);
            this.dayMinuteStepEntity = dayMinuteStepEntity;
        }

        public DayMinuteStepEntity getDayMinuteStepEntity() {
            return dayMinuteStepEntity;
        }

        public void setDayMinuteStepEntity(DayMinuteStepEntity dayMinuteStepEntity) {
            this.dayMinuteStepEntity = dayMinuteStepEntity;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getDataCount() {
            return dataCount;
        }

        public void setDataCount(int dataCount) {
            this.dataCount = dataCount;
        }

        @Override
        public String toString() {
            return "StepItem{" +
                    "dayMinuteStepEntity=" + dayMinuteStepEntity +
                    ", date='" + date + '\'' +
                    ", dataCount=" + dataCount +
                    "} " + super.toString();
        }
    }
}
