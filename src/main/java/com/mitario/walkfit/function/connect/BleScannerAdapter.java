/*
 * Lists scan results from the list kept by the base adapter, one item_ble_device row per device
 * showing name, MAC and signal strength. Rows are filled on each bind by looking up their text
 * views by id.
 */
package com.mitario.walkfit.function.connect;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.adapter.BaseRecylerAdapter;

import almevan.nopointer.device.BleDevice;

/**
 * The bands a scan found: name, address and signal strength.
 */
public class BleScannerAdapter extends BaseRecylerAdapter<BleDevice> {

    public BleScannerAdapter(BaseActivity context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous holder is enough, because onBindViewHolder finds each view by id on
        // every bind.
        return new RecyclerView.ViewHolder(createView(parent, R.layout.item_ble_device)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // mList comes from the base adapter, and position must lie inside it. The signal strength
        // is shown with " dBm" appended, so -67 shows as "-67 dBm".
        BleDevice device = mList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_device_name)).setText(device.getName());
        ((TextView) holder.itemView.findViewById(R.id.tv_device_mac)).setText(device.getMac());
        ((TextView) holder.itemView.findViewById(R.id.tv_device_rssi)).setText(device.getRssi() + " dBm");
    }

    /** The row's device was seen again with another signal strength. */
    public void updateRssi(int position, int rssi) {
        // Rebinds only this row, so its texts are read again from the device object now in mList.
        notifyItemChanged(position);
    }
}
