/*
 * An empty class: it declares no fields, constructors or methods.
 */
package com.mitario.walkfit.ble.bean;

public class AlarmUtils {
}
