/*
 * Shares text, an image or a web link through the WeChat Open SDK for a JS share call. share
 * checks the fields its type needs, fills one WXMediaMessage and one request, and sends them.
 * Sending uses an API object created and registered on each call with the app id that load copies
 * from PaymentPlugin. Images are decoded from base64 and written to the external cache first. From
 * Android 11 they go out through a system share intent aimed at WeChat instead of the SDK.
 */
package com.pelbelio.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;

import androidx.core.content.FileProvider;

import com.getcapacitor.Logger;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@CapacitorPlugin(name = "WeChat")
public class WeChatPlugin  extends Plugin {

    /**
     * Static and null until load runs, so share depends on load having run first.
     */
    public static String WX_APP_ID;

    @Override
    public void load() {
        super.load();
        WX_APP_ID = PaymentPlugin.WX_APP_ID;
    }

    @PluginMethod
    public void share(PluginCall pluginCall) throws IOException {
        // 初始化
        WXMediaMessage msg =new WXMediaMessage();
        SendMessageToWX. Req req =new SendMessageToWX. Req();

        String type = pluginCall.getString("type");
        String title = pluginCall.getString("title");
        String description = pluginCall.getString("content");
        String url = pluginCall.getString("url");
        String base64 = pluginCall.getString("base64");
        // 优先使用前端传递的场景参数，否则默认聊天窗口
        // 0为分享到聊天窗口，1为分享到朋友圈，2为分享到收藏
        req.scene = pluginCall.getInt("scene", 0);

        if (type == null) {
            pluginCall.reject("分享类型不得为空","error");
            return;
        }

        switch (type){
            case "text":{
                if (description != null){
                    WXTextObject textObject = new WXTextObject();
                    textObject.text = description;

                    msg.mediaObject = textObject;
                    msg.description =textObject.text;

                    req.transaction = buildTransaction("text");
                } else {
                    pluginCall.reject("content 不得为空","error");
                    return;
                }
            }
            break;
            case "image":{
                if (base64 != null){
                    Bitmap bitmap =
                            base64ToBitmap(base64);
                    if (bitmap == null) {
                        pluginCall.reject("图片解码失败","error");
                        return;
                    }

                    File file =
                            saveBitmapToCache(getContext(),
                                    bitmap);
                    // On Android 11 and later the image goes through FileProvider and an
                    // ACTION_SEND chooser, skipping checkArgs and sendReq. The resolve here only
                    // means the chooser was started, not that anything was shared.
                    if (Build.VERSION.SDK_INT >=
                            Build.VERSION_CODES.R){
                        shareImageWithFileProvider(
                                getContext(), file);
                        pluginCall.resolve();
                        return;
                    }else {

                        WXImageObject imageObj = new WXImageObject();
                        // Below Android 11 the SDK gets a plain file path to the cached PNG.
                        imageObj.setImagePath(file.getAbsolutePath());

                        msg.mediaObject = imageObj;

                        req.transaction = buildTransaction("img");

                    }
                } else {
                    pluginCall.reject("base64 不得为空","error");
                    return;
                }
            }
            break;
            case "url":{
                if (url == null) {
                    pluginCall.reject("url 不得为空","error");
                    return;
                }
                if (title == null) {
                    pluginCall.reject("title 不得为空","error");
                    return;
                }
                //WXWebpageObject
                WXWebpageObject webpageObject = new WXWebpageObject();

                webpageObject.webpageUrl = url;// 设置url

                msg.mediaObject = webpageObject;
                // With no content, the link's URL doubles as the description.
                msg.description =
                        description == null ?
                                webpageObject.webpageUrl : description;
                msg.title = title;

                req.transaction = buildTransaction("webpage");
            }
            break;
            default: {
                pluginCall.reject("未知分享类型","error");
                return;
            }
        }
        req.message = msg;

        // checkArgs is the SDK's own check of the filled request, and it runs before any API
        // object is made.
        if (!req.checkArgs()){
            pluginCall.reject("参数错误","error");
            return;
        }

        IWXAPI api = WXAPIFactory.createWXAPI(getContext(),WX_APP_ID,true);
        api.registerApp(WX_APP_ID);

        // A true return resolves the call at once; no share outcome from WeChat is awaited here.
        if (api.sendReq(req)) {
            pluginCall.resolve();
        } else {
            pluginCall.reject("调起微信分享失败","error");
        }

    }

    /**
     * Joins the tag and the current time in milliseconds; for example, img and 1234 give img1234.
     * A null tag yields just the number.
     */
    private String buildTransaction(final String type){
        return (type == null) ?
                String.valueOf(System.currentTimeMillis()) :
                type + System.currentTimeMillis();
    }

    /**
     * 将Base64数据转换为Bitmap对象
     * @param base64String 原始Base64字符串
     * @return Bitmap对象，解码失败返回null
     */
    public static Bitmap base64ToBitmap(String base64String) {
        try {
            // Base64.decode throws IllegalArgumentException on malformed input, which becomes null
            // here. Bytes that decode but are not an image make decodeByteArray return null, so
            // callers see null in both cases.
            byte[] imageBytes = Base64.decode(
                    base64String,
                    Base64.DEFAULT  // 使用默认解码模式
            );
            return BitmapFactory.decodeByteArray(
                    imageBytes, 0, imageBytes.length
            );
        } catch (IllegalArgumentException e) {
            Logger.error("Base64 decode failed", e);
            return null;
        }
    }

    public static File saveBitmapToCache(Context context, Bitmap bitmap) throws IOException {
        // The name carries the current milliseconds, so each share writes a new file in the
        // external cache.
        File cacheFile = new File(context.getExternalCacheDir(),
                "wechat_share_" + System.currentTimeMillis() + ".png");

        FileOutputStream fos = new FileOutputStream(cacheFile);
        try {
            // PNG is lossless, so the quality value 100 has no effect. Closing in finally releases
            // the stream even when compress or flush throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } finally {
            fos.close();
        }
        return cacheFile;
    }


    /**
     * Re-encodes as JPEG, starting at quality 100 and dropping by 10 while the bytes exceed
     * maxSizeInBytes, stopping at 10 at the latest. That gives at most ten encodes (100, 90, …
     * 10), and the last result is returned even if it is still too large.
     */
    private static byte[] compressBitmapToByteArray(Bitmap bitmap, int maxSizeInBytes) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Bitmap compressedBitmap = bitmap;

        // 初始质量设为 100，并逐步降低直到满足大小要求
        int quality = 100;
        compressedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);

        // 如果压缩后的数据仍然超过最大大小，则逐步降低质量
        while (byteArrayOutputStream.toByteArray().length > maxSizeInBytes && quality > 10) {
            // reset clears the previous attempt, so each size check measures only the newest
            // encode.
            byteArrayOutputStream.reset();
            quality -= 10;
            compressedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
        }

        return byteArrayOutputStream.toByteArray();
    }


    public static void shareImageWithFileProvider(Context context, File imageFile) {
        // 获取文件 URI
        Uri imageUri = FileProvider.getUriForFile(context,
                context.getPackageName() + ".fileprovider", imageFile);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        // setPackage limits the targets to the WeChat package.
        intent.setPackage("com.tencent.mm");

        // 授予临时读取权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        context.startActivity(Intent.createChooser(intent, "分享到微信"));
    }
}
