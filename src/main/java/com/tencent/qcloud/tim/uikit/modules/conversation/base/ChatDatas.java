/*
 * Shares one mutable list of MsgListBean lists, starting empty, through a public static field.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.qcloud.tim.uikit.modules.conversation.MsgListBean;

import java.util.ArrayList;
import java.util.List;

public class ChatDatas {
    public static List<List<MsgListBean>> msgListList = new ArrayList<>();
}
