/*
 * Runs OkHttp requests through one shared client and turns the responses into RxJava Observables,
 * either as raw body strings or as objects parsed with Gson. The client and its timeouts (10 s
 * connect, 30 s write and read) are created once along with the singleton. A cookie handler set
 * through setGlobalCookieHandler therefore applies to every later request. The Observable methods
 * set no scheduler, so they perform the blocking call on whichever thread subscribes. futureTask
 * instead starts the call on JobExecutor at once and only waits for it on subscription.
 */
package com.calvitro.common.http;

import com.google.gson.Gson;
import com.calvitro.common.executor.JobExecutor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.lang.reflect.Type;
import java.net.CookieHandler;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

/**
 * 网络请求类, 基于 Rx
 *   请求方式
 *     1. 返回实体
 *     2. 返回字符串
 *     3. 提交请求到自定义任务线程
 */

public class HttpRequest {

    private static HttpRequest instance = new HttpRequest();
    /**
     * Static and built once in the constructor; every request method uses this same client.
     */
    private static OkHttpClient okHttpClient;
    private static Gson gson;

    private HttpRequest() {
        // The null checks keep the one client and Gson alive even though the constructor could run
        // again; in practice only the eager instance calls it.
        if(okHttpClient == null) {
            okHttpClient = new OkHttpClient();
            okHttpClient.setConnectTimeout(10, TimeUnit.SECONDS);
            okHttpClient.setWriteTimeout(30, TimeUnit.SECONDS);
            okHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
        }
        if(gson == null) {
            gson = new Gson();
        }
    }

    public static HttpRequest getInstance() {
        return instance;
    }

    /**
     * 设置全局cookies
     * @param cookieManager 实现了cookies的策略接口 CookieHandler
     */
    public void setGlobalCookieHandler(CookieHandler cookieManager) {
        // Changes the shared client, so the handler covers every request made after this call.
        okHttpClient.setCookieHandler(cookieManager);
    }

    /**
     * 通过网络请求获取 实体对象
     *
     * @param request http请求的对象
     * @param clazz 实体的转化类型
     * @param <T> 响应数据的实体类型
     * @return 响应的实体对象
     */
    public <T> Observable<T> entityRequest(final Request request, final Class<T> clazz) {

        // Each subscription executes the request again, because the call is made inside
        // OnSubscribe and not when this method returns.
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try{
                    Response response = okHttpClient.newCall(request).execute();
                    // The whole body is read into memory and parsed whatever the HTTP status code
                    // is.
                    String result = response.body().string();
                    T model = gson.fromJson(result, clazz);
                    subscriber.onNext(model);
                    subscriber.onCompleted();
                }catch (Exception t) {
                    t.printStackTrace();
                    subscriber.onError(t);
                }
            }
        });
    }

    /**
     * @desc 返回实体对象
     *
     * @param request 提交请求
     * @param type 实体的转化类型
     * @param clazz 类型
     * @param <T> 类型
     * @return 返回类型
     */
    public <T> Observable<T> entityRequest(final Request request, final Type type, final Class<T> clazz) {

        // Use this overload for generic results such as lists: Gson parses with type, while clazz
        // only fixes T.
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try{
                    Response response = okHttpClient.newCall(request).execute();
                    String result = response.body().string();
                    T model = gson.fromJson(result, type);
                    subscriber.onNext(model);
                    subscriber.onCompleted();
                }catch (Exception t) {
                    t.printStackTrace();
                    subscriber.onError(t);
                }
            }
        });
    }

    /**
     * 通过网络请求获取 String
     *
     * @param request http请求的对象
     * @return 响应的字符串
     */
    public Observable<String> stringRequest(final Request request) {
        // Same flow as entityRequest but emits the body unparsed, and failures go to onError
        // without being printed.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try{
                    Response response = okHttpClient.newCall(request).execute();
                    String result = response.body().string();
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                }catch (Exception t) {
                    subscriber.onError(t);
                }
            }
        });
    }

    /**
     * 提交 Callable 到自定义线程池
     *
     * @param request 请求对象
     * @param time 超时时间, 单位秒
     * @param clazz 实体类型
     * @param <T> 实体类型
     * @return 返回实体的 Rx 对象
     */
    public <T> Observable<T> futureTask(final Request request, long time, final Class<T> clazz) {
        // Errors are logged and rethrown, so a failed call ends the Observable with an error.
        Callable<T> callable = new Callable<T>() {
            @Override
            public T call() throws Exception {
                T model = null;
                try{
                    Response response = okHttpClient.newCall(request).execute();
                    String result = response.body().string();
                    model = gson.fromJson(result, clazz);
                }catch (Exception t) {
                    t.printStackTrace();
                    throw t;
                }
                return model;
            }
        };
        // The task is handed to JobExecutor here, before anyone subscribes, so the request runs
        // even if the Observable is never used.
        FutureTask<T> futureTask = new FutureTask<>(callable);
        JobExecutor.getInstance().execute(futureTask);
        // On subscription, Observable.from waits on the future for up to time seconds. For
        // example, with time 5 a response after 8 seconds ends the stream with a timeout error
        // instead of the model.
        return Observable.from(futureTask, time, TimeUnit.SECONDS);
    }
}
