/*
 * Loads a list of message entries by wrapping the given code in a form map and sending it through
 * the retrofitService from BaseModel.
 */
package com.jalrevo.txyuu.model.message;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.contract.message.MessageFragmentContract;
import com.tencent.qcloud.tim.uikit.modules.conversation.MsgListBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageFragmentModel extends BaseModel implements MessageFragmentContract.Model {

    @Override
    public Observable<BaseBean<List<MsgListBean>>> getMsgListInfo(String token, String Code) {
        Map<String, String> map = new HashMap<>();
        // The parameter Code travels under the lower-case key codes, so the service sees only that
        // key.
        map.put("codes", Code);
        return retrofitService.getMsgListInfo(token, map);
    }
}
