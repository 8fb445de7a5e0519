/*
 * Helpers for the app's screens. They split the "|"-joined image field, and setImage builds on
 * that to show the first image through Fresco under the ApiManager.IMG base. They also move a
 * viewed house to the end of the RxCache browse history, read a file into one Base64 line for
 * upload, format money with two decimals, check e-mail text and turn a Drawable into a Bitmap. The
 * history update is a read, change and write. It runs inside the caller's CompositeSubscription,
 * so if the page unsubscribes before the read returns, nothing is saved.
 */
package com.calvitro.jisutong.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;

import com.calvitro.common.cache.RxCache;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.entity.GoodHouse;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Locale;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * 应用工具: 图片字段、文件上传编码、金额格式、浏览记录
 */
public class Utils {

    /**
     * @desc 拆分用 "|" 连接的图片路径
     *
     * @param imgs 例如 "a.jpg|b.jpg"
     * @return 路径数组, imgs 为空时返回 null
     */
    public static String[] getImageArr(String imgs) {
        // Null and "" both give null, not an empty array, so callers must check for null.
        if (TextUtils.isEmpty(imgs)) {
            return null;
        }
        // The bar is escaped because split takes a regex, where a bare | means alternation. split
        // drops trailing empty parts, so "a.jpg|" gives one element and "|" gives an empty array.
        return imgs.split("\\|");
    }

    /**
     * @desc 显示第一张图片 (ApiManager.IMG + "/" + 路径), 没有图片时显示占位图
     *
     * @param view 图片控件
     * @param imgs 用 "|" 连接的图片路径
     * @return 路径数组, 没有图片时返回 null
     */
    public static String[] setImage(SimpleDraweeView view, String imgs) {
        String[] arr = getImageArr(imgs);
        // The length is checked too, because "|" on its own splits to a zero-length array.
        if (arr != null && arr.length > 0) {
            view.setImageURI(Uri.parse(ApiManager.IMG + "/" + arr[0]));
        } else {
            // A null Uri clears any image set earlier on this view.
            view.setImageURI((Uri) null);
        }
        return arr;
    }

    /**
     * @desc 把浏览过的房屋放到浏览记录的最后 (最新), 记录保存在 RxCache 的 HISTORY 里, 键为房屋 id
     *
     * @param compositeSubscription 页面的订阅集合
     * @param house 房屋
     */
    public static void putHistory(CompositeSubscription compositeSubscription, final GoodHouse house) {
        // The TypeToken keeps the generic map type that erasure would lose, so the cache can
        // rebuild the GoodHouse values.
        Type type = new TypeToken<LinkedHashMap<String, GoodHouse>>() {
        }.getType();
        compositeSubscription.add(RxCache.getInstance()
                .getModel(PreferencesKey.HISTORY, type, LinkedHashMap.class)
                .subscribe(new Subscriber<LinkedHashMap>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Any read failure is treated as no history, so a fresh map replaces whatever
                    // was stored.
                    @Override
                    public void onError(Throwable e) {
                        // 还没有浏览记录
                        save(new LinkedHashMap<String, GoodHouse>());
                    }

                    @Override
                    public void onNext(LinkedHashMap map) {
                        save(map);
                    }

                    private void save(LinkedHashMap<String, GoodHouse> map) {
                        String key = house.getHouseId() + "";
                        // 先删除再添加, 让它排到最后
                        map.remove(key);
                        map.put(key, house);
                        // The whole map is written back under HISTORY on every view.
                        RxCache.getInstance().putModel(PreferencesKey.HISTORY, map);
                    }
                }));
    }

    /**
     * @desc 文件内容转 Base64 文本 (上传的 FileData)
     */
    public static String encodeBase64File(File file) throws Exception {
        // The whole file is held in memory before encoding, and the finally closes the stream even
        // if a read throws.
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // NO_WRAP gives the encoded text as one line with no line breaks.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } finally {
            in.close();
        }
    }

    /**
     * @desc 金额保留两位小数, 例如 12.5 -> "12.50"
     */
    public static String formatMoney(double money) {
        // Locale.US fixes the decimal point; in a locale that uses commas the text would be
        // "12,50".
        return String.format(Locale.US, "%.2f", money);
    }

    /**
     * @desc 是否是邮箱地址
     */
    public static boolean isEmail(String str) {
        return !TextUtils.isEmpty(str) && Patterns.EMAIL_ADDRESS.matcher(str).matches();
    }

    /**
     * @desc Drawable 转 Bitmap (地图标记图标)
     */
    public static Bitmap drawableToBitamp(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned as it is, not redrawn.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Intrinsic size is -1 for drawables that have none, and createBitmap needs positive
        // sizes, so each side is at least 1 pixel.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before drawing, or the drawable draws into its current bounds, which
        // may be empty.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
