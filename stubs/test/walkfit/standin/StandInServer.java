// Stand-in for the app's account and data server (outside code that cannot be had here): a small
// working HTTP server on 127.0.0.1 that serves every path net.OkHttp posts to. It issues
// verification codes (written to the log, as a mail or SMS would carry them), registers and logs
// users in, issues tokens and checks them, keeps profiles, passwords, bindings, uploaded files,
// feedback and health data, and answers the data queries from what it was sent.
package walkfit.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

/**
 * Runs a JDK HttpServer on the loopback address at a free port under /walkfit/api/v2/, and answers
 * with HTTP 200 and a JSON body whose own status field carries the outcome (200, 400, 404, or 111
 * when the token is unknown). handle reads the body and runs route under the instance lock,
 * turning any RuntimeException into a 400 reply. route first serves the paths that need no token
 * (codes, register, logins, password reset, version, feedback), then looks up the Authorization
 * header in tokens and serves that user's profile, binding, upload and data paths. State sits in
 * public maps and lists so a test can read what was sent, and user ids come from one static
 * counter shared by every instance.
 */
public class StandInServer {
    private static final Logger LOG = Logger.getLogger("StandInServer");
    private static final String ROOT = "/walkfit/api/v2/";
    private static final String[] DATA_KINDS = {"hr", "bp", "temp", "step", "sleep", "sport", "bo"};

    /** A user: the profile (as the app's Info), the password and the data sent. */
    public static final class User {
        public final JsonObject info = new JsonObject();
        public String password;
        public final Map<String, List<JsonObject>> data = new HashMap<>();
    }

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    /** User ids, never given twice in one JVM, as the app's database outlives a server. */
    private static final java.util.concurrent.atomic.AtomicLong NEXT_ID = new java.util.concurrent.atomic.AtomicLong(1000);
    /** Verification codes by account. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    public final Map<String, User> tokens = new ConcurrentHashMap<>();
    public final List<User> users = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final List<JsonObject> feedback = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** The newest version of the app and where to get it (app/version). */
    public int latestVersionCode = 1;
    public String downloadUrl = "http://127.0.0.1/walkfit.apk";

    public StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(ROOT, this::handle);
        server.start();
    }

    /** The address to give the app (system property walkfit.url.root / NetConfig.URL_ROOT). */
    public String urlRoot() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + ROOT;
    }

    public void stop() {
        server.stop(0);
    }

    /** The code last sent to an account, as the user would read it. */
    public String codeFor(String account) {
        return codes.get(account);
    }

    public synchronized User findUser(String field, String value) {
        for (User u : users) {
            if (u.info.has(field) && !u.info.get(field).isJsonNull() && u.info.get(field).getAsString().equals(value)) return u;
        }
        return null;
    }

    private synchronized User newUser() {
        User u = new User();
        u.info.addProperty("id", NEXT_ID.getAndIncrement());
        u.info.addProperty("gender", 0);
        u.info.addProperty("height", 170f);
        u.info.addProperty("weight", 60f);
        u.info.addProperty("stepLength", 70f);
        u.info.addProperty("stepAim", 10000);
        u.info.addProperty("hasPassword", 0);
        users.add(u);
        return u;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }

    private JsonObject loginReply(User u) {
        String token = "t" + hex(16);
        tokens.put(token, u);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.add("info", u.info.deepCopy());
        return ok(data);
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 200);
        reply.addProperty("msg", "ok");
        if (data != null) reply.add("data", data);
        return reply;
    }

    private static JsonObject error(int status, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("msg", msg);
        return reply;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private boolean takeCode(String account, String code) {
        return account != null && code != null && code.equals(codes.get(account)) && codes.remove(account) != null;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(ROOT.length());
        byte[] body = readAll(ex.getRequestBody());
        JsonObject reply;
        try {
            synchronized (this) {
                reply = route(path, ex, body);
            }
        } catch (RuntimeException e) {
            reply = error(400, "bad request: " + e.getMessage());
        }
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject route(String path, HttpExchange ex, byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8);
        User me = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("Authorization")));
        JsonObject in = path.equals("file/upload") || path.equals("data/sport/upload") || text.isEmpty()
                ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        switch (path) {
            case "user/sendVerifyCode": {
                String account = str(in, "account");
                if (account == null || account.isEmpty()) return error(400, "no account");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(account, code);
                LOG.info("verification code for " + account + " (" + str(in, "type") + "): " + code);
                return ok(null);
            }
            case "user/register": {
                String field = str(in, "phone") != null ? "phone" : "email";
                String account = str(in, field);
                if (account == null) return error(400, "no account");
                if (findUser(field, account) != null) return error(400, "account already registered");
                if (!takeCode(account, str(in, "code"))) return error(400, "wrong verification code");
                User u = newUser();
                u.info.addProperty(field, account);
                u.password = str(in, "password");
                u.info.addProperty("hasPassword", 1);
                return loginReply(u);
            }
            case "user/login": {
                String account = str(in, "account");
                User u = account == null ? null : findUser("phone", account);
                if (u == null && account != null) u = findUser("email", account);
                if (u == null || u.password == null || !u.password.equals(str(in, "password"))) {
                    return error(400, "wrong account or password");
                }
                return loginReply(u);
            }
            case "user/wechatLogin": {
                String code = str(in, "code");
                if (code == null || code.isEmpty()) return error(400, "no code");
                return loginReply(findOrCreate("openId", "wx_" + code));
            }
            case "user/thirdLogin": {
                String source = str(in, "source");
                if (!"facebook".equals(source) && !"google".equals(source)) return error(400, "unknown source");
                User u = findOrCreate(source, str(in, "openId"));
                if (str(in, "nickName") != null && !u.info.has("nickname")) u.info.addProperty("nickname", str(in, "nickName"));
                return loginReply(u);
            }
            case "user/forgetPassword": {
                String account = str(in, "account");
                User u = account == null ? null : findUser("phone", account);
                if (u == null && account != null) u = findUser("email", account);
                if (u == null) return error(400, "no such account");
                if (!takeCode(account, str(in, "code"))) return error(400, "wrong verification code");
                u.password = str(in, "password");
                u.info.addProperty("hasPassword", 1);
                return ok(null);
            }
            case "app/version": {
                JsonObject v = new JsonObject();
                v.addProperty("versionCode", latestVersionCode);
                v.addProperty("url", downloadUrl);
                return ok(v);
            }
            case "feedback/add": {
                JsonObject f = in.deepCopy();
                if (me != null) f.add("userId", me.info.get("id"));
                feedback.add(f);
                return ok(null);
            }
            default:
                break;
        }
        if (me == null) return error(111, "token invalid");
        switch (path) {
            case "user/info":
                return ok(me.info.deepCopy());
            case "user/updateInfo":
                for (Map.Entry<String, JsonElement> e : in.entrySet()) {
                    if (!e.getKey().equals("url") && !e.getValue().isJsonNull()) me.info.add(e.getKey(), e.getValue());
                }
                return ok(null);
            case "user/alterPassword":
                if (me.password != null && !me.password.equals(str(in, "oldPassword"))) return error(400, "wrong password");
                me.password = str(in, "newPassword");
                me.info.addProperty("hasPassword", 1);
                return ok(null);
            case "user/bindAccount": {
                String field = str(in, "phone") != null ? "phone" : "email";
                String account = str(in, field);
                if (account == null) return error(400, "no account");
                User other = findUser(field, account);
                if (other != null && other != me) return error(400, "account already bound");
                if (!takeCode(account, str(in, "code"))) return error(400, "wrong verification code");
                me.info.addProperty(field, account);
                // the second account of a user keeps the password it has (the screen sends it empty)
                if (str(in, "password") != null && !str(in, "password").isEmpty()) {
                    me.password = str(in, "password");
                    me.info.addProperty("hasPassword", 1);
                }
                return ok(null);
            }
            case "user/bindWechat":
                if (str(in, "code") == null) return error(400, "no code");
                me.info.addProperty("openId", "wx_" + str(in, "code"));
                return ok(null);
            case "file/upload": {
                JsonArray paths = new JsonArray();
                for (Map.Entry<String, byte[]> part : multipart(ex, body).entrySet()) {
                    String stored = "upload/" + me.info.get("id").getAsString() + "/" + hex(4) + "_" + part.getKey();
                    files.put(stored, part.getValue());
                    paths.add(stored);
                }
                return ok(paths);
            }
            case "data/upload": {
                for (String kind : DATA_KINDS) {
                    if (in.has(kind)) for (JsonElement row : in.getAsJsonArray(kind)) keep(me, kind, row.getAsJsonObject());
                }
                return ok(null);
            }
            case "data/sport/upload":
                for (JsonElement row : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonArray()) {
                    keep(me, "sport", row.getAsJsonObject());
                }
                return ok(null);
            default:
                if (path.startsWith("data/")) return ok(query(me, path.substring(5), str(in, "start"), str(in, "end")));
                return error(404, "no such path: " + path);
        }
    }

    private User findOrCreate(String field, String value) {
        if (value == null || value.isEmpty()) throw new IllegalArgumentException("no " + field);
        User u = findUser(field, value);
        if (u == null) {
            u = newUser();
            u.info.addProperty(field, value);
        }
        return u;
    }

    /** Keeps a row; a row of the same date replaces the one kept before. */
    private void keep(User u, String kind, JsonObject row) {
        List<JsonObject> rows = u.data.computeIfAbsent(kind, k -> new ArrayList<>());
        String date = str(row, "date");
        rows.removeIf(r -> date != null && date.equals(str(r, "date")));
        row.remove("url");
        rows.add(row);
    }

    /** The rows of a kind whose date (its day) lies from start to end, all of them without a range. */
    private JsonArray query(User u, String kind, String start, String end) {
        JsonArray out = new JsonArray();
        for (JsonObject row : u.data.getOrDefault(kind, new ArrayList<>())) {
            String day = str(row, "date");
            day = day == null ? "" : day.substring(0, Math.min(10, day.length()));
            if ((start == null || day.compareTo(start.substring(0, Math.min(10, start.length()))) >= 0)
                    && (end == null || day.compareTo(end.substring(0, Math.min(10, end.length()))) <= 0)) {
                out.add(row.deepCopy());
            }
        }
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** The file parts of a multipart/form-data body, by file name. */
    private static Map<String, byte[]> multipart(HttpExchange ex, byte[] body) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        byte[] b = boundary.getBytes(StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        int pos = indexOf(body, b, 0);
        while (pos >= 0) {
            int headStart = pos + b.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, b, headStart);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            int f = head.indexOf("filename=\"");
            if (f >= 0) {
                String name = head.substring(f + 10, head.indexOf('"', f + 10));
                byte[] content = new byte[next - 2 - (headEnd + 4)];
                System.arraycopy(body, headEnd + 4, content, 0, content.length);
                parts.put(name, content);
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
