/*
 * Capacitor plugin named "Payment" that starts an Alipay or a WeChat payment from one request
 * call, run on a new thread. Alipay results are posted to alipayHandler on the main thread, which
 * settles the call. A WeChat request that is sent stays pending for its result to arrive
 * elsewhere. The static fields keep the pending call and the bridge, so the static finishCall can
 * release a call from outside the plugin.
 */
package com.pelbelio.app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.getcapacitor.Bridge;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 支付插件
 */
@CapacitorPlugin(name = "Payment")
public class PaymentPlugin extends Plugin {
    private static final int SDK_PAY_FLAG = 1;
    public static String WX_APP_ID;
    /**
     * Most recent pending call: a second request overwrites it, while each payment thread keeps
     * its own call reference.
     */
    public static PluginCall call;
    /**
     * Copied from the instance bridge in load, so finishCall works only after load has run.
     */
    private static Bridge callBridge;

    public Handler alipayHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The message carries the result map and its call together, so the handler
                    // settles the call that started this payment, not whatever the static field
                    // holds now.
                    Object[] data = (Object[]) msg.obj;
                    AlipayResult alipayResult = new AlipayResult((Map) data[0]);
                    PluginCall call = (PluginCall) data[1];
                    // 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                    @SuppressWarnings("unused") String resultInfo = alipayResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = alipayResult.getResultStatus();
                    String resultMessage = alipayResult.getMemo();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        call.resolve();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Log.e("Alipay", alipayResult.toString());
                        call.reject(resultMessage, "error");
                    }
                    finishCall(call);
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void load() {
        super.load();
        WX_APP_ID = getWxAppId();
        callBridge = bridge;
    }

    @PluginMethod
    public void request(final PluginCall call) {
        PaymentPlugin.call = call;
        // Saving keeps the call alive after request returns, since it is settled later from
        // another thread or from outside this class.
        bridge.saveCall(call);
        Log.e("PaymentPlugin", "request " + call.getData().toString());

        // payV2 returns only once the payment flow ends, so the work runs on a new thread; WeChat
        // requests take the same path.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                String subject = call.getString("order_info");
                // If order_info is present, Alipay is used; any other request is treated as WeChat
                // and read from the fields below.
                if (subject != null) {
                    // 支付宝支付
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(getActivity());
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(subject, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = new Object[]{result, call};
                    alipayHandler.sendMessage(msg);
                } else {
                    // 微信支付
                    IWXAPI api = WXAPIFactory.createWXAPI(getContext(), WX_APP_ID, true);
                    api.registerApp(WX_APP_ID);
                    PayReq req = new PayReq();
                    req.appId = call.getString("app_id");
                    req.partnerId = call.getString("partner_id");
                    req.prepayId = call.getString("prepay_id");
                    req.packageValue = call.getString("package");
                    req.nonceStr = call.getString("nonce_str");
                    req.timeStamp = call.getString("timestamp");
                    req.sign = call.getString("sign");
                    if (req.checkArgs()) {
                        // True only means the request was handed to WeChat; the call is not
                        // resolved here and stays saved until its result is handled.
                        boolean success = api.sendReq(req);
                        if (!success) {
                            call.reject("调起微信支付失败", "error");
                            finishCall(call);
                        }
                    } else {
                        call.reject("参数错误", "error");
                        finishCall(call);
                    }
                }
            }
        };
        // 在后台线程中发起支付
        new Thread(payRunnable).start();
    }

    /**
     * Releases an answered call; WXPayEntryActivity calls it once WeChat's result is answered.
     */
    public static void finishCall(PluginCall call) {
        callBridge.releaseCall(call);
        // Clears the field only if it still refers to this call; for example, if request A was
        // followed by B, finishing A leaves the field pointing at B.
        if (PaymentPlugin.call == call) {
            PaymentPlugin.call = null;
        }
    }

    /**
     * 获取微信 AppID
     *
     * @return AppID
     */
    public String getWxAppId() {
        return getConfig().getString("wx_appid");
    }
}
