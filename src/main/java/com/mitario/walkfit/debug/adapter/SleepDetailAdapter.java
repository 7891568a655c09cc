/*
 * Debug list adapter that shows minute-level sleep records grouped under date headers. Each
 * SleepItem carries a type: 1 marks a header row with the date and its record count, and any other
 * value marks a child row with one record's sleep mode and time of day. loadItemViewType maps that
 * type to one of two layouts. instanceHolder builds a SleepHolder that looks up only that layout's
 * views. bindView then fills whichever views are present from mListItems, the list held by
 * BaseGroupAdapter.
 */
package com.mitario.walkfit.debug.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ys.module.log.LogUtils;
import com.mitario.walkfit.R;
import com.mitario.walkfit.databaseMoudle.sleep.DayMinuteSleepEntity;
import com.mitario.walkfit.home.fragment.measure.adapter.BaseGroupAdapter;

public class SleepDetailAdapter extends BaseGroupAdapter<SleepDetailAdapter.SleepItem> {
    /**
     * These are the same layout ids that loadItemViewType returns, so SleepHolder can tell a
     * header layout from a child layout by the view type alone.
     */
    static final int VIEW_PARENT = R.layout.debug_detail_group_item_parent;
    static final int VIEW_CHILD = R.layout.debug_detail_group_item_child;


    /**
     * Each TextView is null-checked because a holder only has the views of its own layout. The
     * header branch and the child branch each blank the views that belong to the other kind. The
     * child branch dereferences the item's sleep entity, so every child item needs one set.
     */
    @Override
    protected void bindView(RecyclerView.ViewHolder holder, int position) {
        SleepHolder hrHolder = (SleepHolder) holder;
        SleepItem hrItem = mListItems.get(position);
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

                StringBuilder buider = new StringBuilder();
                int groupSleepMode =   hrItem.getDayMinuteSleepEntity().getMode();

                // Mode 2, for example, gives the text 模式:(2)--->浅睡. A mode outside 1 to 3 leaves
                // nothing after the arrow.
                buider.append("模式:" + "(" + groupSleepMode + ")" + "--->");

                switch (groupSleepMode) {

                    case 1:
                        buider.append("深睡");
                        break;
                    case 2:
                        buider.append("浅睡");
                        break;
                    case 3:
                        buider.append("清醒");
                        break;
                    default:
                        break;
                }

                hrHolder.childHrTv.setText(buider.toString());
            }
            if (hrHolder.childDatetimeTv != null) {
                // Prints the item's date, then a space, then the entity's minute offset formatted
                // as HH:MM by getFormatTime.
                hrHolder.childDatetimeTv.setText(hrItem.getDate() + " " +
                        getFormatTime(hrItem.getDayMinuteSleepEntity().getTimeOffset()));
            }
        }
    }

    /**
     * The layout resource id itself is used as the view type, and instanceHolder passes it on to
     * SleepHolder.
     */
    @Override
    protected int loadItemViewType(int position) {
        SleepItem hrItem = mListItems.get(position);
        if (hrItem.getType() == 1) {
            return R.layout.debug_detail_group_item_parent;
        } else {
            return R.layout.debug_detail_group_item_child;
        }
    }

    @Override
    protected RecyclerView.ViewHolder instanceHolder(View view, int viewType) {
        return new SleepHolder(view, viewType);
    }

    // 定义ViewHolder用于承载Item布局
    private static class SleepHolder extends RecyclerView.ViewHolder {
        int viewType; // 层级标识
        private TextView parentDateTv; // 日期
        private TextView parentInfoTv; // 条数
        private TextView childHrTv; // 数据
        private TextView childDatetimeTv; // 时间

        public SleepHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;

            // Any view type other than the header layout id is treated as a child row, and the
            // header fields stay null.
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
     * One row of the list. Header rows read date and dataCount, while child rows read the sleep
     * entity and date.
     */
    public static class SleepItem extends BaseListItem {
        /**
         * 分钟睡眠数据
         */
        private DayMinuteSleepEntity dayMinuteStepEntity;
        /**
         * 日期
         */
        private String date;
        /**
         * 当前日期数据条数
         */
        private int dataCount;

        public SleepItem(int type) {
            super(type);
        }

        public SleepItem(int type, DayMinuteSleepEntity dayMinuteStepEntity) {
            super(type);
            this.dayMinuteStepEntity = dayMinuteStepEntity;
        }

        public DayMinuteSleepEntity getDayMinuteSleepEntity() {
            return dayMinuteStepEntity;
        }

        public void setDayMinuteSleepEntity(DayMinuteSleepEntity dayMinuteStepEntity) {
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
            return "SleepItem{" +
                    "dayMinuteStepEntity=" + dayMinuteStepEntity +
                    ", date='" + date + '\'' +
                    ", dataCount=" + dataCount +
                    "} " + super.toString();
        }
    }

    /**
     * Folds the offset into a single day of 1440 minutes, then splits it into hours and minutes.
     * For example, 1530 becomes 90, giving 01:30, and 1439 gives 23:59.
     */
    public static String getFormatTime(int timeOffsetWithDay) {
        int timeOffset = timeOffsetWithDay % (1440);
        int hour = (int) (timeOffset / 60);
        int minute = timeOffset % 60;
        return String.format("%02d:%02d", hour, minute);

    }
}
