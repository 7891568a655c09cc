package com.mitario.walkfit.ble.bean;

import java.io.Serializable;

/**
 * A phone contact sent to the band: name and number.
 */
public class AddressContact implements Serializable {

    private String name;
    private String address;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public AddressContact() {
    }

    public AddressContact(String name, String address) {
        this.name = name;
        this.address = address;
    }

}
