/*
 * Shows alarm clock entries in a RecyclerView, one row per AlarmClockBean from the base adapter's
 * list. Each row shows the hour and minute formatted as a time, the repeat days decoded from a
 * 7-bit mask into day names, and a delete view. Rows are inflated from the alarm_item layout and
 * their views are filled by ButterKnife in the ViewHolder constructor. Tapping delete passes the
 * row's position to the DeleteCallback if one has been set; with none set, the tap does nothing.
 */
package com.mitario.walkfit.function.setting;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.adapter.BaseRecylerAdapter;
import com.mitario.walkfit.ble.bean.AlarmClockBean;
import com.mitario.walkfit.ble.utils.DateShowUtils;

public class AlarmAdapter extends BaseRecylerAdapter<AlarmClockBean> {
    /**
     * Delete listener, null until setCallback is called and checked for null on each tap.
     */
    DeleteCallback callback;

    public AlarmAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(createView(parent, R.layout.alarm_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // mList and mContext come from BaseRecylerAdapter.
        AlarmClockBean bean = mList.get(position);
        viewHolder.alarm_time.setText(DateShowUtils.showTime(mContext, bean.getHour(), bean.getMinute()));
        viewHolder.alarm_week.setText(setWeekTwo(bean.getReport()));
        viewHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // position is captured when the row is bound, so the callback gets the index
                    // this row had at its last bind.
                    callback.delete(position);
                }
            }
        });
    }

    /**
     * bit位0-6依次对应周一到周日，值为1代表开启。
     * 0x7F 代表每天。
     *
     * @param mWeek 7bit
     * @return
     */
    private String setWeekTwo(int mWeek) {
        StringBuffer sb = new StringBuffer();
        // Only an exact 0x7F gives the single everyday text; a mask with higher bits set as well,
        // such as 0xFF, fails this test and is listed day by day.
        if (mWeek == 0x7F) {
            return mContext.getResources().getString(R.string.everyday_txt);
        }
        // Bits are tested from Monday up to Sunday, so names come out in week order, each followed
        // by a comma.
        if ((mWeek & 0x01) != 0) {
            sb.append(mContext.getResources().getString(R.string.mon_txt) + ",");
        }
        if ((mWeek & 0x02) != 0) {
            sb.append(mContext.getResources().getString(R.string.tue_txt) + ",");
        }
        if ((mWeek & 0x04) != 0) {
            sb.append(mContext.getResources().getString(R.string.wed_txt) + ",");
        }
        if ((mWeek & 0x08) != 0) {
            sb.append(mContext.getResources().getString(R.string.thu_txt) + ",");
        }
        if ((mWeek & 0x10) != 0) {
            sb.append(mContext.getResources().getString(R.string.fri_txt) + ",");
        }
        if ((mWeek & 0x20) != 0) {
            sb.append(mContext.getResources().getString(R.string.sat_txt) + ",");
        }
        if ((mWeek & 0x40) != 0) {
            sb.append(mContext.getResources().getString(R.string.sun_txt) + ",");
        }

        String weeks = sb.toString();
        // A mask with none of the low seven bits set, such as 0, gives an empty string.
        if (TextUtils.isEmpty(weeks)) {
            return "";
        }
        // Drops the trailing comma so that split yields exactly one entry per day.
        weeks = weeks.substring(0, weeks.length() - 1);
        String[] weekStrs = weeks.split(",");
        // Three or fewer days stay on one comma-separated line. For example, 0x05 gives the Monday
        // and Wednesday texts joined by a comma.
        if (weekStrs.length <= 3) {// 多于3天时换行显示
            return weeks;
        } else {
            StringBuffer twoLineshow = new StringBuffer();
            for (int i = 0; i < weekStrs.length; i++) {
                twoLineshow.append(weekStrs[i] + ",");
                // A line break follows the third name. For example, 0x1F builds
                // "Mon,Tue,Wed,\nThu,Fri," from the day texts.
                if (i == 2) {
                    twoLineshow.append("\n");
                }
            }
            // Cuts the last comma, then turns the rest into spaces. In the 0x1F case this gives
            // "Mon Tue Wed \nThu Fri", with a space left before the break.
            String retValue = twoLineshow.toString().substring(0, twoLineshow.toString().length() - 1);
            retValue = retValue.replaceAll(",", " ");
            return retValue;
        }

    }

    public DeleteCallback getCallback() {
        return callback;
    }

    public void setCallback(DeleteCallback callback) {
        this.callback = callback;
    }

    /**
     * Receives the adapter position of the row whose delete view was tapped.
     */
    public interface DeleteCallback {
        public void delete(int position);
    }

    /**
     * The constructor binds the three views from itemView, so they are set before onBindViewHolder
     * uses them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.alarm_time)
        TextView alarm_time;
        @BindView(R.id.alarm_week)
        TextView alarm_week;
        @BindView(R.id.alarm_del_btn)
        TextView tv_delete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
