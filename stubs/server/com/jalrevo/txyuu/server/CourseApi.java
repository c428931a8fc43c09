package com.jalrevo.txyuu.server;

import static com.jalrevo.txyuu.server.Call.now;
import static com.jalrevo.txyuu.server.Call.text;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Courses (catalogue, detail, comments, favourites, purchase, my courses, search), the course quiz and saving
 * the watch history; the balance shown before buying is ProfileApi's AppUser/GetVariationMessage.
 * State keys: "subjectTypes", "searchKeywords", "courses" (one row per course, Type 1-5), "courseComments",
 * "courseQuizzes" (Subjects per course, QuizCurebean = beans for a pass), and per user: "coursePurchases",
 * "courseCollects", "myCourses" (my classroom), "quizPasses", "courseShares", "quizShares", "watchHistories" (AppuserId
 * the viewer, Courseid, Type as the app saves it, Videolength, Lastviewingtime, Watchtime, Schedule, LastTime).
 * A course's collect, comment and share counts and a user's beans (users.CureBean) change with the calls; reading,
 * watching, a passed quiz, a comment and a share are the task centre's daily tasks R, W, E, D and S.
 */
public class CourseApi implements Api {
    /** A quiz is passed with this score or more. */
    static final int PASS_SCORE = 60;
    static final String NEVER = "0001-01-01 00:00:00";

    @Override
    public void register(BackendServer server) {
        server.get("Course/GetSubjectsTypeData", call -> Reply.ok(Call.array(call.rows("subjectTypes"))));
        server.post("Course/ListBySubjects", this::listBySubjects);
        server.postAuth("Course/ListBySubjectsForUser", this::listBySubjects);
        server.post("Course/ListByHeadlineVideo", this::listByHeadlineVideo);
        server.get("Course/GetDataByCourseId", this::detail);
        server.getAuth("Course/GetDataByCourseIdForUser", this::detail);
        server.get("Course/RelatedCourse", this::related);
        server.getAuth("Course/RelatedCourseForUser", this::related);
        server.get("Course/GetCommentsByCourseId", this::comments);
        server.postAuth("Course/SubmitComment", this::submitComment);
        server.postAuth("Course/SubmitCollect", this::collect);
        server.post("Course/ShareToFriends", this::share);
        server.postAuth("Course/ShareToFriendsForUser", this::share);
        server.postAuth("Course/LookAndBuyByCourseId", this::buy);
        server.get("Keyword/ShowSearchKeyWord", call -> Reply.ok(Call.array(call.rows("searchKeywords"))));
        server.get("Keyword/GetKeywordByCourse", this::search);
        server.getAuth("Course/GetMycourseList", this::myCourses);
        server.getAuth("Course/SearchMycourse", this::myCourses);
        server.getAuth("Course/RemoveMycourseByMyCourseId", this::removeMyCourse);
        server.getAuth("Course/GetQuizByCourseId", this::quiz);
        server.postAuth("Course/SubmitQuizResult", this::submitQuiz);
        server.postAuth("Course/ShareToFriendsQuizForUser", this::shareQuiz);
        server.getAuth("Videowatchhistory/searchHistory", this::historyOf);
        server.postAuth("Videowatchhistory/SubVideowatchhistoryc", this::saveHistory);
    }

    /** The courseware handout the seeded courses name ({host}files/courseware.pdf): a one-page PDF. */
    @Override
    public void reset(BackendServer server) {
        server.putFile("courseware.pdf", ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
                + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]>>endobj\n"
                + "trailer<</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.US_ASCII));
    }

    // ---- catalogue ----

    /** Type-1 courses of a subject (TypeId "" = every subject), with the user's flags when signed in. */
    Reply listBySubjects(Call call) {
        String typeId = call.param("TypeId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : call.rows("courses")) {
            if (c.get("Type").getAsInt() == 1 && (isEmpty(typeId) || typeId.equals(text(c, "SubjectsTypeId")))) {
                found.add(withUser(call, c));
            }
        }
        return Reply.ok(Call.array(call.page(found, "PageIndex", "PageSize", 10)));
    }

    /** Headline videos (type 2), of one headline type when TypeId is given. */
    Reply listByHeadlineVideo(Call call) {
        String typeId = call.param("TypeId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : call.rows("courses")) {
            if (c.get("Type").getAsInt() == 2 && (isEmpty(typeId) || typeId.equals(text(c, "HeadlineVideoTypeId")))) {
                found.add(withUser(call, c));
            }
        }
        return Reply.ok(Call.array(call.page(found, "PageIndex", "PageSize", 10)));
    }

    /** One course; every look counts a view. */
    Reply detail(Call call) {
        JsonObject course = course(call, call.require("info.courseId"));
        course.addProperty("ViewCount", course.get("ViewCount").getAsInt() + 1);
        return Reply.ok(withUser(call, course));
    }

    /** Other courses of the same type and category (subject for type 1, headline type for 2). */
    Reply related(Call call) {
        int type = call.intParam("info.type", 1);
        String typeId = call.param("info.typeId");
        String courseId = call.param("info.courseId");
        String key = type == 2 ? "HeadlineVideoTypeId" : "SubjectsTypeId";
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : call.rows("courses")) {
            if (c.get("Type").getAsInt() == type && !text(c, "CourseId").equals(courseId)
                    && (isEmpty(typeId) || typeId.equals(text(c, key)))) {
                found.add(withUser(call, c));
            }
        }
        return Reply.ok(Call.array(call.page(found, "info.pageIndex", "info.pageSize", 10)));
    }

    /** Every course kind, lectures too, whose title holds the keyword; IsBuy for info.appuserId ("" = a guest). */
    Reply search(Call call) {
        String keyword = call.require("info.keyword");
        String appuserId = call.param("info.appuserId");
        List<JsonObject> found = new ArrayList<>();
        List<JsonObject> all = call.rows("courses");
        all.addAll(call.rows("gpCourses"));
        for (JsonObject c : all) {
            if (!text(c, "Title").contains(keyword)) continue;
            JsonObject row = new JsonObject();
            for (String k : Arrays.asList("CourseId", "Title", "VideoUrl", "ImageUrl", "UserId", "Type", "Curebean")) {
                if (c.has(k)) row.add(k, c.get(k));
            }
            row.addProperty("UploadDateTime", text(c, "PublishTime"));
            row.addProperty("IsBuy", bought(call, appuserId, text(c, "CourseId")) ? 1 : 0);
            found.add(row);
        }
        return Reply.ok(Call.array(call.page(found, "info.pageIndex", "info.pageSize", 10)));
    }

    // ---- comments, favourites, shares ----

    /** A course's comments, newest first; Count is their total. */
    Reply comments(Call call) {
        String courseId = call.require("info.courseId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : call.rows("courseComments")) {
            if (courseId.equals(text(c, "CourseId"))) found.add(withAuthor(call, c));
        }
        found.sort((a, b) -> text(b, "CommentDateTime").compareTo(text(a, "CommentDateTime")));
        return Reply.ok(Call.array(call.page(found, "info.pageIndex", "info.pageSize", 10)), found.size());
    }

    /** Adds a comment (text kept as sent). */
    Reply submitComment(Call call) {
        JsonObject course = course(call, call.require("CourseId"));
        String content = call.require("Content");
        JsonObject comment = new JsonObject();
        comment.addProperty("CoursecritiqueId", UUID.randomUUID().toString());
        comment.addProperty("CourseId", text(course, "CourseId"));
        comment.addProperty("UserId", call.appuserId());
        comment.addProperty("Content", content);
        comment.addProperty("CommentDateTime", now());
        comment.addProperty("IsReply", 0);
        call.table("courseComments").add(comment);
        SignInApi.taskDone(call.server(), call.appuserId(), "D");
        return Reply.ok(withAuthor(call, comment));
    }

    /** Toggles the user's favourite, which is also the course's place in "my classroom". */
    Reply collect(Call call) {
        JsonObject course = course(call, call.require("CourseId"));
        String courseId = text(course, "CourseId");
        JsonObject mark = own(call, "courseCollects", courseId);
        int count = course.get("CollectCount").getAsInt();
        if (mark != null) {
            remove(call, "courseCollects", mark);
            JsonObject mine = own(call, "myCourses", courseId);
            if (mine != null) remove(call, "myCourses", mine);
            course.addProperty("CollectCount", Math.max(0, count - 1));
            return Reply.ok("取消收藏成功");
        }
        call.table("courseCollects").add(mark(call.appuserId(), courseId));
        addMyCourse(call, courseId);
        course.addProperty("CollectCount", count + 1);
        return Reply.ok("收藏成功");
    }

    /** One more share of the course; a signed-in user's share is recorded (daily task). */
    Reply share(Call call) {
        JsonObject course = course(call, call.require("CourseId"));
        course.addProperty("ForwardedCount", course.get("ForwardedCount").getAsInt() + 1);
        if (call.appuserId() != null) {
            call.table("courseShares").add(mark(call.appuserId(), text(course, "CourseId")));
            SignInApi.taskDone(call.server(), call.appuserId(), "S");
        }
        return Reply.ok("分享成功");
    }

    // ---- buying ----

    /** Spends the course's beans; refused when the balance is short. */
    Reply buy(Call call) {
        JsonObject course = course(call, call.require("CourseId"));
        String courseId = text(course, "CourseId");
        if (bought(call, call.appuserId(), courseId)) return Reply.ok("您已购买过该课程");
        int price = course.get("Curebean").getAsInt();
        JsonObject user = call.user();
        int beans = user.get("CureBean").getAsInt();
        if (beans < price) throw Reply.error("500", "医豆不足，无法购买该课程");
        user.addProperty("CureBean", beans - price);
        call.table("coursePurchases").add(mark(call.appuserId(), courseId));
        addMyCourse(call, courseId);
        return Reply.ok("购买成功，消耗" + price + "医豆");
    }

    // ---- my classroom ----

    /**
     * My classroom (type "1" video kinds 1/4, "3" reading kinds 3/5) and its search (title holds the text), newest
     * first; headline videos (kind 2) are left out, as the classroom's tap opens kinds 1, 3, 4 and 5 only.
     */
    Reply myCourses(Call call) {
        String type = call.param("type");
        String title = call.param("title");
        List<JsonObject> found = new ArrayList<>();
        List<JsonObject> mine = ownRows(call, "myCourses");
        Collections.reverse(mine);
        for (JsonObject m : mine) {
            JsonObject c = course(call, text(m, "CourseId"));
            int kind = c.get("Type").getAsInt();
            if (kind == 2) continue;
            if (type != null && ("3".equals(type) != (kind == 3 || kind == 5))) continue;
            if (title != null && !text(c, "Title").contains(title)) continue;
            JsonObject history = own(call, "watchHistories", text(c, "CourseId"), "Courseid");
            JsonObject row = new JsonObject();
            row.addProperty("MycourseId", text(m, "MycourseId"));
            row.addProperty("UserId", text(c, "UserId"));
            row.addProperty("CourseId", text(c, "CourseId"));
            row.addProperty("PassTheTes", own(call, "quizPasses", text(c, "CourseId")) != null ? 1 : 0);
            row.addProperty("LastTime", history == null ? "" : text(history, "LastTime"));
            row.addProperty("LearningCurve", progress(c, history));
            row.addProperty("StartDateTime", text(m, "StartDateTime"));
            row.addProperty("CourseName", text(c, "Title"));
            row.addProperty("Collect", own(call, "courseCollects", text(c, "CourseId")) != null ? 1 : 0);
            row.addProperty("ImageUrl", text(c, "ImageUrl"));
            row.addProperty("Type", kind);
            row.addProperty("SubjectsTypeId", text(c, "SubjectsTypeId"));
            row.addProperty("Curebean", c.get("Curebean").getAsInt());
            row.addProperty("IsBuy", bought(call, call.appuserId(), text(c, "CourseId")) ? 1 : 0);
            found.add(row);
        }
        return Reply.ok(Call.array(call.page(found, "page", "size", 10)));
    }

    /** Takes a course out of my classroom (and out of the favourites). */
    Reply removeMyCourse(Call call) {
        String id = call.require("myCourseGUID");
        JsonObject mine = null;
        for (JsonObject m : ownRows(call, "myCourses")) if (id.equals(text(m, "MycourseId"))) mine = m;
        if (mine == null) throw Reply.error("404", "该课程不在我的课堂中");
        remove(call, "myCourses", mine);
        JsonObject mark = own(call, "courseCollects", text(mine, "CourseId"));
        if (mark != null) {
            remove(call, "courseCollects", mark);
            JsonObject course = course(call, text(mine, "CourseId"));
            course.addProperty("CollectCount", Math.max(0, course.get("CollectCount").getAsInt() - 1));
        }
        return Reply.ok("删除成功");
    }

    // ---- quiz ----

    /** The quiz of a course, with whether this user has passed it. */
    Reply quiz(Call call) {
        JsonObject course = course(call, call.require("info.courseId"));
        String courseId = text(course, "CourseId");
        JsonObject quiz = call.find("courseQuizzes", "CourseId", courseId);
        JsonObject answer = new JsonObject();
        answer.addProperty("CourseId", courseId);
        answer.addProperty("CourseTitle", text(course, "Title"));
        answer.addProperty("IsCompletedQuiz", own(call, "quizPasses", courseId) != null ? 1 : 0);
        if (quiz != null) answer.add("Subjects", quiz.get("Subjects"));
        return Reply.ok(answer);
    }

    /** A score of PASS_SCORE or more passes; the first pass awards the quiz's beans (Count). */
    Reply submitQuiz(Call call) {
        JsonObject course = course(call, call.require("CourseId"));
        String courseId = text(course, "CourseId");
        int score = call.intParam("Score", 0);
        JsonObject quiz = call.find("courseQuizzes", "CourseId", courseId);
        if (quiz == null) throw Reply.error("404", "该课程暂无测验");
        if (score < PASS_SCORE) return Reply.ok("测验未通过，得分" + score, 0);
        SignInApi.taskDone(call.server(), call.appuserId(), "E");
        if (own(call, "quizPasses", courseId) != null) return Reply.ok("测验成功，已通过过该测验，不再奖励医豆", 0);
        int award = quiz.get("QuizCurebean").getAsInt();
        JsonObject user = call.user();
        user.addProperty("CureBean", user.get("CureBean").getAsInt() + award);
        JsonObject pass = mark(call.appuserId(), courseId);
        pass.addProperty("Score", score);
        call.table("quizPasses").add(pass);
        return Reply.ok("测验成功，获得" + award + "医豆", award);
    }

    /** Records a share of a quiz result. */
    Reply shareQuiz(Call call) {
        String courseId = text(course(call, call.require("CourseId")), "CourseId");
        call.table("quizShares").add(mark(call.appuserId(), courseId));
        SignInApi.taskDone(call.server(), call.appuserId(), "S");
        return Reply.ok("分享成功");
    }

    // ---- watch history ----

    /** This user's record of a course (Data {} when there is none: the client only logs it). */
    Reply historyOf(Call call) {
        JsonObject h = own(call, "watchHistories", call.require("info.courseid"), "Courseid");
        if (h == null) return Reply.ok(new JsonObject());
        JsonObject info = h.deepCopy();
        info.add("UserId", info.remove("AppuserId")); // HistoryInfoBean's name for the viewer
        return Reply.ok(info);
    }

    /** Upserts the user's record of a course: position, length, time on the page added up; a read (R) or watch (W) task. */
    Reply saveHistory(Call call) {
        JsonObject course = course(call, call.require("Courseid"));
        String courseId = text(course, "CourseId");
        JsonObject h = own(call, "watchHistories", courseId, "Courseid");
        if (h == null) {
            h = new JsonObject();
            h.addProperty("VideowatchhistoryId", UUID.randomUUID().toString());
            h.addProperty("AppuserId", call.appuserId());
            h.addProperty("Courseid", courseId);
            h.addProperty("Watchtime", 0);
            call.table("watchHistories").add(h);
        }
        h.addProperty("Videolength", call.intParam("Videolength", 0));
        h.addProperty("Lastviewingtime", call.intParam("Lastviewingtime", 0));
        h.addProperty("Watchtime", h.get("Watchtime").getAsInt() + call.intParam("Watchtime", 0));
        h.addProperty("Schedule", call.intParam("Schedule", 0));
        h.addProperty("Type", call.intParam("Type", course.get("Type").getAsInt()));
        h.addProperty("LastTime", now());
        int kind = course.get("Type").getAsInt();
        SignInApi.taskDone(call.server(), call.appuserId(), kind == 3 || kind == 5 ? "R" : "W");
        return Reply.ok("保存成功");
    }

    // ---- helpers ----

    /** A course, or else a physicians' lecture (DoctorClassroomApi's "gpCourses"): both take comments, favourites, quizzes. */
    private static JsonObject course(Call call, String courseId) {
        JsonObject c = find(call, courseId);
        if (c == null) throw Reply.error("404", "课程不存在");
        return c;
    }

    static JsonObject find(Call call, String courseId) {
        JsonObject c = call.find("courses", "CourseId", courseId);
        return c != null ? c : call.find("gpCourses", "CourseId", courseId);
    }

    /** A copy of a course with its comment count and, for a signed-in user, IsBuy/IsCollection/IsTest/progress. */
    private static JsonObject withUser(Call call, JsonObject course) {
        JsonObject c = course.deepCopy();
        String courseId = text(c, "CourseId");
        int comments = 0;
        for (JsonObject m : call.rows("courseComments")) if (courseId.equals(text(m, "CourseId"))) comments++;
        c.addProperty("CommentCount", comments);
        JsonObject history = call.appuserId() == null ? null : own(call, "watchHistories", courseId, "Courseid");
        c.addProperty("IsBuy", bought(call, call.appuserId(), courseId) ? 1 : 0);
        c.addProperty("IsCollection", call.appuserId() != null && own(call, "courseCollects", courseId) != null ? 1 : 0);
        c.addProperty("IsTest", call.appuserId() != null && own(call, "quizPasses", courseId) != null ? 1 : 0);
        c.addProperty("StudyProgressRate", history == null ? "0" : progress(course, history));
        c.addProperty("LastStudyTime", history == null ? NEVER : text(history, "LastTime"));
        return c;
    }

    static String progress(JsonObject course, JsonObject history) {
        if (history == null) return "0";
        int length = course.has("VideoLength") ? course.get("VideoLength").getAsInt() : 0;
        if (length <= 0) return "100";
        return String.valueOf(Math.min(100, history.get("Lastviewingtime").getAsInt() * 100 / length));
    }

    private static JsonObject withAuthor(Call call, JsonObject comment) {
        JsonObject c = comment.deepCopy();
        JsonObject course = find(call, text(c, "CourseId"));
        c.addProperty("CourseTitle", course == null ? "" : text(course, "Title"));
        JsonObject user = call.find("users", "AppuserId", text(c, "UserId"));
        c.addProperty("UserName", user == null ? "" : text(user, "NikeName"));
        c.addProperty("UserHeadUrl", user == null ? "" : text(user, "HeadUrl"));
        return c;
    }

    static boolean bought(Call call, String appuserId, String courseId) {
        if (isEmpty(appuserId)) return false;
        for (JsonObject p : call.rows("coursePurchases")) {
            if (appuserId.equals(text(p, "AppuserId")) && courseId.equals(text(p, "CourseId"))) return true;
        }
        return false;
    }

    private static void addMyCourse(Call call, String courseId) {
        if (own(call, "myCourses", courseId) != null) return;
        JsonObject mine = mark(call.appuserId(), courseId);
        mine.addProperty("MycourseId", UUID.randomUUID().toString());
        mine.addProperty("StartDateTime", now());
        call.table("myCourses").add(mine);
    }

    private static JsonObject mark(String appuserId, String courseId) {
        JsonObject m = new JsonObject();
        m.addProperty("AppuserId", appuserId);
        m.addProperty("CourseId", courseId);
        m.addProperty("Time", now());
        return m;
    }

    /** The signed-in user's rows of a table (by AppuserId). */
    private static List<JsonObject> ownRows(Call call, String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : call.rows(table)) if (text(r, "AppuserId").equals(call.appuserId())) rows.add(r);
        return rows;
    }

    static JsonObject own(Call call, String table, String courseId) {
        return own(call, table, courseId, "CourseId");
    }

    private static JsonObject own(Call call, String table, String courseId, String courseKey) {
        for (JsonObject r : ownRows(call, table)) if (courseId.equals(text(r, courseKey))) return r;
        return null;
    }

    private static void remove(Call call, String table, JsonObject row) {
        call.table(table).remove(row);
    }


    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

}
