/*
 * Reads the name and number of each phone entry from the contacts provider, sorted by display
 * name, into two parallel lists: the beans kept for sending and the text rows shown in a
 * multiple-choice list. The title bar's right button collects the ticked positions and writes one
 * sync command to the band. The band's answer comes back through the BLE callback registered in
 * init and removed in onDestroy, and only a successful contact sync shows a toast.
 */
package com.mitario.walkfit.function.setting;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.title.TitleBar;
import com.mitario.walkfit.ble.SettingIssuedUtils;
import com.mitario.walkfit.ble.bean.AddressContact;
import com.mitario.walkfit.ble.bean.AlarmClockBean;
import com.mitario.walkfit.ble.callback.BleInfoCallback;
import com.mitario.walkfit.ble.enums.DeviceContro;
import com.mitario.walkfit.ble.enums.SettingSuccess;
import com.mitario.walkfit.ble.infoutils.BleDataUtils;
import com.mitario.walkfit.ble.utils.NotifyOrWriteUtils;
import com.mitario.walkfit.ble.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the phone's contacts; the ones ticked are sent to the band.
 */
public class AddressContactActivity extends BaseActivity implements BleInfoCallback {
    /**
     * Index i here matches row i of the list view because both are filled in the same loop; send()
     * relies on this to map checked positions back to contacts.
     */
    private final List<AddressContact> contacts = new ArrayList<>();
    private ListView lv_contact;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_address_contact;
    }

    @Override
    protected void init() {
        TitleBar tb_title = findViewById(R.id.tb_title);
        tb_title.setTitle(R.string.address_contact_text);
        tb_title.setRightBtnText(R.string.sync_contact_text);
        tb_title.setRightCallback(new TitleBar.RightCallback() {
            @Override
            public void rightClick(View view) {
                send();
            }
        });
        lv_contact = findViewById(R.id.lv_contact);
        lv_contact.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        List<String> rows = new ArrayList<>();
        // The query yields one row per phone entry, so a person with several numbers appears
        // several times. Without the contacts permission it throws SecurityException; the message
        // is toasted and the list stays empty.
        try (Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)) {
            // query can return null, so the null check is part of the loop condition;
            // try-with-resources closes the cursor when the loop ends.
            while (cursor != null && cursor.moveToNext()) {
                contacts.add(new AddressContact(cursor.getString(0), cursor.getString(1)));
                rows.add(cursor.getString(0) + "  " + cursor.getString(1));
            }
        } catch (SecurityException e) {
            ToastHelper.getToastHelper().show(e.getMessage());
        }
        lv_contact.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, rows));
        BleDataUtils.addCallBack(this);
    }

    private void send() {
        List<AddressContact> picked = new ArrayList<>();
        // Positions missing from the sparse array read as false, so unticked rows are skipped.
        SparseBooleanArray checked = lv_contact.getCheckedItemPositions();
        for (int i = 0; i < contacts.size(); i++) {
            if (checked.get(i)) picked.add(contacts.get(i));
        }
        // Nothing is written when no contact is ticked or the band is not connected; no toast is
        // shown here in either case.
        if (picked.isEmpty() || !isConnect()) return;
        NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.sysnContact(picked));
    }

    @Override
    public void callSettingSuccess(SettingSuccess settingSuccess, boolean success) {
        if (settingSuccess == SettingSuccess.SUCCESS_KEY_SETTING_SYNC_CONTACT && success) {
            ToastHelper.getToastHelper().show(R.string.alter_success);
        }
    }

    @Override
    public void settingInfo(int type) {
    }

    @Override
    public void callAlarmclock(List<AlarmClockBean> list) {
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
