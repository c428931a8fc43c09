package com.tencent.imsdk;

/**
 * Stand-in for the IM SDK's conversation type: the in-process IM service of this stand-in only
 * keeps one-to-one (C2C) conversations.
 */
public enum TIMConversationType {
    C2C
}
