package com.tencent.imsdk;

/**
 * Stand-in for the IM SDK's custom element of a message: bytes that the app gives meaning to
 * (here the JSON of chat/bean/IMMsgBean).
 */
public class TIMCustomElem extends TIMElem {
    private byte[] data = new byte[0];

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
