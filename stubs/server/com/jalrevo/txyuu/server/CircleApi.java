package com.jalrevo.txyuu.server;

import static com.jalrevo.txyuu.server.Call.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Circles, posts (帖子, "invitation" in the client) and post comments.
 * State keys:
 * <ul>
 * <li>"circles": {Guid, Name, Context, ImgUrl, CreateAppUersId, CreateTime, Status} — Status 0 waits for approval
 * (a new circle), 1 is open, 2 closed by its creator; only open circles are found, searched and joined;</li>
 * <li>"circleMembers": {CircleGuid, AppuserId} — who joined which circle (the creator is no member of their own);</li>
 * <li>"posts": {Id, Guid, CircleGuid, CreateAppUersId, Title, Context, ImgOrVideo, IsImg, VideoImage, CreateTime,
 * SpotFabulousNumber, ShareNumber, ReportedNumber};</li>
 * <li>"postLikes", "postReports": {PostGuid, AppuserId};</li>
 * <li>"postComments": {Guid, PostGuid, CommentGuid ("" for a comment on the post, else the comment replied under),
 * QuoteContentGuid (the reply answered, or ""), AppUserId, Context, CommentTime}.</li>
 * </ul>
 * Names, intros, titles and texts are kept as the client sends them (URL-encoded by EncryptionUtils.textEncode) and
 * answered unchanged; searches compare their decoded text. Authors' names and avatars come from "users".
 * Lists are newest first.
 */
public class CircleApi implements Api {
    static final int OPEN = 1;
    /** The square's "find circles" grid: this many circles. */
    static final int SQUARE_FIND_COUNT = 6;

    @Override
    public void register(BackendServer server) {
        server.getAuth("Circle/GetMyCircleList", this::myCircles);
        server.postAuth("Circle/CreateCircle", this::createCircle);
        server.getAuth("Circle/GetMyAttentionCircle", this::joinedCircles);
        server.get("Circle/GetFindCircleNumForNoLogin", this::squareFind);
        server.getAuth("Circle/GetFindCircleNum", this::squareFind);
        server.get("Circle/GetFindCircleListForNoLogin", this::findCircles);
        server.getAuth("Circle/GetFindCircleList", this::findCircles);
        server.getAuth("Circle/GetMyCirclePageList", this::searchMyCircles);
        server.get("Circle/GetNoLoginFindCirclePageList", this::searchCircles);
        server.getAuth("Circle/GetFindCirclePageList", this::searchCircles);
        server.postAuth("Circle/GetCircleAttention", this::joinOrLeave);
        server.postAuth("Circle/CloseCircle", this::closeCircle);

        server.get("Post/GetCircleForPostList", this::circlePosts);
        server.getAuth("Post/GetMyPostList", this::myPosts);
        server.get("Post/GetPostPageList", this::searchPosts);
        server.get("Post/GetPostDetail", this::postDetail);
        server.postAuth("Post/AddPost", this::addPost);
        server.getAuth("Post/DelPost", this::deletePost);
        server.post("Post/Transmit", this::transmit);
        server.postAuth("LikeRecord/GiveALikeOrCancel", this::likeOrCancel);
        server.postAuth("IinvitationTip/GetInvitationTip", this::report);

        server.get("Circle/GetPostComments", this::comments);
        server.get("Circle/GetPostCommentContents", this::replies);
        server.postAuth("Circle/SubmitComment", this::submitComment);
    }

    // ---- circles ----

    /** The circles I created that are not closed (waiting ones too). */
    Reply myCircles(Call call) {
        return Reply.ok(Call.array(circles(call, c -> created(call, c))));
    }

    /** A new circle of mine, waiting for approval. */
    Reply createCircle(Call call) {
        JsonObject circle = new JsonObject();
        circle.addProperty("Guid", UUID.randomUUID().toString());
        circle.addProperty("Name", call.require("Name"));
        circle.addProperty("Context", call.require("Context"));
        circle.addProperty("ImgUrl", call.require("ImgUrl"));
        circle.addProperty("CreateAppUersId", call.appuserId());
        circle.addProperty("CreateTime", now());
        circle.addProperty("Status", 0);
        call.table("circles").add(circle);
        return Reply.ok("创建成功，请等待审核");
    }

    /** The open circles I joined, paged. */
    Reply joinedCircles(Call call) {
        return Reply.ok(Call.array(call.page(circles(call, c -> joined(call, c)), "info.pageIndex", "info.pageSize", 10)));
    }

    /** How many circles the My tab counts: the two lists above, mine not closed and the open ones I joined. */
    static int count(Call call) {
        return circles(call, c -> created(call, c) || joined(call, c)).size();
    }

    /** A few open circles to discover (for a user: ones not joined yet). */
    Reply squareFind(Call call) {
        List<JsonObject> found = circles(call, c -> status(c) == OPEN && !joinedOrMine(call, c));
        return Reply.ok(Call.array(found.subList(0, Math.min(SQUARE_FIND_COUNT, found.size()))));
    }

    /** Open circles to discover (for a user: ones not joined yet), paged. */
    Reply findCircles(Call call) {
        return Reply.ok(Call.array(call.page(circles(call, c -> status(c) == OPEN && !joinedOrMine(call, c)),
                "info.pageIndex", "info.pageSize", 10)));
    }

    /** My open circles (created or joined) whose name holds info.name; not paged. */
    Reply searchMyCircles(Call call) {
        String key = call.param("info.name");
        return Reply.ok(Call.array(circles(call, c -> status(c) == OPEN && joinedOrMine(call, c) && holds(c, "Name", key))));
    }

    /** Open circles whose name holds info.name, paged. */
    Reply searchCircles(Call call) {
        String key = call.param("info.name");
        return Reply.ok(Call.array(call.page(circles(call, c -> status(c) == OPEN && holds(c, "Name", key)),
                "info.pageIndex", "info.pageSize", 10)));
    }

    /** Joins an open circle, or leaves it when already a member (the answer then holds 取消). */
    Reply joinOrLeave(Call call) {
        JsonObject circle = circle(call, call.require("CircleGuId"));
        if (status(circle) != OPEN) throw Reply.error("500", "该圈子未开放");
        if (call.appuserId().equals(text(circle, "CreateAppUersId"))) throw Reply.error("500", "您是该圈子的创建者");
        JsonArray members = call.table("circleMembers");
        for (int i = 0; i < members.size(); i++) {
            JsonObject m = members.get(i).getAsJsonObject();
            if (text(m, "CircleGuid").equals(text(circle, "Guid")) && text(m, "AppuserId").equals(call.appuserId())) {
                members.remove(i);
                return Reply.ok("取消加入成功");
            }
        }
        JsonObject member = new JsonObject();
        member.addProperty("CircleGuid", text(circle, "Guid"));
        member.addProperty("AppuserId", call.appuserId());
        members.add(member);
        SignInApi.taskDone(call.server(), call.appuserId(), "J");
        return Reply.ok("加入成功");
    }

    /** The creator closes the circle. */
    Reply closeCircle(Call call) {
        JsonObject circle = circle(call, call.require("CircleId"));
        if (!call.appuserId().equals(text(circle, "CreateAppUersId"))) throw Reply.error("500", "只有圈子的创建者可以关闭圈子");
        if (status(circle) == 2) throw Reply.error("500", "该圈子已关闭");
        circle.addProperty("Status", 2);
        return Reply.ok("圈子已关闭");
    }

    // ---- posts ----

    /** The posts of a circle, paged; IsLike/IsReported for userGuid ("null" for a guest). */
    Reply circlePosts(Call call) {
        String circleGuid = call.require("CircleGuid");
        return Reply.ok(Call.array(call.page(posts(call, p -> text(p, "CircleGuid").equals(circleGuid), call.param("userGuid")),
                "page", "size", 10)));
    }

    /** My posts, paged. */
    Reply myPosts(Call call) {
        return Reply.ok(Call.array(call.page(posts(call, p -> call.appuserId().equals(text(p, "CreateAppUersId")), call.appuserId()),
                "page", "size", 10)));
    }

    /**
     * The posts of open circles whose title holds info.title, paged. A guest's Authorization header names no session
     * (an empty SessionId) and is answered as a guest; one whose session is gone is answered 401.2.
     */
    Reply searchPosts(Call call) {
        JsonObject header = Sessions.decode(call.header("Authorization"));
        if (call.appuserId() == null && header != null && !text(header, "SessionId").isEmpty()) return Reply.loginInvalid();
        String key = call.param("info.title");
        return Reply.ok(Call.array(call.page(posts(call, p -> {
            JsonObject circle = call.find("circles", "Guid", text(p, "CircleGuid"));
            return circle != null && status(circle) == OPEN && holds(p, "Title", key);
        }, call.appuserId()), "info.pageIndex", "info.pageSize", 10)));
    }

    /** One post, with IsLike/IsReported for userGuid. */
    Reply postDetail(Call call) {
        return Reply.ok(post(call, post(call, call.require("postGuid")), call.param("userGuid")));
    }

    /** A new post in a circle that I created or joined. */
    Reply addPost(Call call) {
        JsonObject circle = circle(call, call.require("CircleGuid"));
        if (status(circle) != OPEN) throw Reply.error("500", "该圈子未开放");
        if (!joinedOrMine(call, circle)) throw Reply.error("500", "请先加入该圈子");
        String media = call.param("ImgOrVideo") == null ? "" : call.param("ImgOrVideo");
        boolean video = media.toLowerCase().matches("(^|.*,)[^,]*\\.mp4($|,.*)");
        if (video && media.contains(",")) throw Reply.error("500", "最多只可以上传一个视频");
        int id = 0;
        for (JsonObject p : call.rows("posts")) id = Math.max(id, p.get("Id").getAsInt());
        JsonObject post = new JsonObject();
        post.addProperty("Id", id + 1);
        post.addProperty("Guid", UUID.randomUUID().toString());
        post.addProperty("CircleGuid", text(circle, "Guid"));
        post.addProperty("CreateAppUersId", call.appuserId());
        post.addProperty("Title", call.require("Title"));
        post.addProperty("Context", call.require("Context"));
        post.addProperty("ImgOrVideo", media);
        post.addProperty("IsImg", !video);
        // a video's cover: a still of one colour stands in for a frame of the video
        post.addProperty("VideoImage", video ? call.server().putFile("cover_" + (id + 1) + ".png", BackendServer.solidPng(0x34495e)) : "");
        post.addProperty("CreateTime", now());
        post.addProperty("SpotFabulousNumber", 0);
        post.addProperty("ShareNumber", 0);
        post.addProperty("ReportedNumber", 0);
        call.table("posts").add(post);
        SignInApi.taskDone(call.server(), call.appuserId(), "T");
        return Reply.ok("发布成功");
    }

    /** Deletes my own post with its comments, likes and reports. */
    Reply deletePost(Call call) {
        JsonObject post = post(call, call.require("guid"));
        if (!call.appuserId().equals(text(post, "CreateAppUersId"))) throw Reply.error("500", "只能删除自己的帖子");
        String guid = text(post, "Guid");
        call.table("posts").remove(post);
        for (String table : new String[]{"postComments", "postLikes", "postReports"}) {
            JsonArray rows = call.table(table);
            for (int i = rows.size() - 1; i >= 0; i--) {
                if (text(rows.get(i).getAsJsonObject(), "PostGuid").equals(guid)) rows.remove(i);
            }
        }
        return Reply.ok("删除成功");
    }

    /** One more share; Data = the new ShareNumber. */
    Reply transmit(Call call) {
        JsonObject post = post(call, call.require("postGuid"));
        post.addProperty("ShareNumber", post.get("ShareNumber").getAsInt() + 1);
        return Reply.ok(post.get("ShareNumber").getAsString());
    }

    /** Likes a post, or takes the like back (the answer then holds 取消). */
    Reply likeOrCancel(Call call) {
        JsonObject post = post(call, call.require("PostGuid"));
        boolean liked = toggle(call, "postLikes", text(post, "Guid"));
        post.addProperty("SpotFabulousNumber", post.get("SpotFabulousNumber").getAsInt() + (liked ? 1 : -1));
        return Reply.ok(liked ? "点赞成功" : "取消点赞成功");
    }

    /** Reports a post, once per user. */
    Reply report(Call call) {
        JsonObject post = post(call, call.require("Postguid"));
        if (has(call, "postReports", text(post, "Guid"), call.appuserId())) throw Reply.error("500", "您已经举报过该帖子");
        toggle(call, "postReports", text(post, "Guid"));
        post.addProperty("ReportedNumber", post.get("ReportedNumber").getAsInt() + 1);
        return Reply.ok("举报成功");
    }

    // ---- comments ----

    /** The comments on a post, paged, each with its reply count and first two replies; Count = all comments. */
    Reply comments(Call call) {
        JsonObject post = post(call, call.require("info.postGuid"));
        List<JsonObject> top = new ArrayList<>();
        for (JsonObject c : call.rows("postComments")) {
            if (text(c, "PostGuid").equals(text(post, "Guid")) && text(c, "CommentGuid").isEmpty()) top.add(c);
        }
        Collections.reverse(top);
        JsonArray page = new JsonArray();
        for (JsonObject c : call.page(top, "info.pageIndex", "info.pageSize", 10)) {
            JsonObject item = comment(call, c);
            item.addProperty("PostTitle", text(post, "Title"));
            List<JsonObject> replies = repliesOf(call, text(c, "Guid"));
            item.addProperty("ReplyCount", replies.size());
            JsonArray two = new JsonArray();
            for (JsonObject r : replies.subList(0, Math.min(2, replies.size()))) two.add(comment(call, r));
            item.add("Replies", two);
            page.add(item);
        }
        return Reply.ok(page, top.size());
    }

    /** The replies under one comment, oldest first, paged; Count = all its replies. */
    Reply replies(Call call) {
        List<JsonObject> replies = repliesOf(call, call.require("info.commentGuid"));
        JsonArray page = new JsonArray();
        for (JsonObject r : call.page(replies, "info.pageIndex", "info.pageSize", 10)) page.add(comment(call, r));
        return Reply.ok(page, replies.size());
    }

    /** A comment on a post, or a reply under a comment (quoting a reply when QuoteContentGuid is given). */
    Reply submitComment(Call call) {
        JsonObject post = post(call, call.require("PostGuid"));
        String content = call.param("Content");
        if (content == null || content.trim().isEmpty()) throw Reply.error("500", "评论内容不能为空");
        String parent = call.param("CommentGuid") == null ? "" : call.param("CommentGuid");
        String quote = call.param("QuoteContentGuid") == null ? "" : call.param("QuoteContentGuid");
        if (!parent.isEmpty()) {
            JsonObject p = call.find("postComments", "Guid", parent);
            if (p == null || !text(p, "PostGuid").equals(text(post, "Guid"))) throw Reply.error("500", "评论不存在");
        }
        if (!quote.isEmpty()) {
            JsonObject q = call.find("postComments", "Guid", quote);
            if (q == null || !text(q, "CommentGuid").equals(parent)) throw Reply.error("500", "回复不存在");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("Guid", UUID.randomUUID().toString());
        comment.addProperty("PostGuid", text(post, "Guid"));
        comment.addProperty("CommentGuid", parent);
        comment.addProperty("QuoteContentGuid", quote);
        comment.addProperty("AppUserId", call.appuserId());
        comment.addProperty("Context", content);
        comment.addProperty("CommentTime", now());
        call.table("postComments").add(comment);
        SignInApi.taskDone(call.server(), call.appuserId(), "D");
        return Reply.ok("评论成功");
    }

    // ---- helpers ----

    /** Circles passing the filter, newest first, as the circle beans read them (CircleType: my join state). */
    private static List<JsonObject> circles(Call call, Predicate<JsonObject> filter) {
        List<JsonObject> rows = call.rows("circles");
        Collections.reverse(rows);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : rows) {
            if (!filter.test(c)) continue;
            JsonObject item = c.deepCopy();
            item.addProperty("CircleGuid", text(c, "Guid"));
            item.addProperty("CircleType", call.appuserId() != null && joinedOrMine(call, c) ? 1 : 0);
            out.add(item);
        }
        return out;
    }

    /** Posts passing the filter, newest first, as the post beans read them, flags for a user (null: none). */
    private static List<JsonObject> posts(Call call, Predicate<JsonObject> filter, String appuserId) {
        List<JsonObject> rows = call.rows("posts");
        Collections.reverse(rows);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : rows) {
            if (filter.test(p)) out.add(post(call, p, appuserId));
        }
        return out;
    }

    private static JsonObject post(Call call, JsonObject p, String appuserId) {
        JsonObject item = p.deepCopy();
        JsonObject author = user(call, text(p, "CreateAppUersId"));
        item.addProperty("RealName", text(author, "RealName"));
        item.addProperty("nikeName", text(author, "NikeName"));
        item.addProperty("NikeName", text(author, "NikeName"));
        item.addProperty("nickname", text(author, "NikeName"));
        item.addProperty("headUrl", text(author, "HeadUrl"));
        item.addProperty("HeadUrl", text(author, "HeadUrl"));
        item.addProperty("avatarUrl", text(author, "HeadUrl"));
        item.addProperty("GoodAt", text(author, "GoodAt"));
        item.addProperty("StrCreateTime", text(p, "CreateTime"));
        JsonObject circle = call.find("circles", "Guid", text(p, "CircleGuid"));
        item.addProperty("CircleName", circle == null ? "" : text(circle, "Name"));
        item.addProperty("CircleImgUrl", circle == null ? "" : text(circle, "ImgUrl"));
        item.addProperty("IsLike", appuserId != null && has(call, "postLikes", text(p, "Guid"), appuserId));
        item.addProperty("IsReported", appuserId != null && has(call, "postReports", text(p, "Guid"), appuserId));
        return item;
    }

    /** A comment or reply as InvitationCommentInfoBean / InvitationCommentDetailInfoBean read it. */
    private static JsonObject comment(Call call, JsonObject c) {
        JsonObject item = c.deepCopy();
        JsonObject author = user(call, text(c, "AppUserId"));
        item.addProperty("NikeName", text(author, "NikeName"));
        item.addProperty("UserHeadUrl", text(author, "HeadUrl"));
        String quoted = !text(c, "QuoteContentGuid").isEmpty() ? text(c, "QuoteContentGuid") : text(c, "CommentGuid");
        JsonObject q = quoted.isEmpty() ? null : call.find("postComments", "Guid", quoted);
        item.addProperty("QuoteNikeName", q == null ? "" : text(user(call, text(q, "AppUserId")), "NikeName"));
        return item;
    }

    private static List<JsonObject> repliesOf(Call call, String commentGuid) {
        List<JsonObject> replies = new ArrayList<>();
        for (JsonObject c : call.rows("postComments")) {
            if (text(c, "CommentGuid").equals(commentGuid)) replies.add(c);
        }
        return replies;
    }

    private static JsonObject circle(Call call, String guid) {
        JsonObject circle = call.find("circles", "Guid", guid);
        if (circle == null) throw Reply.error("404", "圈子不存在");
        return circle;
    }

    private static JsonObject post(Call call, String guid) {
        JsonObject post = call.find("posts", "Guid", guid);
        if (post == null) throw Reply.error("404", "帖子不存在或已删除");
        return post;
    }

    private static JsonObject user(Call call, String appuserId) {
        JsonObject user = call.find("users", "AppuserId", appuserId);
        return user == null ? new JsonObject() : user;
    }

    private static boolean isMember(Call call, JsonObject circle) {
        for (JsonObject m : call.rows("circleMembers")) {
            if (text(m, "CircleGuid").equals(text(circle, "Guid")) && text(m, "AppuserId").equals(call.appuserId())) return true;
        }
        return false;
    }

    private static boolean created(Call call, JsonObject circle) {
        return call.appuserId().equals(text(circle, "CreateAppUersId")) && status(circle) != 2;
    }

    private static boolean joined(Call call, JsonObject circle) {
        return status(circle) == OPEN && isMember(call, circle);
    }

    private static boolean joinedOrMine(Call call, JsonObject circle) {
        return call.appuserId() != null && (call.appuserId().equals(text(circle, "CreateAppUersId")) || isMember(call, circle));
    }

    private static boolean has(Call call, String table, String postGuid, String appuserId) {
        for (JsonObject r : call.rows(table)) {
            if (text(r, "PostGuid").equals(postGuid) && text(r, "AppuserId").equals(appuserId)) return true;
        }
        return false;
    }

    /** Adds the user's row for the post to the table, or removes it if there; true when added. */
    private static boolean toggle(Call call, String table, String postGuid) {
        JsonArray rows = call.table(table);
        for (int i = 0; i < rows.size(); i++) {
            JsonObject r = rows.get(i).getAsJsonObject();
            if (text(r, "PostGuid").equals(postGuid) && text(r, "AppuserId").equals(call.appuserId())) {
                rows.remove(i);
                return false;
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("PostGuid", postGuid);
        r.addProperty("AppuserId", call.appuserId());
        rows.add(r);
        return true;
    }

    /** Whether the decoded text of a field holds the key (no key: all). */
    private static boolean holds(JsonObject row, String field, String key) {
        return key == null || key.trim().isEmpty() || decode(text(row, field)).contains(key.trim());
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    private static int status(JsonObject circle) {
        JsonElement s = circle.get("Status");
        return s == null ? OPEN : s.getAsInt();
    }


    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
