/*
 * Receives the payment outcome that the WeChat SDK delivers by intent. It maps the error code to
 * resolving or rejecting the call that PaymentPlugin keeps statically, releases that call through
 * finishCall, then closes itself. onCreate and onNewIntent both pass the intent to handleIntent,
 * which reports back through onResp.
 */
package com.pelbelio.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelbelio.app.PaymentPlugin;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调：微信 SDK 把支付结果送到 <applicationId>.wxapi.WXPayEntryActivity，
 * 这里把结果交给 PaymentPlugin 保存的调用。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, PaymentPlugin.WX_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // With no waiting call the result is dropped, but the activity still finishes.
        if (PaymentPlugin.call != null) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                PaymentPlugin.call.resolve();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                PaymentPlugin.call.reject("取消支付", "error");
            } else {
                // Any other code rejects with the SDK's error text, or with a generic failure
                // message when that text is null or empty.
                PaymentPlugin.call.reject(TextUtils.isEmpty(resp.errStr) ? "支付失败" : resp.errStr, "error");
            }
            // finishCall runs after the call has been resolved or rejected, so each outcome
            // settles the call before it is released.
            PaymentPlugin.finishCall(PaymentPlugin.call);
        }
        finish();
    }
}
