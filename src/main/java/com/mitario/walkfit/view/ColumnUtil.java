/*
 * Declares an empty public class with no fields or methods.
 */
package com.mitario.walkfit.view;

public class ColumnUtil {
}
