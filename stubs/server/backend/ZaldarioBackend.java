package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * STAND-IN for the Zaldario backend server, which cannot be had. It is not part of the app: a
 * small in-memory server that does the work of each command the app sends, over the same wire
 * protocol (POST {base}/{command} with a JSON body; reply {"code":0,"msg":"","data":{..}}, or a
 * non-zero code with a message). The logged-in user comes in the headers X-User-ID and X-Token.
 * Uploaded files are served back by GET under /files/, and the feedback page by GET at
 * {base}/feedback. The SMS gateway is replaced by the console: an auth code is printed, and tests
 * read it with {@link #authCode(String)}. Products and cities come from products.tsv and
 * cities.txt beside this folder.
 *
 * Run: javac -d target/backend stubs/server/backend/*.java && java -cp target/backend backend.ZaldarioBackend [port]
 * (default port 8080; binds to 127.0.0.1 only).
 */
public final class ZaldarioBackend {
    static final class User {
        String id, phone, password, token, nickName = "", sex = "1", city = "", avatar = "", email = "";
    }

    static final class Photo {
        String id, owner, type, imageURL, title, hash, solved = "0";
        int width = 1, height = 1, likes;
        long time;
        List<Map<String, Object>> tags = new ArrayList<>();
    }

    static final class Answer {
        String id, photoId, userId;
        Map<String, Object> fields;
        boolean accepted, deleted;
        long time;
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Photo> photos = new ArrayList<>();
    private final List<Answer> answers = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> messages = new HashMap<>();
    private final List<Map<String, Object>> products = new ArrayList<>();
    private final List<String[]> cities = new ArrayList<>();
    private final List<String[]> feedback = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;
    private HttpServer server;

    public ZaldarioBackend() throws IOException {
        Path here = dataFolder();
        for (String line : Files.readAllLines(here.resolve("products.tsv"), StandardCharsets.UTF_8)) {
            if (line.startsWith("#") || line.isBlank()) {
                continue;
            }
            String[] f = line.split("\t");
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("productID", f[0]);
            p.put("productName", f[1]);
            p.put("brandID", f[2]);
            p.put("brandName", f[3]);
            // A kind's numbers differ from screen to screen: the row lists them all, the first is sent.
            List<String> kinds = List.of(f[4].split(","));
            p.put("categoryID", kinds.get(0));
            p.put("categories", kinds);
            p.put("price", f[5]);
            p.put("color", f[6]);
            p.put("phone", f[7]);
            p.put("description", f[8]);
            p.put("address", f[9]);
            products.add(p);
        }
        for (String line : Files.readAllLines(here.resolve("cities.txt"), StandardCharsets.UTF_8)) {
            if (!line.isBlank()) {
                cities.add(line.split("\t"));
            }
        }
    }

    private static Path dataFolder() {
        for (Path p : new Path[] {Paths.get("stubs/server"), Paths.get("../stubs/server"), Paths.get(".")}) {
            if (Files.exists(p.resolve("products.tsv"))) {
                return p;
            }
        }
        throw new IllegalStateException("products.tsv not found; run from the project folder");
    }

    /** Starts on 127.0.0.1 at the port (0: any free port). */
    public ZaldarioBackend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's setting points at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/Api/";
    }

    /** The last auth code sent to the phone, as the SMS would have carried it. */
    public synchronized String authCode(String phone) {
        return codes.get(phone);
    }

    /** The feedback texts that the user sent through the feedback page. */
    public synchronized List<String> feedback(String userId) {
        List<String> texts = new ArrayList<>();
        for (String[] f : feedback) {
            if (f[0].equals(userId)) {
                texts.add(f[1]);
            }
        }
        return texts;
    }

    public static void main(String[] args) throws IOException {
        ZaldarioBackend backend = new ZaldarioBackend().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Zaldario backend stand-in at " + backend.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if ("GET".equals(ex.getRequestMethod())) {
                serveFile(ex, path);
                return;
            }
            String command = path.substring(path.lastIndexOf('/') + 1);
            Map<String, Object> body;
            try (InputStream in = ex.getRequestBody()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                Object parsed = Json.parse(text.isBlank() ? "{}" : text);
                body = parsed instanceof Map ? cast(parsed) : new HashMap<>();
            }
            String host = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            Object data;
            synchronized (this) {
                User session = session(ex);
                data = dispatch(command, body, session, host);
            }
            reply(ex, 0, "", data);
        } catch (Failure f) {
            reply(ex, 1, f.getMessage(), null);
        } catch (RuntimeException e) {
            reply(ex, 2, "server error: " + e, null);
        }
    }

    static final class Failure extends RuntimeException {
        Failure(String message) {
            super(message);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }

    private User session(HttpExchange ex) {
        User u = users.get(ex.getRequestHeaders().getFirst("X-User-ID"));
        String token = ex.getRequestHeaders().getFirst("X-Token");
        return u != null && u.token.equals(token) ? u : null;
    }

    private static User need(User session) {
        if (session == null) {
            throw new Failure("please log in first");
        }
        return session;
    }

    private static String str(Map<String, Object> body, String key) {
        Object v = body.get(key);
        return v == null ? null : v.toString();
    }

    private static int num(Map<String, Object> body, String key, int fallback) {
        try {
            return Integer.parseInt(str(body, key));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private Object dispatch(String command, Map<String, Object> body, User session, String host) {
        switch (command) {
            case "User.login": {
                User u = byPhone(str(body, "cellPhone"));
                if (u == null || !u.password.equals(str(body, "password"))) {
                    throw new Failure("wrong phone number or password");
                }
                return userJson(u);
            }
            case "User.signup": {
                String phone = str(body, "cellPhone");
                checkCode(phone, str(body, "verificationCode"));
                User u = byPhone(phone);
                if (u == null) {
                    u = new User();
                    u.id = id();
                    u.phone = phone;
                    u.token = token();
                    u.nickName = "user" + u.id;
                    users.put(u.id, u);
                }
                u.password = str(body, "password");
                codes.remove(phone);
                return userJson(u);
            }
            case "User.checkCellPhone":
                return map("registered", byPhone(str(body, "cellPhone")) == null ? "0" : "1");
            case "User.requestAuthCode": {
                String phone = str(body, "cellPhone");
                if (phone == null || phone.isBlank()) {
                    throw new Failure("no phone number");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("SMS to " + phone + ": your Zaldario code is " + code);
                return map("result", "1");
            }
            case "User.checkVerficationCode":
                checkCode(str(body, "cellPhone"), str(body, "verificationCode"));
                return map("result", "1");
            case "User.updatePassword": {
                User u = session;
                if (u == null) {
                    String phone = null;
                    for (Map.Entry<String, String> e : codes.entrySet()) {
                        if (e.getValue().equals(str(body, "verificationCode"))) {
                            phone = e.getKey();
                        }
                    }
                    u = need(byPhone(phone));
                    codes.remove(phone);
                }
                u.password = str(body, "password");
                return userJson(u);
            }
            case "User.getUserInfo":
                return userJson(need(session));
            case "User.updateUserInfo": {
                User u = need(session);
                if (body.containsKey("nickName")) u.nickName = str(body, "nickName");
                if (body.containsKey("sex")) u.sex = str(body, "sex");
                if (body.containsKey("city")) u.city = str(body, "city");
                return userJson(u);
            }
            case "User.updateProfileImage": {
                User u = need(session);
                u.avatar = store(host, str(body, "image"));
                return userJson(u);
            }
            case "User.getCityList": {
                String q = str(body, "query") == null ? "" : str(body, "query").toLowerCase();
                List<Object> list = new ArrayList<>();
                for (String[] c : cities) {
                    if (c[0].toLowerCase().contains(q)) {
                        list.add(map("name", c[0], "code", c[1]));
                    }
                }
                return map("list", list);
            }
            case "User.myCircle":
                return map("list", page(photosOf("1"), body, 5));
            case "Photo.getQuestionImage":
                return map("list", page(photosOf("2"), body, 10));
            case "User.myMessageList": {
                List<Map<String, Object>> mine = messages.getOrDefault(need(session).id, new ArrayList<>());
                List<Map<String, Object>> newest = new ArrayList<>(mine);
                java.util.Collections.reverse(newest);
                return map("list", page(newest, body, 10));
            }
            case "Photo.homeImage": {
                List<Object> list = new ArrayList<>();
                for (int i = photos.size() - 1; i >= 0 && list.size() < 5; i--) {
                    Photo p = photos.get(i);
                    if (p.imageURL != null && p.imageURL.contains(".")) {
                        list.add(map("imageURL", p.imageURL, "webURL", host + "photo/" + p.id));
                    }
                }
                return map("list", list);
            }
            case "Photo.checkImage": {
                String hash = hash(str(body, "image"));
                for (Photo p : photos) {
                    if (p.hash != null && p.hash.equals(hash)) {
                        return map("imageID", p.id, "imageType", p.type);
                    }
                }
                throw new Failure("");
            }
            case "Photo.getImageInfo": {
                Photo p = body.containsKey("imageID") ? photo(str(body, "imageID")) : byHash(hash(str(body, "image")));
                return venueJson(p, host);
            }
            case "Photo.getImageComments": {
                List<Object> list = new ArrayList<>();
                for (Answer a : answersOf(str(body, "imageID"))) {
                    User u = users.get(a.userId);
                    list.add(map("profileImageURL", u == null ? "" : u.avatar, "time", a.time,
                            "content", answerText(a), "nickName", u == null ? "" : u.nickName,
                            "replyNickName", ""));
                }
                return map("commentList", page(list, body, 3), "commentTotal", String.valueOf(list.size()));
            }
            case "Photo.upload": {
                User u = need(session);
                Photo p = new Photo();
                p.id = id();
                p.owner = u.id;
                p.type = str(body, "imageType") == null ? "1" : str(body, "imageType");
                p.title = str(body, "title");
                p.imageURL = str(body, "imageURL");
                p.time = System.currentTimeMillis() / 1000;
                String image = str(body, "image");
                p.hash = hash(image);
                if (p.imageURL == null && image != null) {
                    p.imageURL = store(host, image);
                }
                measure(p, image);
                Object tags = body.get("tag");
                if (tags instanceof List) {
                    for (Object t : (List<?>) tags) {
                        Map<String, Object> tag = new LinkedHashMap<>(cast(t));
                        tag.put("tagID", id());
                        p.tags.add(tag);
                    }
                }
                photos.add(p);
                return map("imageID", p.id);
            }
            case "Image.upload": {
                Photo p = new Photo();
                p.id = id();
                p.owner = session == null ? "" : session.id;
                p.type = "1";
                p.time = System.currentTimeMillis() / 1000;
                String image = str(body, "image");
                p.hash = hash(image);
                p.imageURL = image == null ? null : store(host, image);
                measure(p, image);
                Object marks = body.get("marks");
                if (marks instanceof List) {
                    for (Object m : (List<?>) marks) {
                        Map<String, Object> mark = cast(m);
                        p.tags.add(map("pinPosition", mark.get("bounds"), "productName", mark.get("label"),
                                "productID", mark.get("description"), "categoryID", mark.get("shape"), "tagID", id()));
                    }
                }
                photos.add(p);
                return map("imageID", p.id);
            }
            case "UpLoad.bitmap":
                return map("imageURL", store(host, str(body, "image")));
            case "Image.share": {
                Photo p = photo(str(body, "imageID"));
                p.likes++;
                return map("shareURL", host + "photo/" + p.id, "shareTitle", p.title == null ? "" : p.title);
            }
            case "Photo.getImageAnswerList": {
                List<Object> list = new ArrayList<>();
                List<Answer> all = answersOf(str(body, "imageID"));
                for (Answer a : all) {
                    list.add(answerJson(a));
                }
                List<Object> pageItems = page(list, body, 10);
                if (pageItems.isEmpty()) {
                    throw new Failure("no more answers");
                }
                return map("answerList", pageItems, "answerTotal", String.valueOf(all.size()));
            }
            case "Photo.sendImageAnswer": {
                User u = need(session);
                Photo p = photo(str(body, "imageID"));
                Answer a = new Answer();
                a.id = id();
                a.photoId = p.id;
                a.userId = u.id;
                a.fields = body;
                a.time = System.currentTimeMillis() / 1000;
                answers.add(a);
                message(p.owner, u, p, u.nickName + " answered your question");
                return map("result", "1");
            }
            case "Photo.boundImageAnswer": {
                User u = need(session);
                Answer a = answer(str(body, "answerID"));
                Photo p = photo(a.photoId);
                if (!p.owner.equals(u.id)) {
                    throw new Failure("only the question's owner can accept an answer");
                }
                a.accepted = true;
                p.solved = "1";
                message(a.userId, u, p, u.nickName + " accepted your answer");
                return map("result", "1");
            }
            case "Photo.deleteImageAnswer": {
                User u = need(session);
                Answer a = answer(str(body, "answerID"));
                if (!a.userId.equals(u.id) && !photo(a.photoId).owner.equals(u.id)) {
                    throw new Failure("you may not delete this answer");
                }
                a.deleted = true;
                return map("result", "1");
            }
            case "Product.search": {
                String keyword = str(body, "keyword") == null ? "" : str(body, "keyword").toLowerCase();
                String category = str(body, "query");
                boolean any = category == null || category.isEmpty() || "0".equals(category) || "-1".equals(category);
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> p : products) {
                    if (p.get("productName").toString().toLowerCase().contains(keyword)
                            && (any || ((List<?>) p.get("categories")).contains(category))) {
                        list.add(productJson(p, host));
                    }
                }
                return map("list", list);
            }
            case "Product.getProductInfo": {
                Map<String, Object> p = product(str(body, "description"), str(body, "link"));
                return productJson(p, host);
            }
            case "Product.getRelevantProduct": {
                Map<String, Object> self = product(str(body, "productID"), str(body, "productName"));
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> p : products) {
                    if (p != self && !java.util.Collections.disjoint((List<?>) p.get("categories"), (List<?>) self.get("categories"))) {
                        list.add(productJson(p, host));
                    }
                }
                return map("list", list);
            }
            case "System.getLanding":
                return map("version", str(body, "version"), "landingURL", host + "landing");
            default:
                throw new Failure("unknown command " + command);
        }
    }

    private void checkCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) {
            throw new Failure("wrong verification code");
        }
    }

    private User byPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private Photo photo(String id) {
        for (Photo p : photos) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        throw new Failure("no such picture");
    }

    private Photo byHash(String hash) {
        for (Photo p : photos) {
            if (p.hash != null && p.hash.equals(hash)) {
                return p;
            }
        }
        throw new Failure("no such picture");
    }

    private Answer answer(String id) {
        for (Answer a : answers) {
            if (a.id.equals(id) && !a.deleted) {
                return a;
            }
        }
        throw new Failure("no such answer");
    }

    private List<Answer> answersOf(String photoId) {
        List<Answer> list = new ArrayList<>();
        for (Answer a : answers) {
            if (a.photoId.equals(photoId) && !a.deleted) {
                list.add(a);
            }
        }
        return list;
    }

    private Map<String, Object> product(String id, String name) {
        for (Map<String, Object> p : products) {
            if (p.get("productID").equals(id) || p.get("productName").equals(name)) {
                return p;
            }
        }
        throw new Failure("no such product");
    }

    private List<Object> photosOf(String type) {
        List<Object> list = new ArrayList<>();
        for (int i = photos.size() - 1; i >= 0; i--) {
            Photo p = photos.get(i);
            if (p.type.equals(type)) {
                list.add(itemJson(p));
            }
        }
        return list;
    }

    private static <T> List<Object> page(List<T> all, Map<String, Object> body, int defaultSize) {
        int page = Math.max(1, num(body, "page", 1));
        int size = Math.max(1, num(body, "size", defaultSize));
        List<Object> out = new ArrayList<>();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private void message(String to, User from, Photo p, String content) {
        messages.computeIfAbsent(to, k -> new ArrayList<>()).add(map("profileImageURL", from.avatar, "type", "1",
                "imageID", p.id, "imageType", p.type, "content", content,
                "time", System.currentTimeMillis() / 1000));
    }

    private String store(String host, String base64) {
        if (base64 == null) {
            throw new Failure("no image");
        }
        String name = id() + ".jpg";
        files.put(name, Base64.getDecoder().decode(base64));
        return host + "files/" + name;
    }

    private static void measure(Photo p, String base64) {
        try {
            java.awt.image.BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(base64)));
            if (image != null) {
                p.width = image.getWidth();
                p.height = image.getHeight();
            }
        } catch (Exception e) {
            p.width = p.height = 1;
        }
    }

    private static String hash(String text) {
        if (text == null) {
            return null;
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String id() {
        return String.valueOf(nextId++);
    }

    private String token() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> userJson(User u) {
        return map("userID", u.id, "token", u.token, "cellPhone", u.phone, "nickName", u.nickName, "sex", u.sex,
                "city", u.city, "profileImageURL", u.avatar, "email", u.email);
    }

    private Map<String, Object> itemJson(Photo p) {
        User owner = users.get(p.owner);
        Map<String, Object> first = p.tags.isEmpty() ? null : p.tags.get(0);
        return map("imageID", p.id, "imageType", p.type, "imageURL", p.imageURL, "width", p.width,
                "height", p.height, "profileImageURL", owner == null ? "" : owner.avatar, "likes", String.valueOf(p.likes),
                "time", p.time, "nickName", owner == null ? "" : owner.nickName, "title", p.title, "status", p.solved,
                "pinState", first == null ? 1 : 0, "pinText", first == null ? "" : first.get("productName"),
                "pinPosition", first == null ? null : first.get("pinPosition"));
    }

    private Map<String, Object> venueJson(Photo p, String host) {
        User owner = users.get(p.owner);
        Map<String, Object> first = p.tags.isEmpty() ? null : p.tags.get(0);
        return map("imageID", p.id, "userID", p.owner, "nickName", owner == null ? "" : owner.nickName,
                "title", p.title, "time", p.time, "likes", String.valueOf(p.likes),
                "profileImageURL", owner == null ? "" : owner.avatar, "imageURL", p.imageURL,
                "width", p.width, "height", p.height, "shareTitle", p.title == null ? "" : p.title,
                "shareURL", host + "photo/" + p.id, "category", first == null ? "" : first.get("categoryID"),
                "categoryID", first == null ? "" : first.get("categoryID"), "tag", p.tags);
    }

    private Map<String, Object> answerJson(Answer a) {
        User u = users.get(a.userId);
        Map<String, Object> f = a.fields;
        return map("answerID", a.id, "userID", a.userId, "profileImageURL", u == null ? "" : u.avatar,
                "title", answerText(a), "content", f.get("content"),
                "productPicture", f.get("productPicture") == null ? "" : f.get("productPicture"),
                "productID", f.get("productID"), "webURL", f.get("webURL"), "brandID", f.get("brandID"),
                "categoryID", f.get("categoryID"), "productName", f.get("productName"),
                "accepted", a.accepted ? "1" : "0", "time", a.time);
    }

    private static String answerText(Answer a) {
        Object name = a.fields.get("productName");
        return name == null ? String.valueOf(a.fields.get("content")) : name.toString();
    }

    private static Map<String, Object> productJson(Map<String, Object> p, String host) {
        Map<String, Object> out = new LinkedHashMap<>(p);
        out.put("shopURL", host + "shop/" + p.get("productID"));
        out.put("productPicture", host + "product/" + p.get("productID") + ".png");
        return out;
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] bytes = null;
        String type = "image/jpeg";
        if (path.startsWith("/files/")) {
            String name = path.substring(7).replaceAll("_(720|1080)\\.", ".");
            synchronized (this) {
                bytes = files.get(name);
            }
        } else if (path.startsWith("/product/")) {
            // A product's picture: a square in the product's colour.
            type = "image/png";
            synchronized (this) {
                Map<String, Object> p = product(path.substring(9).replace(".png", ""), null);
                java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics g = image.getGraphics();
                g.setColor(java.awt.Color.decode((String) p.get("color")));
                g.fillRect(0, 0, 64, 64);
                java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                bytes = png.toByteArray();
            }
        } else if (path.startsWith("/photo/")) {
            // A shared picture's page: the picture and its title.
            type = "text/html; charset=utf-8";
            synchronized (this) {
                Photo p = photo(path.substring(7));
                bytes = ("<html><body><h1>" + (p.title == null ? "" : p.title) + "</h1><img src=\"" + p.imageURL + "\"></body></html>")
                        .getBytes(StandardCharsets.UTF_8);
            }
        } else if (path.endsWith("/feedback")) {
            // The feedback page: a form that sends the text back here with the user id.
            type = "text/html; charset=utf-8";
            Map<String, String> query = new HashMap<>();
            for (String pair : String.valueOf(ex.getRequestURI().getRawQuery()).split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? java.net.URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            String user = query.getOrDefault("userID", ""), text = query.get("text");
            String page = "<form action=\"feedback\"><input type=\"hidden\" name=\"userID\" value=\"" + user
                    + "\"><textarea name=\"text\"></textarea><button type=\"submit\">Send</button></form>";
            if (text != null && text.isBlank()) {
                page = "<p>Please write your feedback first.</p>" + page;
            } else if (text != null) {
                synchronized (this) {
                    feedback.add(new String[] {user, text});
                }
                page = "<p>Thank you, your feedback was received.</p>";
            }
            bytes = ("<html><body>" + page + "</body></html>").getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/shop/")) {
            type = "text/html; charset=utf-8";
            synchronized (this) {
                Map<String, Object> p = product(path.substring(6), null);
                bytes = ("<html><body><h1>" + p.get("brandName") + "</h1><p>" + p.get("productName") + ": "
                        + p.get("price") + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            }
        }
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void reply(HttpExchange ex, int code, String msg, Object data) throws IOException {
        Map<String, Object> envelope = map("code", code, "msg", msg, "data", data);
        byte[] bytes = Json.write(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
