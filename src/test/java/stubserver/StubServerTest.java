package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StubServerTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signsInBySmsAndKeepsLearningAccessClosedUntilSet() throws Exception {
        String mobile = "13712345678";
        assertEquals(1000, post("user/getSmsCode", "{\"mobile\":\"" + mobile + "\"}", null).get("code").getAsInt());
        String code = server.lastSmsCode(mobile);
        assertNotNull(code);

        JsonObject wrong = post("user/smsCodeRegister", "{\"mobile\":\"" + mobile + "\",\"smscode\":\"x\"}", null);
        assertEquals(2004, wrong.get("code").getAsInt());

        JsonObject reply = post("user/smsCodeRegister", "{\"mobile\":\"" + mobile + "\",\"smscode\":\"" + code + "\"}", null);
        assertEquals(1000, reply.get("code").getAsInt());
        String token = reply.getAsJsonObject("data").get("token").getAsString();
        assertFalse(token.isEmpty());

        assertFalse(post("user/checkAccountAuth", "", token).get("data").getAsBoolean());
        server.setAccountAuth(true);
        assertTrue(post("user/checkAccountAuth", "", token).get("data").getAsBoolean());
        assertEquals(2003, post("user/checkAccountAuth", "", "not-a-token").get("code").getAsInt());
    }

    private JsonObject post(String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        if (token != null) c.setRequestProperty("token", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) body.write(buf, 0, n);
        }
        return JsonParser.parseString(new String(body.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
