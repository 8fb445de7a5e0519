/*
 * Keeps strings and Gson-serialized objects in one DiskLruCache shared by all callers, one value
 * per key at index 0. init must open the cache before any other call. Until then every read
 * behaves as if the entry were missing, and every write fails and prints its error. Writes run on
 * JobExecutor and return at once. Reads are Observables that look the entry up only when
 * subscribed, so a read issued right after a put may not see the new value yet.
 */
package com.calvitro.common.cache;

import com.google.gson.Gson;
import com.calvitro.common.executor.JobExecutor;
import com.calvitro.common.rx.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;

import libcore.io.DiskLruCache;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 磁盘缓存
 */

public class RxCache {

    private static RxCache ourInstance = new RxCache();
    /**
     * Static, so the singleton and every caller share the one opened cache; it stays null until
     * init succeeds.
     */
    private static DiskLruCache mDiskLruCache;

    private static Gson gson = new Gson();

    public static RxCache getInstance() {
        return ourInstance;
    }

    private RxCache() {
    }

    /**
     * @desc 初始化磁盘缓存
     *
     * @param dir 缓存地址
     * @param count 每个缓存条目的值数量
     * @param maxSize 缓存大小
     */
    public static synchronized void init(File dir, int count, long maxSize) {
        // Only the first successful init opens the cache, and later calls with other arguments are
        // ignored. If opening throws, the field stays null and a later init tries again.
        if(mDiskLruCache == null) {
            try {
                // The application version passed is fixed at 1, and count sets how many values
                // each entry holds, though this class only reads and writes index 0.
                mDiskLruCache = DiskLruCache.open(dir, 1, count, maxSize);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @desc 添加磁盘缓存
     *
     * @param key 缓存key
     * @param content 内容
     */
    public void put(final String key, final String content) {
        // The write is queued as a task, so put returns before anything reaches disk, and failures
        // are only printed.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    DiskLruCache.Editor editor = mDiskLruCache.edit(key);
                    OutputStream outputStream = editor.newOutputStream(0);
                    // getBytes uses the platform default charset, matched by new String(data) on
                    // the read side.
                    outputStream.write(content.getBytes());
                    outputStream.close();
                    editor.commit();
                    // The flush after commit pushes the journal to disk so the entry survives if
                    // the process dies soon after.
                    mDiskLruCache.flush();
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        JobExecutor.getInstance().execute(task);
    }

    /**
     * @desc 获取磁盘缓存
     *
     * @param key 缓存key
     * @return rx 数据对象
     */
    public Observable<String> get(final String key) {
        // No scheduler is set here, so the disk read runs on whatever thread subscribes.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String content = null;
                try {
                    DiskLruCache.Snapshot snapshot = mDiskLruCache.get(key);
                    if(snapshot != null) {
                        InputStream inputStream = snapshot.getInputStream(0);
                        byte[] data = new byte[inputStream.available()];
                        inputStream.read(data);
                        content = new String(data);
                        inputStream.close();
                    }
                }catch (Exception e) {
                }
                // A missing key and any read error both emit null and then complete, so callers
                // must treat null as "not cached".
                subscriber.onNext(content);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * @desc 添加磁盘缓存
     *
     * @param key 缓存key
     * @param content 内容
     */
    public void putModel(final String key, final Object content) {
        // Same queued write as put, except the object is first turned into JSON by the shared Gson
        // instance.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    DiskLruCache.Editor editor = mDiskLruCache.edit(key);
                    OutputStream outputStream = editor.newOutputStream(0);
                    String string = gson.toJson(content);
                    outputStream.write(string.getBytes());
                    outputStream.close();
                    editor.commit();
                    mDiskLruCache.flush();
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        JobExecutor.getInstance().execute(task);
    }

    /**
     * @desc 获取磁盘缓存
     *
     * @param key 缓存key
     * @return rx 数据对象
     */
    public <T> Observable<T> getModel(final String key, final Class<T> clazz) {
        // Unlike get, this lookup runs on the io scheduler and delivers on the Android main
        // thread.
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                T model = null;
                try {
                    DiskLruCache.Snapshot snapshot = mDiskLruCache.get(key);
                    if(snapshot != null) {
                        InputStream inputStream = snapshot.getInputStream(0);
                        byte[] data = new byte[inputStream.available()];
                        inputStream.read(data);
                        String string = new String(data);
                        model = gson.fromJson(string, clazz);
                        inputStream.close();
                    }
                }catch (Exception e) {
                }
                // A missing entry, a read error or JSON that Gson cannot map to clazz all end in
                // onError with "no data" rather than an emitted null.
                if(model != null) {
                    subscriber.onNext(model);
                }else {
                    subscriber.onError(new Throwable("no data"));
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @desc 获取磁盘缓存
     *
     * @param key 缓存key
     * @return rx 数据对象
     */
    public <T> Observable<T> getModel(final String key, final Type type, final Class<T> clazz) {
        // The Type argument carries the full generic type for Gson, for example a list of some
        // model class, while clazz only fixes T for the compiler.
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                T model = null;
                try {
                    DiskLruCache.Snapshot snapshot = mDiskLruCache.get(key);
                    if(snapshot != null) {
                        InputStream inputStream = snapshot.getInputStream(0);
                        byte[] data = new byte[inputStream.available()];
                        inputStream.read(data);
                        String string = new String(data);
                        System.out.print("====>" + string);
                        // Parsing uses the Type rather than clazz, so generic element types
                        // survive deserialization.
                        model = gson.fromJson(string, type);
                        System.out.print("====>" + model.toString());
                        inputStream.close();
                    }
                }catch (Exception e) {
                }
                if(model != null) {
                    subscriber.onNext(model);
                }else {
                    subscriber.onError(new Throwable("no data"));
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread());
    }
}
