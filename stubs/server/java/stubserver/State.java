package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Everything the stand-in knows: the data files, the users and what they sent, SMS codes, tokens, files, log. */
class State {
    final String root;
    final Map<String, JsonObject> data = new LinkedHashMap<>();
    final Map<String, User> users = new ConcurrentHashMap<>();
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final AtomicInteger ids = new AtomicInteger(1000);
    volatile boolean accountAuth;
    volatile boolean echo;
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final Random random = new Random();

    /** One account: its profile (field names as the app's beans) and what it sent, by kind. */
    static class User {
        final JsonObject p;
        /** Server-side marks that are not profile fields (last studied items, visits, location). */
        final JsonObject marks = new JsonObject();
        final Map<String, List<JsonObject>> rec = new ConcurrentHashMap<>();

        User(JsonObject p) {
            this.p = p;
        }

        List<JsonObject> rec(String kind) {
            return rec.computeIfAbsent(kind, k -> Collections.synchronizedList(new ArrayList<>()));
        }
    }

    State(String root) throws IOException {
        this.root = root;
        File dir = dataDir();
        File[] list = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (list == null) throw new IOException("no data files in " + dir);
        for (File f : list) {
            String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).replace("${host}", root);
            data.put(f.getName().replace(".json", ""), JsonParser.parseString(text).getAsJsonObject());
        }
        JsonObject u = data("user").deepCopy();
        users.put(u.get("mobile").getAsString(), new User(u));
    }

    private static File dataDir() {
        String prop = System.getProperty("stubserver.data");
        if (prop != null) return new File(prop);
        File d = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (d != null) {
            File f = new File(d, "stubs/server/data");
            if (f.isDirectory()) return f;
            d = d.getParentFile();
        }
        return new File("stubs/server/data");
    }

    JsonObject data(String name) {
        return data.get(name);
    }

    // ------------------------------------------------------------------ accounts

    User user(String mobile) {
        return users.get(mobile);
    }

    /** The user the token belongs to; refuses with 2003 when there is none. */
    User userOf(Req r) {
        String mobile = r.token == null ? null : tokens.get(r.token);
        if (mobile == null) throw new StubServer.Fail(2003, "请先登录");
        return users.get(mobile);
    }

    /** Creates the account when new (empty profile: no password, name or grade yet). */
    User register(String mobile) {
        return users.computeIfAbsent(mobile, m -> {
            JsonObject p = new JsonObject();
            p.addProperty("mobile", m);
            p.addProperty("nickname", "");
            p.addProperty("gradeId", 0);
            p.addProperty("levelNum", 1);
            p.addProperty("experience", 0);
            p.addProperty("startExp", 0);
            p.addProperty("endExp", 100);
            p.addProperty("medal", 0);
            p.addProperty("clockConfirmStatus", "0");
            return new User(p);
        });
    }

    String signIn(String mobile) {
        register(mobile);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, mobile);
        log("signed in " + mobile + " token " + token);
        return token;
    }

    String sendSms(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        log("SMS code for " + mobile + ": " + code);
        return code;
    }

    /** Checks and uses up the SMS code; refuses with 2004 when wrong. */
    void useSms(String mobile, String code) {
        String sent = smsCodes.get(mobile);
        if (sent == null || !sent.equals(code)) throw new StubServer.Fail(2004, "验证码错误");
        smsCodes.remove(mobile);
    }

    /** Registration step still open: 1 password, 2 learning access, 3 name, 4 grade; 0 when complete. */
    int registerStatus(User u) {
        if (!u.p.has("password")) return 1;
        if (!accountAuth) return 2;
        if (Json.str(u.p, "nickname").isEmpty()) return 3;
        if (Json.num(u.p, "gradeId") == 0) return 4;
        return 0;
    }

    // ------------------------------------------------------------------ files

    /** Stores an upload and returns its URL on this server. */
    String putFile(byte[] bytes, String ext) {
        String name = "up/" + ids.incrementAndGet() + "." + ext;
        files.put(name, bytes);
        return root + "file/" + name;
    }

    /** A stored upload, or a placeholder picture (a solid colour per name) for any other .png/.jpg. */
    byte[] file(String name) throws IOException {
        byte[] b = files.get(name);
        if (b != null || !(name.endsWith(".png") || name.endsWith(".jpg"))) return b;
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = new Color(name.hashCode() & 0xffffff);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ log

    void log(String line) {
        String l = new SimpleDateFormat("HH:mm:ss").format(new Date()) + " " + line;
        log.add(l);
        if (echo) System.out.println(l);
    }

    List<String> logLines() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    static JsonArray arr(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonElement e : list) a.add(e);
        return a;
    }
}
