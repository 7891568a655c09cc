/*
 * Holds the band's service and characteristic UUID strings and a list of characteristics to
 * subscribe to. It also holds switches for saving to a file, log output, scan logging and UUID
 * filtering. The setters only store the values.
 */
package com.selviro.blue;

import com.selviro.blue.bean.NotifyUUIDBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The band's UUIDs and the logging choices of the Bluetooth module.
 */
public class BleConfig {
    public String SERVICE_UUID1;
    public String CHA_NOTIFY;
    public String CHA_WRITE;

    /**
     * Starts empty rather than null. setNotifyList stores the caller's list itself, so later
     * changes to that list show here.
     */
    private List<NotifyUUIDBean> notifyList = new ArrayList<>();
    private boolean saveFile;
    private String fileDir;
    private String fileName;
    private boolean bleLog;
    private String bleLogTag;
    private boolean scanBleLog;
    private boolean isUuidFilter;

    public void setNotifyList(List<NotifyUUIDBean> notifyList) {
        this.notifyList = notifyList;
    }

    public void setFileInfo(boolean saveFile, String fileDir, String fileName) {
        this.saveFile = saveFile;
        this.fileDir = fileDir;
        this.fileName = fileName;
    }

    public void setBleLog(boolean bleLog, String tag) {
        this.bleLog = bleLog;
        this.bleLogTag = tag;
    }

    public void setScanBleLog(boolean scanBleLog) {
        this.scanBleLog = scanBleLog;
    }

    public void setIs_UUID_Filter(boolean isUuidFilter) {
        this.isUuidFilter = isUuidFilter;
    }
}
