package com.cybevia.android.lib_common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.callback.FinishingObserver;
import com.cybevia.android.lib_common.http.mode.ApiResponse;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.network.service.HttpService;
import com.cybevia.android.lib_common.request.ErrorResult;
import com.cybevia.android.lib_common.request.HttpRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/** The four splash requests, built as SplashRemoteDataSource builds them, against a local server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashRequestsTest {
    private final MockWebServer server = new MockWebServer();
    private final Object[] result = new Object[3];

    @Before
    public void setUp() throws Exception {
        server.start();
        HttpManager.init(RuntimeEnvironment.getApplication());
        Map<String, String> headers = new HashMap<>();
        headers.put("token", "tok-1");
        headers.put("language", "zh");
        HttpManager.getConfig().setBaseUrl(server.url("/api/").toString()).setGlobalHeaders(headers);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void paramsRequestsAreQueriesAndGetTheirData() throws Exception {
        server.enqueue(json("{\"code\":1000,\"message\":\"ok\",\"data\":0}"));
        HttpManager.defaultIfNull(new ErrorResult("user/checkRegisterStatus"))
                .params(Collections.emptyMap())
                .execute(new Callback<Object>() {});
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("GET", request.getMethod());
        assertEquals("/api/user/checkRegisterStatus", request.getPath());
        assertEquals("tok-1", request.getHeader("token"));
        assertEquals(0.0, awaitResult());

        server.enqueue(json("{\"code\":1000,\"message\":\"ok\",\"data\":true}"));
        HttpManager.defaultIfNull(new ErrorResult("user/checkAccountAuth")).params(new HashMap<>()).execute(new Callback<Object>() {});
        assertEquals("/api/user/checkAccountAuth", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertEquals(true, awaitResult());

        Map<String, String> location = new HashMap<>();
        location.put("lat", "30.5");
        server.enqueue(json("{\"code\":1000,\"message\":\"ok\",\"data\":null}"));
        HttpManager.defaultIfNull(new ErrorResult("padAddr/stat")).params(location).execute(new Callback<Object>() {});
        assertEquals("/api/padAddr/stat?lat=30.5", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertEquals("success", awaitStatus());
    }

    @Test
    public void jsonRequestPostsTheMapAndParsesDataBean() throws Exception {
        server.enqueue(json("{\"code\":1000,\"message\":\"ok\",\"data\":{\"androidVersion\":\"2.0.1\",\"forceUpdate\":1}}"));
        HttpManager.defaultIfNull(new HttpRequest("user/versionInfo")
                .jsonBody(GsonUtils.getGson().toJson(Collections.singletonMap("appType", "0"))))
                .execute(new Callback<DataBean>() {});
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/api/user/versionInfo", request.getPath());
        assertEquals("zh", request.getHeader("language"));
        assertEquals("application/json; charset=utf-8", request.getHeader("Content-Type"));
        assertEquals("{\"appType\":\"0\"}", request.getBody().readUtf8());
        DataBean data = (DataBean) awaitResult();
        assertEquals("2.0.1", data.getAndroidVersion());
        assertEquals(1, data.getForceUpdate());
    }

    @Test
    public void otherCodesAndFailedConnectionsReachOnError() throws Exception {
        server.enqueue(json("{\"code\":2004,\"message\":\"wrong code\",\"data\":null}"));
        HttpManager.defaultIfNull(new ErrorResult("user/checkAccountAuth")).params(new HashMap<>()).execute(new Callback<Object>() {});
        assertEquals(2004, awaitResult());
        assertEquals("wrong code", result[1]);

        server.shutdown();
        HttpManager.defaultIfNull(new ErrorResult("user/checkAccountAuth")).params(new HashMap<>()).execute(new Callback<Object>() {});
        assertEquals(5001, awaitResult());
    }

    @Test
    public void headIsSentAndTheFinishingObserverKeepsTheData() throws Exception {
        server.enqueue(new MockResponse());
        HttpService service = new Retrofit.Builder().baseUrl(server.url("/api/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(HttpService.class);
        assertEquals(200, service.head("user/ping", Collections.emptyMap()).blockingFirst().code());
        assertEquals("HEAD", server.takeRequest(5, TimeUnit.SECONDS).getMethod());

        Observable.just((Object) new ApiResponse(1000, "ok", "2.0.1")).subscribe(new FinishingObserver<>(new Callback<Object>() {}));
        assertEquals("2.0.1", result[0]);
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    /** Runs the main looper until the callback has been called; returns the data or the error code. */
    private Object awaitResult() throws InterruptedException {
        awaitStatus();
        return result[0];
    }

    private Object awaitStatus() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (result[2] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no callback", result[2]);
        result[2] = null;
        return result[1];
    }

    /** Used as anonymous subclasses, so the layer can read T as it does from the app's callbacks. */
    private class Callback<T> extends HttpCallback<T> {
        @Override
        public void onSuccess(T data) {
            result[0] = data;
            result[1] = "success";
            result[2] = true;
        }

        @Override
        public void onError(int code, String message) {
            result[0] = code;
            result[1] = message;
            result[2] = true;
        }
    }
}
