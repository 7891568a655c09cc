/*
 * Maps server status integers to three categories: 200 to SUCCEE, 1 to TOKEN, and any other value
 * to UNKNOW.
 */
package com.selviro.net.response;

import java.io.Serializable;

/**
 * @des:返回值类型
 */
public enum ReturnCodeType implements Serializable {

    SUCCEE(200) /**正确*/, TOKEN(1), UNKNOW(111) /**无效*/,;

    private ReturnCodeType(Integer code) {
        nCode = code;
    }

    @Override
    public String toString() {
        return String.valueOf(nCode);
    }

    private Integer nCode;


    public static ReturnCodeType getType(Integer code) {
        ReturnCodeType type = UNKNOW;
        // Switching on an Integer unboxes it, so a null code throws NullPointerException.
        switch (code) {
            case 200:
                type = SUCCEE;
                break;
            case 1:
                type = TOKEN;
                break;
        }
        return type;
    }
}
