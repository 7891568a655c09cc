package com.selviro.net.response;

import com.selviro.net.dto.base.MessageDTO;

/**
 * What a caller does with a request's outcome. Only onSuccess must be written; by default a
 * loading dialog shows while the request runs, and an error reply is shown as a toast.
 */
public abstract class RequestListener<T extends MessageDTO> {
    private final boolean loading;

    public RequestListener() {
        this(true);
    }

    public RequestListener(boolean loading) {
        this.loading = loading;
    }

    public abstract void onSuccess(T dto);

    /** An error reply; return true to have it shown. */
    public boolean onError(ReturnCodeType type, MessageDTO dto) {
        return true;
    }

    /** The server could not be reached or answered with an HTTP error. */
    public void netError() {
    }

    /** The request ended, whatever its outcome. */
    public void complete() {
    }

    public boolean isLoading() {
        return loading;
    }

    public String loadingMsg() {
        return null;
    }

    public String failedMsg() {
        return null;
    }
}
