/*
 * Describes a generic type built at run time from a raw class and its type arguments. A parser
 * such as Gson can then read a reply into, for example, DataMessageDTO of a chosen data class.
 * equals compares raw type, null owner and arguments with any ParameterizedType.
 */
package com.selviro.net.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * A generic type such as DataMessageDTO&lt;InfoDTO&gt;, for Gson.
 */
public class ParameterizedTypeImpl implements ParameterizedType {
    private final Class<?> raw;
    private final Type[] args;

    public ParameterizedTypeImpl(Class<?> raw, Type[] args) {
        this.raw = raw;
        this.args = args;
    }

    @Override
    public Type[] getActualTypeArguments() {
        // Returns a copy so callers cannot change the stored arguments.
        return args.clone();
    }

    @Override
    public Type getRawType() {
        return raw;
    }

    @Override
    public Type getOwnerType() {
        // No enclosing type, so equals also requires the other side's owner to be null.
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ParameterizedType && raw.equals(((ParameterizedType) o).getRawType())
                && ((ParameterizedType) o).getOwnerType() == null
                && Arrays.equals(args, ((ParameterizedType) o).getActualTypeArguments());
    }

    @Override
    public int hashCode() {
        return raw.hashCode() ^ Arrays.hashCode(args);
    }
}
