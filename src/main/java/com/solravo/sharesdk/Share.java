/*
 * Builds a one-click share dialog from a string map and shows it. share reads up to five keys
 * (title, platform, image_url, url, content) and copies each one into an OnekeyShare only when it
 * is present and non-empty. It then attaches a listener and calls show, so all setters run before
 * the dialog opens. A missing or empty key just leaves that field unset.
 */
package com.solravo.sharesdk;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import java.util.HashMap;
import java.util.Map;

public class Share {

    public static final String TITLE = "title";
    public static final String PLATFORM = "platform";
    public static final String IMAGE_URL = "image_url";
    public static final String URL = "url";
    public static final String CONTENT = "content";

    /**
     * params must be non-null because containsKey is called on it directly; context is used only
     * by show at the end.
     */
    public static void share(Context context, Map<String, String> params) {
        final OnekeyShare oks = new OnekeyShare();

        if (params.containsKey(TITLE)) {
            String title = params.get(TITLE);
            if (!TextUtils.isEmpty(title)) {
                oks.setTitle(title);
            }
        }

        // This fixed venue name is applied on every call, whatever params holds.
        oks.setVenueName("寄宿通Android客户端");

        if (params.containsKey(PLATFORM)){
            String platform=params.get(PLATFORM);
            if (!TextUtils.isEmpty(platform)){
                oks.setPlatform(platform);
            }
        }
        if (params.containsKey(IMAGE_URL)){
            String image_url=params.get(IMAGE_URL);
            if (!TextUtils.isEmpty(image_url)){
                if (image_url.startsWith("http://") || image_url.startsWith("https://")){//网络图片
                    oks.setImageUrl(image_url);
                }else {
                    oks.setImagePath(image_url);
                    //设置分享图片的路径，这里需要传入一个图片路径地址
                }

            }
        }
        if (params.containsKey(URL)){
            String url=params.get(URL);
            if (!TextUtils.isEmpty(url)){
                oks.setTitleUrl(url);
                // A single url value fills the title link, the content link and the site link
                // alike.
                oks.setUrl(url);
                oks.setTitleUrl(url);
                oks.setSiteUrl(url);
            }
        }
        //分享的文字

        if (params.containsKey(CONTENT)){
            String content=params.get(CONTENT);
            if (!TextUtils.isEmpty(content)){
                oks.setText(content);
            }
        }

        // The listener only prints the outcome to standard output, and share returns void, so
        // callers get no success or failure result.
        oks.setCallback(new PlatformActionListener() {


            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                System.out.println("onComplete");
            }

            @Override
            public void onError(Platform platformError, int i, Throwable throwable) {
                System.out.println("onError");
            }

            @Override
            public void onCancel(Platform platformCancel, int i) {
                System.out.println("onCancel");
            }
        });
        oks.show(context);
    }
}
