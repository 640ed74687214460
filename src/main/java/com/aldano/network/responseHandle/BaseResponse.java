package com.aldano.network.responseHandle;

/**
 * The server's reply: code, msg and data as sent. Success is code {@link ApiException#SUCCESS}.
 */
public class BaseResponse<T> {
    private Integer code;
    private String msg;
    private T data;

    public BaseResponse(String msg, T data, Integer code) {
        this.msg = msg;
        this.data = data;
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code != null && code == ApiException.SUCCESS;
    }
}
