/*
 * Generic wrapper around a response: a string Code, a Message, an int Count and a payload of type
 * T, with isSuccess and isLoginInvalid both testing Code.
 */
package com.jalrevo.txyuu.bean;

/**
 * 网络返回数据实体基类
 */
public class BaseBean<T> {
    /**
     * 200表示成功,401.2表示登录失效
     */
    private String Code;
    private String Message;
    private int Count;
    private T Data;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public T getData() {
        return Data;
    }

    public void setData(T Data) {
        this.Data = Data;
    }

    public boolean isSuccess() {
        // The literal goes first in equals, so a null Code gives false instead of throwing, and
        // only the exact text matches, so 200.0 is not success.
        return "200".equals(Code);
    }

    public boolean isLoginInvalid() {
        return "401.2".equals(Code);
    }

    @Override
    public String toString() {
        return "Code:" + Code + ",Message:" + Message + ",Count:" + Count + ",Data:" + Data;
    }

}
