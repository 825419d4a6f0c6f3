/*
 * Exercises the shell's Capacitor plugins on MainActivity's bridge, calling them through
 * PageBridge as the page would and reading their answers. Each test starts its own StubServer with
 * port 0 and sets its url as the pelbelio.api.host property before MainActivity is built; that
 * property is cleared afterwards. errorOf asserts that an answer was a rejection and returns its
 * message. The WeChat pay test registers a WeChat package and then delivers WeChat's reply to the
 * app's pay entry activity.
 */
package com.pelbelio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.getcapacitor.Bridge;
import com.getcapacitor.JSObject;
import com.pelbelio.app.update.AppUpdateInfo;
import com.pelbelio.app.update.RetrofitClient;
import com.pelbelio.app.webview.CustomWebViewActivity;
import com.pelbelio.stubserver.StubServer;
import com.tencent.mm.opensdk.channel.a.b;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;

/** The shell's plugins on MainActivity's bridge, called the way the page calls them. */
@RunWith(RobolectricTestRunner.class)
// The WeChat SDK's classes carry no stack map frames; instrumenting them gives them frames the JVM verifies.
@Config(instrumentedPackages = "com.tencent.mm.opensdk")
public class CapacitorPluginsTest {
    private MainActivity activity;
    private Bridge bridge;
    private StubServer server;

    @Before
    public void startBridge() throws Exception {
        // MainActivity checks for an update at start: the server stand-in names 1.1.0 but holds no apk of it.
        server = StubServer.start(0);
        System.setProperty("pelbelio.api.host", server.baseUrl());
        PageBridge.installWebView();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        bridge = activity.getBridge();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("pelbelio.api.host");
    }

    private static String errorOf(JSObject answer) throws Exception {
        // The whole answer is the failure message, so a call that succeeded unexpectedly shows
        // what came back.
        assertFalse(answer.toString(), answer.getBoolean("success"));
        return answer.getJSObject("error").getString("message");
    }

    @Test
    public void paymentSettlesAlipayByTheSdkAnswerAndChecksWeChatArguments() throws Exception {
        // Alipay's own SDK answers (here: a repeated request within its time window, status 5000), and a
        // status other than 9000 rejects with the SDK's memo.
        JSObject alipay = PageBridge.call(bridge, "Payment", "request",
                new JSObject().put("order_info", "app_id=1&method=alipay.trade.app.pay&sign=x"));
        assertEquals("重复请求", errorOf(alipay));

        // With only app_id set, the WeChat request fails its argument check, since the other pay
        // fields are absent.
        JSObject wechat = PageBridge.call(bridge, "Payment", "request", new JSObject().put("app_id", "wx1"));
        assertEquals("参数错误", errorOf(wechat));
    }

    @Test
    public void weChatPayAnswersThePageWithThePayResultWeChatDelivers() throws Exception {
        // WeChat present as the SDK checks it: its signing certificate and the pay entry its meta-data names.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME;
        // The expected signature is read by reflection from the SDK's private static field, so the
        // installed package carries whatever certificate the SDK compares against.
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        weChat.signatures = new Signature[] {new Signature((String) certificate.get(null))};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        // The class name need not exist, because Robolectric records the started intent instead of
        // running its target.
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        shadowOf(activity.getPackageManager()).installPackage(weChat);

        // A cancel reply must reject the pending call with the plugin's cancel message, and an OK
        // reply must resolve it.
        assertEquals("取消支付", errorOf(payByWeChat(BaseResp.ErrCode.ERR_USER_CANCEL)));
        JSObject paid = payByWeChat(BaseResp.ErrCode.ERR_OK);
        assertTrue(paid.toString(), paid.getBoolean("success"));
    }

    /** Payment.request to WeChat, then WeChat's answer with errCode to the app's pay entry; the page's answer. */
    private JSObject payByWeChat(int errCode) throws Exception {
        // post sends the call without waiting and returns its callback id, so the answer can be
        // read only after WeChat's reply has been delivered.
        String callbackId = PageBridge.post(bridge, "Payment", "request", new JSObject().put("app_id", "wx1")
                .put("partner_id", "1900000109").put("prepay_id", "wx201410272009395522657a690389285100")
                .put("package", "Sign=WXPay").put("nonce_str", "5K8264ILTKCH16CQ2502SI8ZNMTM67VS")
                .put("timestamp", "1412000000").put("sign", "C380BEC2BFD727A4B6845133519F3AD6"));
        Intent toWeChat = null;
        // Polls for up to 10 seconds, idling the main looper and sleeping 10 ms between checks,
        // until a started activity is recorded; if none comes, toWeChat stays null and the next
        // line throws.
        for (long end = System.currentTimeMillis() + 10_000; toWeChat == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            toWeChat = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        }
        assertEquals(ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME, toWeChat.getComponent().getPackageName());
        // While WeChat has not replied, the call must still be pending.
        assertNull(PageBridge.answered(bridge, callbackId));

        // WeChat's answer as the SDK's channel carries it: the PayResp's bundle, the token, the SDK's checksum.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Intent result = new Intent().setClassName(activity, activity.getPackageName() + ".wxapi.WXPayEntryActivity")
                .putExtras(extras).putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
                .putExtra(ConstantsAPI.APP_PACKAGE, ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME)
                .putExtra(ConstantsAPI.CHECK_SUM, b.a(null, Build.SDK_INT, ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME));
        // Looked up in the app's manifest so the test fails if the entry is undeclared or not
        // exported; an unexported activity cannot be started from WeChat's process.
        ActivityInfo entry = activity.getPackageManager().getActivityInfo(result.getComponent(), 0);
        assertTrue(entry.exported);
        // The class is loaded by the name the manifest gives, and setup runs its lifecycle with
        // the reply intent, which settles the pending page call.
        Robolectric.buildActivity(Class.forName(entry.name).asSubclass(Activity.class), result).setup();
        assertNull(PaymentPlugin.call); // the answered call is let go
        return PageBridge.answer(bridge, callbackId);
    }

    @Test
    public void weChatShareChecksItsFieldsAndSendsText() throws Exception {
        // Each malformed share is rejected by a field check: text without content, url without
        // title, and image whose base64 does not decode.
        assertEquals("content 不得为空", errorOf(PageBridge.call(bridge, "WeChat", "share",
                new JSObject().put("type", "text"))));
        assertEquals("title 不得为空", errorOf(PageBridge.call(bridge, "WeChat", "share",
                new JSObject().put("type", "url").put("url", "https://example.com/"))));
        assertEquals("图片解码失败", errorOf(PageBridge.call(bridge, "WeChat", "share",
                new JSObject().put("type", "image").put("base64", "not base64!"))));
        // A filled text message passes the SDK's checks and is sent; WeChat isn't installed here, so the
        // SDK refuses it.
        assertEquals("调起微信分享失败", errorOf(PageBridge.call(bridge, "WeChat", "share",
                new JSObject().put("type", "text").put("content", "标签"))));
    }

    @Test
    public void permissionsAnswerCheck() throws Exception {
        // Only camera is granted, so bluetooth and location stay in the prompt state; the answer
        // maps each of the three to its state string.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        JSObject answer = PageBridge.call(bridge, "Permissions", "checkPermissions", new JSObject());
        assertTrue(answer.toString(), answer.getBoolean("success"));
        JSObject states = answer.getJSObject("data");
        assertEquals("granted", states.getString("camera"));
        assertEquals("prompt", states.getString("bluetooth"));
        assertEquals("prompt", states.getString("location"));
    }

    @Test
    public void customWebViewOpensAPageAndItsButtonsAct() throws Exception {
        // Without a url the call rejects; with one, it resolves and starts CustomWebViewActivity
        // carrying the url and title.
        assertEquals("Url 不可为空", errorOf(PageBridge.call(bridge, "CustomWebView", "open", new JSObject())));

        JSObject answer = PageBridge.call(bridge, "CustomWebView", "open",
                new JSObject().put("url", "https://example.com/a").put("title", "帮助"));
        assertTrue(answer.getBoolean("success"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomWebViewActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<CustomWebViewActivity> controller = Robolectric.buildActivity(CustomWebViewActivity.class, intent).setup();
        CustomWebViewActivity page = controller.get();
        // The web view is taken as the container's first child, so the page must add it there when
        // it is created.
        WebView webView = (WebView) ((FrameLayout) page.findViewById(R.id.webview_container)).getChildAt(0);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("https://example.com/a", shadow.getLastLoadedUrl());
        assertEquals("帮助", ((android.widget.TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // Back starts disabled because the web view has no history yet.
        assertFalse(page.findViewById(R.id.btn_back).isEnabled());

        // The user follows a link to b (Robolectric's web view keeps the history it is given).
        shadow.pushEntryToHistory("https://example.com/a");
        // Firing the load callbacks for the first page lets the activity's web view client react
        // to it before the second page is loaded.
        shadow.performSuccessfulPageLoadClientCallbacks();
        webView.loadUrl("https://example.com/b");
        shadow.pushEntryToHistory("https://example.com/b");
        shadowOf(Looper.getMainLooper()).idle();
        // After the looper runs, the url label shows the second page, and the two-entry history
        // enables back.
        assertEquals("https://example.com/b", ((android.widget.TextView) page.findViewById(R.id.tv_url)).getText().toString());
        assertTrue(page.findViewById(R.id.btn_back).isEnabled());

        page.findViewById(R.id.btn_back).performClick();
        // Back and forward move through the history the shadow holds, and each click changes the
        // web view's url.
        assertEquals("https://example.com/a", webView.getUrl());
        assertTrue(page.findViewById(R.id.bt_forward).isEnabled());
        page.findViewById(R.id.bt_forward).performClick();
        assertEquals("https://example.com/b", webView.getUrl());

        page.findViewById(R.id.btn_close).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void updateCheckReadsTheServerAnswer() throws Exception {
        // Calls the update endpoint synchronously through RetrofitClient against this test's
        // server; the expected apk url is the server's base url plus the file path, so it points
        // back at the same server.
        AppUpdateInfo info = RetrofitClient.getApi().checkUpdate().execute().body();
        assertEquals(2, info.getVersionCode());
        assertEquals("1.1.0", info.getVersionName());
        assertEquals(server.baseUrl() + "files/app/mhg-plus-1.1.0.apk", info.getApkUrl());
        assertNotEquals(null, info.getChangelog());
    }
}
