// Stand-in for the app's backend server: follows, moments, comments, likes and private messages.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import stubserver.StubServer.ApiError;

/**
 * Records: follows {fromUID, toUID}, posts {id, uid, content, images, ...}, likes {bizID, bizType,
 * uid}, collects {postID, uid}, comments {id, postID, uid, content, replays}, messages {id,
 * fromUID, toUID, content, read}, blocks {uid, blockedUID}; likeLogs and commentLogs are what the
 * message centre lists. Counts (followers, likes, comments) are counted from these lists on each
 * read. Relation to another user: "0" oneself, "1" not followed, "2" followed, "3" both follow each other.
 */
final class SocialApi {

    private SocialApi() {
    }

    static void register(StubServer server) {
        Store s = server.store;
        server.post("v1/hero/followfriend", r -> follow(s, r, true));
        server.post("v1/hero/unfollowfriend", r -> follow(s, r, false));
        server.get("v1/hero/listFollow", r -> listFollow(s, r));
        server.get("v1/hero/listFollower", r -> heroList(s, r, users(s, "follows", "toUID", ownerOf(r), "fromUID")));
        server.get("v1/hero/listLikeLog", r -> logList(s, r, "likeLogs", "createtime", "liked"));
        server.get("v1/hero/listFollowLog", r -> logList(s, r, "follows", "followTime", "follow"));
        server.post("v1/hero/thumbsUp", r -> thumbsUp(s, r));
        server.get("v1/hero/friendInfo", r -> userInfo(s, r));
        server.get("v1/market/brand/profile", r -> userInfo(s, r));
        server.get("v2/moments/rcPosts", r -> rcPosts(s, r));
        server.get("v2/moments/rcUsers", r -> rcUsers(s, r));
        server.get("v2/moments/userPosts", r -> finding(s, r, p -> r.text("uid").equals(Store.text(p, "uid"))));
        server.get("v2/moments/listsPostByTopicIDs", r -> finding(s, r, p -> inList(p, "topicIDs", r.text("topicIDs"))));
        server.get("v2/fulltext/search", r -> search(s, r));
        server.get("v1/moments/category/getContents", r -> categoryContents(s, r));
        server.post("v2/moments/collectPosts", r -> collectPosts(s, r));
        server.get("v2/moments/highlyRcPost", r -> highlyRcPost(s, r));
        server.get("v2/moments/detailPost", r -> postView(s, post(s, r.text("id")), r.userOrNull()));
        server.post("v2/moments/publishPost", r -> publishPost(s, r));
        server.post("v2/moments/removePost", r -> removePost(s, r));
        server.post("v2/moments/like", r -> like(s, r, true));
        server.post("v2/moments/unlike", r -> like(s, r, false));
        server.post("v2/moments/doCollect", r -> collect(s, r, true));
        server.post("v2/moments/cancelCollect", r -> collect(s, r, false));
        server.get("v2/moments/listsComment", r -> listsComment(s, r));
        server.post("v2/moments/publishComment", r -> publishComment(s, r));
        server.post("v2/moments/removeComment", r -> removeComment(s, r));
        server.post("v2/moments/publishReplay", r -> publishReplay(s, r));
        server.post("v1/replay/remove", r -> removeReplay(s, r));
        server.get("v2/moments/listsCommentLogs", r -> commentLogs(s, r));
        server.post("v2/moments/submitComplaint", r -> complaint(s, r));
        server.get("v1/box/friends", r -> boxFriends(s, r));
        server.get("v1/box/friendMessages", r -> friendMessages(s, r));
        server.get("v1/box/talkMessages", r -> talkMessages(s, r));
        server.post("v1/box/sendMessage", r -> sendMessage(s, r));
        server.post("v1/box/block", r -> block(s, r, true));
        server.post("v1/box/unblock", r -> block(s, r, false));
        server.post("v1/box/removeFriend", r -> removeFriend(s, r));
    }

    // ---------------------------------------------------------------- users and follows

    static boolean follows(Store s, String from, String to) {
        return s.findPair("follows", "fromUID", from, "toUID", to) != null;
    }

    static String relation(Store s, JsonObject viewer, String uid) {
        if (viewer == null) {
            return "1";
        }
        String me = Store.uid(viewer);
        if (me.equals(uid)) {
            return "0";
        }
        if (!follows(s, me, uid)) {
            return "1";
        }
        return follows(s, uid, me) ? "3" : "2";
    }

    private static int count(Store s, String list, String key, String value) {
        int count = 0;
        for (JsonElement element : s.list(list)) {
            if (value.equals(Store.text(element.getAsJsonObject(), key))) {
                count++;
            }
        }
        return count;
    }

    /** The user's hero as another user sees it, with counts taken from the stored records. */
    static JsonObject heroView(Store s, JsonObject user, JsonObject viewer) {
        JsonObject hero = Store.hero(user).deepCopy();
        String uid = Store.uid(user);
        hero.addProperty("follow", count(s, "follows", "fromUID", uid));
        hero.addProperty("follower", count(s, "follows", "toUID", uid));
        hero.addProperty("likeNumber", count(s, "likeLogs", "toUID", uid));
        hero.addProperty("relation", relation(s, viewer, uid));
        return hero;
    }

    private static JsonObject target(Store s, String uid) throws ApiError {
        JsonObject user = s.user(uid);
        if (user == null) {
            throw new ApiError(404, "用户不存在");
        }
        return user;
    }

    /** The uid asked for; "0" or none means the caller. */
    private static String ownerOf(Req r) throws ApiError {
        String uid = r.text("uid");
        return uid.isEmpty() || "0".equals(uid) ? Store.uid(r.user()) : uid;
    }

    private static JsonElement follow(Store s, Req r, boolean on) throws ApiError {
        JsonObject me = r.user();
        String uid = r.required("uid");
        target(s, uid);
        String mine = Store.uid(me);
        if (mine.equals(uid)) {
            throw new ApiError(400, "不能关注自己");
        }
        String id = s.newId();
        JsonObject f = s.setPair("follows", "fromUID", mine, "toUID", uid, on);
        if (f != null) {
            f.addProperty("id", id);
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("ownerID", mine);
        out.addProperty("friendID", uid);
        out.addProperty("relation", relation(s, me, uid));
        out.addProperty("createtime", String.valueOf(Store.now()));
        out.addProperty("updatetime", String.valueOf(Store.now()));
        return out;
    }

    /** Users named by field pick of the records in list whose key is value, newest first. */
    private static List<JsonObject> users(Store s, String list, String key, String value, String pick) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject record : s.newestFirst(list, rec -> value.equals(Store.text(rec, key)))) {
            JsonObject user = s.user(Store.text(record, pick));
            if (user != null && !out.contains(user)) {
                out.add(user);
            }
        }
        return out;
    }

    private static JsonObject heroes(Store s, List<JsonObject> users, JsonObject viewer, String limit) {
        JsonArray all = new JsonArray();
        for (JsonObject user : users) {
            all.add(heroView(s, user, viewer));
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", all.size());
        out.add("datas", Store.page(all, limit));
        return out;
    }

    private static JsonElement heroList(Store s, Req r, List<JsonObject> users) throws ApiError {
        return heroes(s, users, r.userOrNull(), r.param("limit"));
    }

    private static JsonElement listFollow(Store s, Req r) throws ApiError {
        String uid = ownerOf(r);
        JsonObject out = new JsonObject();
        out.add("follow", heroes(s, users(s, "follows", "fromUID", uid, "toUID"), r.userOrNull(), r.param("limit")));
        out.add("tofollow", heroes(s, users(s, "follows", "toUID", uid, "fromUID"), r.userOrNull(), r.param("limit")));
        return out;
    }

    /**
     * The owner's likes or new followers, newest first: each the other user's hero with what was
     * liked (a like of a moment is type 4) and when; new when after the owner's last read of them.
     */
    private static JsonElement logList(Store s, Req r, String list, String timeKey, String readKind) throws ApiError {
        String owner = ownerOf(r);
        JsonObject times = target(s, owner).getAsJsonObject("readTimes");
        long read = times == null || !times.has(readKind) ? 0 : times.get(readKind).getAsLong();
        JsonArray all = new JsonArray();
        for (JsonObject log : s.newestFirst(list, rec -> owner.equals(Store.text(rec, "toUID")))) {
            JsonObject from = s.user(Store.text(log, "fromUID"));
            if (from != null) {
                JsonObject view = heroView(s, from, r.userOrNull());
                Store.copyAs(log, view, "targetName", "targetImage", "postID=bizID");
                view.addProperty("type", log.has("type") ? Store.text(log, "type") : "4");
                view.addProperty(timeKey, label(log.get("createtime").getAsLong()));
                view.addProperty("isNew", log.get("createtime").getAsLong() > read);
                all.add(view);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", all.size());
        out.add("datas", Store.page(all, r.param("limit")));
        return out;
    }

    /** Users the caller does not follow yet (system senders aside), as {heros: [HeroBean]}; a guest gets every user. */
    private static JsonElement rcUsers(Store s, Req r) throws ApiError {
        JsonObject me = r.userOrGuest();
        JsonArray heros = new JsonArray();
        for (JsonElement element : s.list("users")) {
            JsonObject user = element.getAsJsonObject();
            if ("1".equals(relation(s, me, Store.uid(user))) && !user.has("isAdmin")) {
                heros.add(heroView(s, user, me));
            }
        }
        return Store.wrap("heros", heros);
    }

    private static JsonElement thumbsUp(Store s, Req r) throws ApiError {
        JsonObject me = r.user();
        String friend = r.required("friend");
        target(s, friend);
        JsonObject log = new JsonObject();
        log.addProperty("id", s.newId());
        log.addProperty("fromUID", Store.uid(me));
        log.addProperty("toUID", friend);
        log.addProperty("type", r.text("type"));
        log.addProperty("targetID", r.text("targetID"));
        log.addProperty("targetName", r.text("targetName"));
        log.addProperty("createtime", Store.now());
        s.list("likeLogs").add(log);
        JsonObject out = AccountApi.result(true);
        out.addProperty("likeNumber", count(s, "likeLogs", "toUID", friend));
        return out;
    }

    private static JsonElement userInfo(Store s, Req r) throws ApiError {
        JsonObject viewer = r.userOrNull();
        JsonObject user = target(s, r.required("uid"));
        JsonObject out = new JsonObject();
        out.add("hero", heroView(s, user, viewer));
        JsonObject stats = user.has("statistics") ? user.getAsJsonObject("statistics").deepCopy() : new JsonObject();
        stats.addProperty("runnerID", Store.uid(user));
        out.add("runStatistics", stats);
        out.add("matchs", group(Store.arrayIn(user, "matches")));
        out.add("medals", group(Store.arrayIn(user, "medals")));
        out.addProperty("status", 1);
        out.addProperty("title", Store.text(Store.hero(user), "nickname"));
        out.addProperty("blocked", viewer != null && blocked(s, Store.uid(viewer), Store.uid(user)));
        return out;
    }

    private static JsonObject group(JsonArray items) {
        JsonObject out = new JsonObject();
        out.addProperty("total", items.size());
        out.add("datas", items.deepCopy());
        return out;
    }

    // ---------------------------------------------------------------- moments

    private static JsonObject post(Store s, String id) throws ApiError {
        return s.existing("posts", "id", id, "动态不存在或已删除");
    }

    private static boolean liked(Store s, String bizID, String uid) {
        return s.findPair("likes", "bizID", bizID, "uid", uid) != null;
    }

    private static boolean collected(Store s, String postID, String uid) {
        return s.findPair("collects", "postID", postID, "uid", uid) != null;
    }

    /** A stored post in the shape of the app's CommunityBean, seen by viewer (may be null). */
    static JsonObject postView(Store s, JsonObject post, JsonObject viewer) {
        JsonObject out = post.deepCopy();
        String id = Store.text(post, "id");
        String uid = Store.text(post, "uid");
        String me = viewer == null ? "" : Store.uid(viewer);
        JsonObject author = s.user(uid);
        JsonObject hero = author == null ? new JsonObject() : Store.hero(author);
        out.addProperty("heroID", uid);
        out.addProperty("nickName", Store.text(hero, "nickname"));
        out.addProperty("nickname", Store.text(hero, "nickname"));
        out.addProperty("brief", Store.text(post, "content"));
        // the feeds show it as it comes (FollowMomentsAdapter, MomentsDetailAdapter): a time, not seconds
        out.addProperty("createtime", label(post.get("createtime").getAsLong()));
        JsonArray topics = new JsonArray();
        for (JsonElement topic : s.list("topics")) {
            if (inList(post, "topicIDs", Store.text(topic.getAsJsonObject(), "id"))) {
                topics.add(topic.deepCopy());
            }
        }
        out.add("topics", topics);
        for (String labels : new String[]{"discussLabels", "matchLabels", "spuLabels"}) {
            out.add(labels, new JsonArray());
        }
        out.addProperty("headImg", Store.text(hero, "headImg"));
        out.add("isVip", hero.get("vip"));
        out.add("isMerchant", hero.get("merchant"));
        out.addProperty("isOwner", me.equals(uid));
        out.addProperty("likeNumber", count(s, "likes", "bizID", id));
        out.addProperty("liked", liked(s, id, me));
        out.addProperty("collectNumber", count(s, "collects", "postID", id));
        out.addProperty("collected", collected(s, id, me));
        int comments = count(s, "comments", "postID", id);
        out.addProperty("commentNumber", comments);
        out.addProperty("replayNumber", comments);
        String relation = relation(s, viewer, uid);
        out.addProperty("relation", relation);
        out.addProperty("followRelation", relation);
        JsonArray last = new JsonArray();
        for (JsonElement comment : commentsOf(s, id, viewer)) {
            if (last.size() < 2) {
                last.add(comment);
            }
        }
        out.add("lastComments", last);
        return out;
    }

    /** Stored posts that pass the filter, newest first. */
    private static List<JsonObject> posts(Store s, Predicate<JsonObject> filter) {
        return s.newestFirst("posts", filter);
    }

    private static JsonArray views(Store s, List<JsonObject> posts, JsonObject viewer) {
        JsonArray out = new JsonArray();
        for (JsonObject post : posts) {
            out.add(postView(s, post, viewer));
        }
        return out;
    }

    /** {total, datas}: the page of the posts, as CommunityFindingBean and MomentsBean read it. */
    private static JsonObject postPage(Store s, List<JsonObject> posts, Req r) {
        JsonObject out = new JsonObject();
        out.addProperty("total", posts.size());
        out.add("datas", Store.page(views(s, posts, r.userOrNull()), r.param("limit")));
        return out;
    }

    /** Whether the record's id list under key (text "1,2" or an array) holds one of the wanted ids. */
    static boolean inList(JsonObject record, String key, String wanted) {
        if (wanted == null || wanted.isEmpty()) {
            return true;
        }
        JsonElement held = record.get(key);
        if (held == null || held.isJsonNull()) {
            return false;
        }
        List<String> ids = new ArrayList<>();
        if (held.isJsonArray()) {
            for (JsonElement id : held.getAsJsonArray()) {
                ids.add(id.getAsString());
            }
        } else {
            for (String id : held.getAsString().split(",")) {
                ids.add(id.trim());
            }
        }
        for (String one : wanted.split(",")) {
            if (ids.contains(one.trim())) {
                return true;
            }
        }
        return false;
    }

    private static boolean mentions(JsonObject post, String keyword) {
        if (keyword == null || keyword.isEmpty()) {
            return true;
        }
        String content = Store.text(post, "content");
        String headline = Store.text(post, "headline");
        return (content != null && content.contains(keyword)) || (headline != null && headline.contains(keyword));
    }

    private static JsonElement finding(Store s, Req r, Predicate<JsonObject> filter) {
        return postPage(s, posts(s, filter), r);
    }

    /**
     * Recommended posts, filtered by resource type, keyword and topic; with a postID the list
     * starts at that post (the video pager opens on it).
     */
    private static JsonElement rcPosts(Store s, Req r) {
        List<JsonObject> posts = posts(s, p -> (r.text("resourceType").isEmpty() || r.text("resourceType").equals(Store.text(p, "resourceType")))
                && mentions(p, r.param("keyword")) && inList(p, "topicIDs", r.param("topicID")));
        String start = r.text("postID");
        for (int i = 0; i < posts.size(); i++) {
            if (start.equals(Store.text(posts.get(i), "id"))) {
                posts = new ArrayList<>(posts.subList(i, posts.size()));
                break;
            }
        }
        return postPage(s, posts, r);
    }

    private static JsonElement search(Store s, Req r) {
        String keyword = r.text("keyword");
        if ("user".equals(r.text("type"))) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : s.list("users")) {
                JsonObject user = element.getAsJsonObject();
                String nickname = Store.text(Store.hero(user), "nickname");
                if (nickname != null && !keyword.isEmpty() && nickname.contains(keyword)) {
                    found.add(user);
                }
            }
            JsonObject out = heroes(s, found, r.userOrNull(), r.param("limit"));
            out.addProperty("type", "user");
            return out;
        }
        JsonObject out = postPage(s, posts(s, p -> !keyword.isEmpty() && mentions(p, keyword)), r);
        out.addProperty("type", r.text("type"));
        return out;
    }

    /**
     * A category's contents. With G (the recommend tab) the answer is CommunityRecommendBean:
     * stored carousels and grids and the posts most liked first; without it, FollowMomentsBean:
     * the posts tagged with the id (a category, match or goods id) or, when none is, those of the
     * users the caller follows, and newest posts of others.
     */
    private static JsonElement categoryContents(Store s, Req r) {
        JsonObject viewer = r.userOrNull();
        String category = r.text("categoryID");
        JsonObject out = new JsonObject();
        if (r.param("G") != null) {
            JsonObject home = s.data.getAsJsonObject("communityHome");
            out.add("carousels", home.get("carousels").deepCopy());
            out.add("grids", home.get("grids").deepCopy());
            List<JsonObject> posts = posts(s, p -> inList(p, "categoryIDs", category));
            posts.sort((a, b) -> count(s, "likes", "bizID", Store.text(b, "id")) - count(s, "likes", "bizID", Store.text(a, "id")));
            out.add("posts", postPage(s, posts, r));
            return out;
        }
        String me = viewer == null ? "" : Store.uid(viewer);
        Predicate<JsonObject> tagged = p -> inList(p, "categoryIDs", category) || inList(p, "matchIDs", category)
                || inList(p, "spuIDs", category);
        boolean byTag = !category.isEmpty() && !posts(s, tagged).isEmpty();
        List<JsonObject> mine = posts(s, p -> byTag ? tagged.test(p)
                : me.equals(Store.text(p, "uid")) || follows(s, me, Store.text(p, "uid")));
        out.add("datas", Store.page(views(s, mine, viewer), r.param("limit")));
        List<JsonObject> others = posts(s, p -> !mine.contains(p) && !me.equals(Store.text(p, "uid")));
        out.add("rcPosts", Store.page(views(s, others, viewer), "3"));
        return out;
    }

    private static JsonElement collectPosts(Store s, Req r) throws ApiError {
        String me = Store.uid(r.user());
        List<JsonObject> posts = posts(s, p -> collected(s, Store.text(p, "id"), me));
        return Store.wrap("datas", Store.page(views(s, posts, r.user()), r.param("limit")));
    }

    private static JsonElement highlyRcPost(Store s, Req r) {
        List<JsonObject> posts = posts(s, p -> true);
        posts.sort((a, b) -> count(s, "likes", "bizID", Store.text(b, "id")) - count(s, "likes", "bizID", Store.text(a, "id")));
        return Store.wrap("rcPosts", Store.page(views(s, posts, r.userOrNull()), "10"));
    }

    private static JsonElement publishPost(Store s, Req r) throws ApiError {
        JsonObject me = r.user();
        String content = r.text("content");
        String images = r.text("images");
        if (content.isEmpty() && (images.isEmpty() || "[]".equals(images)) && r.text("videoID").isEmpty()) {
            throw new ApiError(400, "内容不能为空");
        }
        JsonObject post = new JsonObject();
        String id = s.newId();
        post.addProperty("id", id);
        post.addProperty("uid", Store.uid(me));
        post.addProperty("content", content);
        post.add("images", images.startsWith("[") ? JsonParser.parseString(images) : new JsonArray());
        JsonArray topics = new JsonArray();
        for (String topic : r.text("topicIDs").split(",")) {
            if (!topic.trim().isEmpty()) {
                topics.add(topic.trim());
            }
        }
        post.add("topicIDs", topics);
        for (String key : new String[]{"matchIDs", "spuIDs", "linkContent", "linkUrl", "videoID",
                "resourceType", "headline", "categoryIDs", "tryActivityIDs"}) {
            post.addProperty(key, r.text(key));
        }
        post.addProperty("createtime", String.valueOf(Store.now()));
        s.list("posts").add(post);
        return created(id);
    }

    /** SimpleResultBean of a successful post: result and the new record's id. */
    private static JsonObject created(String id) {
        JsonObject out = AccountApi.result(true);
        out.addProperty("newID", id);
        return out;
    }

    private static JsonObject ownPost(Store s, Req r, String id) throws ApiError {
        JsonObject post = post(s, id);
        if (!Store.uid(r.user()).equals(Store.text(post, "uid"))) {
            throw new ApiError(403, "只能删除自己的动态");
        }
        return post;
    }

    private static JsonElement removePost(Store s, Req r) throws ApiError {
        JsonObject post = ownPost(s, r, r.text("id"));
        s.list("posts").remove(post);
        ContentApi.removeWhere(s.list("comments"), "postID", Store.text(post, "id"));
        return AccountApi.result(true);
    }

    /** Likes a post or a comment (bizType "post" / "comment"); a post like is logged for its author. */
    private static JsonElement like(Store s, Req r, boolean on) throws ApiError {
        JsonObject me = r.user();
        String bizID = r.required("bizID");
        String bizType = r.text("bizType");
        String owner;
        if ("comment".equals(bizType)) {
            JsonObject comment = s.find("comments", "id", bizID);
            if (comment == null) {
                throw new ApiError(404, "评论不存在");
            }
            owner = Store.text(comment, "uid");
        } else {
            owner = Store.text(post(s, bizID), "uid");
        }
        String uid = Store.uid(me);
        JsonObject like = s.setPair("likes", "bizID", bizID, "uid", uid, on);
        if (like != null) {
            like.addProperty("bizType", bizType);
            if ("post".equals(bizType) && !uid.equals(owner)) {
                JsonObject log = like.deepCopy();
                log.addProperty("id", s.newId());
                log.addProperty("fromUID", uid);
                log.addProperty("toUID", owner);
                s.list("likeLogs").add(log);
            }
        }
        JsonObject out = AccountApi.result(true);
        out.addProperty("bizID", bizID);
        out.addProperty("likeNumber", count(s, "likes", "bizID", bizID));
        return out;
    }

    private static JsonElement collect(Store s, Req r, boolean on) throws ApiError {
        String uid = Store.uid(r.user());
        String postID = Store.text(post(s, r.required("postID")), "id");
        s.setPair("collects", "postID", postID, "uid", uid, on);
        JsonObject out = AccountApi.result(true);
        out.addProperty("collectNumber", count(s, "collects", "postID", postID));
        return out;
    }

    // ---------------------------------------------------------------- comments

    private static void addAuthor(Store s, JsonObject out, String uid, String prefix, String headKey) {
        JsonObject user = s.user(uid);
        JsonObject hero = user == null ? new JsonObject() : Store.hero(user);
        out.addProperty(prefix + "UID", uid);
        out.addProperty(prefix.isEmpty() ? "nickname" : prefix + "Nickname", Store.text(hero, "nickname"));
        out.addProperty(headKey, Store.text(hero, "headImg"));
    }

    private static JsonArray commentsOf(Store s, String postID, JsonObject viewer) {
        String me = viewer == null ? "" : Store.uid(viewer);
        JsonArray out = new JsonArray();
        for (JsonObject comment : s.newestFirst("comments", c -> postID.equals(Store.text(c, "postID")))) {
            JsonObject view = new JsonObject();
            String id = Store.text(comment, "id");
            Store.copyAs(comment, view, "id", "postID", "content", "createtime");
            view.addProperty("createtimeLabel", label(comment.get("createtime").getAsLong()));
            JsonObject author = s.user(Store.text(comment, "uid"));
            JsonObject hero = author == null ? new JsonObject() : Store.hero(author);
            Store.copyAs(comment, view, "uid");
            Store.copyAs(hero, view, "nickname", "headImg");
            view.add("isVip", hero.get("vip"));
            view.add("isMerchant", hero.get("merchant"));
            view.addProperty("likeNumber", count(s, "likes", "bizID", id));
            view.addProperty("liked", liked(s, id, me));
            JsonArray replays = new JsonArray();
            for (JsonElement element : Store.arrayIn(comment, "replays")) {
                JsonObject replay = element.getAsJsonObject();
                JsonObject rv = new JsonObject();
                Store.copyAs(replay, rv, "id", "content", "createtime");
                rv.addProperty("createtimeLabel", label(replay.get("createtime").getAsLong()));
                addAuthor(s, rv, Store.text(replay, "fromUID"), "from", "formHeadImg");
                addAuthor(s, rv, Store.text(replay, "toUID"), "to", "toHeadImg");
                replays.add(rv);
            }
            view.addProperty("replayCount", replays.size());
            view.add("replays", replays);
            out.add(view);
        }
        return out;
    }

    private static String label(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }

    private static JsonElement listsComment(Store s, Req r) throws ApiError {
        String postID = Store.text(post(s, r.required("postID")), "id");
        JsonArray all = commentsOf(s, postID, r.userOrNull());
        int replays = 0;
        for (JsonElement c : all) {
            replays += c.getAsJsonObject().get("replayCount").getAsInt();
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", all.size());
        out.addProperty("commentAndReplayTotal", all.size() + replays);
        out.add("datas", Store.page(all, r.param("limit")));
        return out;
    }

    private static void commentLog(Store s, JsonObject me, String toUID, JsonObject post, String content, String targetType) {
        if (Store.uid(me).equals(toUID)) {
            return;
        }
        JsonObject log = new JsonObject();
        log.addProperty("id", s.newId());
        log.addProperty("fromUID", Store.uid(me));
        log.addProperty("toUID", toUID);
        log.addProperty("postID", post == null ? "" : Store.text(post, "id"));
        log.addProperty("content", content);
        log.addProperty("targetType", targetType);
        log.addProperty("createtime", Store.now());
        s.list("commentLogs").add(log);
    }

    private static JsonElement publishComment(Store s, Req r) throws ApiError {
        JsonObject me = r.user();
        JsonObject post = post(s, r.required("postID"));
        String content = r.required("content");
        JsonObject comment = new JsonObject();
        String id = s.newId();
        comment.addProperty("id", id);
        comment.addProperty("postID", Store.text(post, "id"));
        comment.addProperty("uid", Store.uid(me));
        comment.addProperty("content", content);
        comment.addProperty("createtime", Store.now());
        comment.add("replays", new JsonArray());
        s.list("comments").add(comment);
        commentLog(s, me, Store.text(post, "uid"), post, content, "post");
        return created(id);
    }

    private static JsonElement removeComment(Store s, Req r) throws ApiError {
        String me = Store.uid(r.user());
        String postID = r.required("postID");
        String content = r.text("content");
        List<JsonObject> own = s.newestFirst("comments", c -> postID.equals(Store.text(c, "postID"))
                && me.equals(Store.text(c, "uid")) && content.equals(Store.text(c, "content")));
        if (own.isEmpty()) {
            throw new ApiError(404, "评论不存在");
        }
        s.list("comments").remove(own.get(0));
        return AccountApi.result(true);
    }

    private static JsonElement publishReplay(Store s, Req r) throws ApiError {
        JsonObject me = r.user();
        JsonObject comment = s.find("comments", "id", r.required("commentID"));
        if (comment == null) {
            throw new ApiError(404, "评论不存在");
        }
        String toUID = r.text("toUID").isEmpty() ? Store.text(comment, "uid") : r.text("toUID");
        JsonObject replay = new JsonObject();
        String id = s.newId();
        replay.addProperty("id", id);
        replay.addProperty("fromUID", Store.uid(me));
        replay.addProperty("toUID", toUID);
        replay.addProperty("content", r.required("content"));
        replay.addProperty("createtime", Store.now());
        Store.arrayIn(comment, "replays").add(replay);
        commentLog(s, me, toUID, s.find("posts", "id", Store.text(comment, "postID")), r.text("content"), "comment");
        return created(id);
    }

    private static JsonElement removeReplay(Store s, Req r) throws ApiError {
        String me = Store.uid(r.user());
        String id = r.required("id");
        for (JsonElement element : s.list("comments")) {
            for (Iterator<JsonElement> it = Store.arrayIn(element.getAsJsonObject(), "replays").iterator(); it.hasNext(); ) {
                JsonObject replay = it.next().getAsJsonObject();
                if (id.equals(Store.text(replay, "id")) && me.equals(Store.text(replay, "fromUID"))) {
                    it.remove();
                    return AccountApi.result(true);
                }
            }
        }
        throw new ApiError(404, "回复不存在");
    }

    /** Comments and replies addressed to the caller, newest first, as CommentLogBean. */
    private static JsonElement commentLogs(Store s, Req r) throws ApiError {
        JsonObject me = r.user();
        String uid = Store.uid(me);
        long readTime = me.has("readTimes") && me.getAsJsonObject("readTimes").has("comment")
                ? me.getAsJsonObject("readTimes").get("comment").getAsLong() : 0;
        JsonArray all = new JsonArray();
        for (JsonObject log : s.newestFirst("commentLogs", l -> uid.equals(Store.text(l, "toUID")))) {
            JsonObject view = new JsonObject();
            JsonObject from = s.user(Store.text(log, "fromUID"));
            JsonObject hero = from == null ? new JsonObject() : Store.hero(from);
            Store.copyAs(log, view, "id", "postID", "targetPostID=postID", "publishUID=fromUID", "publishContent=content",
                    "targetType", "createtime");
            Store.copyAs(hero, view, "publishNickname=nickname", "publishHeadImg=headImg");
            view.addProperty("targetUID", uid);
            view.addProperty("createtime", label(log.get("createtime").getAsLong()));
            view.addProperty("isNew", log.get("createtime").getAsLong() > readTime);
            view.add("isVip", hero.get("vip"));
            view.add("isMerchant", hero.get("merchant"));
            JsonObject post = s.find("posts", "id", Store.text(log, "postID"));
            if (post != null) {
                view.addProperty("targetContent", Store.text(post, "content"));
                view.addProperty("resourceType", Store.text(post, "resourceType"));
            }
            all.add(view);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", all.size());
        out.add("datas", Store.page(all, r.param("limit")));
        return out;
    }

    private static JsonElement complaint(Store s, Req r) throws ApiError {
        JsonObject record = new JsonObject();
        record.addProperty("uid", Store.uid(r.user()));
        record.addProperty("bizID", r.required("bizID"));
        record.addProperty("bizType", r.text("bizType"));
        record.addProperty("tag", r.text("tag"));
        record.addProperty("createtime", Store.now());
        s.list("complaints").add(record);
        Store.log("complaint about " + r.text("bizType") + " " + r.text("bizID") + ": " + r.text("tag"));
        return AccountApi.result(true);
    }

    // ---------------------------------------------------------------- private messages

    static boolean blocked(Store s, String uid, String other) {
        return s.findPair("blocks", "uid", uid, "blockedUID", other) != null;
    }

    private static boolean between(JsonObject m, String a, String b) {
        String from = Store.text(m, "fromUID");
        String to = Store.text(m, "toUID");
        return (a.equals(from) && b.equals(to)) || (b.equals(from) && a.equals(to));
    }

    private static String happen(JsonObject m) {
        return label(m.get("createtime").getAsLong());
    }

    private static String briefText(JsonObject m) {
        JsonObject content = m.getAsJsonObject("content");
        return "text".equals(Store.text(content, "type")) ? Store.text(content, "text") : "[图片]";
    }

    /** {uid, nickname, headImg, isVip, isMerchant} of the user, as the message beans read a sender. */
    private static JsonObject brief(JsonObject user) {
        JsonObject hero = Store.hero(user);
        JsonObject out = new JsonObject();
        out.addProperty("uid", Store.uid(user));
        out.addProperty("nickname", Store.text(hero, "nickname"));
        out.addProperty("headImg", Store.text(hero, "headImg"));
        out.add("isVip", hero.get("vip"));
        out.add("isMerchant", hero.get("merchant"));
        return out;
    }

    /** The caller's conversations, as {friends: [...]}; a guest has none. */
    private static JsonElement boxFriends(Store s, Req r) throws ApiError {
        if (r.userOrGuest() == null) {
            return Store.wrap("friends", new JsonArray());
        }
        String me = Store.uid(r.userOrNull());
        List<String> peers = new ArrayList<>();
        JsonArray messages = s.list("messages");
        for (JsonObject m : s.newestFirst("messages", one -> true)) {
            String peer = me.equals(Store.text(m, "fromUID")) ? Store.text(m, "toUID")
                    : me.equals(Store.text(m, "toUID")) ? Store.text(m, "fromUID") : null;
            if (peer != null && !peers.contains(peer) && !Store.arrayIn(m, "hiddenFor").contains(new JsonPrimitive(me))) {
                peers.add(peer);
            }
        }
        JsonArray friends = new JsonArray();
        for (String peer : peers) {
            JsonObject user = s.user(peer);
            if (user == null) {
                continue;
            }
            JsonObject f = brief(user);
            f.addProperty("isAdmin", user.has("isAdmin") && user.get("isAdmin").getAsBoolean());
            f.addProperty("blocked", blocked(s, me, peer));
            int unread = 0;
            JsonObject last = null;
            for (JsonElement element : messages) {
                JsonObject m = element.getAsJsonObject();
                if (between(m, me, peer)) {
                    last = m;
                    if (me.equals(Store.text(m, "toUID")) && !m.get("read").getAsBoolean()) {
                        unread++;
                    }
                }
            }
            f.addProperty("unReadCnt", unread);
            JsonObject lastMessage = new JsonObject();
            lastMessage.addProperty("brief", briefText(last));
            lastMessage.addProperty("happen", happen(last));
            f.add("lastMessage", lastMessage);
            friends.add(f);
        }
        return Store.wrap("friends", friends);
    }

    /** Messages from one sender (a notice account) to the caller, newest first, as MailListBean; read on reading. */
    private static JsonElement friendMessages(Store s, Req r) throws ApiError {
        String me = Store.uid(r.user());
        JsonObject sender = target(s, r.required("uid"));
        JsonArray all = new JsonArray();
        for (JsonObject m : s.newestFirst("messages", one -> me.equals(Store.text(one, "toUID"))
                && Store.uid(sender).equals(Store.text(one, "fromUID")))) {
            m.addProperty("read", true);
            JsonObject view = new JsonObject();
            view.add("content", m.get("content").deepCopy());
            view.add("fromUser", brief(sender));
            view.addProperty("happen", happen(m));
            if (m.has("route")) {
                view.add("route", m.get("route").deepCopy());
            }
            all.add(view);
        }
        return Store.wrap("messages", Store.page(all, r.param("limit")));
    }

    private static JsonObject chatView(JsonObject m) {
        JsonObject view = new JsonObject();
        view.addProperty("id", Store.text(m, "id"));
        view.addProperty("uid", Store.text(m, "fromUID"));
        view.addProperty("happen", happen(m));
        view.add("content", m.get("content").deepCopy());
        return view;
    }

    /**
     * The talk between the caller and uid, oldest first: mode "first" the last 20, "history" the
     * 20 before msgID, any other mode those after msgID. Messages to the caller become read.
     */
    private static JsonArray talk(Store s, String me, String peer, String mode, String msgID) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement element : s.list("messages")) {
            JsonObject m = element.getAsJsonObject();
            if (between(m, me, peer)) {
                all.add(m);
            }
        }
        int at = -1;
        for (int i = 0; i < all.size(); i++) {
            if (Store.text(all.get(i), "id").equals(msgID)) {
                at = i;
            }
        }
        List<JsonObject> picked;
        if ("first".equals(mode)) {
            picked = all.subList(Math.max(0, all.size() - 20), all.size());
        } else if ("history".equals(mode)) {
            picked = at < 0 ? new ArrayList<>() : all.subList(Math.max(0, at - 20), at);
        } else {
            picked = all.subList(at + 1, all.size());
        }
        JsonArray out = new JsonArray();
        for (JsonObject m : picked) {
            if (me.equals(Store.text(m, "toUID"))) {
                m.addProperty("read", true);
            }
            out.add(chatView(m));
        }
        return out;
    }

    /** The talk with uid, as {messages: [...]}; a guest (a chat still polling after a log-out) has none. */
    private static JsonElement talkMessages(Store s, Req r) throws ApiError {
        String peer = Store.uid(target(s, r.required("uid")));
        if (r.userOrGuest() == null) {
            return Store.wrap("messages", new JsonArray());
        }
        return Store.wrap("messages", talk(s, Store.uid(r.user()), peer, r.text("mode"), r.text("msgID")));
    }

    /** Sends text or an image ("type" text / image); answers the talk since msgID, which holds the new message. */
    private static JsonElement sendMessage(Store s, Req r) throws ApiError {
        JsonObject me = r.user();
        JsonObject peer = target(s, r.required("uid"));
        String uid = Store.uid(me);
        String peerId = Store.uid(peer);
        if (blocked(s, peerId, uid)) {
            throw new ApiError(403, "对方已拒收你的消息");
        }
        JsonObject content = new JsonObject();
        String type = r.text("type");
        content.addProperty("type", type.isEmpty() ? "text" : type);
        if (r.param("img") != null) {
            content.addProperty("img", r.text("img"));
            content.addProperty("imgWeight", r.text("imgWeight"));
            content.addProperty("imgHeight", r.text("imgHeight"));
        } else {
            content.addProperty("text", r.required("text"));
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", s.newId());
        m.addProperty("fromUID", uid);
        m.addProperty("toUID", peerId);
        m.addProperty("createtime", Store.now());
        m.addProperty("read", false);
        m.add("content", content);
        s.list("messages").add(m);
        JsonObject out = new JsonObject();
        out.add("messages", talk(s, uid, peerId, "newest", r.text("msgID")));
        out.add("friend", brief(peer));
        return out;
    }

    private static JsonElement block(Store s, Req r, boolean on) throws ApiError {
        String me = Store.uid(r.user());
        String other = Store.uid(target(s, r.required("uid")));
        s.setPair("blocks", "uid", me, "blockedUID", other, on);
        return AccountApi.result(true);
    }

    /** Drops the talk with uid from the caller's list (the other side keeps it). */
    private static JsonElement removeFriend(Store s, Req r) throws ApiError {
        String me = Store.uid(r.user());
        String other = r.required("uid");
        for (JsonElement element : s.list("messages")) {
            JsonObject m = element.getAsJsonObject();
            if (between(m, me, other)) {
                Store.arrayIn(m, "hiddenFor").add(me);
                if (me.equals(Store.text(m, "toUID"))) {
                    m.addProperty("read", true);
                }
            }
        }
        return AccountApi.result(true);
    }
}
