// Stand-in for the app's community/account/course server (not available): a small local HTTP server that keeps
// what the app sends it (users, posts, comments, likes, follows, courses) and answers from that.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * Every call is a POST of a JSON body to a path named after the call (zs.sf.id.fm.ApiPaths); the signed-in user
 * is known by the X-Auth-Token header (or the body's "token"). Answers are {"error_code":0,"msg":"","data":...}
 * and, for lists, "pages" and "nums". Login codes are "sent" by printing them and are kept for {@link #lastCode}.
 * Operator calls: /admin/topic/add {name, brief_intro}, /admin/course/add {name, description, audio_list},
 * /admin/config/set {key, value} (keys: shop_link, risk, activity, banners),
 * /admin/coin/add {user_id, title, coins, num, highLight} (a coin fragment the user holds),
 * /admin/record/add {user_id, day, configs: [{qid, rid: [...]}], habits, notes} (a user's record of a day, kept as
 * the record upload keeps it; the day may be the empty key).
 * <p>
 * Start: {@code java -cp <classes>:<gson.jar> server.CommunityServer [port] [state.json] [bind address]} (the
 * address defaults to 127.0.0.1), then set the app's server setting (zs.sf.id.fm.BaseApi.setServerUrl) to
 * http://&lt;this machine&gt;:&lt;port&gt;.
 */
public class CommunityServer {

    public static final int ERR_NOT_LOGGED_IN = 401;
    public static final int ERR_NOT_FOUND = 404;
    public static final int ERR_BAD_CODE = 1001;
    public static final int ERR_NOT_ALLOWED = 403;
    public static final int ERR_BAD_REQUEST = 400;

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Set<String> SIGNED_IN_PATHS = new LinkedHashSet<>(java.util.Arrays.asList(
            "/user/detail", "/user/modify", "/follow/add", "/follow/remove", "/follow/followers", "/follow/following",
            "/post/publish", "/post/upload_image", "/post/delete", "/post/report", "/post/block", "/post/like",
            "/post/unlike", "/post/vote", "/comment/add", "/comment/like", "/comment/unlike", "/notify/likes",
            "/notify/comments", "/course/subscribe", "/interest/list", "/interest/update", "/record/cycle_events", "/report/status", "/report/record", "/task/finish", "/record/get", "/record/upload",
            "/record/delete", "/record/daily", "/coin/fragment_list"));

    /** Everything the server keeps. */
    static class State {
        long nextId = 1;
        Map<String, String> codes = new LinkedHashMap<>();
        Map<Long, JsonObject> users = new LinkedHashMap<>();
        Map<String, Long> tokens = new LinkedHashMap<>();
        Map<String, Long> accounts = new LinkedHashMap<>();
        Map<Long, JsonObject> posts = new LinkedHashMap<>();
        Map<Long, JsonObject> comments = new LinkedHashMap<>();
        Map<Long, Set<Long>> postLikes = new LinkedHashMap<>();
        Map<Long, Set<Long>> commentLikes = new LinkedHashMap<>();
        Map<Long, Set<Long>> following = new LinkedHashMap<>();
        Map<Long, Set<Long>> blocked = new LinkedHashMap<>();
        Map<Long, Set<Long>> reports = new LinkedHashMap<>();
        Map<Long, List<JsonObject>> likeEvents = new LinkedHashMap<>();
        Map<Long, JsonObject> topics = new LinkedHashMap<>();
        Map<Long, JsonObject> courses = new LinkedHashMap<>();
        Map<Long, Set<Long>> subscriptions = new LinkedHashMap<>();
        Map<String, String> images = new LinkedHashMap<>();
        Map<Long, List<String>> cycleEvents = new LinkedHashMap<>();
        Map<Long, JsonObject> votes = new LinkedHashMap<>();
        Map<String, JsonElement> config = new LinkedHashMap<>();
        Map<Long, Set<Long>> interests = new LinkedHashMap<>();
        Map<Long, Map<String, JsonObject>> records = new LinkedHashMap<>();
        Map<Long, List<JsonObject>> coinFragments = new LinkedHashMap<>();
    }

    private final SecureRandom random = new SecureRandom();
    private State state = new State();
    private HttpServer http;
    private File stateFile;

    public synchronized String start(String host, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return getUrl();
    }

    public String getUrl() {
        InetSocketAddress address = http.getAddress();
        return "http://" + address.getHostString() + ":" + address.getPort();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** The operator's setting of one config value (as /admin/config/set does). */
    public synchronized void setConfig(String key, String value) {
        state.config.put(key, new com.google.gson.JsonPrimitive(value));
    }

    /** The operator's adding of a course (as /admin/course/add does); answers its id. */
    public synchronized long addCourse(String name, String description, long categoryId) {
        JsonObject body = new JsonObject();
        body.addProperty("name", name);
        body.addProperty("description", description);
        body.addProperty("category_id", categoryId);
        return longOf(addCourse(body).getAsJsonObject("data"), "id", 0);
    }

    /** The operator's putting of a picture on the server (as an upload does); answers its address. */
    public synchronized String addImage(byte[] bytes) {
        String key = "img" + newId();
        state.images.put(key, Base64.getEncoder().encodeToString(bytes));
        return getUrl() + "/image/" + key;
    }

    /** The last login code "sent" to a phone. */
    public synchronized String lastCode(String phone) {
        return state.codes.get(phone);
    }

    public static void main(String[] args) throws IOException {
        CommunityServer server = new CommunityServer();
        if (args.length > 1) {
            server.stateFile = new File(args[1]);
            if (server.stateFile.exists()) {
                try (Reader reader = Files.newBufferedReader(server.stateFile.toPath(), StandardCharsets.UTF_8)) {
                    server.state = GSON.fromJson(reader, State.class);
                }
            }
        }
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String bind = args.length > 2 ? args[2] : "127.0.0.1";
        server.start(bind, port);
        System.out.println("community server listening on " + bind + " port " + server.http.getAddress().getPort()
                + " (set the app's server to http://<this machine>:" + server.http.getAddress().getPort() + ")");
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/image/")) {
                serveImage(exchange, path.substring("/image/".length()));
                return;
            }
            JsonObject body = readBody(exchange.getRequestBody());
            String token = exchange.getRequestHeaders().getFirst("X-Auth-Token");
            if (token == null && body.has("token") && !body.get("token").isJsonNull()) {
                token = body.get("token").getAsString();
            }
            JsonObject answer;
            synchronized (this) {
                Long user = token == null ? null : state.tokens.get(token);
                answer = route(path, body, user, exchange);
                if (answer != null && stateFile != null) {
                    save();
                }
            }
            if (answer == null) {
                send(exchange, 404, "{\"error_code\":404,\"msg\":\"no such call: " + path + "\"}");
            } else {
                send(exchange, 200, GSON.toJson(answer));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "{\"error_code\":500,\"msg\":\"" + e + "\"}");
        }
    }

    private void save() {
        try (Writer writer = Files.newBufferedWriter(stateFile.toPath(), StandardCharsets.UTF_8)) {
            GSON.toJson(state, writer);
        } catch (IOException e) {
            System.err.println("cannot save state: " + e);
        }
    }

    private static JsonObject readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        String text = new String(out.toByteArray(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        JsonElement element = new JsonParser().parse(text);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void serveImage(HttpExchange exchange, String key) throws IOException {
        String data;
        synchronized (this) {
            data = state.images.get(key);
        }
        if (data == null) {
            send(exchange, 404, "{\"error_code\":404,\"msg\":\"no such image\"}");
            return;
        }
        byte[] bytes = Base64.getMimeDecoder().decode(data);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---------------------------------------------------------------- answers

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error_code", 0);
        answer.addProperty("msg", "");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject ok() {
        return ok(new JsonObject());
    }

    private static JsonObject error(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error_code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static JsonObject page(List<JsonObject> all, JsonObject body) {
        int pageSize = Math.max(1, intOf(body, "page_size", 20));
        // pages count from 1 (0 is read as 1)
        int from = (Math.max(1, intOf(body, "page", 1)) - 1) * pageSize;
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, from); i < all.size() && i < from + pageSize; i++) {
            list.add(all.get(i));
        }
        JsonObject answer = ok(list);
        answer.addProperty("pages", (all.size() + pageSize - 1) / pageSize);
        answer.addProperty("nums", all.size());
        return answer;
    }

    private static long longOf(JsonObject o, String key, long fallback) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return fallback;
        }
        try {
            return e.getAsLong();
        } catch (RuntimeException ex) {
            return fallback;
        }
    }

    private static int intOf(JsonObject o, String key, int fallback) {
        return (int) longOf(o, key, fallback);
    }

    private static String strOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private long newId() {
        return state.nextId++;
    }

    private static Set<Long> setOf(Map<Long, Set<Long>> map, long key) {
        Set<Long> set = map.get(key);
        if (set == null) {
            set = new LinkedHashSet<>();
            map.put(key, set);
        }
        return set;
    }

    private JsonObject route(String path, JsonObject body, Long me, HttpExchange exchange) {
        switch (path) {
            case "/account/send_code":
                return sendCode(body);
            case "/account/login":
                return login(body);
            case "/account/social_login":
                return socialLogin(body);
            case "/admin/topic/add":
                return addTopic(body);
            case "/admin/course/add":
                return addCourse(body);
            case "/admin/coin/add":
                return addCoinFragment(body);
            case "/admin/config/set":
                state.config.put(strOf(body, "key"), body.get("value"));
                return ok();
            case "/admin/record/add":
                String day = strOf(body, "day");
                return day == null ? error(ERR_BAD_REQUEST, "no day") : keepRecord(longOf(body, "user_id", 0), day, body);
            case "/post/feed":
                return feed(body, me);
            case "/post/list":
                return postList(body, me);
            case "/post/user_posts":
                return userPosts(body, me);
            case "/post/detail":
                return postDetail(body, me);
            case "/comment/list":
                return commentList(body, me);
            case "/topic/list":
                return page(new ArrayList<>(state.topics.values()), body);
            case "/topic/posts":
                return topicPosts(body, me);
            case "/user/info":
                return userInfo(longOf(body, "target_user_id", me == null ? 0 : me), me);
            case "/course/list":
                return courseList(body, me);
            case "/course/detail":
                return courseDetail(body, me);
            case "/config/risk":
                return config("risk");
            case "/config/activity":
                return config("activity");
            case "/shop/link":
                return shopLink();
            case "/banner/list":
                return banners();
            default:
                break;
        }
        if (me == null) {
            return SIGNED_IN_PATHS.contains(path) || knownPath(path) ? error(ERR_NOT_LOGGED_IN, "not logged in") : null;
        }
        switch (path) {
            case "/user/detail":
                return userInfo(me, me);
            case "/user/modify":
                return modifyUser(body, me);
            case "/follow/add":
            case "/follow/remove":
                return follow(body, me, path.endsWith("add"));
            case "/follow/followers":
            case "/follow/following":
                return followList(body, me, path.endsWith("followers"));
            case "/post/publish":
                return publish(body, me, exchange);
            case "/post/upload_image":
                return uploadImage(body, exchange);
            case "/post/delete":
                return deletePost(body, me);
            case "/post/report":
                setOf(state.reports, longOf(body, "post_id", 0)).add(me);
                return ok();
            case "/post/block":
                setOf(state.blocked, me).add(longOf(body, "post_id", 0));
                return ok();
            case "/post/like":
            case "/post/unlike":
                return likePost(body, me, path.endsWith("/like"));
            case "/post/vote":
                return vote(body, me);
            case "/comment/add":
                return addComment(body, me);
            case "/comment/like":
            case "/comment/unlike":
                return likeComment(body, me, path.endsWith("/like"));
            case "/notify/likes":
                return page(likesReceived(me), body);
            case "/notify/comments":
                return page(commentsReceived(me), body);
            case "/course/subscribe":
                return subscribe(body, me);
            case "/interest/list":
                return interests(me);
            case "/interest/update":
                return updateInterests(body, me);
            case "/coin/fragment_list":
                return ok(coinFragmentsOf(me));
            case "/record/cycle_events":
                List<String> events = state.cycleEvents.get(me);
                if (events == null) {
                    events = new ArrayList<>();
                    state.cycleEvents.put(me, events);
                }
                events.add(strOf(body, "events"));
                return ok(new JsonObject());
            case "/report/status":
                return reportStatus(me);
            case "/report/record":
                return recordReport(body, me);
            case "/record/get":
            case "/record/upload":
            case "/record/delete":
            case "/record/daily":
                return record(path, body, me);
            case "/task/finish":
                return taskFinish(body);
            default:
                return knownPath(path) ? error(ERR_NOT_FOUND, "nothing kept for " + path) : null;
        }
    }

    private static boolean knownPath(String path) {
        return path.startsWith("/config/") || path.startsWith("/record/") || path.startsWith("/coin/")
                || path.startsWith("/medal/") || path.startsWith("/interest/") || path.startsWith("/account/")
                || path.startsWith("/user/");
    }

    // ---------------------------------------------------------------- accounts and users

    private JsonObject sendCode(JsonObject body) {
        String phone = strOf(body, "phone");
        if (phone == null || phone.isEmpty()) {
            return error(ERR_BAD_REQUEST, "no phone number");
        }
        String code = String.format("%04d", random.nextInt(10000));
        state.codes.put(phone, code);
        System.out.println("login code for " + phone + ": " + code);
        return ok();
    }

    private JsonObject login(JsonObject body) {
        String phone = strOf(body, "phone");
        String code = strOf(body, "code");
        if (phone == null || code == null || !code.equals(state.codes.get(phone))) {
            return error(ERR_BAD_CODE, "wrong code");
        }
        state.codes.remove(phone);
        return signIn("phone:" + phone, "phone", phone);
    }

    private JsonObject socialLogin(JsonObject body) {
        String socialId = strOf(body, "social_user_id");
        if (socialId == null || strOf(body, "social_token") == null) {
            return error(ERR_BAD_REQUEST, "no credential");
        }
        return signIn(strOf(body, "source") + ":" + socialId, strOf(body, "sys_name"), null);
    }

    private JsonObject signIn(String account, String loginType, String phone) {
        Long userId = state.accounts.get(account);
        if (userId == null) {
            userId = newId();
            state.accounts.put(account, userId);
            JsonObject user = new JsonObject();
            user.addProperty("user_id", userId);
            user.addProperty("name", phone != null && phone.length() > 4
                    ? "user" + phone.substring(phone.length() - 4) : "user" + userId);
            state.users.put(userId, user);
        }
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        state.tokens.put(token, userId);
        JsonObject data = new JsonObject();
        data.addProperty("user_id", userId);
        data.addProperty("token", token);
        data.addProperty("login_type", loginType);
        return ok(data);
    }

    private JsonObject describeUser(long userId, Long me) {
        JsonObject user = state.users.get(userId);
        if (user == null) {
            return null;
        }
        JsonObject out = user.deepCopy();
        int likes = 0;
        int answers = 0;
        for (JsonObject post : state.posts.values()) {
            if (longOf(post, "user_id", -1) == userId) {
                likes += setOf(state.postLikes, longOf(post, "post_id", 0)).size();
            }
        }
        for (JsonObject comment : state.comments.values()) {
            if (longOf(comment, "user_id", -1) == userId) {
                answers++;
            }
        }
        int followers = 0;
        for (Set<Long> set : state.following.values()) {
            if (set.contains(userId)) {
                followers++;
            }
        }
        out.addProperty("follower_nums", followers);
        out.addProperty("following_nums", setOf(state.following, userId).size());
        out.addProperty("like_nums", likes);
        out.addProperty("answer_nums", answers);
        out.addProperty("is_follow", me != null && setOf(state.following, me).contains(userId));
        return out;
    }

    private JsonObject userInfo(long userId, Long me) {
        JsonObject user = describeUser(userId, me);
        return user == null ? error(ERR_NOT_FOUND, "no such user") : ok(user);
    }

    private JsonObject modifyUser(JsonObject body, long me) {
        JsonObject user = state.users.get(me);
        for (String key : new String[]{"name", "bio", "gender", "birthday", "picture_url"}) {
            String value = strOf(body, key);
            if (value != null) {
                user.addProperty(key, value);
            }
        }
        return ok(describeUser(me, me));
    }

    private JsonObject follow(JsonObject body, long me, boolean follow) {
        long target = longOf(body, "target_user_id", 0);
        if (!state.users.containsKey(target) || target == me) {
            return error(ERR_NOT_FOUND, "no such user");
        }
        if (follow) {
            setOf(state.following, me).add(target);
        } else {
            setOf(state.following, me).remove(target);
        }
        return ok();
    }

    private JsonObject followList(JsonObject body, long me, boolean followers) {
        long target = longOf(body, "target_user_id", 0);
        if (target == 0) {
            target = me;
        }
        List<JsonObject> list = new ArrayList<>();
        if (followers) {
            for (Map.Entry<Long, Set<Long>> entry : state.following.entrySet()) {
                if (entry.getValue().contains(target)) {
                    list.add(describeUser(entry.getKey(), me));
                }
            }
        } else {
            for (Long id : setOf(state.following, target)) {
                list.add(describeUser(id, me));
            }
        }
        return page(list, body);
    }

    // ---------------------------------------------------------------- posts

    private JsonObject uploadImage(JsonObject body, HttpExchange exchange) {
        String data = strOf(body, "image");
        if (data == null || data.isEmpty()) {
            return error(ERR_BAD_REQUEST, "no image");
        }
        String key = "img" + newId();
        state.images.put(key, data);
        JsonObject out = new JsonObject();
        out.addProperty("picture_key", strOf(body, "picture_key") != null ? strOf(body, "picture_key") : key);
        out.addProperty("picture_url", baseUrl(exchange) + "/image/" + key);
        return ok(out);
    }

    private static String baseUrl(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : exchange.getLocalAddress().getHostString() + ":"
                + exchange.getLocalAddress().getPort());
    }

    private JsonObject publish(JsonObject body, long me, HttpExchange exchange) {
        JsonObject request = body.has("post") && body.get("post").isJsonObject()
                ? body.getAsJsonObject("post") : body;
        String text = strOf(request, "text");
        JsonArray media = request.has("media_data") && request.get("media_data").isJsonArray()
                ? request.getAsJsonArray("media_data") : new JsonArray();
        if ((text == null || text.trim().isEmpty()) && media.size() == 0) {
            return error(ERR_BAD_REQUEST, "empty post");
        }
        long postId = newId();
        JsonObject post = new JsonObject();
        post.addProperty("post_id", postId);
        post.addProperty("user_id", me);
        post.addProperty("title", strOf(request, "title"));
        post.addProperty("text", text);
        post.addProperty("privacy_level", intOf(request, "privacy_level", 0));
        post.addProperty("content_type", intOf(request, "content_type", 0));
        post.addProperty("create_time", System.currentTimeMillis() / 1000);
        JsonArray pictures = new JsonArray();
        for (JsonElement element : media) {
            if (element.isJsonObject()) {
                pictures.add(element.getAsJsonObject());
            }
        }
        if (pictures.size() > 0) {
            JsonObject first = pictures.get(0).getAsJsonObject();
            post.addProperty("picture_url", strOf(first, "picture_url"));
            post.addProperty("picture_width", intOf(first, "picture_width", 0));
            post.addProperty("picture_height", intOf(first, "picture_height", 0));
            JsonObject mediaData = new JsonObject();
            mediaData.add("pictures", pictures);
            mediaData.add("multi_covers", pictures);
            mediaData.add("cover", first);
            post.add("media_data", mediaData);
            post.addProperty("media_type", strOf(request, "media_type"));
        }
        JsonArray topics = new JsonArray();
        if (request.has("topic_ids") && request.get("topic_ids").isJsonArray()) {
            for (JsonElement id : request.getAsJsonArray("topic_ids")) {
                JsonObject topic = state.topics.get(id.getAsLong());
                if (topic != null) {
                    topics.add(id);
                }
            }
        }
        post.add("topic_ids", topics);
        state.posts.put(postId, post);
        JsonObject out = new JsonObject();
        out.addProperty("post_id", postId);
        out.addProperty("img_url", strOf(post, "picture_url"));
        return ok(out);
    }

    private JsonObject describePost(JsonObject stored, Long me) {
        JsonObject post = stored.deepCopy();
        long postId = longOf(post, "post_id", 0);
        long author = longOf(post, "user_id", 0);
        boolean anonymous = intOf(post, "privacy_level", 0) == 2;
        JsonObject user = state.users.get(author);
        if (user != null && !anonymous) {
            post.addProperty("name", strOf(user, "name"));
            post.addProperty("user_picture_url", strOf(user, "picture_url"));
            post.addProperty("bio", strOf(user, "bio"));
        }
        if (anonymous && (me == null || me != author)) {
            post.addProperty("user_id", 0);
        }
        Set<Long> likes = setOf(state.postLikes, postId);
        post.addProperty("like_nums", likes.size());
        post.addProperty("like", me != null && likes.contains(me));
        post.addProperty("is_follow", me != null && setOf(state.following, me).contains(author));
        List<JsonObject> comments = commentsOf(postId, 0, me);
        post.addProperty("comment_nums", comments.size());
        JsonArray newest = new JsonArray();
        for (int i = comments.size() - 1; i >= 0 && newest.size() < 3; i--) {
            newest.add(comments.get(i));
        }
        post.add("newest_comments", newest);
        JsonArray topics = new JsonArray();
        for (JsonElement id : post.getAsJsonArray("topic_ids")) {
            topics.add(state.topics.get(id.getAsLong()));
        }
        post.add("topics", topics);
        post.remove("topic_ids");
        return post;
    }

    private List<JsonObject> visiblePosts(Long me, long userId, long topicId, int categoryId) {
        List<JsonObject> list = new ArrayList<>();
        Set<Long> hidden = me == null ? new LinkedHashSet<Long>() : setOf(state.blocked, me);
        List<JsonObject> all = new ArrayList<>(state.posts.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject post = all.get(i);
            long postId = longOf(post, "post_id", 0);
            if (hidden.contains(postId)) {
                continue;
            }
            if (userId != 0 && longOf(post, "user_id", 0) != userId) {
                continue;
            }
            if (userId != 0 && intOf(post, "privacy_level", 0) == 2 && (me == null || me != userId)) {
                continue;
            }
            if (topicId != 0 && !post.getAsJsonArray("topic_ids").contains(new JsonParser().parse(String.valueOf(topicId)))) {
                continue;
            }
            // a category id of 0 or below (the feeds' "no category") lists every category
            if (categoryId > 0 && intOf(post, "content_type", 0) != categoryId) {
                continue;
            }
            list.add(describePost(post, me));
        }
        return list;
    }

    private JsonObject feed(JsonObject body, Long me) {
        List<JsonObject> items = new ArrayList<>();
        int page = intOf(body, "page", 0);
        for (JsonObject post : visiblePosts(me, 0, 0, 0)) {
            JsonObject item = new JsonObject();
            item.addProperty("page", page);
            item.add("post", post);
            items.add(item);
        }
        return page(items, body);
    }

    private JsonObject postList(JsonObject body, Long me) {
        return page(visiblePosts(me, 0, 0, intOf(body, "category_id", 0)), body);
    }

    private JsonObject userPosts(JsonObject body, Long me) {
        long userId = longOf(body, "target_user_id", 0);
        if (userId == 0 && me != null) {
            userId = me;
        }
        return page(visiblePosts(me, userId, 0, 0), body);
    }

    private JsonObject topicPosts(JsonObject body, Long me) {
        return page(visiblePosts(me, 0, longOf(body, "topic_id", 0), 0), body);
    }

    private JsonObject postDetail(JsonObject body, Long me) {
        JsonObject post = state.posts.get(longOf(body, "post_id", 0));
        return post == null ? error(ERR_NOT_FOUND, "no such post") : ok(describePost(post, me));
    }

    private JsonObject deletePost(JsonObject body, long me) {
        long postId = longOf(body, "post_id", 0);
        JsonObject post = state.posts.get(postId);
        if (post == null) {
            return error(ERR_NOT_FOUND, "no such post");
        }
        if (longOf(post, "user_id", 0) != me) {
            return error(ERR_NOT_ALLOWED, "not your post");
        }
        state.posts.remove(postId);
        return ok();
    }

    private JsonObject likePost(JsonObject body, long me, boolean like) {
        long postId = longOf(body, "post_id", 0);
        JsonObject post = state.posts.get(postId);
        if (post == null) {
            return error(ERR_NOT_FOUND, "no such post");
        }
        if (like && setOf(state.postLikes, postId).add(me)) {
            likeEvent(longOf(post, "user_id", 0), me, postId, 0, strOf(post, "text"));
        } else if (!like) {
            setOf(state.postLikes, postId).remove(me);
        }
        return ok();
    }

    private void likeEvent(long owner, long liker, long postId, long commentId, String text) {
        if (owner == liker) {
            return;
        }
        List<JsonObject> events = state.likeEvents.get(owner);
        if (events == null) {
            events = new ArrayList<>();
            state.likeEvents.put(owner, events);
        }
        JsonObject event = new JsonObject();
        event.addProperty("user_id", liker);
        event.addProperty("post_id", postId);
        event.addProperty("comment_id", commentId);
        event.addProperty("type", commentId == 0 ? "post" : "comment");
        event.addProperty("text", text);
        event.addProperty("create_time", System.currentTimeMillis() / 1000);
        events.add(event);
    }

    private List<JsonObject> likesReceived(long me) {
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> events = state.likeEvents.get(me);
        if (events != null) {
            for (int i = events.size() - 1; i >= 0; i--) {
                JsonObject event = events.get(i).deepCopy();
                JsonObject user = state.users.get(longOf(event, "user_id", 0));
                if (user != null) {
                    event.addProperty("name", strOf(user, "name"));
                    event.addProperty("user_picture_url", strOf(user, "picture_url"));
                    event.addProperty("bio", strOf(user, "bio"));
                }
                list.add(event);
            }
        }
        return list;
    }

    private JsonObject vote(JsonObject body, long me) {
        JsonObject vote = new JsonObject();
        vote.addProperty("post_id", longOf(body, "post_id", 0));
        vote.addProperty("vote_id", longOf(body, "vote_id", 0));
        vote.addProperty("answer_id", longOf(body, "answer_id", 0));
        state.votes.put(newId(), vote);
        return ok();
    }

    // ---------------------------------------------------------------- comments

    private JsonObject describeComment(JsonObject stored, Long me) {
        JsonObject comment = stored.deepCopy();
        long author = longOf(comment, "user_id", 0);
        JsonObject user = state.users.get(author);
        if (user != null && intOf(comment, "anonymous", 0) != 1) {
            comment.addProperty("name", strOf(user, "name"));
            comment.addProperty("user_picture_url", strOf(user, "picture_url"));
        }
        JsonObject replyTo = state.users.get(longOf(comment, "reply_user_id", 0));
        if (replyTo != null) {
            comment.addProperty("reply_user_name", strOf(replyTo, "name"));
        }
        Set<Long> likes = setOf(state.commentLikes, longOf(comment, "comment_id", 0));
        comment.addProperty("like_nums", likes.size());
        comment.addProperty("like", me != null && likes.contains(me));
        int replies = 0;
        for (JsonObject other : state.comments.values()) {
            if (longOf(other, "parent_id", 0) == longOf(comment, "comment_id", 0)) {
                replies++;
            }
        }
        comment.addProperty("reply_nums", replies);
        return comment;
    }

    private List<JsonObject> commentsOf(long postId, long parentId, Long me) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject comment : state.comments.values()) {
            if (longOf(comment, "post_id", 0) == postId && longOf(comment, "parent_id", 0) == parentId) {
                list.add(describeComment(comment, me));
            }
        }
        return list;
    }

    private JsonObject commentList(JsonObject body, Long me) {
        long postId = longOf(body, "post_id", 0);
        if (!state.posts.containsKey(postId)) {
            return error(ERR_NOT_FOUND, "no such post");
        }
        return page(commentsOf(postId, longOf(body, "parent_id", 0), me), body);
    }

    private JsonObject addComment(JsonObject body, long me) {
        long postId = longOf(body, "post_id", 0);
        if (!state.posts.containsKey(postId)) {
            return error(ERR_NOT_FOUND, "no such post");
        }
        String text = strOf(body, "text");
        String picture = strOf(body, "picture_url");
        if ((text == null || text.trim().isEmpty()) && (picture == null || picture.isEmpty())) {
            return error(ERR_BAD_REQUEST, "empty comment");
        }
        long commentId = newId();
        JsonObject comment = new JsonObject();
        comment.addProperty("comment_id", commentId);
        comment.addProperty("post_id", postId);
        comment.addProperty("parent_id", longOf(body, "parent_id", 0));
        comment.addProperty("user_id", me);
        comment.addProperty("reply_user_id", Math.max(0, longOf(body, "reply_user_id", 0)));
        comment.addProperty("anonymous", intOf(body, "anonymous", 0));
        comment.addProperty("reply_anonymous", intOf(body, "reply_anonymous", 0));
        comment.addProperty("text", text);
        comment.addProperty("picture_url", picture);
        comment.addProperty("create_time", System.currentTimeMillis() / 1000);
        comment.addProperty("update_time", System.currentTimeMillis() / 1000);
        state.comments.put(commentId, comment);
        JsonObject out = new JsonObject();
        out.addProperty("comment_id", commentId);
        out.addProperty("picture_url", picture);
        return ok(out);
    }

    private JsonObject likeComment(JsonObject body, long me, boolean like) {
        long commentId = longOf(body, "comment_id", 0);
        JsonObject comment = state.comments.get(commentId);
        if (comment == null) {
            return error(ERR_NOT_FOUND, "no such comment");
        }
        if (like && setOf(state.commentLikes, commentId).add(me)) {
            likeEvent(longOf(comment, "user_id", 0), me, longOf(comment, "post_id", 0), commentId,
                    strOf(comment, "text"));
        } else if (!like) {
            setOf(state.commentLikes, commentId).remove(me);
        }
        return ok();
    }

    private List<JsonObject> commentsReceived(long me) {
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> all = new ArrayList<>(state.comments.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject comment = all.get(i);
            if (longOf(comment, "user_id", 0) == me) {
                continue;
            }
            JsonObject post = state.posts.get(longOf(comment, "post_id", 0));
            boolean onMyPost = post != null && longOf(post, "user_id", 0) == me;
            boolean replyToMe = longOf(comment, "reply_user_id", 0) == me;
            if (onMyPost || replyToMe) {
                JsonObject item = describeComment(comment, me);
                item.addProperty("type", replyToMe ? "reply" : "comment");
                list.add(item);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- topics, courses, config

    private JsonObject addTopic(JsonObject body) {
        long id = newId();
        JsonObject topic = new JsonObject();
        topic.addProperty("topic_id", id);
        topic.addProperty("name", strOf(body, "name"));
        topic.addProperty("brief_intro", strOf(body, "brief_intro"));
        topic.addProperty("picture_url", strOf(body, "picture_url"));
        state.topics.put(id, topic);
        return ok(topic);
    }

    private JsonObject addCourse(JsonObject body) {
        long id = newId();
        JsonObject course = body.deepCopy();
        course.addProperty("id", id);
        course.addProperty("category_id", longOf(body, "category_id", 0));
        if (!course.has("audio_list")) {
            course.add("audio_list", new JsonArray());
        }
        course.addProperty("audio_num", course.getAsJsonArray("audio_list").size());
        state.courses.put(id, course);
        return ok(course);
    }

    private JsonObject describeCourse(JsonObject stored, Long me) {
        JsonObject course = stored.deepCopy();
        long id = longOf(course, "id", 0);
        course.addProperty("is_subscribed", me != null && setOf(state.subscriptions, me).contains(id) ? 1 : 0);
        return course;
    }

    private JsonObject courseList(JsonObject body, Long me) {
        long category = longOf(body, "category_id", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject course : state.courses.values()) {
            long id = longOf(course, "id", 0);
            boolean mine = category == -1 && me != null && setOf(state.subscriptions, me).contains(id);
            if (category == 0 || mine || longOf(course, "category_id", 0) == category) {
                list.add(describeCourse(course, me));
            }
        }
        return page(list, body);
    }

    private JsonObject courseDetail(JsonObject body, Long me) {
        JsonObject course = state.courses.get(longOf(body, "course_id", 0));
        return course == null ? error(ERR_NOT_FOUND, "no such course") : ok(describeCourse(course, me));
    }

    private JsonObject subscribe(JsonObject body, long me) {
        if (body.has("course_ids") && body.get("course_ids").isJsonArray()) {
            for (JsonElement id : body.getAsJsonArray("course_ids")) {
                if (state.courses.containsKey(id.getAsLong())) {
                    setOf(state.subscriptions, me).add(id.getAsLong());
                }
            }
        }
        return ok();
    }

    /** Interest groups are the topics: the ones the user picked and all of them. */
    private JsonObject interests(long me) {
        JsonArray picked = new JsonArray();
        JsonArray all = new JsonArray();
        Set<Long> mine = setOf(state.interests, me);
        for (JsonObject topic : state.topics.values()) {
            long id = longOf(topic, "topic_id", 0);
            int members = 0;
            for (Set<Long> set : state.interests.values()) {
                if (set.contains(id)) {
                    members++;
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("name", strOf(topic, "name"));
            item.addProperty("header_picture_url", strOf(topic, "picture_url"));
            item.addProperty("subscribe_total", members);
            all.add(item);
            if (mine.contains(id)) {
                picked.add(item);
            }
        }
        JsonObject out = new JsonObject();
        out.add("subscribed", picked);
        out.add("interests", all);
        return ok(out);
    }

    private JsonObject updateInterests(JsonObject body, long me) {
        Set<Long> mine = setOf(state.interests, me);
        mine.clear();
        if (body.has("selected") && body.get("selected").isJsonArray()) {
            for (JsonElement item : body.getAsJsonArray("selected")) {
                long id = item.isJsonObject() ? longOf(item.getAsJsonObject(), "id", 0) : item.getAsLong();
                if (state.topics.containsKey(id)) {
                    mine.add(id);
                }
            }
        }
        return ok();
    }

    private JsonObject config(String key) {
        JsonElement value = state.config.get(key);
        return value == null ? error(ERR_NOT_FOUND, "no " + key + " set") : ok(value);
    }

    private JsonObject shopLink() {
        JsonElement link = state.config.get("shop_link");
        if (link == null) {
            return error(ERR_NOT_FOUND, "no shop link set");
        }
        JsonObject out = new JsonObject();
        out.add("shop_link", link);
        return ok(out);
    }

    private JsonObject banners() {
        JsonObject answer = ok(new JsonObject());
        JsonObject data = new JsonObject();
        JsonElement banners = state.config.get("banners");
        data.add("banners", banners != null ? banners : new JsonArray());
        answer.add("data", data);
        return answer;
    }

    /** Daily records, kept per user and day as the app uploads them. */
    private JsonObject record(String path, JsonObject body, long me) {
        Map<String, JsonObject> mine = state.records.get(me);
        if (mine == null) {
            mine = new LinkedHashMap<>();
            state.records.put(me, mine);
        }
        String day = strOf(body, "day");
        switch (path) {
            case "/record/upload":
                if (day == null || day.isEmpty()) {
                    return error(ERR_BAD_REQUEST, "no day");
                }
                return keepRecord(me, day, body);
            case "/record/delete":
                mine.remove(day);
                return ok();
            case "/record/get":
                JsonObject kept = mine.get(day);
                return kept == null ? error(ERR_NOT_FOUND, "no record for " + day) : ok(asRead(kept));
            default:
                String start = strOf(body, "start_date");
                String end = strOf(body, "end_date");
                JsonArray list = new JsonArray();
                for (Map.Entry<String, JsonObject> entry : mine.entrySet()) {
                    String key = entry.getKey();
                    if ((start == null || key.compareTo(start) >= 0) && (end == null || key.compareTo(end) <= 0)) {
                        list.add(asRead(entry.getValue()));
                    }
                }
                return ok(list);
        }
    }

    /** Keeps a user's record of a day: its habits, notes and answers ("configs", each {qid, rid: [...]}). */
    private JsonObject keepRecord(long user, String day, JsonObject body) {
        JsonObject record = new JsonObject();
        record.addProperty("day", day);
        for (String key : new String[]{"habits", "notes", "configs"}) {
            if (body.has(key)) {
                record.add(key, "habits".equals(key) ? habitsOf(body.get(key)) : body.get(key));
            }
        }
        Map<String, JsonObject> mine = state.records.get(user);
        if (mine == null) {
            mine = new LinkedHashMap<>();
            state.records.put(user, mine);
        }
        mine.put(day, record);
        return ok();
    }

    /** The habits as the app reads them (an object): the upload sends them as their JSON text. */
    private static JsonElement habitsOf(JsonElement habits) {
        return habits.isJsonPrimitive() && habits.getAsJsonPrimitive().isString()
                ? new JsonParser().parse(habits.getAsString()) : habits;
    }

    /** A kept record as the app reads it (DailyRecord): the answers ("configs", kept as a list) as their JSON text. */
    private static JsonObject asRead(JsonObject kept) {
        JsonObject record = kept.deepCopy();
        if (record.has("configs") && record.get("configs").isJsonArray()) {
            record.addProperty("configs", record.get("configs").toString());
        }
        return record;
    }

    /** Coin fragments, kept per user. */
    private JsonObject addCoinFragment(JsonObject body) {
        JsonObject fragment = new JsonObject();
        fragment.addProperty("fid", newId());
        fragment.addProperty("title", strOf(body, "title"));
        fragment.addProperty("coins", intOf(body, "coins", 0));
        fragment.addProperty("num", intOf(body, "num", 1));
        fragment.addProperty("exchange_num", 0);
        fragment.addProperty("highLight", body.has("highLight") && body.get("highLight").getAsBoolean());
        long user = longOf(body, "user_id", 0);
        if (state.coinFragments == null) {
            state.coinFragments = new LinkedHashMap<>();
        }
        List<JsonObject> list = state.coinFragments.get(user);
        if (list == null) {
            list = new ArrayList<>();
            state.coinFragments.put(user, list);
        }
        list.add(fragment);
        return ok(fragment);
    }

    private JsonArray coinFragmentsOf(long me) {
        JsonArray list = new JsonArray();
        List<JsonObject> mine = state.coinFragments == null ? null : state.coinFragments.get(me);
        if (mine != null) {
            for (JsonObject fragment : mine) {
                list.add(fragment);
            }
        }
        return list;
    }

    /**
     * The report of the day named by "key", computed from the record kept for it: each answer recorded that day
     * once, and the health level by how many answers there are (0 to 5).
     */
    private JsonObject recordReport(JsonObject body, long me) {
        String day = strOf(body, "key");
        Map<String, JsonObject> mine = state.records.get(me);
        JsonObject record = mine == null || day == null ? null : mine.get(day);
        JsonArray configs = new JsonArray();
        if (record != null && record.has("configs") && record.get("configs").isJsonArray()) {
            for (JsonElement question : record.getAsJsonArray("configs")) {
                JsonObject q = question.getAsJsonObject();
                if (!q.has("rid") || !q.get("rid").isJsonArray()) {
                    continue;
                }
                for (JsonElement rid : q.getAsJsonArray("rid")) {
                    JsonObject line = new JsonObject();
                    line.addProperty("qid", longOf(q, "qid", 0));
                    line.addProperty("rid", rid.getAsLong());
                    line.addProperty("times", 1);
                    configs.add(line);
                }
            }
        }
        JsonObject keyWords = new JsonObject();
        keyWords.addProperty("level", Math.min(configs.size(), 5));
        JsonObject out = new JsonObject();
        out.addProperty("day", day);
        out.add("configs", configs);
        out.add("key_words", keyWords);
        return ok(out);
    }

    private JsonObject reportStatus(long me) {
        JsonObject check = new JsonObject();
        check.addProperty("has_report", state.cycleEvents.containsKey(me));
        JsonObject out = new JsonObject();
        out.add("check_result", check);
        return ok(out);
    }

    private JsonObject taskFinish(JsonObject body) {
        JsonObject data = new JsonObject();
        data.addProperty("isFinish", intOf(body, "is_login", 0));
        return ok(data);
    }
}
