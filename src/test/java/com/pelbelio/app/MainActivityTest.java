/*
 * Starts MainActivity under Robolectric against a StubServer and checks its start page and the
 * plugins its bridge registers, Dev.open and Kuntie.gotoKuntie starting their activities, and the
 * update check downloading and opening a newer apk. Before each test the server's JSON data is
 * copied into a temporary folder named by the stub.data property, so that a test can add files for
 * the server to serve. Both system properties are cleared after each test.
 */
package com.pelbelio.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;

import com.getcapacitor.Bridge;
import com.getcapacitor.JSObject;
import com.pelbelio.stubserver.StubServer;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** MainActivity as the launcher starts it, with the page's calls sent to its bridge. */
@RunWith(RobolectricTestRunner.class)
// The WeChat SDK's classes carry no stack map frames; instrumenting them gives them frames the JVM verifies.
@Config(instrumentedPackages = "com.tencent.mm.opensdk")
public class MainActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * The bytes served as the new apk; the update test compares the downloaded file with them.
     */
    private final byte[] apk = "apk 1.1.0".getBytes(StandardCharsets.UTF_8);
    private StubServer server;
    private Path data;

    @Before
    public void startServer() throws Exception {
        // A copy of the server's data, so that a test can add the apk its app_update.json names.
        data = folder.getRoot().toPath();
        for (String name : new String[]{"accounts.json", "system.json", "app_update.json"}) {
            // Only these three files are copied, so the apk that app_update.json names exists only
            // in a test that writes it.
            Files.copy(Path.of("stubs/server/data", name), data.resolve(name));
        }
        // Set before the server starts, so that it reads the copy; pelbelio.api.host then points
        // the app at the server's url.
        System.setProperty("stub.data", data.toString());
        server = StubServer.start(0);
        System.setProperty("pelbelio.api.host", server.baseUrl());
        PageBridge.installWebView();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("pelbelio.api.host");
        System.clearProperty("stub.data");
    }

    private static String errorOf(JSObject answer) throws Exception {
        assertFalse(answer.toString(), answer.getBoolean("success"));
        return answer.getJSObject("error").getString("message");
    }

    @Test
    public void startsTheStartPageWithTheNinePluginsAndATransparentStatusBar() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bridge bridge = activity.getBridge();
        // Each of the nine plugin names must resolve on the bridge, and the test's name counts
        // this list.
        for (String name : new String[]{"Scancode", "Scanner", "Payment", "Dev", "Permissions", "WeChat",
                "CustomWebView", "Kuntie", "Scanpage"}) {
            assertNotNull(name, bridge.getPlugin(name));
        }
        assertEquals("https://localhost", bridge.getLocalUrl());
        // The bundled start page must contain a Dev.open call.
        try (InputStream page = activity.getAssets().open("public/index.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Dev.open"));
        }
        // A status bar colour with zero alpha is fully transparent.
        assertEquals(0, Color.alpha(activity.getWindow().getStatusBarColor()));
    }

    @Test
    public void devOpenStartsDevActivityOnTheUrl() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Url 不可为空", errorOf(PageBridge.call(activity.getBridge(), "Dev", "open", new JSObject())));

        // The url given to Dev.open must reach DevActivity as its serviceUrl extra and become that
        // bridge's server url.
        String url = server.baseUrl() + "web/";
        assertTrue(PageBridge.call(activity.getBridge(), "Dev", "open", new JSObject().put("url", url)).getBoolean("success"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DevActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("serviceUrl"));

        Bridge dev = Robolectric.buildActivity(DevActivity.class, intent).setup().get().getBridge();
        assertEquals(url, dev.getServerUrl());
        // DevActivity's bridge must also carry the Payment plugin's wx_appid from its
        // configuration.
        assertEquals("wx0000000000000000", dev.getConfig().getPluginConfiguration("Payment").getString("wx_appid"));
    }

    @Test
    public void kuntieOpensTheLabelListWhenLoggedIn() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without auth_code the call rejects; with it, the label list activity starts with the
        // code as its authCode extra.
        assertEquals("未登录", errorOf(PageBridge.call(activity.getBridge(), "Kuntie", "gotoKuntie", new JSObject())));

        assertTrue(PageBridge.call(activity.getBridge(), "Kuntie", "gotoKuntie",
                new JSObject().put("auth_code", "code-1")).getBoolean("success"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.pelbelio.mhgplusapp.ui.labellist.MhgPlusLabelListActivity", intent.getComponent().getClassName());
        assertEquals("code-1", intent.getStringExtra("authCode"));
    }

    @Test
    public void aNewerVersionOnTheServerIsDownloadedAndOpened() throws Exception {
        // Writing the apk into the data copy lets the server serve the file that app_update.json
        // names, so the check MainActivity runs at start has something to download.
        Files.createDirectories(data.resolve("files/app"));
        Files.write(data.resolve("files/app/mhg-plus-1.1.0.apk"), apk);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent install = null;
        // Polls for up to 10 seconds, idling the main looper and sleeping 20 ms between checks,
        // until an install intent is recorded.
        for (long end = System.currentTimeMillis() + 10_000; install == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            install = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull("no install started", install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded bytes must equal the served apk, saved as mhg-plus.apk in the external
        // cache directory.
        assertArrayEquals(apk, Files.readAllBytes(new File(activity.getExternalCacheDir(), "mhg-plus.apk").toPath()));
    }
}
