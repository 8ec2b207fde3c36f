// Stand-in for the app's backend server: debates (discuss), rankings, topics and labels, community ads, address book, videos.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.StubServer.ApiError;

/**
 * Debates {id, title, image, title1, title2, subTitle1, subTitle2, rewardMoney, discussStatus,
 * drawTime, lotteryLabel}: a user votes once for side "1" or "2" (votes {discussID, uid,
 * voteType}) and may post on it (discussPosts). Rankings are counted from the stored records.
 */
final class DiscussApi {

    private DiscussApi() {
    }

    static void register(StubServer server) {
        Store s = server.store;
        server.get("v2/moments/ads", r -> Store.wrap("ads", s.list("communityAds").deepCopy()));
        server.post("v2/moments/filterImage", r -> AccountApi.result(true));
        server.get("v1/moments/discuss/homeIndex", r -> discussHome(s, r));
        server.get("v1/moments/discuss/detail", r -> discussDetail(s, r));
        server.get("v1/moments/discuss/listPost", r -> discussPosts(s, r));
        server.post("v1/moments/discuss/vote", r -> vote(s, r));
        server.post("v1/moments/discuss/publishPost", r -> discussPublish(s, r));
        server.post("v1/moments/discuss/openLottery", r -> openLottery(s, r));
        server.get("v1/rank/kol", r -> rankKol(s, r));
        server.get("v1/rank/match", r -> Store.wrap("rank", Store.page(ranked(s, "matches", "pic"), r.param("limit"))));
        server.get("v1/rank/goods", r -> Store.wrap("rank", Store.page(ranked(s, "goods", "smallPicUrl"), r.param("limit"))));
        server.get("v1/moments/listTopic", r -> Store.wrap("datas", Store.page(topics(s, ""), r.param("limit"))));
        server.get("v2/moments/searchLabels", r -> searchLabels(s, r));
        server.post("v2/moments/likeRelation", r -> addressBook(s, r));
        server.get("v2/moments/postVideoStatus", r -> videoStatus(s, r));
        server.post("v1/vod/createUploadVideo", r -> createUploadVideo(s, r));
        server.post("v1/vod/getPlayAuth", r -> playAuth(s, r));
        server.put("v1/vod/upload/", r -> uploadVideo(s, r));
    }

    // ---------------------------------------------------------------- debates

    private static JsonObject discussion(Store s, String id) throws ApiError {
        return s.existing("discussions", "id", id, "讨论不存在");
    }

    private static List<JsonObject> votes(Store s, String discussID, String side) {
        return s.newestFirst("votes", v -> discussID.equals(Store.text(v, "discussID"))
                && (side == null || side.equals(Store.text(v, "voteType"))));
    }

    private static JsonObject myVote(Store s, String discussID, JsonObject viewer) {
        return viewer == null ? null : s.findPair("votes", "discussID", discussID, "uid", Store.uid(viewer));
    }

    /** Offset and limit are plain numbers here. */
    private static JsonArray slice(JsonArray all, Req r) {
        return Store.page(all, "[" + r.number("offset", 0) + "," + r.number("limit", all.size()) + "]");
    }

    private static JsonElement discussHome(Store s, Req r) {
        JsonObject viewer = r.userOrNull();
        JsonArray list = new JsonArray();
        for (JsonElement element : s.list("discussions")) {
            JsonObject d = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            Store.copyAs(d, item, "id", "title", "rewardMoney", "discussStatus", "title1", "title2", "subTitle1", "subTitle2");
            item.addProperty("userNum", String.valueOf(votes(s, Store.text(d, "id"), null).size()));
            item.addProperty("hasVote", myVote(s, Store.text(d, "id"), viewer) != null);
            list.add(item);
        }
        JsonObject out = Store.wrap("banners", s.list("discussBanners").deepCopy());
        out.add("list", slice(list, r));
        return out;
    }

    /** A debate post as the app's post beans read it, seen by viewer. */
    private static JsonObject discussPostView(Store s, JsonObject post, JsonObject viewer) {
        JsonObject user = s.user(Store.text(post, "uid"));
        JsonObject view = new JsonObject();
        Store.copyAs(post, view, "id", "uid", "content");
        if (user != null) {
            Store.copyAs(Store.hero(user), view, "nickname", "headImg");
            view.add("isVip", Store.hero(user).get("vip"));
            view.add("isMerchant", Store.hero(user).get("merchant"));
        }
        String id = Store.text(post, "id");
        view.addProperty("likeNumber", s.newestFirst("likes", l -> id.equals(Store.text(l, "bizID"))).size());
        view.addProperty("liked", viewer != null && s.findPair("likes", "bizID", id, "uid", Store.uid(viewer)) != null);
        view.addProperty("commentNumber", 0);
        return view;
    }

    private static JsonArray postsOf(Store s, String discussID, String side, JsonObject viewer) {
        JsonArray out = new JsonArray();
        for (JsonObject post : s.newestFirst("discussPosts", p -> discussID.equals(Store.text(p, "discussID"))
                && (side == null || side.isEmpty() || side.equals(Store.text(p, "voteType"))))) {
            out.add(discussPostView(s, post, viewer));
        }
        return out;
    }

    private static JsonElement discussDetail(Store s, Req r) throws ApiError {
        JsonObject viewer = r.userOrNull();
        JsonObject d = discussion(s, r.required("id"));
        String id = Store.text(d, "id");
        JsonObject discuss = d.deepCopy();
        discuss.addProperty("userNum", votes(s, id, null).size());
        discuss.addProperty("userNum1", votes(s, id, "1").size());
        discuss.addProperty("userNum2", votes(s, id, "2").size());
        JsonObject out = Store.wrap("discuss", discuss);
        JsonObject vote = myVote(s, id, viewer);
        out.addProperty("existVote", vote != null);
        if (vote != null) {
            out.add("vote", vote.deepCopy());
            // A settled debate's vote that was not opened yet may be opened now.
            if (d.has("winner") && "10".equals(Store.text(vote, "procStatus"))) {
                out.getAsJsonObject("vote").addProperty("procStatus", "20");
            }
        }
        JsonArray users = new JsonArray();
        for (JsonObject v : votes(s, id, null)) {
            JsonObject user = s.user(Store.text(v, "uid"));
            if (user != null && users.size() < 10) {
                JsonObject u = new JsonObject();
                Store.copyAs(Store.hero(user), u, "nickname", "headImg", "uid=heroID");
                users.add(u);
            }
        }
        out.add("users", users);
        out.add("posts1", slice(postsOf(s, id, "1", viewer), r));
        out.add("posts2", slice(postsOf(s, id, "2", viewer), r));
        out.addProperty("shareUrl", Store.text(d, "shareUrl"));
        return out;
    }

    private static JsonElement discussPosts(Store s, Req r) throws ApiError {
        String id = Store.text(discussion(s, r.required("id")), "id");
        return Store.wrap("posts", slice(postsOf(s, id, r.param("voteType"), r.userOrNull()), r));
    }

    private static JsonObject zan(String result) {
        JsonObject out = new JsonObject();
        out.addProperty("result", result);
        return out;
    }

    private static JsonElement vote(Store s, Req r) throws ApiError {
        JsonObject me = r.user();
        String id = Store.text(discussion(s, r.required("id")), "id");
        String side = r.required("voteType");
        if (myVote(s, id, me) != null) {
            throw new ApiError(400, "已经投过票了");
        }
        JsonObject vote = s.setPair("votes", "discussID", id, "uid", Store.uid(me), true);
        vote.addProperty("voteType", side);
        vote.addProperty("procStatus", "10");
        return zan("success");
    }

    private static JsonElement discussPublish(Store s, Req r) throws ApiError {
        JsonObject me = r.user();
        String id = Store.text(discussion(s, r.required("id")), "id");
        JsonObject vote = myVote(s, id, me);
        String side = r.text("voteType").isEmpty() && vote != null ? Store.text(vote, "voteType") : r.text("voteType");
        JsonObject post = new JsonObject();
        post.addProperty("id", s.newId());
        post.addProperty("discussID", id);
        post.addProperty("uid", Store.uid(me));
        post.addProperty("voteType", side);
        post.addProperty("content", r.required("message"));
        post.addProperty("createtime", Store.now());
        s.list("discussPosts").add(post);
        return zan("success");
    }

    /**
     * Opens the caller's lottery once the debate is settled: a vote for the winning side wins an
     * equal share of the reward; otherwise nothing is won.
     */
    private static JsonElement openLottery(Store s, Req r) throws ApiError {
        JsonObject me = r.user();
        JsonObject d = discussion(s, r.required("id"));
        String id = Store.text(d, "id");
        JsonObject vote = myVote(s, id, me);
        if (vote == null) {
            throw new ApiError(400, "未参与投票");
        }
        String winner = Store.text(d, "winner");
        if (winner == null) {
            throw new ApiError(400, "尚未开奖");
        }
        boolean won = winner.equals(Store.text(vote, "voteType"));
        int winners = votes(s, id, winner).size();
        vote.addProperty("procStatus", "30");
        vote.addProperty("drawResult", won ? "20" : "30");
        vote.addProperty("winMoney", won ? String.valueOf(Double.parseDouble(Store.text(d, "rewardMoney")) / winners) : "0");
        vote.addProperty("winRate", winners == 0 ? "0" : String.valueOf(100 / winners) + "%");
        vote.addProperty("showLabel", won ? "恭喜中奖" : "未中奖");
        JsonObject out = new JsonObject();
        Store.copyAs(vote, out, "drawResult", "winMoney", "winRate", "procStatus", "showLabel");
        return out;
    }

    // ---------------------------------------------------------------- rankings, topics, labels

    /** Users with the most followers first. */
    private static JsonElement rankKol(Store s, Req r) {
        JsonObject viewer = r.userOrNull();
        List<JsonObject> heroes = new ArrayList<>();
        for (JsonElement element : s.list("users")) {
            heroes.add(SocialApi.heroView(s, element.getAsJsonObject(), viewer));
        }
        heroes.sort(Comparator.comparingInt(hero -> -hero.get("follower").getAsInt()));
        JsonArray out = new JsonArray();
        for (JsonObject hero : heroes) {
            hero.addProperty("rank", out.size() + 1);
            out.add(hero);
        }
        return Store.wrap("rank", Store.page(out, r.param("limit")));
    }

    /**
     * The stored matches or goods as ranking rows (RankBean: pic, title, prices, and a route to the
     * record's page), in stored order.
     */
    private static JsonArray ranked(Store s, String list, String picKey) {
        JsonArray out = new JsonArray();
        for (JsonElement element : s.list(list)) {
            JsonObject record = element.getAsJsonObject();
            JsonObject row = record.deepCopy();
            Store.copyAs(record, row, "pic=" + picKey, "title=name");
            row.add("route", MarketApi.router("wap", "url", Store.text(record, "url")));
            out.add(row);
        }
        return out;
    }

    /** Topics whose title holds the keyword, with their post counts, as LabelBean. */
    private static JsonArray topics(Store s, String keyword) {
        JsonArray out = new JsonArray();
        for (JsonElement element : s.list("topics")) {
            JsonObject topic = element.getAsJsonObject();
            if (Store.text(topic, "title").contains(keyword)) {
                JsonObject label = new JsonObject();
                Store.copyAs(topic, label, "id", "title", "image");
                String id = Store.text(topic, "id");
                label.addProperty("postNum", s.newestFirst("posts", p -> SocialApi.inList(p, "topicIDs", id)).size());
                out.add(label);
            }
        }
        return out;
    }

    private static JsonArray labels(Store s, String list, String titleKey, String keyword) {
        JsonArray out = new JsonArray();
        for (JsonElement element : s.list(list)) {
            JsonObject record = element.getAsJsonObject();
            if (Store.text(record, titleKey).contains(keyword)) {
                JsonObject label = new JsonObject();
                Store.copyAs(record, label, "id", "title=" + titleKey);
                out.add(label);
            }
        }
        return out;
    }

    private static JsonElement searchLabels(Store s, Req r) {
        String keyword = r.text("keywords");
        JsonObject out = Store.wrap("topics", topics(s, keyword));
        out.add("match", labels(s, "matches", "name", keyword));
        out.add("spu", labels(s, "goods", "name", keyword));
        // the kind asked for (spu or match) is also the result list
        out.add("labels", out.get("spu".equals(r.text("type")) ? "spu" : "match").deepCopy());
        return out;
    }

    /** Splits the sent phone numbers into users registered with them and the rest. */
    private static JsonElement addressBook(Store s, Req r) throws ApiError {
        JsonObject me = r.user();
        JsonArray regist = new JsonArray();
        JsonArray unRegist = new JsonArray();
        for (String phone : r.text("phones").replace("[", "").replace("]", "").replace("\"", "").split(",")) {
            String number = phone.trim();
            if (number.isEmpty()) {
                continue;
            }
            JsonObject user = s.find("users", "phone", number);
            if (user != null) {
                JsonObject hero = SocialApi.heroView(s, user, me);
                hero.addProperty("phone", number);
                hero.addProperty("regist", true);
                regist.add(hero);
            } else {
                JsonObject hero = new JsonObject();
                hero.addProperty("phone", number);
                hero.addProperty("regist", false);
                unRegist.add(hero);
            }
        }
        JsonObject out = Store.wrap("regist", regist);
        out.add("unRegist", unRegist);
        return out;
    }

    // ---------------------------------------------------------------- videos

    private static JsonElement videoStatus(Store s, Req r) throws ApiError {
        JsonObject post = s.find("posts", "id", r.required("postID"));
        if (post == null) {
            throw new ApiError(404, "动态不存在或已删除");
        }
        JsonObject out = new JsonObject();
        out.addProperty("postID", Store.text(post, "id"));
        JsonObject video = s.find("videos", "VideoId", Store.text(post, "videoID"));
        out.addProperty("videoStatus", video == null ? 0 : video.get("status").getAsInt());
        return out;
    }

    /** Registers a video upload: its address on this server and the auth the upload must carry. */
    private static JsonElement createUploadVideo(Store s, Req r) throws ApiError {
        JsonObject me = r.user();
        JsonObject video = new JsonObject();
        String id = "video-" + s.newId();
        video.addProperty("VideoId", id);
        video.addProperty("uid", Store.uid(me));
        video.addProperty("Title", r.text("title"));
        video.addProperty("fileName", r.text("fileName"));
        video.addProperty("status", 1);
        video.addProperty("uploadAuth", s.newToken());
        s.list("videos").add(video);
        JsonObject out = new JsonObject();
        out.addProperty("VideoId", id);
        out.addProperty("RequestId", s.newToken());
        out.addProperty("UploadAddress", s.baseUrl + "v1/vod/upload/" + id);
        out.addProperty("UploadAuth", Store.text(video, "uploadAuth"));
        return out;
    }

    /** Takes the video file PUT to the address given by createUploadVideo, checking its upload auth. */
    private static JsonElement uploadVideo(Store s, Req r) throws ApiError {
        JsonObject video = s.existing("videos", "VideoId", r.path.substring("v1/vod/upload/".length()), "视频不存在");
        if (!Store.text(video, "uploadAuth").equals(r.headers.getFirst("X-Upload-Auth"))) {
            throw new ApiError(403, "上传凭证无效");
        }
        if (r.body.length == 0) {
            throw new ApiError(400, "未收到文件");
        }
        video.addProperty("url", s.keepFile(r.body, "video"));
        video.addProperty("status", 2);
        return AccountApi.result(true);
    }

    private static JsonElement playAuth(Store s, Req r) throws ApiError {
        r.user();
        JsonObject video = s.find("videos", "VideoId", r.required("videoID"));
        if (video == null) {
            throw new ApiError(404, "视频不存在");
        }
        JsonObject meta = new JsonObject();
        Store.copyAs(video, meta, "VideoId", "Title");
        meta.addProperty("Status", video.get("status").getAsInt() == 2 ? "Normal" : "Uploading");
        meta.addProperty("Duration", 0.0);
        meta.addProperty("CoverURL", "");
        JsonObject out = Store.wrap("VideoMeta", meta);
        out.addProperty("PlayAuth", s.newToken());
        out.addProperty("RequestId", s.newToken());
        return out;
    }
}
