/*
 * Stand-in for the app's HTTP API (GlobalConfig.API_HOST), a server that can't be had. Written
 * from the app's own callers (network/api/*.kt, the repositories, the image upload and the
 * app-update check); it listens on 127.0.0.1 only.
 * Accounts, system data (icons, fonts, variables), label categories, editor config and app
 * versions come from the files in stubs/server/data (-Dstub.data=DIR to move them); labels,
 * uploads, tokens, verify codes and print jobs live in memory for the life of the server. A label
 * saved with a base64 PNG thumbnail (as the editor sends it) keeps it as a file under files/upload/
 * and lists its address, as a server in the app's place does.
 * Answers are the {code, message, data} envelope the app parses; an error carries its HTTP status
 * as code. Lists are paged as {data, pagination {current (items on this page), page_index,
 * page_size, total, total_page}}. The update check (GET api/app/update) answers AppUpdateInfo
 * itself. A call that the app sends with a token must carry a valid one; user calls need one.
 * Start: StubServer.start(port) (0 = any free port), or main() with -Dstub.port (default 8787).
 */
package com.pelbelio.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * One synchronized handler serves every request, so the in-memory maps and the id counter that
 * labels and uploads share are touched by only one call at a time. GET is accepted only for file
 * downloads and the update check; every other path must be POST and goes through route, which
 * picks a handler by exact path. Outside /api/auth/, the Authorization header is resolved to an
 * account first, and handlers that need a user get its id through uid or need. A Fail thrown on
 * the way becomes an envelope with its status, and any other runtime exception becomes a 500 one.
 */
public final class StubServer {

    private static final Gson GSON = new Gson();
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer http;
    private final Path data;
    private final Path uploads;
    private final JsonArray accounts;
    private final JsonObject system;
    private final Map<String, JsonObject> tokens = new HashMap<>();      // token -> account
    private final Map<String, String> verifyCodes = new HashMap<>();     // phone -> code sent
    private final TreeMap<Integer, JsonObject> labels = new TreeMap<>(); // id -> label as saved
    private final Map<Integer, Integer> labelOwner = new HashMap<>();    // label id -> user id
    private final List<JsonObject> pictures = new ArrayList<>();         // uploads, with "owner"
    private final Map<Integer, Integer> printJobs = new HashMap<>();     // user id -> jobs taken
    private int nextId = 1;

    /** An answer that ends a call with an error; status is both the HTTP status and the code. */
    private static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message, null, false, false);
            this.status = status;
        }
    }

    private StubServer(int port, Path data) throws IOException {
        this.data = data.toAbsolutePath().normalize();
        accounts = read("accounts.json").getAsJsonArray();
        system = read("system.json").getAsJsonObject();
        uploads = Files.createTempDirectory("stub-uploads");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port, Path.of(System.getProperty("stub.data", "stubs/server/data")));
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(Integer.getInteger("stub.port", 8787));
        System.out.println("Stub server at " + server.baseUrl() + " (data " + server.data + ")");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** With the trailing '/' that Retrofit needs: the value for -Dpelbelio.api.host. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/files/") || path.equals("/api/app/update")) {
                if (!method.equals("GET")) throw new Fail(405, "请求方法不支持");
                if (path.startsWith("/files/")) serveFile(ex, path.substring("/files/".length()));
                else send(ex, 200, appUpdate());
                return;
            }
            if (!method.equals("POST")) throw new Fail(405, "请求方法不支持");
            // Login calls ignore a stale token; every other call checks the one it carries.
            JsonObject account = path.startsWith("/api/auth/") ? null : account(ex);
            send(ex, 200, envelope(200, "success", route(path, ex, body, account)));
        } catch (Fail f) {
            send(ex, f.status, envelope(f.status, f.getMessage(), null));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, envelope(500, "服务器错误: " + e, null));
        } finally {
            ex.close();
        }
    }

    private JsonElement route(String path, HttpExchange ex, byte[] body, JsonObject account) {
        return switch (path) {
            case "/api/auth/verifycode" -> sendVerifyCode(json(body));
            case "/api/auth/login/authcode" -> login(json(body), "authcode");
            case "/api/auth/login/password" -> login(json(body), "password");
            case "/api/auth/login/verifycode" -> login(json(body), "verifycode");
            case "/api/label/save" -> saveLabel(json(body), uid(account));
            case "/api/label/detail" -> labelView(visibleLabel(num(json(body), "id"), uid(account)), uid(account));
            case "/api/label/list" -> listLabels(json(body), uid(account));
            case "/api/label/delete" -> deleteLabel(num(json(body), "id"), uid(account));
            case "/api/label/category" -> system.get("label_categories");
            case "/api/data/editor/config" -> editorConfig(json(body));
            case "/api/data/system/category" -> systemCategories(str(json(body), "data_type"));
            case "/api/data/system/detail" -> systemDetail(json(body));
            case "/api/data/picture/my" -> myPictures(json(body), uid(account));
            case "/api/upload/image" -> upload(ex, body, uid(account));
            case "/api/print/printer/list" -> need(account).get("printers");
            case "/api" -> printJob(body, need(account));
            case "/api/status" -> status(need(account));
            default -> throw new Fail(404, "接口不存在: " + path);
        };
    }

    // ---- accounts and tokens

    private JsonObject account(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null) return null;
        JsonObject account = header.startsWith("Bearer ") ? tokens.get(header.substring(7)) : null;
        if (account == null) throw new Fail(401, "登录已失效，请重新登录");
        return account;
    }

    private static JsonObject need(JsonObject account) {
        if (account == null) throw new Fail(401, "请先登录");
        return account;
    }

    private static int uid(JsonObject account) {
        return need(account).getAsJsonObject("user").get("id").getAsInt();
    }

    private JsonObject findAccount(Predicate<JsonObject> test, String refusal) {
        for (JsonElement a : accounts) if (test.test(a.getAsJsonObject())) return a.getAsJsonObject();
        throw new Fail(401, refusal);
    }

    private JsonElement sendVerifyCode(JsonObject b) {
        String phone = str(b, "phone");
        findAccount(a -> phone.equals(text(a, "phone")), "用户不存在");
        String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000));
        verifyCodes.put(phone, code);
        System.out.println("Stub server: verify code for " + phone + " is " + code);
        return new JsonObject();
    }

    private JsonElement login(JsonObject b, String how) {
        JsonObject account;
        if (how.equals("authcode")) {
            String code = str(b, "auth_code");
            account = findAccount(a -> code.equals(text(a, "auth_code")), "授权码无效");
        } else if (how.equals("password")) {
            String phone = str(b, "phone"), password = str(b, "password");
            account = findAccount(a -> phone.equals(text(a, "phone")) && password.equals(text(a, "password")), "手机号或密码错误");
        } else {
            String phone = str(b, "phone"), code = str(b, "verify_code");
            if (!code.equals(verifyCodes.get(phone))) throw new Fail(401, "验证码错误");
            verifyCodes.remove(phone);
            account = findAccount(a -> phone.equals(text(a, "phone")), "用户不存在");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        result.add("userInfo", account.get("user"));
        Boolean wantCode = optBool(b, "authcode");
        if (wantCode == null || wantCode) result.addProperty("authCode", text(account, "auth_code"));
        return result;
    }

    // ---- labels

    private JsonElement saveLabel(JsonObject b, int uid) {
        String name = str(b, "name");
        if (!b.has("config") || !b.get("config").isJsonObject()) throw new Fail(400, "参数错误: config");
        optBool(b, "is_public");
        optBool(b, "is_cloud");
        Integer categoryId = optInt(b, "category_id");
        JsonObject category = categoryId == null ? null : labelCategory(categoryId);
        Integer id = optInt(b, "id");
        JsonObject old = id == null ? null : ownLabel(id, uid); // a save posts the whole label
        if (id == null) {
            id = nextId++;
            labelOwner.put(id, uid);
        }
        JsonObject label = new JsonObject();
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            if (!List.of("id", "created_at", "updated_at", "is_my", "category_name").contains(e.getKey())) {
                label.add(e.getKey(), e.getValue());
            }
        }
        label.addProperty("id", id);
        String thumbnail = optStr(b, "thumbnail");
        if (thumbnail != null && !thumbnail.startsWith("http")) { // the editor's base64 PNG: kept as a file, listed by its address
            byte[] png;
            try {
                png = Base64.getDecoder().decode(thumbnail);
            } catch (IllegalArgumentException e) {
                throw new Fail(400, "参数错误: thumbnail");
            }
            label.addProperty("thumbnail", store(id + "-thumbnail-" + UUID.randomUUID() + ".png", png));
        }
        label.addProperty("created_at", old == null ? now() : text(old, "created_at"));
        label.addProperty("updated_at", now());
        if (category != null) label.add("category_name", category.get("name"));
        labels.put(id, label);
        JsonObject result = new JsonObject();
        result.addProperty("id", id);
        result.addProperty("name", name);
        result.add("width", label.get("width"));
        result.add("height", label.get("height"));
        return result;
    }

    private JsonObject labelCategory(int id) {
        for (JsonElement c : system.getAsJsonArray("label_categories")) {
            if (c.getAsJsonObject().get("id").getAsInt() == id) return c.getAsJsonObject();
        }
        throw new Fail(400, "分类不存在: " + id);
    }

    private JsonObject ownLabel(int id, int uid) {
        if (!labels.containsKey(id) || labelOwner.get(id) != uid) throw new Fail(404, "标签不存在");
        return labels.get(id);
    }

    /** The user's own labels and everyone's public ones. */
    private JsonObject visibleLabel(int id, int uid) {
        JsonObject label = labels.get(id);
        if (label == null || (labelOwner.get(id) != uid && !bool(label, "is_public"))) throw new Fail(404, "标签不存在");
        return label;
    }

    private JsonObject labelView(JsonObject label, int uid) {
        JsonObject view = label.deepCopy();
        view.addProperty("is_my", labelOwner.get(label.get("id").getAsInt()) == uid);
        return view;
    }

    private JsonElement listLabels(JsonObject b, int uid) {
        String keyword = optStr(b, "keyword");
        Boolean isPublic = optBool(b, "is_public"), isCloud = optBool(b, "is_cloud");
        Integer categoryId = optInt(b, "category_id");
        List<JsonElement> hits = new ArrayList<>();
        for (JsonObject label : labels.descendingMap().values()) { // newest first
            int id = label.get("id").getAsInt();
            if (labelOwner.get(id) != uid && !bool(label, "is_public")) continue;
            if (keyword != null && !text(label, "name").toLowerCase().contains(keyword.toLowerCase())) continue;
            if (isPublic != null && bool(label, "is_public") != isPublic) continue;
            if (isCloud != null && bool(label, "is_cloud") != isCloud) continue;
            if (categoryId != null && !categoryId.equals(optInt(label, "category_id"))) continue;
            hits.add(labelView(label, uid));
        }
        return page(hits, b);
    }

    private JsonElement deleteLabel(int id, int uid) {
        ownLabel(id, uid);
        labels.remove(id);
        labelOwner.remove(id);
        return new JsonObject();
    }

    // ---- editor and system data

    private JsonElement editorConfig(JsonObject b) {
        JsonObject modules = system.getAsJsonObject("text_variable_modules");
        String module = optStr(b, "module");
        JsonArray fonts = new JsonArray();
        for (JsonObject font : items(i -> "app_font".equals(typeOf(i)))) {
            font.add("filename", font.remove("value")); // the editor's fonts name the file "filename"
            fonts.add(font);
        }
        JsonObject config = new JsonObject();
        config.add("fonts", fonts);
        config.add("textVariableModule", modules.get(module != null && modules.has(module) ? module : "default"));
        return config;
    }

    private List<JsonObject> categories(String dataType) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement c : system.getAsJsonArray("categories")) {
            if (text(c.getAsJsonObject(), "data_type").equals(dataType)) found.add(c.getAsJsonObject());
        }
        return found;
    }

    private String typeOf(JsonObject item) {
        if (item.has("data_type")) return text(item, "data_type");
        for (JsonElement c : system.getAsJsonArray("categories")) {
            if (c.getAsJsonObject().get("id").equals(item.get("category"))) return text(c.getAsJsonObject(), "data_type");
        }
        return "";
    }

    /** Items as the app sees them: without the server's keys, with urls on this server. */
    private List<JsonObject> items(Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : system.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            if (!test.test(item)) continue;
            JsonObject view = item.deepCopy();
            view.remove("category");
            view.remove("data_type");
            for (String key : List.of("url", "previewImage")) {
                if (view.has(key)) view.addProperty(key, baseUrl() + text(view, key));
            }
            found.add(view);
        }
        return found;
    }

    private JsonElement systemCategories(String dataType) {
        JsonArray found = new JsonArray();
        for (JsonObject c : categories(dataType)) {
            JsonObject view = c.deepCopy();
            view.remove("data_type");
            found.add(view);
        }
        return found;
    }

    /** By category id: that category's items, paged. By data_type: the type's categories each
     *  with all its items, or, for a type without categories, its items paged. */
    private JsonElement systemDetail(JsonObject b) {
        Integer id = optInt(b, "id");
        if (id != null) {
            boolean known = false;
            for (JsonElement c : system.getAsJsonArray("categories")) known |= c.getAsJsonObject().get("id").getAsInt() == id;
            if (!known) throw new Fail(404, "分类不存在: " + id);
            return page(new ArrayList<>(items(i -> i.has("category") && i.get("category").getAsInt() == id)), b);
        }
        String dataType = str(b, "data_type");
        List<JsonObject> groups = categories(dataType);
        if (groups.isEmpty()) return page(new ArrayList<>(items(i -> dataType.equals(typeOf(i)))), b);
        JsonArray found = new JsonArray();
        for (JsonObject c : groups) {
            JsonObject view = c.deepCopy();
            view.remove("data_type");
            JsonArray members = new JsonArray();
            items(i -> c.get("id").equals(i.get("category"))).forEach(members::add);
            view.add("data", members);
            found.add(view);
        }
        return found;
    }

    // ---- pictures and files

    private JsonElement myPictures(JsonObject b, int uid) {
        Integer category = optInt(b, "image_category");
        List<JsonElement> mine = new ArrayList<>();
        for (JsonObject p : pictures) {
            if (p.get("owner").getAsInt() != uid) continue;
            if (category != null && !category.equals(optInt(p, "image_category"))) continue;
            JsonObject view = p.deepCopy();
            view.remove("owner");
            mine.add(view);
        }
        return page(mine, b);
    }

    private JsonElement upload(HttpExchange ex, byte[] body, int uid) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0 || !type.startsWith("multipart/form-data")) throw new Fail(400, "请以 multipart/form-data 上传");
        String boundary = "--" + type.substring(at + 9).split(";")[0].replace("\"", "");
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0 || !Pattern.compile(";\\s*name=\"file\"").matcher(part.substring(0, split)).find()) continue;
            String head = part.substring(0, split).toLowerCase();
            if (head.contains("content-type:") && !head.contains("content-type: image/")) throw new Fail(400, "只能上传图片");
            byte[] bytes = part.substring(split + 4, part.length() - 2).getBytes(ISO_8859_1); // less the CRLF before the next boundary
            if (bytes.length == 0) throw new Fail(400, "文件为空");
            Matcher m = FILENAME.matcher(part.substring(0, split));
            String name = new String((m.find() ? m.group(1) : "image").getBytes(ISO_8859_1), UTF_8);
            int id = nextId++;
            JsonObject picture = new JsonObject();
            picture.addProperty("id", id);
            picture.addProperty("name", name);
            picture.addProperty("url", store(id + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_"), bytes));
            picture.addProperty("owner", uid);
            pictures.add(picture);
            JsonObject result = new JsonObject();
            result.add("url", picture.get("url"));
            return result;
        }
        throw new Fail(400, "缺少参数: file");
    }

    /** Keeps the bytes among the uploads and gives the address they are served at. */
    private String store(String stored, byte[] bytes) {
        try {
            Files.write(uploads.resolve(stored), bytes);
        } catch (IOException e) {
            throw new Fail(500, "保存失败: " + e.getMessage());
        }
        return baseUrl() + "files/upload/" + stored;
    }

    private void serveFile(HttpExchange ex, String relative) throws IOException {
        boolean upload = relative.startsWith("upload/");
        Path root = upload ? uploads : data.resolve("files");
        Path file = root.resolve(upload ? relative.substring("upload/".length()) : relative).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) throw new Fail(404, "文件不存在");
        byte[] bytes = Files.readAllBytes(file);
        String name = file.getFileName().toString();
        ex.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png"
            : name.endsWith(".ttf") ? "font/ttf" : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream");
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    // ---- cloud printing and app update

    private JsonElement printJob(byte[] body, JsonObject account) {
        int size;
        try { // Retrofit's Gson converter posts the ByteArray as a JSON array of numbers
            size = JsonParser.parseString(new String(body, UTF_8)).getAsJsonArray().size();
        } catch (RuntimeException notJson) {
            size = body.length;
        }
        if (size == 0) throw new Fail(400, "打印数据为空");
        JsonObject printer = null;
        for (JsonElement p : account.getAsJsonArray("printers")) {
            if (printer == null && bool(p.getAsJsonObject(), "online")) printer = p.getAsJsonObject();
        }
        if (printer == null) throw new Fail(400, "没有在线的云打印机");
        int jobs = printJobs.merge(uid(account), 1, Integer::sum);
        JsonObject result = new JsonObject();
        result.addProperty("data", "job " + jobs + " (" + size + " bytes) sent to " + text(printer, "name"));
        return result;
    }

    private JsonElement status(JsonObject account) {
        int online = 0;
        for (JsonElement p : account.getAsJsonArray("printers")) if (bool(p.getAsJsonObject(), "online")) online++;
        JsonObject result = new JsonObject();
        result.addProperty("data", "printers online " + online + ", jobs " + printJobs.getOrDefault(uid(account), 0));
        return result;
    }

    private JsonElement appUpdate() {
        JsonObject newest = null;
        for (JsonElement v : read("app_update.json").getAsJsonArray()) {
            if (newest == null || v.getAsJsonObject().get("versionCode").getAsInt() > newest.get("versionCode").getAsInt()) {
                newest = v.getAsJsonObject();
            }
        }
        if (newest == null) throw new Fail(404, "没有版本");
        JsonObject answer = newest.deepCopy();
        answer.addProperty("apkUrl", baseUrl() + text(newest, "apkUrl"));
        return answer;
    }

    // ---- helpers

    private JsonElement read(String name) {
        try {
            return JsonParser.parseString(Files.readString(data.resolve(name)));
        } catch (IOException e) {
            throw new IllegalStateException("Stub server data missing: " + data.resolve(name), e);
        }
    }

    private static JsonObject page(List<JsonElement> all, JsonObject b) {
        Integer sizeArg = optInt(b, "page_size"), indexArg = optInt(b, "page_index");
        int size = sizeArg == null ? 10 : sizeArg, index = indexArg == null ? 1 : indexArg;
        if (size < 1) throw new Fail(400, "参数错误: page_size");
        if (index < 1) throw new Fail(400, "参数错误: page_index");
        int from = (int) Math.min(all.size(), (long) (index - 1) * size);
        JsonArray items = new JsonArray();
        all.subList(from, Math.min(all.size(), from + size)).forEach(items::add);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("current", items.size());
        pagination.addProperty("page_index", index);
        pagination.addProperty("page_size", size);
        pagination.addProperty("total", all.size());
        pagination.addProperty("total_page", (all.size() + size - 1) / size);
        JsonObject result = new JsonObject();
        result.add("data", items);
        result.add("pagination", pagination);
        return result;
    }

    private static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    private static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static JsonObject json(byte[] body) {
        if (body.length == 0) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(new String(body, UTF_8));
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (JsonParseException ignored) {
            // answered below
        }
        throw new Fail(400, "请求体不是 JSON 对象");
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean() && e.getAsBoolean();
    }

    private static String optStr(JsonObject b, String key) {
        JsonElement e = b.get(key);
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonPrimitive()) throw new Fail(400, "参数错误: " + key);
        String s = e.getAsString().trim();
        return s.isEmpty() ? null : s;
    }

    private static String str(JsonObject b, String key) {
        String s = optStr(b, key);
        if (s == null) throw new Fail(400, "缺少参数: " + key);
        return s;
    }

    private static Integer optInt(JsonObject b, String key) {
        JsonElement e = b.get(key);
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isNumber()) throw new Fail(400, "参数错误: " + key);
        double d = e.getAsDouble();
        if (d != Math.rint(d) || Math.abs(d) > Integer.MAX_VALUE) throw new Fail(400, "参数错误: " + key);
        return (int) d;
    }

    private static int num(JsonObject b, String key) {
        Integer i = optInt(b, key);
        if (i == null) throw new Fail(400, "缺少参数: " + key);
        return i;
    }

    private static Boolean optBool(JsonObject b, String key) {
        JsonElement e = b.get(key);
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isBoolean()) throw new Fail(400, "参数错误: " + key);
        return e.getAsBoolean();
    }
}
