/*
 * Categories of data being handled: regular data, synchronised data, and synchronised sport data.
 */
package com.mitario.walkfit.ble.enums;

public enum DataType {


    //常规数据
    GENERAL,

    //同步数据
    SYNCHRONOUS,

    SYNCHRONOUS_SPORT

}
