/*
 * Stand-in for the app's backend, written for this project's runs and tests (not the real service): a small HTTP server on
 * the JDK's com.sun.net.httpserver and Gson. It answers every path the app calls as shared/notes/api.md describes, with its
 * data in memory, seeded from stubserver/seed.json on the class path. Hosts are ignored; absolute-form targets
 * (GET http://host/path, sent through http.proxyHost) are answered by their path. The endpoints are in Api.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer extends Api {
    /** Paths answered without a session (api.md 1.5). */
    static final Set<String> OPEN = Set.of("/a/login", "/web/android_update_version", "/api/v1.0/common/logout");
    static final Map<String, String> TYPES = Map.of("html", "text/html;charset=UTF-8", "png", "image/png", "jpg", "image/jpeg",
            "jpeg", "image/jpeg", "gif", "image/gif", "apk", "application/vnd.android.package-archive");
    private final String seedText;
    private final HttpServer http;

    private StubServer(int port, String seed) throws IOException {
        super(new JsonParser().parse(seed).getAsJsonObject());
        seedText = seed;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on 127.0.0.1 at the port (0 = a free one). */
    public static StubServer start(int port) {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            return new StubServer(port, new String(in.readAllBytes(), UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("stub server at " + s.url());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** The data the server holds (seed plus changes), for tests to check; read it between calls. */
    public synchronized JsonObject data() {
        return db;
    }

    private void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                Handler h = routes.get(path);
                Call c = call(ex, body);
                if (path.startsWith("/static/")) {
                    byte[] b = files.containsKey(path) ? files.get(path) : page(path);
                    if (b == null) send(ex, 404, TYPES.get("html"), html("404", "").getBytes(UTF_8));
                    else send(ex, 200, TYPES.getOrDefault(ext(path), "application/octet-stream"), b);
                } else if (h == null) {
                    send(ex, 404, TYPES.get("html"), html("404", "").getBytes(UTF_8));
                } else {
                    JsonObject env = new JsonObject();
                    try {
                        if (c.user == null && !OPEN.contains(path)) throw new Fail(-2, "登录信息失效，请重新登录");
                        Object data = h.handle(c);
                        env.addProperty("code", 0);
                        env.addProperty("message", "成功");
                        if (data != null) env.add("data", tree(data));
                    } catch (Fail f) {
                        env.addProperty("code", f.code);
                        env.addProperty("message", f.getMessage());
                    }
                    send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(env).getBytes(UTF_8));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain;charset=UTF-8", String.valueOf(e).getBytes(UTF_8));
            } catch (IOException ignored) {
                // the client has gone
            }
        } finally {
            ex.close();
        }
    }

    private Call call(HttpExchange ex, byte[] body) {
        Call c = new Call();
        c.ex = ex;
        String host = ex.getRequestHeaders().getFirst("Host");
        c.base = host == null ? url() : "http://" + host;
        form(ex.getRequestURI().getRawQuery(), c.form);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) multipart(c, body, type);
        else form(new String(body, UTF_8), c.form);
        for (String cookies : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String kv : cookies.split(";")) {
                if (kv.trim().startsWith("JSESSIONID=")) c.sid = kv.trim().substring(11);
            }
        }
        if (c.sid != null && sessions.containsKey(c.sid)) c.user = find("users", sessions.get(c.sid));
        return c;
    }

    static void form(String s, Map<String, String> m) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (!kv.isEmpty()) m.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
        }
    }

    static String dec(String s) {
        return URLDecoder.decode(s, UTF_8);
    }

    /** multipart/form-data: the part named "file" becomes c.file/c.fileName, other parts go into the form. */
    static void multipart(Call c, byte[] body, String type) {
        String b = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String s = new String(body, ISO_8859_1);
        for (int i = s.indexOf(b); i >= 0 && !s.startsWith("--", i + b.length()); ) {
            int head = s.indexOf("\r\n\r\n", i), next = s.indexOf("\r\n" + b, head + 4);
            if (head < 0 || next < 0) break;
            String h = new String(s.substring(i + b.length(), head).getBytes(ISO_8859_1), UTF_8);
            byte[] data = s.substring(head + 4, next).getBytes(ISO_8859_1);
            String name = attr(h, "name"), fileName = attr(h, "filename");
            if (fileName != null && "file".equals(name)) {
                c.file = data;
                c.fileName = fileName;
            } else if (name != null) {
                c.form.put(name, new String(data, UTF_8));
            }
            i = next + 2;
        }
    }

    static String attr(String head, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) ex.getResponseBody().write(b);
    }

    // ---- static pages and files (api.md 5) ----

    private byte[] page(String path) throws IOException {
        String[] part = path.split("/");
        if (part.length != 4) return null;
        String id = part[3].replaceFirst("\\.[^.]*$", ""), kind = part[2] + "." + ext(path);
        JsonObject o;
        switch (kind) {
            case "app.apk":
                return apk();
            case "qrc.png":
                return find("qrcs", id) == null ? null : image(path, true);
            case "qrc.html":
                return (o = find("qrcs", id)) == null ? null : bytes(html(s(o, "name") + "的二维码", qrc(o)));
            case "tip.html":
                return (o = find("tips", id)) == null || b(o, "isType") ? null : bytes(html(s(o, "title"), s(o, "content")));
            case "share.html":
                if ((o = find("shares", id)) == null) return null;
                JsonObject tip = find("tips", s(o, "tipId")), q = find("qrcs", s(o, "qrcId"));
                return bytes(html(s(tip, "title"), s(tip, "content") + (q == null ? "" : qrc(q))));
            case "claim.html":
                if ((o = find("reports", id)) == null) return null;
                JsonObject ins = find("insurers", s(o, "reportTel"));
                String risk = s(o, "riskName");
                return bytes(html(s(ins, "name") + "理赔材料清单", "<p>" + esc(label("report_risk_type", risk)) + "，出险人："
                        + esc(s(o, "name")) + "，出险日期：" + s(o, "caseTime").substring(0, 10) + "</p><ol>" + s(ins, "claim")
                        + s(db.getAsJsonObject("claims"), risk) + "</ol><p>报案电话：" + s(ins, "tel") + "</p>"));
            default: // an image the seed data names gets a drawn one
                return TYPES.getOrDefault(ext(path), "").startsWith("image/") && seedText.contains(path) ? image(path, false) : null;
        }
    }

    static String qrc(JsonObject q) {
        return "<p>联系人：" + esc(s(q, "name")) + "</p><p>电话：" + esc(s(q, "phone")) + "</p><img src='/static/qrc/"
                + s(q, "id") + ".png' width='200'>";
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static byte[] bytes(String s) {
        return s.getBytes(UTF_8);
    }

    static String ext(String path) {
        return path.substring(path.lastIndexOf('.') + 1).toLowerCase();
    }

    /** A picture drawn from its path: one solid colour, or for a QR code a 21x21 pattern of black cells. */
    static byte[] image(String path, boolean qr) throws IOException {
        Random r = new Random(path.hashCode());
        int colour = java.awt.Color.HSBtoRGB(r.nextFloat(), 0.45f, 0.85f), cell = 8, n = 21;
        BufferedImage img = new BufferedImage(n * cell, n * cell, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < n; y++) {
            for (int x = 0; x < n; x++) {
                int rgb = qr ? (r.nextBoolean() ? 0 : 0xffffff) : colour;
                for (int i = 0; i < cell * cell; i++) img.setRGB(x * cell + i % cell, y * cell + i / cell, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, ext(path).equals("png") ? "png" : "jpg", out);
        return out.toByteArray();
    }

    /** The update package: a small archive naming the configured version. */
    private byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(bytes(s(db.getAsJsonObject("config"), "newVersion") + "\n" + seedText));
        }
        return out.toByteArray();
    }
}
