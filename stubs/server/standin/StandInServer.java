// Stand-in for the app's servers, which can't be had here: one HTTPS server on this machine that
// answers the API (auth, profile, e-mail, brands, cards, FAQ), the certificate-update hosts and the
// feedback page, keeping everything in memory. The host names map to 127.0.0.1 through the hosts
// file beside it (-Djdk.net.hosts.file). SMS and e-mail codes are printed to the log and readable
// through smsCode() / emailCode().
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {
    public static final String PASSWORD = "stand-in";
    private static final int MAX_CODES_PER_PHONE = 10;
    private static final int MAX_WRONG_CODES = 3;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Path dir;
    private final int port;
    private HttpsServer server;
    private byte[] certificate;

    /** token -> phone of its account, or "" for an anonymous token. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, Pending> pendingAuth = new ConcurrentHashMap<>();
    private final Map<String, Integer> codesSent = new ConcurrentHashMap<>();
    private final Map<String, String> lastSmsCode = new ConcurrentHashMap<>();
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final List<String> feedback = new ArrayList<>();
    private int nextId = 1;

    private static final class Pending {
        final String phone;
        final String code;
        int wrong;

        Pending(String phone, String code) {
            this.phone = phone;
            this.code = code;
        }
    }

    private static final class Account {
        final JsonObject profile = new JsonObject();
        final Map<String, JsonObject> cards = new LinkedHashMap<>();
        String emailCode;
    }

    public StandInServer(Path dir, int port) {
        this.dir = dir;
        this.port = port;
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(Paths.get(args.length > 0 ? args[0] : "stubs/server"), 443);
        server.start();
        System.out.println("stand-in server listening on 127.0.0.1:443");
    }

    public synchronized void start() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(dir.resolve("server.p12"))) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        certificate = keyStore.getCertificate("server").getEncoded();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        server.start();
    }

    /** Stops outside the lock: stopping waits for a request in hand, which needs the lock to finish. */
    public void stop() {
        HttpsServer running;
        synchronized (this) {
            running = server;
            server = null;
        }
        if (running != null) running.stop(0);
    }

    /** The last SMS code sent to the phone (digits only), or null. */
    public String smsCode(String phone) {
        return lastSmsCode.get(phone);
    }

    /** The last e-mail confirmation code sent to the account of the phone, or null. */
    public String emailCode(String phone) {
        Account account = accounts.get(phone);
        return account == null ? null : account.emailCode;
    }

    /** The cards stored for the account of the phone. */
    public synchronized List<JsonObject> cards(String phone) {
        return new ArrayList<>(account(phone).cards.values());
    }

    /** The profile of the account of the phone. */
    public synchronized JsonObject profile(String phone) {
        return account(phone).profile.deepCopy();
    }

    /** Stores a card for the account of the phone, as the app would have sent it. */
    public synchronized void putCard(String phone, JsonObject card) {
        JsonArray cards = new JsonArray();
        cards.add(card);
        storeCards(account(phone), cards, true);
    }

    /** The bytes of an uploaded card picture, by its URL. */
    public byte[] image(String url) {
        return images.get(url.replace("https://api.service.example", ""));
    }

    /** How many accounts signed in by phone. */
    public synchronized int profileCount() {
        return accounts.size();
    }

    /** The messages sent through the feedback page. */
    public synchronized List<String> feedback() {
        return new ArrayList<>(feedback);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body = readAll(exchange.getRequestBody());
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            Reply reply;
            synchronized (this) {
                reply = route(exchange, host, path, query, body);
            }
            byte[] bytes = reply.body;
            exchange.getResponseHeaders().set("Content-Type", reply.type);
            if (reply.location != null) exchange.getResponseHeaders().set("Location", reply.location);
            exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        String location;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private Reply json(Object value) {
        return new Reply(200, "application/json; charset=utf-8", gson.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private Reply error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("messages", message);
        error.add("errors", new JsonArray());
        error.addProperty("code", code);
        return new Reply(422, "application/json; charset=utf-8", gson.toJson(error).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply status(int status) {
        return new Reply(status, "text/plain", new byte[0]);
    }

    private Reply route(HttpExchange exchange, String host, String path, Map<String, String> query, byte[] body) {
        String method = exchange.getRequestMethod();
        if (host.equals("cert-updates.example") && path.equals("/cert/index.xml")) {
            return new Reply(200, "application/xml", ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<update><default-profile>"
                    + "<file>server.cer</file></default-profile></update>").getBytes(StandardCharsets.UTF_8));
        }
        if (host.equals("update-security1.bonus-service.example") && path.equals("/cert/server.cer")) {
            return new Reply(200, "application/x-x509-ca-cert", certificate);
        }
        if (host.equals("api.app.example")) return feedbackPage(method, path, body);
        if (path.startsWith("/images/") && images.containsKey(path)) {
            return new Reply(200, "image/jpeg", images.get(path));
        }
        if (path.equals("/api/auth/anonymous-token") && method.equals("POST")) {
            return json(session(issueToken("")));
        }
        // The brand catalogue and the FAQ are public: the app reads them before it has a session.
        if (method.equals("GET") && path.equals("/api/brand/actualList")) return json(brands());
        if (method.equals("GET") && path.equals("/api/about/get")) return json(faq());
        String token = bearer(exchange);
        if (token == null || !tokens.containsKey(token)) return status(401);
        String phone = tokens.get(token);
        switch (method + " " + path) {
            case "POST /api/auth/phone-auth":
                return phoneAuth(string(parse(body).getAsJsonObject(), "phone"));
            case "POST /api/auth/phone-confirmation":
                return phoneConfirmation(form(body));
            case "POST /api/profile/logout":
                tokens.remove(token);
                return json(session(issueToken("")));
            default:
                break;
        }
        if (phone.isEmpty()) return status(403);
        Account account = account(phone);
        switch (method + " " + path) {
            case "GET /api/profile/user":
                return json(account.profile);
            case "POST /api/profile/user":
                return updateProfile(account, query, body);
            case "DELETE /api/profile/email":
                account.profile.add("email", null);
                account.profile.addProperty("isEmailConfirmed", 0);
                return json(statusBody(true));
            case "POST /api/profile/newsletters":
                account.profile.addProperty("isNewsletterEnabled", "1".equals(form(body).get("enabled")) ? 1 : 0);
                JsonObject newsletter = new JsonObject();
                newsletter.addProperty("newsletter_enabled", account.profile.get("isNewsletterEnabled").getAsInt());
                return json(newsletter);
            case "POST /api/profile/email/code":
                if (account.profile.get("email").isJsonNull()) return json(statusBody(false));
                account.emailCode = code(4);
                System.out.println("stand-in: e-mail code for " + account.profile.get("email").getAsString() + ": " + account.emailCode);
                return json(statusBody(true));
            case "POST /api/profile/email/code-confirmation":
                boolean right = account.emailCode != null && account.emailCode.equals(form(body).get("code"));
                if (right) account.profile.addProperty("isEmailConfirmed", 1);
                return json(statusBody(right));
            case "GET /api/cards":
                JsonObject list = new JsonObject();
                list.addProperty("message", "ok");
                list.add("cards", gson.toJsonTree(account.cards.values()));
                return json(list);
            case "POST /api/cards/add":
                return json(storeCards(account, parse(body).getAsJsonArray(), true));
            case "POST /api/cards/update":
                return json(storeCards(account, parse(body).getAsJsonArray(), false));
            case "POST /api/cards/delete":
                return json(statusBody(deleteCards(account, parse(body).getAsJsonArray())));
            case "POST /api/cards/view":
                for (JsonElement view : parse(body).getAsJsonArray()) {
                    JsonObject card = account.cards.get(string(view.getAsJsonObject(), "uuid"));
                    if (card != null) card.addProperty("views", view.getAsJsonObject().get("counter").getAsLong());
                }
                return json(new JsonObject());
            case "POST /api/cards/sort":
                return json(statusBody(sortCards(account, parse(query.getOrDefault("cardsSort", "[]")).getAsJsonArray())));
            case "POST /api/cards/create-image":
                return createImage(exchange, body);
            default:
                return status(404);
        }
    }

    private String issueToken(String phone) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, phone);
        return token;
    }

    private static JsonObject session(String token) {
        JsonObject session = new JsonObject();
        session.addProperty("token", token);
        return session;
    }

    private static JsonObject statusBody(boolean value) {
        JsonObject status = new JsonObject();
        status.addProperty("status", value);
        return status;
    }

    private String code(int digits) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) code.append(random.nextInt(10));
        return code.toString();
    }

    private Reply phoneAuth(String phone) {
        if (phone == null || !phone.matches("\\d{11}")) return error(102, "Неверный номер телефона");
        int sent = codesSent.merge(phone, 1, Integer::sum);
        if (sent > MAX_CODES_PER_PHONE) return error(103, "Превышен лимит отправки SMS");
        String hash = UUID.randomUUID().toString();
        String code = code(6);
        pendingAuth.put(hash, new Pending(phone, code));
        lastSmsCode.put(phone, code);
        System.out.println("stand-in: SMS code for " + phone + ": " + code);
        JsonObject reply = new JsonObject();
        reply.addProperty("hash", hash);
        return json(reply);
    }

    private Reply phoneConfirmation(Map<String, String> form) {
        Pending pending = pendingAuth.get(String.valueOf(form.get("hash")));
        if (pending == null || !tokens.containsKey(String.valueOf(form.get("anonAuthToken")))) {
            return error(102, "Запросите код ещё раз");
        }
        if (!pending.code.equals(form.get("smsCode"))) {
            if (++pending.wrong >= MAX_WRONG_CODES) {
                pendingAuth.remove(form.get("hash"));
                return error(106, "Превышено число попыток ввода кода");
            }
            return error(104, "Неверный код");
        }
        pendingAuth.remove(form.get("hash"));
        account(pending.phone);
        return json(session(issueToken(pending.phone)));
    }

    private Account account(String phone) {
        return accounts.computeIfAbsent(phone, p -> {
            Account account = new Account();
            account.profile.addProperty("id", accounts.size() + 1);
            account.profile.addProperty("phone", p);
            account.profile.add("email", null);
            account.profile.addProperty("isEmailConfirmed", 0);
            account.profile.addProperty("isNewsletterEnabled", 0);
            return account;
        });
    }

    private Reply updateProfile(Account account, Map<String, String> query, byte[] body) {
        if (query.containsKey("email")) {
            account.profile.addProperty("email", query.get("email"));
            account.profile.addProperty("isEmailConfirmed", 0);
        } else if (query.containsKey("phone")) {
            account.profile.addProperty("phone", query.get("phone"));
        } else {
            JsonObject update = parse(body).getAsJsonObject();
            for (String key : new String[]{"email", "isNewsletterEnabled"}) {
                if (update.has(key)) account.profile.add(key, update.get(key));
            }
        }
        return json(account.profile);
    }

    private JsonArray storeCards(Account account, JsonArray cards, boolean adding) {
        JsonArray stored = new JsonArray();
        for (JsonElement element : cards) {
            JsonObject card = element.getAsJsonObject().deepCopy();
            JsonObject old = account.cards.get(string(card, "uuid"));
            if (adding || old == null || card.get("id") == null || card.get("id").isJsonNull()) {
                card.addProperty("id", old != null && old.has("id") ? old.get("id").getAsInt() : nextId++);
            }
            card.addProperty("status", 0);
            account.cards.put(string(card, "uuid"), card);
            stored.add(card);
        }
        return stored;
    }

    private boolean deleteCards(Account account, JsonArray ids) {
        for (JsonElement id : ids) {
            int value = id.getAsJsonObject().get("id").getAsInt();
            account.cards.values().removeIf(card -> card.has("id") && !card.get("id").isJsonNull() && card.get("id").getAsInt() == value);
        }
        return true;
    }

    private boolean sortCards(Account account, JsonArray sorting) {
        for (JsonElement element : sorting) {
            JsonObject entry = element.getAsJsonObject();
            for (JsonObject card : account.cards.values()) {
                if (card.has("id") && !card.get("id").isJsonNull() && card.get("id").equals(entry.get("id"))) {
                    card.add("sort", entry.get("sort"));
                }
            }
        }
        return true;
    }

    private Reply createImage(HttpExchange exchange, byte[] body) {
        String type = String.valueOf(exchange.getRequestHeaders().get("Content-Type"));
        int at = type.indexOf("boundary=");
        if (at < 0) return status(400);
        String boundary = "--" + type.substring(at + 9).replaceAll("[\\],;].*$", "").trim();
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0 || !part.substring(0, headerEnd).contains("name=\"image\"")) continue;
            String data = part.substring(headerEnd + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
            String path = "/images/" + UUID.randomUUID() + ".jpg";
            images.put(path, data.getBytes(StandardCharsets.ISO_8859_1));
            JsonObject reply = new JsonObject();
            reply.addProperty("imagePath", "https://api.service.example" + path);
            return json(reply);
        }
        return status(400);
    }

    private Reply feedbackPage(String method, String path, byte[] body) {
        if (path.equals("/api/about/feedback") && method.equals("POST")) {
            String message = form(body).get("message");
            if (message == null || message.trim().isEmpty()) return status(400);
            feedback.add(message);
            Reply reply = status(303);
            reply.location = "/about/feedback/confirm";
            return reply;
        }
        String page = path.equals("/about/feedback/confirm")
                ? "<html><body><p>Сообщение отправлено</p></body></html>"
                : "<html><body><form method=\"post\" action=\"/api/about/feedback\"><textarea name=\"message\"></textarea>"
                + "<button type=\"submit\">Отправить</button></form></body></html>";
        return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static final String[][] BRANDS = {
            {"b1a0c0ffee", "Aroma Coffee", "Арома Кофе", "barcode_EAN_13", "#6D4C41"},
            {"b2b00c0a11", "Book Corner", "Книжный угол", "barcode_CODE_128", "#1E6FD9"},
            {"b3c17ea4e7", "City Market", "Городской рынок", "barcode_EAN_13", "#2E7D32"},
            {"b4f4e5b4ed", "Fresh Bakery", "Свежая выпечка", "barcode_EAN_13", "#FF8C00"},
            {"b5a9ee4a1d", "Green Pharmacy", "Зелёная аптека", "barcode_QR_CODE", "#43A047"},
            {"b67c5a4b5a", "7 Stars", "7 звёзд", "barcode_CODE_128", "#D32F2F"},
            {"b7d00f1e55", "Daily Flowers", "Цветы каждый день", "barcode_EAN_13", "#AD1457"},
    };

    private JsonArray brands() {
        JsonArray brands = new JsonArray();
        for (String[] row : BRANDS) {
            JsonObject brand = new JsonObject();
            String logo = "https://api.service.example/logos/" + row[0] + ".png";
            brand.addProperty("barcodeType", row[3]);
            brand.add("binRegExp", null);
            brand.addProperty("cardBgColor", row[4]);
            brand.addProperty("id", row[0]);
            JsonArray keywords = new JsonArray();
            keywords.add(row[1].toLowerCase());
            keywords.add(row[2].toLowerCase());
            brand.add("keywords", keywords);
            brand.addProperty("listLogo", logo);
            JsonArray regions = new JsonArray();
            regions.add("ru");
            brand.add("regions", regions);
            JsonObject name = new JsonObject();
            for (String language : new String[]{"by", "kz", "ru", "uk"}) name.addProperty(language, row[2]);
            name.addProperty("en", row[1]);
            brand.add("shopName", name);
            brand.addProperty("supported", true);
            brand.addProperty("logo_356X216", logo);
            brand.addProperty("logo_40X40", logo);
            brand.addProperty("is_active", true);
            brand.addProperty("logo_44X30", logo);
            brands.add(brand);
        }
        return brands;
    }

    private static JsonArray faq() {
        String[][] entries = {
                {"Как добавить карту?", "<p>Нажмите <b>Добавить карту</b> и выберите магазин.</p>"},
                {"Зачем входить по номеру телефона?", "<p>Карты сохранятся и появятся на новом телефоне.</p>"},
                {"Как показать карту на кассе?", "<p>Откройте карту и нажмите на штрихкод.</p>"}};
        JsonArray faq = new JsonArray();
        for (int i = 0; i < entries.length; i++) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", i + 1);
            entry.addProperty("title", entries[i][0]);
            entry.addProperty("description", entries[i][1]);
            faq.add(entry);
        }
        return faq;
    }

    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : null;
    }

    private static JsonElement parse(byte[] body) {
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
    }

    private static JsonElement parse(String json) {
        return JsonParser.parseString(json);
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Map<String, String> form(byte[] body) {
        return form(new String(body, StandardCharsets.UTF_8));
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return values;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                values.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return values;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
