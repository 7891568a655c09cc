/*
 * Shows a list of alarms, one row each with a formatted hour and minute, a repeat-days label and a
 * delete button. Rows come from mList, held by the base adapter. Binding reads the bean at the
 * position, formats the time through DateShowUtils, and turns the report bitmask into day names
 * with setWeekTwo. The adapter does not delete anything itself: the button only reports the row
 * position to a DeleteCallback set by the owner, which must update the list and refresh the rows.
 */
package com.mitario.walkfit.function.setting.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.adapter.BaseRecylerAdapter;
import com.mitario.walkfit.ble.bean.AlarmClockBean;
import com.mitario.walkfit.ble.utils.DateShowUtils;

public class AlarmAdapter extends BaseRecylerAdapter<AlarmClockBean> {


    public AlarmAdapter(BaseActivity mContext) {
        super(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row inflates the same alarm_item layout.
        return new ViewHolder(createView(parent,R.layout.alarm_item));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        ViewHolder viewholder= (ViewHolder) holder;
        AlarmClockBean alarmClockBean=mList.get(position);
        viewholder.alarm_time.setText(DateShowUtils.showTime(mContext,alarmClockBean.getHour(),alarmClockBean.getMinute()));
        viewholder.alarm_week.setText(setWeekTwo(alarmClockBean.getReport()));
        // A new listener is set on every bind. It replaces the one left by whatever row this
        // reused holder showed before, and it reports the position given to this bind.
        viewholder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until setCallback is called, taps on delete do nothing.
                if (callback!=null){
                    callback.delete(position);
                }
            }
        });
    }

    /**
     * Builds the repeat-days text from the week bitmask (bit 0 = Monday ... bit 6 = Sunday).
     * More than three days are split into two lines.
     */
    private String setWeekTwo(int week) {
        StringBuffer sbBuffer = new StringBuffer();
        // 0x7F has all seven day bits set, so a full week yields one "every day" string instead of
        // seven names.
        if (week == 0x7F) {
            return mContext.getResources().getString(R.string.everyday_txt);
        }

        if ((week & 0x0001) != 0){
            sbBuffer.append(mContext.getResources().getString(R.string.mon_txt) + ",");
        }
        if ((week & 0x0002) != 0){
            sbBuffer.append(mContext.getResources().getString(R.string.tue_txt) + ",");
        }
        if ((week & 0x0004) != 0){
            sbBuffer.append(mContext.getResources().getString(R.string.wed_txt) + ",");
        }
        if ((week & 0x0008) != 0){
            sbBuffer.append(mContext.getResources().getString(R.string.thu_txt) + ",");
        }
        if ((week & 0x0010) != 0){
            sbBuffer.append(mContext.getResources().getString(R.string.fri_txt) + ",");
        }
        if ((week & 0x0020) != 0){
            sbBuffer.append(mContext.getResources().getString(R.string.sat_txt) + ",");
        }
        if ((week & 0x0040) != 0){
            sbBuffer.append(mContext.getResources().getString(R.string.sun_txt) + ",");
        }
        String strWeekString = sbBuffer.toString();
        // A value with none of the low seven bits set, such as 0, gives an empty label.
        if (TextUtils.isEmpty(strWeekString)) {
            return "";
        }
        // Drops the trailing comma left by the last append.
        strWeekString = strWeekString.substring(0, strWeekString.length() - 1);
        String[] split = strWeekString.split(",");
        // For example, 0x15 (Mon, Wed, Fri) gives three names, which are returned comma-joined on
        // one line.
        if (split.length <= 3) {
            return strWeekString;
        } else {
            StringBuffer sbBuffer1 = new StringBuffer();
            for (int i = 0; i < split.length; i ++ ) {
                sbBuffer1.append(split[i] + ",");
                // A newline follows the third name's comma, splitting longer lists into a first
                // line of three days and a second line with the rest.
                if (i == 2) {
                    sbBuffer1.append("\n");
                }
            }
            // Removes the final comma, then turns every comma into a space. For 0x1F,
            // "Mon,Tue,Wed,\nThu,Fri," becomes "Mon Tue Wed \nThu Fri".
            return sbBuffer1.toString().substring(0, sbBuffer1.toString().length() - 1).replaceAll(",", " ");
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.alarm_time)
        TextView alarm_time;
        @BindView(R.id.alarm_week)
        TextView alarm_week;
        @BindView(R.id.alarm_del_btn)
        TextView tv_delete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


    public interface DeleteCallback{
        void delete(int position);
    }

    /**
     * Null until the owner calls setCallback.
     */
    DeleteCallback callback;

    public DeleteCallback getCallback() {
        return callback;
    }

    public void setCallback(DeleteCallback callback) {
        this.callback = callback;
    }
}
