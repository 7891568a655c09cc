/*
 * Serialises BLE traffic with the device through shared static state. Outgoing commands are queued
 * and sent one at a time in 20-byte chunks. Each command stays at the head of the queue until a
 * matching 0xBA ack or a 3-second timeout calls clearState, which removes it and sends the next
 * one. Incoming packets starting with 0xAB begin a framed message whose length is in bytes 1–2.
 * Later packets are appended until the frame is full, and then it is acked and dispatched by its
 * command byte.
 */
package com.mitario.walkfit.ble.utils;

import android.os.Handler;
import android.os.Looper;

import com.ys.module.log.LogUtils;
import com.selviro.blue.utils.BleUtils;
import com.mitario.walkfit.MyApp;
import com.mitario.walkfit.ble.HealthUtils;
import com.mitario.walkfit.ble.AlmeVanManager;
import com.mitario.walkfit.ble.SettingIssuedUtils;
import com.mitario.walkfit.ble.SportIssuedUtil;
import com.mitario.walkfit.ble.bean.AlarmClockBean;
import com.mitario.walkfit.ble.enums.DataType;
import com.mitario.walkfit.ble.infoutils.BleDataUtils;
import com.mitario.walkfit.sharedpreferences.DeviceBean;
import com.mitario.walkfit.sharedpreferences.SharePreferenceDevice;

import java.util.ArrayList;
import java.util.List;

import npLog.nopointer.core.NpLog;

import almevan.nopointer.util.BleUtil;

/**
 * @desc 数据应答以及下发工具类
 */
public class NotifyOrWriteUtils {
    /**
     * Head entry is the command in flight; it leaves the queue only in clearState.
     */
    public static List<byte[]> sendList = new ArrayList<>();
    /**
     * Keeps the whole head command for matching acks, because sendByte is overwritten with the
     * remaining chunks while splitting.
     */
    public static byte[] startByte = null;
    public static byte[] sendByte = null;
    /**
     * True from sending the head until clearState; while it is true, new writes are only queued.
     */
    public static boolean isSend = false;
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static DataType dataType = DataType.GENERAL;
    //下发数据
    public static void writeData(String mac, byte[] bytes) {
        LogUtils.e("NotifyOrWriteUtils:是否正在下方数据"+isSend);
        try {
            //添加下发的数据到集合
            if (bytes != null) {
                sendList.add(bytes);
                LogUtils.e("NotifyOrWriteUtils:准备已下发的数据是" + BleUtil.byte2HexStr(bytes));
            }
            //当前下发数据在发送状态时，启动定时清除状态
            if (isSend) {
                // Busy: the data stays queued, and a delayed clear is posted; clearState's
                // removeCallbacks cancels every pending post of mRunnable.
                handler.postDelayed(mRunnable, 3000);
                return;
            }
            //没有需要发送的数据，则跳过
            if (sendList.size() == 0) {
                return;
            }
            startByte = sendList.get(0);
            sendByte = sendList.get(0);
            isSend = true;
            //下发数据，并等待应答
            Thread.sleep(200);
            if (sendByte.length <= 20) {
                AlmeVanManager.getInstance().sendCommand(sendByte);
            } else {
                // Example: a 45-byte command goes out as 20 bytes, then 20, then the last 5 after
                // the loop.
                while (sendByte.length > 20) {
                    byte misplaceByte[] = new byte[20];
                    for (int i = 0; i < misplaceByte.length; i++) {
                        misplaceByte[i] = sendByte[i];
                    }
                    byte fewByte[] = new byte[sendByte.length - 20];
                    for (int i = 0; i < fewByte.length; i++) {
                        fewByte[i] = sendByte[20 + i];
                    }
                    AlmeVanManager.getInstance().sendCommand(misplaceByte);
                    sendByte = fewByte;
                    Thread.sleep(100);
                }
                AlmeVanManager.getInstance().sendCommand(sendByte);
            }
            // If no ack arrives within 3 seconds, mRunnable clears the state and moves on to the
            // next queued command.
            handler.postDelayed(mRunnable, 3000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //响应拼包
    public static void notify(String mac, byte[] bytes) {
        // A non-null buffer means a frame is mid-assembly, so every packet is appended whatever
        // its first byte is.
        if (receiverByte == null) {
            //同时针对第一包进行走不同流程
            if (bytes[0] == (byte) 0xba) {
                ackCongfig(mac, bytes);
            } else if (bytes[0] == (byte) 0xab) {
                createReceiver(bytes);
            }
        } else {
            addReceiver(bytes);
        }
    }

    public static byte[] receiverByte;
    public static int copeLocation = 0;

    //创建接收响应
    private static void createReceiver(byte[] bytes) {
        if (bytes.length < 3) {
            return;
        }
        // Total frame size is the big-endian length in bytes 1–2 plus 3 for the header and length
        // bytes; for example, AB 00 0A gives a 13-byte buffer.
        int length = (bytes[1] & 0xff) << 8;
        length = length + (bytes[2] & 0xff);
        receiverByte = new byte[length + 3];
        if (receiverByte.length < bytes.length) {
            //超过接收范围清除处理
            receiverByte = null;
            copeLocation = 0;
        } else {
            System.arraycopy(bytes, 0, receiverByte, 0, bytes.length);
            copeLocation = bytes.length;
            LogUtils.e(length + "copeLocation:" + copeLocation + ":receiverByte:" + receiverByte.length);
            countAck();
        }
    }

    //拼接后续响应数据
    private static void addReceiver(byte[] bytes) {
        LogUtils.e("addReceiver:copeLocation:" + copeLocation + ":receiverByte:" + receiverByte.length + "bytes:" + bytes.length);
        // A packet that would overflow the expected frame discards the whole partial message.
        if (receiverByte.length < copeLocation + bytes.length) {
            receiverByte = null;
            copeLocation = 0;
        } else {
            System.arraycopy(bytes, 0, receiverByte, copeLocation, bytes.length);
            copeLocation += bytes.length;
            countAck();
        }
    }

    /**
     * 校验包长
     */
    private static void countAck() {
        LogUtils.e("NotifyOrWriteUtils:数据长度："+receiverByte.length+"copeLocation："+copeLocation);
        // Only an exact fill dispatches. copeLocation is reset after dealReceiver because that
        // method reads it as the received length for the ack.
        if (copeLocation == receiverByte.length) {
            //处理并清除响应数组
            dealReceiver();
            copeLocation = 0;
        }
    }

    /**
     * 响应数据处理
     */
    private static void dealReceiver() {
        // Bytes 3 and 5 are read below, so shorter frames are dropped.
        if (receiverByte.length < 6) {
            LogUtils.e("NotifyOrWriteUtils:数据长度不足：" + receiverByte.length);
            receiverByte = null;
            return;
        }
        // Acks the frame with its command byte, the status from byte 5 and the received length
        // before dispatching it.
        AlmeVanManager.getInstance().sendCommand(AckPackageConfigUtils.configAck(receiverByte[3], receiverByte[5], copeLocation));
        LogUtils.e("NotifyOrWriteUtils:处理数据状态码：" + receiverByte[3]);
        switch (receiverByte[3]) {
            case 5:
                HealthUtils.analusis(receiverByte);
                break;
            case 8:
                LogUtils.e("NotifyOrWriteUtils:闹钟接收成功");
                NpLog.logAndSave("NotifyOrWriteUtils:闹钟接收成功");
                List<AlarmClockBean> alarmClockBeans = AlarmClockUtils.parsingAlarmClockForFive(receiverByte);
                BleDataUtils.setAlarmClock(alarmClockBeans);
                for (AlarmClockBean itemAlarmClock : alarmClockBeans) {
                    LogUtils.e("NotifyOrWriteUtils闹钟数据:" + itemAlarmClock.toString());
                    NpLog.logAndSave("NotifyOrWriteUtils闹钟数据:" + itemAlarmClock.toString());
                }
                break;
            case 10:
                UserInfoAndRemindUtils.parsingUseInfoAndRemindTwo(receiverByte);
                break;
            case 12:
                //解析设备控制处理
                BleDataUtils.setDeviceContro(receiverByte[5]);
                break;
        }
        LogUtils.e("数据使用完，重新添加");
        // Clearing the buffer makes the next 0xAB packet start a new frame.
        receiverByte = null;
    }

    /**
     * 清除发送状态
     */
    public static Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            clearState();
            LogUtils.e("NotifyOrWriteUtils:清除状态");
        }
    };

    /**
     * Cancels the timeout, marks the link idle, drops any partial frame and removes the finished
     * head command. writeData(null, null) then sends the next queued command, or returns if the
     * queue is empty.
     */
    public static void clearState() {
        handler.removeCallbacks(mRunnable);
        isSend = false;
        receiverByte = null;
        if (sendList.size() > 0)
            sendList.remove(0);
        writeData(null, null);
    }

    /**
     * Ack layout: byte 3 is the command, byte 4 the instruction state, bytes 5–6 the echoed length
     * and byte 7 the package state. Acks under 8 bytes, or arriving before any command was sent,
     * are ignored.
     */
    public static synchronized void ackCongfig(String mac, byte[] bytes) {
        if (bytes.length < 8) {
            return;
        }
        if (startByte == null) {
            return;
        }
        byte ackState = bytes[3];
        byte instructionState = bytes[4];
        int receiverLength = bytes[5] & 0xff;
        receiverLength = (receiverLength << 8) + (bytes[6] & 0xff);
        int packageState = bytes[7] & 0xff;
        LogUtils.e("状态：NotifyOrWriteUtils:ackCongfig:" + BleUtils.toHexString(ackState) + ":" + BleUtils.toHexString(startByte[3]) + ":" + (receiverLength) + ":" + startByte.length + ":" + (ackState == startByte[3] && receiverLength == startByte.length));
        NpLog.logAndSave("状态：NotifyOrWriteUtils:ackCongfig:" + ackState + ":" + startByte[3] + ":" + (receiverLength) + ":" + startByte.length + ":" + (ackState == startByte[3] && receiverLength == startByte.length));
        // The command this ack answers, kept before clearState moves on to the next one.
        byte[] sentByte = startByte;
        //清除状态，准备下一次下发
        clearState();
        //处理数据
        switch (ackState) {
            case 2:
                //设置信息
                if (ackState == sentByte[3] && receiverLength == sentByte.length) {
                    BleDataUtils.setSettingSuccess(instructionState, bytes[7] & 0xff);
                } else {
                    NpLog.logAndSave("设置信息校验失败");
                }
                break;
            case 9:
                //请求设置信息
                LogUtils.e("状态：响应请求设置信息");
                NpLog.logAndSave("状态：响应请求设置信息");
                break;
            case 0x0d:
                //重置数据并同步当前计步
                BleDataUtils.init();
                // Queued behind whatever clearState has already started sending.
                writeData(null, SportIssuedUtil.curretStep());
                break;
            case 3:
                //请求绑定设备
                LogUtils.e("状态：响应绑定设备");
                NpLog.logAndSave("状态：响应绑定设备");
                //写入系统时间
                writeData(null, SettingIssuedUtils.settingSysTime());
                // An existing saved device keeps its stored MAC; only a newly created record is
                // tagged with this connection's MAC.
                DeviceBean deviceBean = SharePreferenceDevice.readShareDevice(MyApp.getApplication());
                if (deviceBean == null) {
                    deviceBean = new DeviceBean();
                    deviceBean.setmMac(mac);
                }
                deviceBean.setBandle(true);
                SharePreferenceDevice.saveShareDevice(MyApp.getApplication(), deviceBean);
                break;
            case 4:
                //解绑设备
                LogUtils.e("状态：响应解绑设备");
                NpLog.logAndSave("状态：响应解绑设备");
                AlmeVanManager.getInstance().disConnectDevice();
                break;
        }
    }
}
