/*
 * Builds the JSON texts the app sends by formatting arguments into fixed templates with
 * String.format. Each string argument first passes through escape, so quotes, backslashes and
 * control characters keep the JSON valid. Every value, numbers and booleans included, is written
 * as a quoted JSON string. Methods returning RequestBody wrap the text with the shared UTF-8 JSON
 * media type. The String-returning ones hand back the bare JSON text.
 */
package com.jalrevo.txyuu.http;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ParamHelper {

    /**
     * Parsed once and shared by every RequestBody builder here. Its charset makes the body text
     * encode as UTF-8.
     */
    private static final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

    /**
     * 注册
     * @param Phone
     * @param HeadUrl
     * @param Name
     * @param Province
     * @param City
     * @param Area
     * @param InDetail
     * @param Itentity
     * @param Practisingid
     * @param IsGeneralPractitioner
     * @param GPNumber
     * @param PracticeUnitName
     * @param VerificationCode
     * @return
     */
    public static RequestBody register(String Phone, String HeadUrl, String Name, String Province,
                                       String City, String Area, String InDetail, String Itentity, String Practisingid,
                                       boolean IsGeneralPractitioner, String GPNumber, String PracticeUnitName,
                                       String VerificationCode) {
        String param = String.format("{\"Phone\":\"%s\", \"HeadUrl\":\"%s\",\"Name\":\"%s\",\"Province\":\"%s\",\"City\":\"%s\",\"Area\":\"%s\""
            +",\"InDetail\":\"%s\",\"Itentity\":\"%s\",\"Practisingid\":\"%s\",\"IsGeneralPractitioner\":\"%s\",\"GPNumber\":\"%s\""
            +",\"PracticeUnitName\":\"%s\",\"VerificationCode\":\"%s\"}", Phone, HeadUrl, Name, Province, City, Area,
                InDetail, Itentity, Practisingid, IsGeneralPractitioner, GPNumber, PracticeUnitName, VerificationCode
        );
        // This escaped formatting is what goes into the body. A null argument prints as the word
        // null inside quotes, e.g. a null GPNumber gives "GPNumber":"null". IsGeneralPractitioner
        // goes through %s, so the server gets "true" or "false" as a string.
        param = String.format("{\"Phone\":\"%s\", \"HeadUrl\":\"%s\",\"Name\":\"%s\",\"Province\":\"%s\",\"City\":\"%s\",\"Area\":\"%s\""
            +",\"InDetail\":\"%s\",\"Itentity\":\"%s\",\"Practisingid\":\"%s\",\"IsGeneralPractitioner\":\"%s\",\"GPNumber\":\"%s\""
            +",\"PracticeUnitName\":\"%s\",\"VerificationCode\":\"%s\"}", escape(Phone), escape(HeadUrl), escape(Name),
                escape(Province), escape(City), escape(Area), escape(InDetail), escape(Itentity), escape(Practisingid),
                IsGeneralPractitioner, escape(GPNumber), escape(PracticeUnitName), escape(VerificationCode)
        );
        return RequestBody.create(mediaType, param);
    }


    /**
     * 添加地址
     * @param Recipients
     * @param ContactNumber
     * @param Province
     * @param City
     * @param Area
     * @param InDetail
     * @param IsDefault
     * @return
     */
    public static RequestBody addMyAddress(String Recipients, String ContactNumber, String Province,
                                       String City, String Area, String InDetail, int IsDefault) {
        // IsDefault is an int but is quoted like the strings, e.g. 1 becomes "IsDefault":"1".
        String param = String.format("{\"Recipients\":\"%s\", \"ContactNumber\":\"%s\",\"Province\":\"%s\",\"City\":\"%s\",\"Area\":\"%s\""
                        +",\"InDetail\":\"%s\",\"IsDefault\":\"%s\"}", escape(Recipients), escape(ContactNumber), escape(Province),
                escape(City), escape(Area), escape(InDetail), IsDefault
        );
        return RequestBody.create(mediaType, param);
    }

    /**
     * 更改为默认地址或取消默认地址
     * @param MyaddressId
     * @param IsDefault
     * @return
     */
    public static RequestBody setDefaultAddress(String MyaddressId, int IsDefault) {
        // Example: ("a7", 0) yields {"MyaddressId":"a7", "IsDefault":"0"}.
        String param = String.format("{\"MyaddressId\":\"%s\", \"IsDefault\":\"%s\"}", escape(MyaddressId), IsDefault);
        return RequestBody.create(mediaType, param);
    }


    /**
     * 获取科室下的课程列表
     * @param TypeId
     * @param PageIndex
     * @param PageSize
     * @return
     */
    public static RequestBody getSubjectClassifyList(String TypeId, int PageIndex, int PageSize) {
        // The paging values go out as quoted decimal text. For example, TypeId t1, page 2 and size
        // 10 give {"TypeId":"t1", "PageIndex":"2", "PageSize":"10"}. No range check is made, so
        // zero or negative values pass through unchanged.
        String param = String.format("{\"TypeId\":\"%s\", \"PageIndex\":\"%s\", \"PageSize\":\"%s\"}",
                escape(TypeId), PageIndex, PageSize);
        return RequestBody.create(mediaType, param);
    }


    /**
     * 获取科室下的课程视频列表
     * @param TypeId
     * @param PageIndex
     * @param PageSize
     * @return
     */
    public static RequestBody getVideoInfoList(String TypeId, int PageIndex, int PageSize) {
        // For the same arguments the body is identical in shape to getSubjectClassifyList's.
        String param = String.format("{\"TypeId\":\"%s\", \"PageIndex\":\"%s\", \"PageSize\":\"%s\"}",
                escape(TypeId), PageIndex, PageSize);
        return RequestBody.create(mediaType, param);
    }

    /**
     * 提交快速检测
     * @param CourseId
     * @param Score
     * @return
     */
    public static RequestBody submitQuickTest(String CourseId, int Score) {
        // Score is quoted as text, e.g. 85 becomes "Score":"85".
        String param = String.format("{\"CourseId\":\"%s\", \"Score\":\"%s\"}",
                escape(CourseId), Score);
        return RequestBody.create(mediaType, param);
    }


    /**
     * 获取科室下的列表
     * @param TypeId
     * @param PageIndex
     * @param PageSize
     * @return
     */
    public static RequestBody getCollegeTabList(String TypeId, int PageIndex, int PageSize) {
        String param = String.format("{\"TypeId\":\"%s\", \"PageIndex\":\"%s\", \"PageSize\":\"%s\"}",
                escape(TypeId), PageIndex, PageSize);
        return RequestBody.create(mediaType, param);
    }


    /**
     * 提交答案
     * @param PaperId
     * @param Recode
     * @param Status
     * @param SaveTime
     * @return
     */
    public static RequestBody submitSubTest(String PaperId, String Recode, int Status, String SaveTime) {
        // Recode is escaped as a single string. If it holds JSON text, its quotes become
        // backslash-quote pairs, and the server receives it as a string value rather than a nested
        // object.
        String param = String.format("{\"PaperId\":\"%s\", \"Recode\":\"%s\", \"Status\":\"%s\", \"SaveTime\":\"%s\"}",
                escape(PaperId), escape(Recode), Status, escape(SaveTime));
        return RequestBody.create(mediaType, param);
    }

    /**
     * 提交机器人PK结果
     * @param RootKey
     * @param IsVictory
     * @return
     */
    public static RequestBody submitMachineResult(String RootKey, boolean IsVictory) {
        // IsVictory is a boolean here, so it is sent as "true" or "false", unlike the int
        // IsVictory of the room result methods.
        String param = String.format("{\"RootKey\":\"%s\", \"IsVictory\":\"%s\"}",
                escape(RootKey), IsVictory);
        return RequestBody.create(mediaType, param);
    }


    /**
     * 主动方或者被动方（挑战方）提交正则诊疗挑战成功或失败
     * @param RoomKey
     * @param appUserId
     * @param IsVictory
     * @param myAnswer
     * @param OpponentAnswer
     * @param Remak
     * @param UserOneScore
     * @param UserTowScore
     * @return
     */
    public static RequestBody submitMasterNormalResult(String RoomKey, String appUserId, int IsVictory,
                                           String myAnswer, String OpponentAnswer, String Remak, int UserOneScore, int UserTowScore) {
        // Each string is escaped, so answers or Remak containing quotes or newlines still give
        // valid JSON. The three ints are quoted as text.
        String param = String.format("{\"RoomKey\":\"%s\", \"appUserId\":\"%s\", \"IsVictory\":\"%s\", \"myAnswer\":\"%s\", \"OpponentAnswer\":\"%s\""
                +", \"Remak\":\"%s\", \"UserOneScore\":\"%s\", \"UserTowScore\":\"%s\"}",
                escape(RoomKey), escape(appUserId), IsVictory,
                escape(myAnswer), escape(OpponentAnswer), escape(Remak), UserOneScore, UserTowScore);
        return RequestBody.create(mediaType, param);
    }


    /**
     * 主动方或者被动方（挑战方）提交逃跑
     * @param RoomKey
     * @param appUserId
     * @param IsVictory
     * @param Remak
     * @return
     */
    public static RequestBody submitMasterEscapeResult(String RoomKey, String appUserId, int IsVictory,
                                                    String Remak) {
        String param = String.format("{\"RoomKey\":\"%s\", \"appUserId\":\"%s\", \"IsVictory\":\"%s\", \"Remak\":\"%s\"}",
                escape(RoomKey), escape(appUserId), IsVictory, escape(Remak));
        return RequestBody.create(mediaType, param);
    }




    /**
     * 获取匹配的
     * @return
     */
    public static String challenge(String userId) {
        // Returns bare JSON text rather than a RequestBody, e.g. userId u1 gives {"userId":"u1"}.
        String param = String.format("{\"userId\":\"%s\"}", escape(userId));
        return param;
    }

    /**
     * 提交回答问题
     * @param userId 用户id
     * @param RoomKey 房间id
     * @param Choose 答案
     * @param ElapsedTime 耗时
     * @param TopicId 问题id
     * @param Score 分值
     * @return
     */
    public static String masterChallengeAnswer(String userId,
                                 String RoomKey, String Choose, int ElapsedTime, String TopicId, int Score) {
        // ElapsedTime and Score are ints but appear as quoted strings. The escaped Choose text
        // keeps the message valid whatever characters the answer holds.
        String param = String.format("{\"userId\":\"%s\",\"RoomKey\":\"%s\",\"Choose\":\"%s\","
                + "\"ElapsedTime\":\"%s\",\"TopicId\":\"%s\",\"Score\":\"%s\"}",
                escape(userId), escape(RoomKey), escape(Choose), ElapsedTime, escape(TopicId), Score);
        return param;
    }


    /**
     * 发射消息 pk
     * @param userId 用户id
     * @param RoomKey 房间id
     * @param Choose 答案
     * @param ElapsedTime 耗时
     * @param TopicId 问题id
     * @param resType
     * @return
     */
    public static String pkAnswerQuestion(String userId,
                                             String RoomKey, String Choose, int ElapsedTime, String TopicId, int resType) {
        // Same template as masterChallengeAnswer, except that resType takes the place of Score.
        String param = String.format("{\"userId\":\"%s\",\"RoomKey\":\"%s\",\"Choose\":\"%s\","
                        + "\"ElapsedTime\":\"%s\",\"TopicId\":\"%s\",\"resType\":\"%s\"}",
                escape(userId), escape(RoomKey), escape(Choose), ElapsedTime, escape(TopicId), resType);
        return param;
    }

    /**
     * 逃跑
     * @param RoomKey 房间id
     * @param resType
     * @param userId
     * @return
     */
    public static String masterChallengeEscape(String RoomKey, int resType, String userId) {
        String param = String.format("{\"RoomKey\":\"%s\",\"resType\":\"%s\",\"userId\":\"%s\"}",
                escape(RoomKey), resType, escape(userId));
        return param;
    }


    /**
     * 关闭链接
     * @return
     */
    public static String masterChallengeCloseRequest(int resType, String userId) {
        String param = String.format("{\"resType\":\"%s\",\"userId\":\"%s\"}", resType, escape(userId));
        return param;
    }

    /**
     *
     * @param startTime 开始时间
     * @param endTime  结束时间
     * @param elapsedTime 停留时长
     * @param courseId  课程id
     * @param meid    手机IMEI/WAID号
     * @param model 手机型号
     * @return
     */
    public static RequestBody statisticsStayTime(String startTime,String endTime, long elapsedTime, String courseId, String meid ,String model) {
        // elapsedTime is a long and is printed in full decimal, e.g. 125000 gives
        // "ElapsedTime":"125000". The lowercase parameters map to capitalised JSON keys.
        String parama = String.format("{\"StartTime\":\"%s\",\"EndTime\":\"%s\",\"ElapsedTime\":\"%s\",\"CourseId\":\"%s\",\"Meid\":\"%s\",\"Model\":\"%s\"}",
                escape(startTime), escape(endTime), elapsedTime, escape(courseId), escape(meid), escape(model));
        return RequestBody.create(mediaType, parama);
    }


    public static RequestBody saveHistoryInfo(String courseid, int videolength, int lastviewingtime, int watchtime,int schedule,int type){
        // All five ints are quoted, e.g. videolength 600 and schedule 50 give "Videolength":"600"
        // and "Schedule":"50".
        String param = String.format("{\"Courseid\":\"%s\",\"Videolength\":\"%s\",\"Lastviewingtime\":\"%s\",\"Watchtime\":\"%s\""
                        +",\"Schedule\":\"%s\",\"Type\":\"%s\"}", escape(courseid), videolength, lastviewingtime, watchtime, schedule,type
        );
        return RequestBody.create(mediaType, param);
    }

    /**
     * Escapes a string for use inside a JSON string literal. A null input comes back as null,
     * which the callers' String.format then prints as the text null.
     */
    private static String escape(String value) {
        if (value == null) {
            return null;
        }
        // The capacity starts at the input length, which is the exact size when nothing needs
        // escaping.
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Quote and backslash are the two printable characters JSON requires to be escaped,
            // e.g. a"b becomes a\"b.
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

}
