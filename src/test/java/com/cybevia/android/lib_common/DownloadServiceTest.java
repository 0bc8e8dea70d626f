package com.cybevia.android.lib_common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.cybevia.android.lib_common.service.DownloadService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

/** The update APK is downloaded through the bound service with progress, as SplashActivity does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadServiceTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void downloadsFileWithProgressToComplete() throws Exception {
        byte[] apk = new byte[100_000];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        server.enqueue(new MockResponse().setBody(new Buffer().write(apk)));
        server.start();

        DownloadService service = ((DownloadService.DownloadBinder) Robolectric.setupService(DownloadService.class)
                .onBind(new Intent())).getService();
        List<Integer> progress = new ArrayList<>();
        File[] done = new File[1];
        String[] error = new String[1];
        service.startDownload(server.url("/app/update.apk").toString(), new DownloadService.DownloadListener() {
            @Override
            public void onPrepare() {
            }

            @Override
            public void onProgress(int p) {
                progress.add(p);
            }

            @Override
            public void onComplete(File file) {
                done[0] = file;
            }

            @Override
            public void onError(String message) {
                error[0] = message;
            }
        });
        for (int i = 0; i < 500 && done[0] == null && error[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(null, error[0]);
        assertNotNull(done[0]);
        assertEquals("update.apk", done[0].getName());
        assertArrayEquals(apk, Files.readAllBytes(done[0].toPath()));
        assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));
        assertTrue(progress.size() > 1);
    }
}
