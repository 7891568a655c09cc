/*
 * Three-valued flag enum with constants Y, N and C.
 */
package com.mitario.walkfit.enums;

public enum YN {
    Y,
    N,
    C
}
