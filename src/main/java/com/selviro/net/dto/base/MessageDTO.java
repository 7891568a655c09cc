package com.selviro.net.dto.base;

import java.io.Serializable;

/**
 * Every server reply: a status (200 is success) and a message.
 */
public class MessageDTO implements Serializable {
    private Integer status;
    private String msg;

    public Integer getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
