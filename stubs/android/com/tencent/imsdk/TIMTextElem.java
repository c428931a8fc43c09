package com.tencent.imsdk;

/**
 * Stand-in for the IM SDK's text element of a message.
 */
public class TIMTextElem extends TIMElem {
    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
