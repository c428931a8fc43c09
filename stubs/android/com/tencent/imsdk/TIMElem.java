package com.tencent.imsdk;

/**
 * Stand-in for the IM SDK's message element: the content of a TIMMessage (text or custom data).
 */
public abstract class TIMElem {
}
