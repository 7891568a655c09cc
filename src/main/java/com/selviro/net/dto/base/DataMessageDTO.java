package com.selviro.net.dto.base;

/**
 * A reply that carries one object.
 */
public class DataMessageDTO<T> extends MessageDTO {
    private T data;

    public T getData() {
        return data;
    }
}
