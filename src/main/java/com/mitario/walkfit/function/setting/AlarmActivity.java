/*
 * Keeps a local copy of the band's alarms that is shown through AlarmAdapter and written back
 * whole after any add, edit or delete. It is filled first from the cached
 * BleDataUtils.alarmClockBeanList, then the band is asked for its alarms when connected; the
 * answer arrives through callAlarmclock and replaces the list on the UI thread. Adding or editing
 * runs two dialogs in turn, a 24-hour time picker and then a weekday multi-choice, and only the
 * second dialog's confirm button reaches save. send() refreshes the adapter, the shared cache and,
 * if connected, the band.
 */
package com.mitario.walkfit.function.setting;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TimePicker;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.adapter.BaseRecylerAdapter;
import com.mitario.walkfit.base.title.TitleBar;
import com.mitario.walkfit.ble.GeneralUtils;
import com.mitario.walkfit.ble.SettingIssuedUtils;
import com.mitario.walkfit.ble.bean.AlarmClockBean;
import com.mitario.walkfit.ble.callback.BleInfoCallback;
import com.mitario.walkfit.ble.enums.DeviceContro;
import com.mitario.walkfit.ble.enums.SettingSuccess;
import com.mitario.walkfit.ble.infoutils.BleDataUtils;
import com.mitario.walkfit.ble.utils.NotifyOrWriteUtils;
import com.mitario.walkfit.ble.utils.ToastHelper;
import com.mitario.walkfit.function.setting.adapter.AlarmAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The band's alarms: asks the band for them when it opens, lists them, and adds, edits (tap a row)
 * and deletes them; after each change the whole list is sent to the band (at most 8 alarms).
 */
public class AlarmActivity extends BaseActivity implements BleInfoCallback {
    /**
     * Also bounds the slot numbers handed out by freeSerialId, 0 to 7.
     */
    private static final int MAX_ALARMS = 8;
    private AlarmAdapter mAdapter;
    /**
     * This is the list send() writes; the adapter and the shared cache each receive a copy of the
     * list, though the beans inside are the same objects.
     */
    private final List<AlarmClockBean> alarms = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_alarm;
    }

    @Override
    protected void init() {
        TitleBar tb_title = findViewById(R.id.tb_title);
        tb_title.setTitle(R.string.alarm_text);
        tb_title.setRightBtnText(R.string.add_text);
        tb_title.setRightCallback(new TitleBar.RightCallback() {
            @Override
            public void rightClick(View view) {
                // The add button refuses a ninth alarm before any dialog opens; editing an
                // existing row is not limited.
                if (alarms.size() >= MAX_ALARMS) {
                    ToastHelper.getToastHelper().show(R.string.alarm_full_text);
                    return;
                }
                edit(null);
            }
        });
        RecyclerView rlv_alarm = findViewById(R.id.rlv_alarm);
        rlv_alarm.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AlarmAdapter(this);
        rlv_alarm.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                edit((AlarmClockBean) data);
            }
        });
        mAdapter.setCallback(new AlarmAdapter.DeleteCallback() {
            @Override
            public void delete(int position) {
                // position is an adapter position; it indexes alarms directly because every
                // setList in this class passes a copy of alarms in the same order.
                alarms.remove(position);
                send();
            }
        });
        BleDataUtils.addCallBack(this);
        // Shows the cached list at once, so the screen is filled while the band's answer is
        // pending; a null cache gives an empty list.
        show(BleDataUtils.alarmClockBeanList);
        if (isConnect()) NotifyOrWriteUtils.writeData(null, GeneralUtils.requsetAlarmClockInfo());
    }

    /**
     * Replaces the local list rather than merging, so a list reported by the band overwrites local
     * edits.
     */
    private void show(List<AlarmClockBean> list) {
        alarms.clear();
        if (list != null) alarms.addAll(list);
        mAdapter.setList(new ArrayList<>(alarms));
    }

    /** Picks the time, then the repeat days, of a new alarm (bean null) or of an existing one. */
    private void edit(final AlarmClockBean bean) {
        Calendar now = Calendar.getInstance();
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, final int hour, final int minute) {
                // Repeat days are a 7-bit mask, bit 0 Monday through bit 6 Sunday, matching the
                // order of names below; a new alarm starts with no day ticked. Example: report 21
                // (binary 0010101) ticks Monday, Wednesday and Friday.
                final boolean[] days = new boolean[7];
                for (int i = 0; i < 7; i++) days[i] = bean != null && (bean.getReport() & (1 << i)) != 0;
                String[] names = {getString(R.string.mon_txt), getString(R.string.tue_txt), getString(R.string.wed_txt),
                        getString(R.string.thu_txt), getString(R.string.fri_txt), getString(R.string.sat_txt), getString(R.string.sun_txt)};
                new AlertDialog.Builder(AlarmActivity.this).setTitle(R.string.repeat_text)
                        .setMultiChoiceItems(names, days, new DialogInterface.OnMultiChoiceClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                // days is the array the dialog was built with, so the dialog's
                                // ticks and this array stay in step; Cancel simply drops it.
                                days[which] = isChecked;
                            }
                        })
                        .setNegativeButton(R.string.cancel_txt, null)
                        .setPositiveButton(R.string.confirm_txt, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                int report = 0;
                                // Rebuilds the mask from the ticks; Saturday and Sunday alone give
                                // 32 | 64 = 96.
                                for (int i = 0; i < 7; i++) if (days[i]) report |= 1 << i;
                                save(bean, hour, minute, report);
                            }
                        }).show();
            }
        }, bean == null ? now.get(Calendar.HOUR_OF_DAY) : bean.getHour(), bean == null ? now.get(Calendar.MINUTE) : bean.getMinute(), true).show();
    }

    private void save(AlarmClockBean bean, int hour, int minute, int report) {
        // A null bean means a new alarm: it gets the lowest free slot and is appended, then is
        // filled in the same way as an edited one.
        if (bean == null) {
            bean = new AlarmClockBean();
            bean.setSerialId(freeSerialId());
            alarms.add(bean);
        }
        // Every save stamps today's date; Calendar.MONTH is zero-based, hence the +1 (March is
        // stored as 3).
        Calendar today = Calendar.getInstance();
        bean.setYear(today.get(Calendar.YEAR));
        bean.setMonth(today.get(Calendar.MONTH) + 1);
        bean.setDay(today.get(Calendar.DAY_OF_MONTH));
        bean.setHour(hour);
        bean.setMinute(minute);
        bean.setReport(report);
        send();
    }

    /** The smallest slot (0 to 7) no alarm uses. */
    private int freeSerialId() {
        // Checks each candidate id against every alarm; with 8 alarms this is at most 64
        // comparisons. Example: ids 0, 1 and 3 in use return 2.
        for (int id = 0; id < MAX_ALARMS; id++) {
            boolean used = false;
            for (AlarmClockBean a : alarms) used |= a.getSerialId() == id;
            if (!used) return id;
        }
        // Falls back to 7 when every id from 0 to 7 is in use.
        return MAX_ALARMS - 1;
    }

    private void send() {
        mAdapter.setList(new ArrayList<>(alarms));
        // The cache is updated even when not connected, so reopening the screen shows the change;
        // the band gets it only if connected at this moment.
        BleDataUtils.alarmClockBeanList = new ArrayList<>(alarms);
        if (isConnect()) NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.settingAlarmClock(alarms));
    }

    @Override
    public void callAlarmclock(final List<AlarmClockBean> list) {
        // The band's list is handed over through a callback, so the view update is posted to the
        // UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                show(list);
            }
        });
    }

    @Override
    public void callSettingSuccess(SettingSuccess settingSuccess, boolean success) {
        // Only a successful alarm-setting answer shows a toast; every other setting result is
        // ignored.
        if (settingSuccess == SettingSuccess.SUCCESS_KEY_SETTING_SET_ALARM_CLOCK && success) {
            ToastHelper.getToastHelper().show(R.string.alter_success);
        }
    }

    @Override
    public void settingInfo(int type) {
    }

    @Override
    public void callDeviceContro(DeviceContro deviceContro) {
    }

    @Override
    public void callUserUpdate() {
    }

    @Override
    protected void onDestroy() {
        BleDataUtils.removeCallBack(this);
        super.onDestroy();
    }
}
