package com.selviro.blue.bean;

/**
 * A characteristic to subscribe to, with its service.
 */
public class NotifyUUIDBean {
    private final String serviceUuid;
    private final String characteristicUuid;

    public NotifyUUIDBean(String serviceUuid, String characteristicUuid) {
        this.serviceUuid = serviceUuid;
        this.characteristicUuid = characteristicUuid;
    }

}
