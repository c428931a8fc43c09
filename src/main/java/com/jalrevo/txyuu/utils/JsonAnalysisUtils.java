/*
 * Parses the JSON messages of a PK quiz round into MasterPkBean and MasterPkAnswerBean objects
 * with org.json. analyMasterPkJson reads the room and user fields, then hands the TandA array to
 * analyMasterPkJsonArray. That method builds one TandABean per question and passes each TopList
 * array to analyMasterPkAnswerJsonArray for the answer options. The two top-level parsers return
 * null on null input or any exception, while the array parsers never return null and keep whatever
 * they parsed before an error.
 */
package com.jalrevo.txyuu.utils;

import com.jalrevo.txyuu.bean.challenge.MasterPkAnswerBean;
import com.jalrevo.txyuu.bean.challenge.MasterPkBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wzp.libs.utils.LogUtils;

public class JsonAnalysisUtils {
    private static final String TAG = "JsonAnalysisUtils";


    /**
     * 解析PK题目数据
     * @param jsonData 解析数据
     * @return MasterPkBean，解析失败返回 null
     */
    public static MasterPkBean analyMasterPkJson(String jsonData) {
        MasterPkBean mMasterPkBean = null;

        if (null != jsonData) {
            try {
                JSONObject jsonObject = new JSONObject(jsonData);

                // Keys are case-sensitive and mixed in style (resType but RoomKey); a missing or
                // mistyped key throws here and the whole message yields null.
                int mResType = jsonObject.getInt("resType");
                String mUserId = jsonObject.getString("userId");
                String mUserName = jsonObject.getString("userName");
                int mUserBean = jsonObject.getInt("userBean");
                String mUserUrl = jsonObject.getString("userUrl");
                String mRoomKey = jsonObject.getString("RoomKey");
                // Errors inside the question array are caught by the array parser and do not reach
                // this catch, so a bean can come back with fewer questions than the message held.
                ArrayList<MasterPkBean.TandABean> mTandA = analyMasterPkJsonArray(jsonObject.getJSONArray("TandA"));

                mMasterPkBean = new MasterPkBean();
                mMasterPkBean.setResType(mResType);
                mMasterPkBean.setUserId(mUserId);
                mMasterPkBean.setUserName(mUserName);
                mMasterPkBean.setUserBean(mUserBean);
                mMasterPkBean.setUserUrl(mUserUrl);
                mMasterPkBean.setRoomKey(mRoomKey);
                mMasterPkBean.setTandA(mTandA);

            } catch (Exception e) {
                LogUtils.d("analyMasterPkJson - Error");
            }
        }

        return mMasterPkBean;
    }



    public static ArrayList<MasterPkBean.TandABean> analyMasterPkJsonArray(JSONArray mTandA) {
        ArrayList<MasterPkBean.TandABean> mTandABeanList = new ArrayList<>();

        try {
            // Parsing stops at the first bad element; for example, if the second of three
            // questions lacks IsTrue, the returned list holds only the first question.
            for (int i = 0; i < mTandA.length(); i++) {
                JSONObject jsonObject = mTandA.getJSONObject(i);

                String mAutoSelect = jsonObject.getString("AutoSelect");
                boolean mIsTrue = jsonObject.getBoolean("IsTrue");
                // Question text lives in the nested topci object, whose keys TopicId, Sitem and
                // Stitle differ from the option keys used below.
                JSONObject mTopci = jsonObject.getJSONObject("topci");
                JSONArray mTopList = jsonObject.getJSONArray("TopList");

                MasterPkBean.TandABean mTandABean = new MasterPkBean.TandABean();
                mTandABean.setAutoSelect(mAutoSelect);
                mTandABean.setIsTrue(mIsTrue);

                String mTopciId = mTopci.getString("TopicId");
                String mItem = mTopci.getString("Sitem");
                String mContent = mTopci.getString("Stitle");
                MasterPkBean.TandABean.TopciBean mTopicBean = new MasterPkBean.TandABean.TopciBean();
                mTopicBean.setTopicId(mTopciId);
                mTopicBean.setSitem(mItem);
                mTopicBean.setStitle(mContent);
                mTandABean.setTopci(mTopicBean);

                // A failure among the options is swallowed there, so this question is still added
                // with a shortened option list.
                ArrayList<MasterPkBean.TandABean.TopListBean> mTopListBeanList = analyMasterPkAnswerJsonArray(mTopList);
                mTandABean.setTopList(mTopListBeanList);

                mTandABeanList.add(mTandABean);

            }
        } catch (JSONException e) {
            LogUtils.d("analyMasterPkJsonArray - Error");
        }

        return mTandABeanList;
    }


    public static ArrayList<MasterPkBean.TandABean.TopListBean> analyMasterPkAnswerJsonArray(JSONArray mTopList) {
        ArrayList<MasterPkBean.TandABean.TopListBean> mTopListBeanList = new ArrayList<>();

        try {
            // The same partial-result rule applies as in the question loop: options before a
            // failing element are kept, and that element and later ones are dropped.
            for (int i = 0; i < mTopList.length(); i++) {
                JSONObject jsonObject = mTopList.getJSONObject(i);

                String mAnswerId = jsonObject.getString("AnswerId");
                String mTopicId = jsonObject.getString("TopicId");
                String mItem = jsonObject.getString("Item");
                String mContent = jsonObject.getString("Content");
                // IsAnswer is read as an int, while SA and SB are booleans; getInt and getBoolean
                // throw if the value can't be read as that type, which ends the loop.
                int mIsAnswer = jsonObject.getInt("IsAnswer");
                int mSupportCount = jsonObject.getInt("SupportCount");
                boolean mSA = jsonObject.getBoolean("SA");
                boolean mSB = jsonObject.getBoolean("SB");

                MasterPkBean.TandABean.TopListBean mTopListBean = new MasterPkBean.TandABean.TopListBean();
                mTopListBean.setAnswerId(mAnswerId);
                mTopListBean.setTopicId(mTopicId);
                mTopListBean.setItem(mItem);
                mTopListBean.setContent(mContent);
                mTopListBean.setIsAnswer(mIsAnswer);
                mTopListBean.setSupportCount(mSupportCount);
                mTopListBean.setSA(mSA);
                mTopListBean.setSB(mSB);

                mTopListBeanList.add(mTopListBean);
            }
        } catch (JSONException e) {
            LogUtils.d("analyMasterPkAnswerJsonArray - Error");
        }

        return mTopListBeanList;
    }


    /**
     * 解析PK选择答案
     * @param jsonData 解析数据
     * @return MasterPkAnswerBean，解析失败返回 null
     */
    public static MasterPkAnswerBean analyMasterPkAnswerJson(String jsonData) {
        MasterPkAnswerBean mMasterPkAnswerBean = null;

        if (null != jsonData) {
            try {
                // Only four flat fields are read; a malformed string or any missing key ends in
                // the catch and the method returns null, so callers must check for it.
                JSONObject jsonObject = new JSONObject(jsonData);
                int mResType = jsonObject.getInt("resType");
                String mUserId = jsonObject.getString("userId");
                String mRoomKey = jsonObject.getString("RoomKey");
                String mChoose = jsonObject.getString("Choose");

                mMasterPkAnswerBean = new MasterPkAnswerBean();
                mMasterPkAnswerBean.setResType(mResType);
                mMasterPkAnswerBean.setUserId(mUserId);
                mMasterPkAnswerBean.setRoomKey(mRoomKey);
                mMasterPkAnswerBean.setChoose(mChoose);

            } catch (Exception e) {
                LogUtils.d("analyMasterPkAnswerJson - Error");
            }
        }

        return mMasterPkAnswerBean;
    }
}
