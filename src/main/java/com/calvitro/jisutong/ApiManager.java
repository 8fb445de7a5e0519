/*
 * Wraps each backend endpoint as a static method that builds one OkHttp request and hands it to
 * the shared HttpRequest singleton, returning an RxJava Observable of the parsed reply. Every
 * request carries a Mobile header and a Token header, both read from SpCache when the method is
 * called. Mobile comes from getMobile in every method except postLogin, which uses the identifier
 * being logged in. Bodies are Gson JSON built from a map or entity, or form fields built with
 * FormEncodingBuilder. Query parameters are concatenated into the URL, and only getSearch encodes
 * its value. Replies are parsed into one entity class, into an ArrayList whose element type
 * usually comes from a Gson TypeToken, or left as a raw string; every Observable subscribes on the
 * JobExecutor pool and delivers on the Android main thread.
 */
package com.calvitro.jisutong;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvitro.common.cache.SpCache;
import com.calvitro.common.executor.JobExecutor;
import com.calvitro.common.http.HttpRequest;
import com.calvitro.common.rx.android.schedulers.AndroidSchedulers;
import com.calvitro.jisutong.entity.Ad;
import com.calvitro.jisutong.entity.AppVision;
import com.calvitro.jisutong.entity.Area;
import com.calvitro.jisutong.entity.BaseEntity;
import com.calvitro.jisutong.entity.Boarding;
import com.calvitro.jisutong.entity.BordingRecoder;
import com.calvitro.jisutong.entity.Briefing;
import com.calvitro.jisutong.entity.BriefingDate;
import com.calvitro.jisutong.entity.BriefingDetail;
import com.calvitro.jisutong.entity.CharacteristicService;
import com.calvitro.jisutong.entity.Config;
import com.calvitro.jisutong.entity.FamilyMember;
import com.calvitro.jisutong.entity.FinanceRecord;
import com.calvitro.jisutong.entity.Friend;
import com.calvitro.jisutong.entity.Friends;
import com.calvitro.jisutong.entity.GoodHouse;
import com.calvitro.jisutong.entity.House;
import com.calvitro.jisutong.entity.HouseComment;
import com.calvitro.jisutong.entity.KeyValue;
import com.calvitro.jisutong.entity.MemberNews;
import com.calvitro.jisutong.entity.MemberNewsDetail;
import com.calvitro.jisutong.entity.MyBoarding;
import com.calvitro.jisutong.entity.Notice;
import com.calvitro.jisutong.entity.OrderNum;
import com.calvitro.jisutong.entity.PayOrder;
import com.calvitro.jisutong.entity.PostHeadImgEdit;
import com.calvitro.jisutong.entity.PostRegister;
import com.calvitro.jisutong.entity.PostUploadFile;
import com.calvitro.jisutong.entity.PostUploadMore;
import com.calvitro.jisutong.entity.Records;
import com.calvitro.jisutong.entity.Room;
import com.calvitro.jisutong.entity.Room1;
import com.calvitro.jisutong.entity.RoomAddResult;
import com.calvitro.jisutong.entity.RoomList;
import com.calvitro.jisutong.entity.School;
import com.calvitro.jisutong.entity.School1;
import com.calvitro.jisutong.entity.SchoolBean;
import com.calvitro.jisutong.entity.SchoolDetail;
import com.calvitro.jisutong.entity.Search;
import com.calvitro.jisutong.entity.ShareList;
import com.calvitro.jisutong.entity.SimpleSchoolArea;
import com.calvitro.jisutong.entity.SpecialService;
import com.calvitro.jisutong.entity.UserApplyInfo;
import com.calvitro.jisutong.entity.UserInfo;
import com.calvitro.jisutong.utils.PreferencesKey;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ApiManager {

    /**
     * Read only by the initializers of API and IMG, so changing it after the class has loaded does
     * not move any request to the other host.
     */
    private static boolean isTest = false;//开启和关闭测试接口

    /**
     * One Gson instance serializes every JSON body in this class; Gson instances can be shared
     * across threads, so concurrent calls from the executor pool need no extra locking.
     */
    private static final Gson gson = new Gson();
    /**
     * Public and not final, and each method concatenates it when called, so reassigning it
     * redirects every later request. The derived JSTXY value does not follow such a change.
     */
    public static String API = isTest ? "http://10.10.10.102/LodgingAPI" : "https://api.lodging.example";
    /**
     * Chosen by the same isTest switch as API, at class initialization.
     */
    public static String IMG = isTest ? "http://10.10.10.102/Lodgingadmin" : "https://admin.lodging.example";
    /**
     * Concatenated once from the initial value of API during class initialization; a later
     * reassignment of API does not change this string.
     */
    public static String JSTXY = API + "/Wap/Home/NewsDetail/8";
    /**
     * Content type for every Gson-serialized body; the form-encoded posts get their content type
     * from FormEncodingBuilder instead.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Picks the identity sent in the Mobile header: the stored login mobile wins, the stored email
     * is the fallback, and an empty string is returned when neither is stored. For example, an
     * account that registered by email with no stored mobile sends its email here.
     */
    private static String getMobile() {
        String result = "";
        // TextUtils.isEmpty treats a null and an empty stored value alike, so a blank mobile falls
        // through to the email check instead of being sent.
        if (!TextUtils.isEmpty(SpCache.getString(PreferencesKey.LOGIN_MOBILE, ""))) {
            result = SpCache.getString(PreferencesKey.LOGIN_MOBILE, "");
        } else if (!TextUtils.isEmpty(SpCache.getString(PreferencesKey.USER_EMAIL, ""))) {
            result = SpCache.getString(PreferencesKey.USER_EMAIL, "");
        }
        return result;
    }

    /**
     * 手机注册，找回密码获取验证码
     *
     * @param params
     * @return
     */
    public static Observable<BaseEntity> postSendCodeToMobile(Map<String, Object> params) {
        // The request is built eagerly when this method runs, so the Mobile and Token headers hold
        // the values stored at call time, not at subscription time; a token saved between the call
        // and the subscription is not picked up.
        Request request = new Request.Builder()
                .url(API + "/Member/PostSendCodeToMobile")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(RequestBody.create(JSON, gson.toJson(params)))
                .build();
        // entityRequest parses the reply into BaseEntity. subscribeOn moves the network work onto
        // the JobExecutor pool, and observeOn hands results and errors to the main thread so
        // subscribers may update views directly.
        return HttpRequest.getInstance().entityRequest(request, BaseEntity.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 邮箱注册，找回密码获取验证码
     *
     * @param params
     * @return
     */
    public static Observable<BaseEntity> postSendCodeToEmail(Map<String, Object> params) {
        // Same headers and JSON body shape as the mobile variant; only the endpoint differs, and
        // the server decides from the map which email receives the code.
        Request request = new Request.Builder()
                .url(API + "/Member/PostSendCodeToEmail")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(RequestBody.create(JSON, gson.toJson(params)))
                .build();
        return HttpRequest.getInstance().entityRequest(request, BaseEntity.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 邮箱注册，找回密码获取验证码
     *
     * @param params
     * @return
     */
    public static Observable<BaseEntity> postSendCodeToEmail_zh(Map<String, Object> params) {
        // Identical to postSendCodeToEmail except for the zh-cn prefix in the path, which selects
        // a localized variant of the same endpoint.
        Request request = new Request.Builder()
                .url(API + "/zh-cn/Member/PostSendCodeToEmail")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(RequestBody.create(JSON, gson.toJson(params)))
                .build();
        return HttpRequest.getInstance().entityRequest(request, BaseEntity.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 注册
     *
     * @param params
     * @return
     */
    public static Observable<PostRegister> postRegister(Map<String, Object> params) {
        // Registration under the Member path; postAccountRegister posts to the Account path and
        // parses the same PostRegister type, so callers must pick the endpoint the server expects.
        Request request = new Request.Builder()
                .url(API + "/Member/PostRegister")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(RequestBody.create(JSON, gson.toJson(params)))
                .build();
        return HttpRequest.getInstance().entityRequest(request, PostRegister.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 登录
     *
     * @param params
     * @return
     */
    public static Observable<PostRegister> postLogin(Map<String, Object> params) {
        // The Mobile header comes from the Entryway entry of the params instead of getMobile, so
        // the header names the account being logged in rather than any previously stored one. The
        // entry must be a String, otherwise the cast throws ClassCastException before any request
        // exists. Token is still read from storage.
        Request request = new Request.Builder()
                .url(API + "/Member/PostLogin")
                .header("Mobile", (String) params.get("Entryway"))
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(RequestBody.create(JSON, gson.toJson(params)))
                .build();
        // Prints the login identifier to standard output for tracing.
        System.out.println("====>Mobile" + ((String) params.get("Entryway")));
        // Login parses the same PostRegister type as registration, so both flows can share result
        // handling.
        return HttpRequest.getInstance().entityRequest(request, PostRegister.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 找回密码
     *
     * @param params
     * @return
     */
    public static Observable<BaseEntity> postFindPassword(Map<String, Object> params) {
        // Password recovery posts the caller's map as JSON and expects only the common BaseEntity
        // status reply.
        Request request = new Request.Builder()
                .url(API + "/Member/PostFindPassword")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(RequestBody.create(JSON, gson.toJson(params)))
                .build();
        return HttpRequest.getInstance().entityRequest(request, BaseEntity.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取国家名称
     *
     * @param type
     * @return
     */
    public static Observable<KeyValue> getKeyValue(String type) {
        // The type argument is appended without URL encoding, so it must contain no character with
        // meaning in a query string, such as an ampersand or a space.
        Request request = new Request.Builder()
                .url(API + "/Common/GetKeyValue?type=" + type)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        // Parses a single KeyValue; getKeyValueList below queries the list endpoint for the same
        // kind of data.
        return HttpRequest.getInstance().entityRequest(request, KeyValue.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取cont列表
     *
     * @param type
     * @return
     */
    public static Observable<ArrayList> getKeyValueList(String type) {
        // List variant of getKeyValue; the type string again goes into the URL unencoded.
        Request request = new Request.Builder()
                .url(API + "/Common/GetKeyValueList?type=" + type)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        // An anonymous TypeToken subclass keeps the generic argument ArrayList<KeyValue> past
        // erasure, so the parser can build KeyValue elements; ArrayList.class only fixes the raw
        // type of the returned Observable.
        Type type1 = new TypeToken<ArrayList<KeyValue>>() {
        }.getType();
        return HttpRequest.getInstance().entityRequest(request, type1, ArrayList.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /***
     * 新闻列表
     * @return
     */
    public static Observable<ArrayList> getHelpNewsList(String typeCode, int page) {
        // Page size is fixed at 20 and the page number is sent as pageIndex; for example page 3
        // requests pageIndex=3&pageSize=20.
        Request request = new Request.Builder()
                .url(API + "/Common/GetHelpNewsList?typeCode=" + typeCode + "&pageIndex=" + page + "&pageSize=" + 20)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        // No TypeToken is passed here, only the raw ArrayList.class, so no element type is named
        // for the parser, unlike the other list methods.
        return HttpRequest.getInstance().entityRequest(request, ArrayList.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 上传多个文件
     *
     * @return
     */
    public static Observable<PostUploadMore> postUploadMore(ArrayList<Map<String, String>> array) {
        // The whole list is serialized as one JSON array, one object per map, so a single request
        // uploads every file in the array.
        Request request = new Request.Builder()
                .url(API + "/Upload/PostUploadMore")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(RequestBody.create(JSON, gson.toJson(array)))
                .build();
        return HttpRequest.getInstance().entityRequest(request, PostUploadMore.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 上传文件
     *
     * @return
     */
    public static Observable<PostUploadFile> postUploadFile(Map<String, Object> map) {
        // Single-file counterpart of postUploadMore; the map is sent as one JSON object.
        Request request = new Request.Builder()
                .url(API + "/Upload/PostUploadFile")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(RequestBody.create(JSON, gson.toJson(map)))
                .build();
        return HttpRequest.getInstance().entityRequest(request, PostUploadFile.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 联系我们
     *
     * @return
     */
    public static Observable<BaseEntity> postAddComplaints(Map<String, Object> map) {
        // Submits the contact form map as JSON; the reply is only the common status entity.
        Request request = new Request.Builder()
                .url(API + "/Common/PostAddComplaints")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(RequestBody.create(JSON, gson.toJson(map)))
                .build();
        return HttpRequest.getInstance().entityRequest(request, BaseEntity.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取用户信息
     *
     * @param id
     * @return
     */
    public static Observable<PostRegister> getAccount(int id) {
        // The id goes into the path; the reply reuses the PostRegister type that login and
        // registration return.
        Request request = new Request.Builder()
                .url(API + "/Account/GetAccount/" + id)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();

        return HttpRequest.getInstance().entityRequest(request, PostRegister.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改头像
     *
     * @return
     */
    public static Observable<PostHeadImgEdit> postHeadImgEdit(Map<String, Object> map) {
        // Posts the avatar map as JSON and parses a PostHeadImgEdit reply.
        Request request = new Request.Builder()
                .url(API + "/Account/PostHeadImgEdit")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(RequestBody.create(JSON, gson.toJson(map)))
                .build();
        return HttpRequest.getInstance().entityRequest(request, PostHeadImgEdit.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 绑定手机
     *
     * @return
     */
    public static Observable<BaseEntity> postBindMobile(Map<String, Object> map) {
        // Binding a phone number; the Mobile header still carries whatever getMobile finds stored
        // before the binding.
        Request request = new Request.Builder()
                .url(API + "/Account/PostBindMobile")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(RequestBody.create(JSON, gson.toJson(map)))
                .build();
        return HttpRequest.getInstance().entityRequest(request, BaseEntity.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 用户申请修改
     *
     * @return
     */
    public static Observable<BaseEntity> postUpdateApplications(Map<String, Object> map) {
        // Posts the edit-application map as JSON; getApplications below reads the resulting state.
        Request request = new Request.Builder()
                .url(API + "/Account/PostUpdateApplications")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(RequestBody.create(JSON, gson.toJson(map)))
                .build();
        return HttpRequest.getInstance().entityRequest(request, BaseEntity.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改密码
     *
     * @return
     */
    public static Observable<BaseEntity> postPasswordEdit(Map<String, Object> map) {
        // Password change posts the map as JSON with the current Token header.
        Request request = new Request.Builder()
                .url(API + "/Account/PostPasswordEdit")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(RequestBody.create(JSON, gson.toJson(map)))
                .build();
        return HttpRequest.getInstance().entityRequest(request, BaseEntity.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 上传身份证信息
     *
     * @return
     */
    public static Observable<BaseEntity> postIDcardNoEdit(Map<String, Object> map) {
        // Posts the ID card details map as JSON and expects only a status reply.
        Request request = new Request.Builder()
                .url(API + "/Account/PostIDcardNoEdit")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(RequestBody.create(JSON, gson.toJson(map)))
                .build();
        return HttpRequest.getInstance().entityRequest(request, BaseEntity.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取交易记录
     *
     * @param memberId
     * @param pageIndex
     * @return
     */
    public static Observable<ArrayList> getFinanceRecordList(int memberId, int pageIndex) {
        // Member id and page index go in the query with a fixed page size of 20; for example
        // memberId 5, page 2 yields memberId=5&pageIndex=2&pageSize=20.
        Request request = new Request.Builder()
                .url(API + "/Finance/GetFinanceRecordList?memberId=" + memberId + "&pageIndex=" + pageIndex + "&pageSize=" + 20)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        // Prints the same URL that was just built, for tracing.
        System.out.println("====>" + API + "/Finance/GetFinanceRecordList?memberId=" + memberId + "&pageIndex=" + pageIndex + "&pageSize=" + 20);
        // Elements are parsed as FinanceRecord through the TypeToken.
        Type type = new TypeToken<ArrayList<FinanceRecord>>() {
        }.getType();
        return HttpRequest.getInstance().entityRequest(request, type, ArrayList.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取学校列表
     *
     * @param id
     * @param pageSize
     * @param page
     * @param code
     * @param nature
     * @param type
     * @param genre
     * @param lodgingsWay
     * @param isRecommend
     * @return
     */
    public static Observable<ArrayList> getSchoolList(String id, int pageSize, int page, String code, String nature, String type, String genre, String lodgingsWay, boolean isRecommend) {
        // The id is always placed in the path, and every filter is always appended. Java
        // concatenation turns a null filter into the text null and the boolean into true or false.
        // The parameters run id, pageSize, page, which is not the order GetSchoolList uses.
        Request request = new Request.Builder()
                .url(API + "/School/GetSchoolList/" + id + "?page=" + page + "&pageSize=" + pageSize + "&code="
                        + code + "&nature=" + nature + "&type=" + type + "&genre=" + genre + "&lodgingsWay=" + lodgingsWay + "&isRecommend=" + isRecommend)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        // Prints the requested URL for tracing.
        System.out.println("====>" + API + "/School/GetSchoolList/" + id + "?page=" + page + "&pageSize=" + pageSize + "&code="
                + code + "&nature=" + nature + "&type=" + type + "&genre=" + genre + "&lodgingsWay=" + lodgingsWay + "&isRecommend=" + isRecommend);
        // Elements are parsed as SchoolBean, the same element type GetSchoolList uses.
        Type type1 = new TypeToken<ArrayList<SchoolBean>>() {
        }.getType();
        return HttpRequest.getInstance().entityRequest(request, type1, ArrayList.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 注册
     */
    public static Observable<PostRegister> postAccountRegister(Map<String, Object> map) {
        // Registration through the Account path; see postRegister for the Member-path endpoint
        // with the same reply type.
        Request request = new Request.Builder()
                .url(API + "/Account/PostRegister")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(RequestBody.create(JSON, gson.toJson(map)))
                .build();
        return HttpRequest.getInstance().entityRequest(request, PostRegister.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 首页全部动态
     *
     * @param currentMId
     * @param pageIndex
     * @return
     */
    public static Observable<ArrayList> getAllMemberNewsList(int currentMId, int pageIndex) {
        // Adds currentRole from the stored USER_ROLE, which is 0 when no role is stored, and uses
        // a fixed page size of 20; no memberId is sent, unlike getMemberNewsList.
        Request request = new Request.Builder()
                .url(API + "/MemberNews/GetMemberNewsList?currentMId=" + currentMId + "&pageIndex=" + pageIndex + "&pageSize=" + 20 + "&currentRole=" + SpCache.getInt(PreferencesKey.USER_ROLE, 0))
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        Type type = new TypeToken<ArrayList<MemberNews>>() {
        }.getType();
        return HttpRequest.getInstance().entityRequest(request, type, ArrayList.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取朋友圈动态列表
     *
     * @param currentMId
     * @param memberId
     * @param pageIndex
     * @return
     */
    public static Observable<ArrayList> getMemberNewsList(String currentMId, String memberId, int pageIndex) {
        // Same endpoint as getAllMemberNewsList, but it filters by the given memberId and sends no
        // role; both ids are strings and go into the query unencoded.
        Request request = new Request.Builder()
                .url(API + "/MemberNews/GetMemberNewsList?currentMId=" + currentMId + "&pageIndex=" + pageIndex + "&pageSize=" + 20 + "&memberId=" + memberId)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        // Elements are parsed as MemberNews, matching the all-news list.
        Type type = new TypeToken<ArrayList<MemberNews>>() {
        }.getType();
        return HttpRequest.getInstance().entityRequest(request, type, ArrayList.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /***
     * 获取朋友圈动态详情
     * @param currentMId
     * @param id
     * @return
     */
    public static Observable<MemberNewsDetail> getMemberNewsDetail(int currentMId, String id) {
        // Detail of one post; currentMId travels with the request so the server can tailor the
        // reply to the viewer.
        Request request = new Request.Builder()
                .url(API + "/MemberNews/GetMemberNewsDetail?currentMId=" + currentMId + "&id=" + id)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        return HttpRequest.getInstance().entityRequest(request, MemberNewsDetail.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 点赞
     */
    public static Observable<BaseEntity> postMemberNewsAdmire(Map<String, Object> map) {
        // Like action posted as JSON; only a status reply is parsed.
        Request request = new Request.Builder()
                .url(API + "/MemberNews/PostMemberNewsAdmire")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(RequestBody.create(JSON, gson.toJson(map)))
                .build();
        return HttpRequest.getInstance().entityRequest(request, BaseEntity.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 评论动态
     *
     * @param map
     * @return
     */
    public static Observable<BaseEntity> postMemberNewsComment(Map<String, Object> map) {
        // Comment posted as a JSON map.
        Request request = new Request.Builder()
                .url(API + "/MemberNews/PostMemberNewsComment")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(RequestBody.create(JSON, gson.toJson(map)))
                .build();
        return HttpRequest.getInstance().entityRequest(request, BaseEntity.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除动态
     */
    public static Observable<BaseEntity> postMemberNewsDel(String id, int currentMId) {

        // This delete call uses form fields, not JSON, so the server receives id and currentMId as
        // form parameters.
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("id", id);
        // The int is turned into text by concatenation; for example 42 becomes the form value 42.
        builder.add("currentMId", "" + currentMId);

        // The form body built above is the POST body.
        Request request = new Request.Builder()
                .url(API + "/MemberNews/PostMemberNewsDel")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(builder.build())
                .build();
        return HttpRequest.getInstance().entityRequest(request, BaseEntity.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 发动态
     */
    public static Observable<BaseEntity> postMemberNews(Map<String, Object> map) {
        // Publishes a post from a JSON map; the reply is a status entity.
        Request request = new Request.Builder()
                .url(API + "/MemberNews/PostMemberNews")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(RequestBody.create(JSON, gson.toJson(map)))
                .build();
        return HttpRequest.getInstance().entityRequest(request, BaseEntity.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取儿童列表
     */
    public static Observable<ArrayList> getMyChildren(int id) {
        // The id goes into the path, and the children come back as UserInfo elements.
        Request request = new Request.Builder()
                .url(API + "/Member/GetMyChildren/" + id)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        Type type = new TypeToken<ArrayList<UserInfo>>() {
        }.getType();
        return HttpRequest.getInstance().entityRequest(request, type, ArrayList.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 添加儿童信息
     */
    public static Observable<BaseEntity> postChildAccountAdd(Map<String, Object> map) {
        // Adds a child account from a JSON map.
        Request request = new Request.Builder()
                .url(API + "/Account/PostChildAccountAdd/")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(RequestBody.create(JSON, gson.toJson(map)))
                .build();
        return HttpRequest.getInstance().entityRequest(request, BaseEntity.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取汇报列表
     */
    public static Observable<ArrayList> getBriefingList(int id, int pageIndex) {
        // Paged briefing list for the member in the path, 20 per page.
        Request request = new Request.Builder()
                .url(API + "/Member/GetBriefingList/" + id + "?pageIndex=" + pageIndex + "&pageSize=" + 20)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        // Prints the URL for tracing.
        System.out.println("=====>" + (API + "/Member/GetBriefingList/" + id + "?pageIndex=" + pageIndex + "&pageSize=" + 20));
        // Elements are parsed as Briefing.
        Type type = new TypeToken<ArrayList<Briefing>>() {
        }.getType();
        return HttpRequest.getInstance().entityRequest(request, type, ArrayList.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取意见及反馈邮箱
     */
    public static Observable<ArrayList> getBriefingAndFeedbackMailList(int pageIndex) {
        // Same endpoint as getBriefingList, but the member id and currentMRole are read from
        // storage, each 0 when absent, instead of being passed in.
        Request request = new Request.Builder()
                .url(API + "/Member/GetBriefingList/" + SpCache.getInt(PreferencesKey.MEMBER_ID, 0) + "?pageIndex=" + pageIndex + "&pageSize=" + 20 + "&currentMRole=" + SpCache.getInt(PreferencesKey.USER_ROLE, 0))
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        System.out.println("=====>" + (API + "/Member/GetBriefingList/" + SpCache.getInt(PreferencesKey.MEMBER_ID, 0) + "?pageIndex=" + pageIndex + "&pageSize=" + 20));
        // Parsed into the same Briefing elements as getBriefingList.
        Type type = new TypeToken<ArrayList<Briefing>>() {
        }.getType();
        return HttpRequest.getInstance().entityRequest(request, type, ArrayList.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取汇报详情
     *
     * @param id
     * @param currentMId
     * @return
     */
    public static Observable<BriefingDetail> getBriefingDetail(int id, int currentMId) {
        // The briefing id goes into the path and currentMId into the query.
        Request request = new Request.Builder()
                .url(API + "/Member/GetBriefingDetail/" + id + "?currentMId=" + currentMId)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        // Prints the URL for tracing.
        System.out.println("====>url" + API + "/Member/GetBriefingDetail/" + id + "?currentMId=" + currentMId);
        return HttpRequest.getInstance().entityRequest(request, BriefingDetail.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取该房东下的所有房间信息
     */
    public static Observable<RoomList> getRoomsByHouseUserId(int userId) {
        // Returns a RoomList wrapper entity rather than a raw ArrayList, so callers read the rooms
        // from that object.
        Request request = new Request.Builder()
                .url(API + "/house/GetRoomsByHouseUserId?userId=" + userId)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        return HttpRequest.getInstance().entityRequest(request, RoomList.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取通知列表
     *
     * @param id
     * @return
     */
    public static Observable<ArrayList> getNoticeList(int id) {
        // The notice list for the member in the path, parsed as Notice elements.
        Request request = new Request.Builder()
                .url(API + "/Account/GetNoticeList/" + id)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        Type type = new TypeToken<ArrayList<Notice>>() {
        }.getType();
        return HttpRequest.getInstance().entityRequest(request, type, ArrayList.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取地址
     */
    public static Observable<ArrayList> getArea(int parentCode) {
        // Int overload: the parent code is rendered as decimal digits in the query.
        Request request = new Request.Builder()
                .url(API + "/House/GetArea?parentCode=" + parentCode)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        Type type = new TypeToken<ArrayList<Area>>() {
        }.getType();
        return HttpRequest.getInstance().entityRequest(request, type, ArrayList.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取地址
     */
    public static Observable<ArrayList> getArea(String parentCode) {
        // String overload of the same request; the text is sent as given, so an empty string
        // yields an empty parentCode parameter.
        Request request = new Request.Builder()
                .url(API + "/House/GetArea?parentCode=" + parentCode)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        Type type = new TypeToken<ArrayList<Area>>() {
        }.getType();
        return HttpRequest.getInstance().entityRequest(request, type, ArrayList.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取学校或住所信息
     *
     * @param areaCode
     * @return
     */
    public static Observable<ArrayList> getSchoolByAreaCode(int areaCode) {
        // Int overload; the area code goes into the query as digits and the results are School
        // elements.
        Request request = new Request.Builder()
                .url(API + "/House/GetSchoolByAreaCode?areaCode=" + areaCode)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        Type type = new TypeToken<ArrayList<School>>() {
        }.getType();
        return HttpRequest.getInstance().entityRequest(request, type, ArrayList.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取学校或住所信息
     *
     * @param areaCode
     * @return
     */
    public static Observable<ArrayList> getSchoolByAreaCode(String areaCode) {
        // String overload of the same lookup; getSchoolByAreaCode1 further down sends the
        // identical request.
        Request request = new Request.Builder()
                .url(API + "/House/GetSchoolByAreaCode?areaCode=" + areaCode)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        Type type = new TypeToken<ArrayList<School>>() {
        }.getType();
        return HttpRequest.getInstance().entityRequest(request, type, ArrayList.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取帮助信息
     *
     * @param typeParam
     * @return
     */
    @Deprecated
    public static Observable<ArrayList> getConfig(int typeParam) {
        // Deprecated form that never sends values; the two-argument overload below covers this
        // case when values is empty.
        Request request = new Request.Builder()
                .url(API + "/House/GetConfig?type=" + typeParam)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        Type type = new TypeToken<ArrayList<Config>>() {
        }.getType();
        return HttpRequest.getInstance().entityRequest(request, type, ArrayList.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取帮助信息
     *
     * @param typeParam
     * @return
     */
    public static Observable<ArrayList> getConfig(int typeParam, String values) {
        // Builds the URL stepwise so that values is appended only when present.
        String url = API + "/House/GetConfig?type=" + typeParam;
        // Null or empty values omit the parameter; for example type 2 with values a,b gives
        // type=2&values=a,b, while type 2 with empty values gives only type=2.
        if (!TextUtils.isEmpty(values)) {
            url += "&values=" + values;
        }

        Request request = new Request.Builder()
                .url(url)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        Type type = new TypeToken<ArrayList<Config>>() {
        }.getType();
        return HttpRequest.getInstance().entityRequest(request, type, ArrayList.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 添加房屋信息
     */
    public static Observable<House> postAddHouse(House params) {
        // Here the body is set before the headers; Request.Builder accepts the calls in any order,
        // so the result matches the other posts.
        Request request = new Request.Builder()
                .url(API + "/House/PostAddHouse")
                .post(RequestBody.create(JSON, gson.toJson(params)))
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        return HttpRequest.getInstance().entityRequest(request, House.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改房屋信息
     */
    public static Observable<House> postUpdateHouse(House params) {
        // Posts the whole House entity as JSON and parses the updated House from the reply.
        Request request = new Request.Builder()
                .url(API + "/House/PostUpdateHouse")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(RequestBody.create(JSON, gson.toJson(params)))
                .build();
        return HttpRequest.getInstance().entityRequest(request, House.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 新增 / 更新房间信息
     */
    public static Observable<RoomAddResult> postAddOrUpdateRoom(Room params) {
        // One endpoint serves both add and update; the posted Room decides which, and the reply is
        // a RoomAddResult.
        Request request = new Request.Builder()
                .url(API + "/House/PostAddOrUpdateRoom")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(RequestBody.create(JSON, gson.toJson(params)))
                .build();
        return HttpRequest.getInstance().entityRequest(request, RoomAddResult.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取房间详情
     *
     * @param Id
     * @return
     */
    public static Observable<Room> getRoomById(int Id) {
        // The query key is Id with a capital I, matching the parameter.
        Request request = new Request.Builder()
                .url(API + "/House/GetRoomById?Id=" + Id)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        // Prints the URL for tracing.
        System.out.println("====>" + (API + "/House/GetRoomById?Id=" + Id));
        return HttpRequest.getInstance().entityRequest(request, Room.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 点击汇报进去的详情（数据格式是BriefingDate）
     */
    public static Observable<BriefingDate> getBriefingDate(int Id) {
        // The briefing id goes into the path; the reply parses as BriefingDate, as the Javadoc
        // notes.
        Request request = new Request.Builder()
                .url(API + "/Member/GetBriefingDate/" + Id)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        return HttpRequest.getInstance().entityRequest(request, BriefingDate.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 按房东获取汇报详情
     */
    public static Observable<BriefingDate> getBriefingDate(int Id, int landlordId) {
        // Same endpoint as the one-argument overload plus a landlordId query parameter.
        Request request = new Request.Builder()
                .url(API + "/Member/GetBriefingDate/" + Id + "?landlordId=" + landlordId)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        return HttpRequest.getInstance().entityRequest(request, BriefingDate.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 提交寄语
     */
    public static Observable<BaseEntity> postBriefingAdd(Map<String, Object> map) {
        // Posts the message map as JSON.
        Request request = new Request.Builder()
                .url(API + "/Member/PostBriefingAdd/")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(RequestBody.create(JSON, gson.toJson(map)))
                .build();
        return HttpRequest.getInstance().entityRequest(request, BaseEntity.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取热门地区
     *
     * @return
     */
    public static Observable<ArrayList> getHotCity() {
        // No parameters; the hot cities come back as Area elements, the same type as getArea.
        Request request = new Request.Builder()
                .url(API + "/House/GetHotCity")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        Type type = new TypeToken<ArrayList<Area>>() {
        }.getType();
        return HttpRequest.getInstance().entityRequest(request, type, ArrayList.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 推荐好房
     *
     * @return
     */
    public static Observable<ArrayList> getGoodHouse(int userId) {
        // Built in two steps so that userId can be left off.
        String url = API + "/House/GetGoodHouse";
        // -1 means no user: the bare endpoint is requested. Any other value is appended, for
        // example 15 gives userId=15.
        if (userId != -1) {
            url += "?userId=" + userId;
        }
        Request request = new Request.Builder()
                .url(url)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        Type type = new TypeToken<ArrayList<GoodHouse>>() {
        }.getType();
        return HttpRequest.getInstance().entityRequest(request, type, ArrayList.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 取的推荐房源接口
     *
     * @param userId
     * @param houseId
     * @return
     */
    public static Observable<ArrayList> getGPPDHouse(int userId, String houseId) {
        // Same stepwise URL as getGoodHouse, but against the matching endpoint.
        String url = API + "/House/GetMatchHouse";
        // houseId is sent only together with userId, so userId -1 drops both parameters even when
        // a houseId is given.
        if (userId != -1) {
            url += "?userId=" + userId + "&houseId=" + houseId;
        }
        // Prints the final URL for tracing.
        System.out.println("====>url" + url);

        Request request = new Request.Builder()
                .url(url)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        Type type = new TypeToken<ArrayList<GoodHouse>>() {
        }.getType();
        return HttpRequest.getInstance().entityRequest(request, type, ArrayList.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 搜索
     *
     * @param q
     * @return
     */
    public static Observable<ArrayList> getSearch(String q) {
        // Uri.encode percent-escapes the search text, for example a space becomes %20 and
        // non-ASCII text becomes UTF-8 escapes, so free user input cannot break the query. This is
        // the only method here that encodes a value.
        Request request = new Request.Builder()
                .url(API + "/House/GetSearch?q=" + Uri.encode(q))
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        Type type = new TypeToken<ArrayList<Search>>() {
        }.getType();
        return HttpRequest.getInstance().entityRequest(request, type, ArrayList.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取条件搜索房屋
     *
     * @param code
     * @param page
     * @param range
     * @param min
     * @param max
     * @param type
     * @return
     */
    public static Observable<ArrayList> getShowHouse(int page, int code, int type, int range, int min, int max, int userId) {
        // Page size is fixed at 20 and userId is sent under the key uid. The argument order of the
        // signature differs from the query order, which does not matter because the server reads
        // the parameters by name.
        Request request = new Request.Builder()
                .url(API + "/House/GetShowHouse?pagesize=" + 20 + "&page=" + page + "&code=" + code + "&range=" + range + "&min=" + min + "&max=" + max + "&type=" + type + "&uid=" + userId)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        // Elements are parsed as GoodHouse, like the other house lists.
        Type typeResult = new TypeToken<ArrayList<GoodHouse>>() {
        }.getType();
        return HttpRequest.getInstance().entityRequest(request, typeResult, ArrayList.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取地区推荐房屋
     * code 住所和学校地区代码 ,获取 6 条
     *
     * @param code 地区代码
     * @return
     */
    public static Observable<ArrayList> getShowHouse(int code) {
        // Fixed query: 6 results from page 1 with range, min, max and type all 0, and no uid, so
        // only the area code varies.
        Request request = new Request.Builder()
                .url(API + "/House/GetShowHouse?pagesize=" + 6 + "&page=" + 1 + "&code=" + code + "&range=" + 0 + "&min=" + 0 + "&max=" + 0 + "&type=" + 0)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        Type typeResult = new TypeToken<ArrayList<GoodHouse>>() {
        }.getType();
        return HttpRequest.getInstance().entityRequest(request, typeResult, ArrayList.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取房屋信息
     *
     * @param id
     * @return
     */
    public static Observable<House> getHouseById(int id) {
        // Plain lookup by id; compare getHouseDetails, which adds distance and student parameters.
        Request request = new Request.Builder()
                .url(API + "/House/GetHouseById?id=" + id)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        return HttpRequest.getInstance().entityRequest(request, House.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取房屋详情
     *
     * @param id  houseId
     * @param km
     * @param studentid
     * @return
     */
    public static Observable<House> getHouseDetails(int id, int km, int studentid, int role) {
        // km is always sent; studentid is added only for the role checked below.
        String url = API + "/House/GetHouseDetails?id=" + id + "&km=" + km;

        // Only role 4 adds studentid. For example id 10, km 3, role 4, studentid 7 gives
        // id=10&km=3&studentid=7; any other role leaves studentid out.
        if (role == 4) {
            url += "&studentid=" + studentid;
        }

        Request request = new Request.Builder()
                .url(url)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        return HttpRequest.getInstance().entityRequest(request, House.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取家庭成员列表
     *
     * @param userId
     * @return
     */
    public static Observable<ArrayList> getFamilyMemberByUserId(int userId) {
        // The path segment starts lowercase here, unlike most House endpoints, and is sent exactly
        // as written.
        Request request = new Request.Builder()
                .url(API + "/House/getFamilyMemberByUserId?userId=" + userId)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        Type typeResult = new TypeToken<ArrayList<FamilyMember>>() {
        }.getType();
        return HttpRequest.getInstance().entityRequest(request, typeResult, ArrayList.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 添加或更新家庭成员
     *
     * @param familyMembers
     * @return
     */
    public static Observable<BaseEntity> postAddOrUpdateFamilyMember(ArrayList<FamilyMember> familyMembers) {
        // The whole list is posted as one JSON array, so a single request adds or updates all
        // members.
        Request request = new Request.Builder()
                .url(API + "/House/postAddOrUpdateFamilyMember")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(RequestBody.create(JSON, gson.toJson(familyMembers)))
                .build();
        return HttpRequest.getInstance().entityRequest(request, BaseEntity.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取房间评论
     *
     * @param houseId
     * @return
     */
    public static Observable<ArrayList> getHouseCommentByHouseId(int houseId) {
        // Comments for one house, parsed as HouseComment elements.
        Request request = new Request.Builder()
                .url(API + "/House/getHouseCommentByHouseId?houseId=" + houseId)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        Type typeResult = new TypeToken<ArrayList<HouseComment>>() {
        }.getType();
        return HttpRequest.getInstance().entityRequest(request, typeResult, ArrayList.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 添加房间评论
     *
     * @param comment
     * @return
     */
    public static Observable<BaseEntity> postAddHouseComment(HouseComment comment) {
        // Posts the HouseComment entity itself as JSON.
        Request request = new Request.Builder()
                .url(API + "/House/PostAddHouseComment")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(RequestBody.create(JSON, gson.toJson(comment)))
                .build();

        return HttpRequest.getInstance().entityRequest(request, BaseEntity.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 添加看房记录
     *
     * @param records
     * @return
     */
    public static Observable<Records> postAddRoomRecord(Records records) {
        // Posts the Records entity and parses the reply as Records.
        Request request = new Request.Builder()
                .url(API + "/House/PostAddRoomRecord")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(RequestBody.create(JSON, gson.toJson(records)))
                .build();

        return HttpRequest.getInstance().entityRequest(request, Records.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取服务费
     *
     * @return
     */
    public static Observable<String> getServiceFee() {
        // No parameters; the request carries only the headers.
        Request request = new Request.Builder()
                .url(API + "/House/GetServiceFee")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        // Prints the URL for tracing.
        System.out.println("====>url " + API + "/House/GetServiceFee");
        // stringRequest returns the raw response body, so the caller must parse the fee text
        // itself.
        return HttpRequest.getInstance().stringRequest(request)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 通过用户Id获取房间详情
     *
     * @param userId
     * @return
     */
    public static Observable<Room> getRoomDetailsByUserId(int userId) {
        // Parses the reply as Room; getRoomDetailsByUserId1 sends the identical request but parses
        // it as Room1.
        Request request = new Request.Builder()
                .url(API + "/House/GetRoomDetailsByUserId?userId=" + userId)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        // Prints the URL for tracing.
        System.out.println("====>" + (API + "/House/GetRoomDetailsByUserId?userId=" + userId));
        return HttpRequest.getInstance().entityRequest(request, Room.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 通过用户Id获取房间详情
     *
     * @param userId
     * @return
     */
    public static Observable<Room1> getRoomDetailsByUserId1(int userId) {
        // Same URL as getRoomDetailsByUserId; only the target type Room1 differs.
        Request request = new Request.Builder()
                .url(API + "/House/GetRoomDetailsByUserId?userId=" + userId)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        // Prints the URL for tracing.
        System.out.println("====>" + (API + "/House/GetRoomDetailsByUserId?userId=" + userId));
        return HttpRequest.getInstance().entityRequest(request, Room1.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 同意或拒绝入住申请
     *
     * @param userId
     * @param roomId
     * @param agree
     * @return
     */
    public static Observable<BaseEntity> postAgreeOrRefuse(int userId, int roomId, boolean agree) {
        // The if and else produce the same text as String.valueOf(agree): true or false.
        String ag;
        if (agree) {
            ag = "true";
        } else {
            ag = "false";
        }
        // Form fields rather than JSON; both ids are turned into decimal text by concatenation.
        FormEncodingBuilder builder = new FormEncodingBuilder()
                .add("roomId", roomId + "")
                .add("userId", userId + "")
                .add("agree", ag);
        Request request = new Request.Builder()
                .url(API + "/House/PostAgreeOrRefuse")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(builder.build())
                .build();
        return HttpRequest.getInstance().entityRequest(request, BaseEntity.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 取得省市地区和学校信息
     *
     * @return
     */
    public static Observable<ArrayList> getAreaAndSchool() {
        // Fetches the combined area and school list in one call, parsed as SimpleSchoolArea
        // elements.
        Request request = new Request.Builder()
                .url(API + "/House/GetAreaAndSchool")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        // Prints the URL for tracing.
        System.out.println("====>" + "url" + API + "/House/GetAreaAndSchool");
        Type typeResult = new TypeToken<ArrayList<SimpleSchoolArea>>() {
        }.getType();
        return HttpRequest.getInstance().entityRequest(request, typeResult, ArrayList.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /***
     * 我的佣金
     */
    public static Observable<ShareList> GetReference(int id, int page) {
        // Unlike most paged calls, this one parses a single ShareList entity rather than a list,
        // with a fixed page size of 20.
        Request request = new Request.Builder()
                .url(API + "/Account/GetReference/" + id + "?pageSize=" + 20 + "&pageIndex=" + page)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        return HttpRequest.getInstance().entityRequest(request, ShareList.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /***
     * 分享记录列表
     */
    public static Observable<ArrayList> GetReferenceList(int id, int page) {
        // List counterpart of GetReference with the same paging parameters.
        Request request = new Request.Builder()
                .url(API + "/Account/GetReferenceList/" + id + "?pageSize=" + 20 + "&pageIndex=" + page)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        // Elements are parsed as the nested ShareList.Share type.
        Type typeResult = new TypeToken<ArrayList<ShareList.Share>>() {
        }.getType();
        return HttpRequest.getInstance().entityRequest(request, typeResult, ArrayList.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 支付房租订单
     *
     * @param
     * @return
     */
    public static Observable<BaseEntity> postPayRoomOrder(Map<String, Object> params) {
        // Posts the payment map as JSON; the reply is only a status entity.
        Request request = new Request.Builder()
                .url(API + "/House/PostPayRoomOrder")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(RequestBody.create(JSON, gson.toJson(params)))
                .build();
        return HttpRequest.getInstance().entityRequest(request, BaseEntity.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 取消申请入住/ 取消已入住
     *
     * @return
     */
    public static Observable<BaseEntity> postUpdateRoomStatus(FormEncodingBuilder builder) {
        // The caller fills in the FormEncodingBuilder and this method calls build(), so the fields
        // must be complete before the call.
        Request request = new Request.Builder()
                .url(API + "/House/PostUpdateRoomStatus")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(builder.build())
                .build();
        return HttpRequest.getInstance().entityRequest(request, BaseEntity.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取申请状态
     *
     * @param id
     * @return
     */
    public static Observable<UserApplyInfo> getApplications(int id) {
        // The id goes into the path and the application state parses as UserApplyInfo.
        Request request = new Request.Builder()
                .url(API + "/Account/GetApplications/" + id)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        return HttpRequest.getInstance().entityRequest(request, UserApplyInfo.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取好友列表
     *
     * @param id
     * @param role
     * @return
     */
    public static Observable<ArrayList> getMemberShipExList(int id, int role) {
        // pageIndex is fixed at 1 and pageSize at 20, so at most the first 20 friends come back
        // and no later page can be requested.
        Request request = new Request.Builder()
                .url(API + "/Member/GetMemberShipExList/" + id + "?role=" + role + "&pageIndex=" + 1 + "&pageSize=20")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        // Elements are parsed as Friend.
        Type typeResult = new TypeToken<ArrayList<Friend>>() {
        }.getType();
        return HttpRequest.getInstance().entityRequest(request, typeResult, ArrayList.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取好友列表
     *
     * @param id
     * @param role
     * @return
     */
    public static Observable<ArrayList> getMemberShipExList1(int id, int role) {
        // Uses GetShipList with currentMRole and a single page of up to 2000 entries, parsed as
        // Friends; GetShipList(String) hits the same path without a query and returns raw text.
        Request request = new Request.Builder()
                .url(API + "/Member/GetShipList/" + id + "?currentMRole=" + role + "&pageIndex=" + 1 + "&pageSize=2000")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        Type typeResult = new TypeToken<ArrayList<Friends>>() {
        }.getType();
        return HttpRequest.getInstance().entityRequest(request, typeResult, ArrayList.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取广告
     *
     * @return
     */
    public static Observable<Ad> getAdvertDetailed() {
        // The advert id 2 is fixed in the path, so this always requests that one advert.
        Request request = new Request.Builder()
                .url(API + "/Common/GetAdvertDetailed/" + 2)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        return HttpRequest.getInstance().entityRequest(request, Ad.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 创建预支付订单号
     *
     * @param id
     * @param money
     * @return
     */
    public static Observable<OrderNum> postCreateOrderNumber(int id, double money) {
        // The trailing space inside the URL literal is part of the string passed to the builder.
        Request request = new Request.Builder()
                .url(API + "/House/PostCreateOrderNumber ")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(new FormEncodingBuilder()
                        .add("userId", id + "")
                        .add("pay", money + "")
                        .build()

                ).build();
        return HttpRequest.getInstance().entityRequest(request, OrderNum.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 申请提现
     */
    public static Observable<BaseEntity> postWithdrawCash(Map<String, Object> params) {
        // Posts the withdrawal map as JSON.
        Request request = new Request.Builder()
                .url(API + "/Finance/PostWithdrawCash/")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(RequestBody.create(JSON, gson.toJson(params)))
                .build();
        return HttpRequest.getInstance().entityRequest(request, BaseEntity.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取app版本更新
     */
    public static Observable<AppVision> getAppVision() {
        // The query type=0 is fixed, so the same version record is requested every time.
        Request request = new Request.Builder()
                .url(API + "/app/GetAppVision?type=0")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        return HttpRequest.getInstance().entityRequest(request, AppVision.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /***
     * 删除当前用户的看房记录
     */
    public static Observable<BaseEntity> postDelRoomRecords() {
        // The userId form field is the stored MEMBER_ID, 0 when none is stored, so the request
        // always concerns the current user.
        Request request = new Request.Builder()
                .url(API + "/House/PostDelRoomRecords")
                .post(new FormEncodingBuilder()
                        .add("userId", SpCache.getInt(PreferencesKey.MEMBER_ID, 0) + "")
                        .build())
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        return HttpRequest.getInstance().entityRequest(request, BaseEntity.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 按代码获取地区
     */
    public static Observable<ArrayList> getAreaCode(String code) {
        // The query key is Code with a capital C.
        Request request = new Request.Builder()
                .url(API + "/House/GetAreaCode?Code=" + code)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        Type typeResult = new TypeToken<ArrayList<Area>>() {
        }.getType();
        return HttpRequest.getInstance().entityRequest(request, typeResult, ArrayList.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }



    /**
     * 获取特色服务列表，memberId为空时不带该参数
     */
    public static Observable<ArrayList> getCharacterService(String memberId) {
        // Starts empty and is replaced by one of the two branches below.
        String url = "";
        // A null or empty memberId requests the unfiltered list; otherwise memberId is appended
        // unencoded.
        if (TextUtils.isEmpty(memberId)) {
            url = API + "/Nursing/GetCharacteristicService";
        } else {
            url = API + "/Nursing/GetCharacteristicService?memberId=" + memberId;
        }
        if (TextUtils.isEmpty(memberId)) {

        }
        Request request = new Request.Builder()
                .url(url)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        // Prints the chosen URL for tracing.
        System.out.println("====>" + url);

        // Elements are parsed as CharacteristicService.
        Type typeResult = new TypeToken<ArrayList<CharacteristicService>>() {
        }.getType();
        return HttpRequest.getInstance().entityRequest(request, typeResult, ArrayList.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取特别照顾相信信息
     *
     * @param serviceId
     * @return
     */
    public static Observable<SpecialService> getSpecialService(String serviceId) {
        // The member in the path is the stored MEMBER_ID, 0 when none is stored;
        // getSpecialService1 takes the member id as an argument instead.
        Request request = new Request.Builder()
                .url(API + "/Member/GetSpecialService/" + SpCache.getInt(PreferencesKey.MEMBER_ID, 0) + "?serviceId=" + serviceId)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        // Prints the URL for tracing.
        System.out.println("====>" + API + "/Member/GetSpecialService/" + SpCache.getInt(PreferencesKey.MEMBER_ID, 0) + "?serviceId=" + serviceId);

        return HttpRequest.getInstance().entityRequest(request, SpecialService.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取特别照顾详情
     *
     * @param serviceId
     * @return
     */
    public static Observable<SpecialService> getSpecialService1(String serviceId, String memberId) {
        // Same endpoint as getSpecialService, with the given memberId in the path.
        Request request = new Request.Builder()
                .url(API + "/Member/GetSpecialService/" + memberId + "?serviceId=" + serviceId)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        // Prints the URL for tracing.
        System.out.println("====>" + API + "/Member/GetSpecialService/" + memberId + "?serviceId=" + serviceId);

        return HttpRequest.getInstance().entityRequest(request, SpecialService.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取寄宿详情
     *
     * @param memberId
     * @return
     */
    public static Observable<MyBoarding> getCharacteristicService(String memberId) {
        // Sent as a POST. Both the memberId query and the userId form field use the stored
        // MEMBER_ID, 0 when absent, and the reply parses as MyBoarding.
        Request request = new Request.Builder()
                .url(API + "/Nursing/GetCharacteristicService?memberId=" + SpCache.getInt(PreferencesKey.MEMBER_ID, 0))
                .post(new FormEncodingBuilder()
                        .add("userId", SpCache.getInt(PreferencesKey.MEMBER_ID, 0) + "")
                        .build()
                )
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        return HttpRequest.getInstance().entityRequest(request, MyBoarding.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取寄宿历史记录
     *
     * @param id           会员id
     * @param currentMRole 当前角色
     * @param pageSize     一页多少条
     * @return
     */
    public static Observable<Boarding> getMyBoarding(String id, int currentMRole, int pageSize) {
        // The id goes into the path and currentMRole and pageSize into the query; no page number
        // is sent.
        Request request = new Request.Builder()
                .url(API + "/Member/GetMyBoarding/" + id + "?currentMRole=" + currentMRole + "&pageSize=" + pageSize)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        // Prints a URL for tracing.
        System.out.println("====>url" + API + "/Member/GetMyBoarding/" + SpCache.getInt(PreferencesKey.MEMBER_ID, 0) + "?currentMRole=" + SpCache.getInt(PreferencesKey.USER_ROLE, 0) + "&pageSize=" + pageSize);
        return HttpRequest.getInstance().entityRequest(request, Boarding.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 游客完成时更新订单至已完成
     *
     * @param Status 0:进行中 1:完成  2:关闭
     * @param Id     订单ID
     * @param Score  评分数(0~5)
     * @return
     */
    public static Observable<BaseEntity> PostUpdateNursingOrder(int Status, String Id, String Score) {
        // Form post. Status is turned into text by concatenation, while Id and Score are passed
        // through as given strings.
        Request request = new Request.Builder()
                .url(API + "/Nursing/PostUpdateNursingOrder")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(new FormEncodingBuilder()
                        .add("Status", Status + "")
                        .add("Id", Id)
                        .add("Score", Score)
                        .build()

                )
                .build();
        return HttpRequest.getInstance().entityRequest(request, BaseEntity.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取汇率
     *
     * @return
     */
    public static Observable<Double> getExchargeRate() {
        // The reply is parsed directly as a Double, so the rate must be a bare JSON number.
        Request request = new Request.Builder()
                .url(API + "/House/GetExchargeRate")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        return HttpRequest.getInstance().entityRequest(request, Double.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 创建PayPel、 预付积分、现金购买订单
     *
     * @param Pay         1:PayPel、2:预付积分、3:现金
     * @param Source      1:APP 2:网站
     * @param PrimaryKey  订单号
     * @param SpareKey    描述
     * @param Price       合计价格
     * @param Quantity    预付时必填
     * @return
     */
    public static Observable<PayOrder> postPayOrder(int Pay, int Source, String PrimaryKey, String SpareKey, String Price, String Quantity) {

        // Each argument is printed to standard output for tracing before the form is built.
        System.out.println("====>Pay" + Pay);
        System.out.println("====>Source" + Source);
        System.out.println("====>PrimaryKey" + PrimaryKey);
        System.out.println("====>SpareKey" + SpareKey);
        System.out.println("====>Price" + Price);
        System.out.println("====>Quantity" + Quantity);


        // Pay, Source, PrimaryKey and Price are always added; SpareKey and Quantity are added only
        // when non-empty, so an empty string drops the field rather than sending it blank.
        FormEncodingBuilder form = new FormEncodingBuilder();

        form.add("Pay", Pay + "")
                .add("Source", Source + "")
                .add("PrimaryKey", PrimaryKey)
                .add("Price", Price);
        // For example a call with SpareKey empty and Quantity 3 sends Pay, Source, PrimaryKey,
        // Price and Quantity, but no SpareKey.
        if (!TextUtils.isEmpty(SpareKey)) {
            form.add("SpareKey", SpareKey);
        }
        if (!TextUtils.isEmpty(Quantity)) {
            form.add("Quantity", Quantity);
        }


        // Posts the form to the payment endpoint and parses a PayOrder.
        Request request = new Request.Builder()
                .url(API + "/Finance/PostPayOrder")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(form.build())
                .build();
        return HttpRequest.getInstance().entityRequest(request, PayOrder.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 创建PayPel、 预付积分、现金购买订单
     *
     * @param Pay         1:PayPel、2:预付积分、3:现金
     * @param Source      1:APP 2:网站
     * @param PrimaryKey  订单号
     * @param SpareKey    描述
     * @param Price       合计价格
     * @param Quantity    预付时必填
     * @param GenerationPayment 为空时不提交
     * @return
     */
    public static Observable<PayOrder> postPayOrder1(int Pay, int Source, String PrimaryKey, String SpareKey, String Price, String Quantity,String GenerationPayment) {

        // Prints the arguments for tracing; GenerationPayment is not among them.
        System.out.println("====>Pay" + Pay);
        System.out.println("====>Source" + Source);
        System.out.println("====>PrimaryKey" + PrimaryKey);
        System.out.println("====>SpareKey" + SpareKey);
        System.out.println("====>Price" + Price);
        System.out.println("====>Quantity" + Quantity);

        // Same field rules as postPayOrder, plus GenerationPayment, which is also left out when
        // null or empty.
        FormEncodingBuilder form = new FormEncodingBuilder();

        form.add("Pay", Pay + "")
                .add("Source", Source + "")
                .add("PrimaryKey", PrimaryKey)
                .add("Price", Price);
        if (!TextUtils.isEmpty(SpareKey)) {
            form.add("SpareKey", SpareKey);
        }
        if (!TextUtils.isEmpty(Quantity)) {
            form.add("Quantity", Quantity);
        }
        // This optional field is the only difference from postPayOrder; the endpoint and reply
        // type are the same.
        if (!TextUtils.isEmpty(GenerationPayment)) {
            form.add("GenerationPayment", GenerationPayment);
        }

        // Same endpoint and reply parsing as postPayOrder.
        Request request = new Request.Builder()
                .url(API + "/Finance/PostPayOrder")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(form.build())
                .build();
        return HttpRequest.getInstance().entityRequest(request, PayOrder.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取房租寄宿记录结合
     * type 1、4: 当前用户；2: 按房间id；3: 按用户id
     */
    public static Observable<ArrayList> GetStudentBordingHistoryByUserId(int type, String id) {
        // Exactly one of the branches below sets the request; the type picks which one, as the
        // Javadoc lists.
        Request request = null;
        // Type 1 ignores id and uses the stored MEMBER_ID, 0 when absent.
        if (type == 1) {
            request = new Request.Builder()
                    .url(API + "/House/GetLoadingHistoryByUserId?userId=" + SpCache.getInt(PreferencesKey.MEMBER_ID, 0))
                    .header("Mobile", getMobile())
                    .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                    .build();
            System.out.println("====>" + (API + "/House/GetLoadingHistoryByUserId?userId=" + SpCache.getInt(PreferencesKey.MEMBER_ID, 0)));
        }
        // Type 2 queries by room, taking id as the room id.
        if (type == 2) {
            request = new Request.Builder()
                    .url(API + "/House/GetLoadingHistoryByRoomId?roomId=" + id)
                    .header("Mobile", getMobile())
                    .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                    .build();
            System.out.println("====>" + (API + "/House/GetLoadingHistoryByRoomId?roomId=" + id));
        }
        // Type 3 queries the user endpoint with the given id.
        if (type == 3) {
            request = new Request.Builder()
                    .url(API + "/House/GetLoadingHistoryByUserId?userId=" + id)
                    .header("Mobile", getMobile())
                    .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                    .build();
        }
        // Type 4 builds the same request as type 1, without the trace print.
        if (type == 4) {
            request = new Request.Builder()
                    .url(API + "/House/GetLoadingHistoryByUserId?userId=" + SpCache.getInt(PreferencesKey.MEMBER_ID, 0))
                    .header("Mobile", getMobile())
                    .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                    .build();
        }
        // Every branch parses into BordingRecoder elements.
        Type typeResult = new TypeToken<ArrayList<BordingRecoder>>() {
        }.getType();
        return HttpRequest.getInstance().entityRequest(request, typeResult, ArrayList.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取学校列表
     *
     * @param id
     * @param page
     * @param pageSize
     * @param code
     * @param nature       公立或者私立  保存为Code
     * @param type         状态  保存为Code
     * @param genre        性质称呼   保存为Code
     * @param lodgingsWay  寄宿方式    保存为Code
     * @param isRecommend
     * @return
     */
    public static Observable<ArrayList> GetSchoolList(String id, int page, int pageSize, String code, String nature, String type, String genre, String lodgingsWay, boolean isRecommend) {


        // The two branches differ only in whether id is a path segment; a null id requests the
        // list endpoint without it. Note the page, pageSize order of this signature, which is the
        // reverse of getSchoolList.
        Request request;
        if (id == null) {
        // Every filter is appended even when null, and Java concatenation turns a null into the
        // text null.
        request = new Request.Builder()
                .url(API + "/School/GetSchoolList?page=" + page + "&pageSize=" + pageSize + "&code="
                        + code + "&nature=" + nature + "&type=" + type + "&genre=" + genre + "&lodgingsWay=" + lodgingsWay + "&isRecommend=" + isRecommend)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
            System.out.println("====>" + API + "/School/GetSchoolList?page=" + page + "&pageSize=" + pageSize + "&code="
                    + code + "&nature=" + nature + "&type=" + type + "&genre=" + genre + "&lodgingsWay=" + lodgingsWay + "&isRecommend=" + isRecommend);
        }else{
            // A non-null id is placed between the path and the query, as getSchoolList does.
            request = new Request.Builder()
                    .url(API + "/School/GetSchoolList/"+id+"?page=" + page + "&pageSize=" + pageSize + "&code="
                            + code + "&nature=" + nature + "&type=" + type + "&genre=" + genre + "&lodgingsWay=" + lodgingsWay + "&isRecommend=" + isRecommend)
                    .header("Mobile", getMobile())
                    .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                    .build();
            System.out.println("====>" + API + "/School/GetSchoolList/"+id+"?page=" + page + "&pageSize=" + pageSize + "&code="
                    + code + "&nature=" + nature + "&type=" + type + "&genre=" + genre + "&lodgingsWay=" + lodgingsWay + "&isRecommend=" + isRecommend);
        }
        // Parsed into the same SchoolBean elements as getSchoolList.
        Type typeResult = new TypeToken<ArrayList<SchoolBean>>() {
        }.getType();
        return HttpRequest.getInstance().entityRequest(request, typeResult, ArrayList.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取学校列表
     *
     * @param page
     * @param pageSize
     * @param code
     * @param isRecommend
     * @return
     */
    public static Observable<ArrayList> getRecommendSchoolList(int page, int pageSize, String code,boolean isRecommend) {
        // Sends only page, pageSize, code and isRecommend, with no other filters, and parses
        // School1 elements rather than SchoolBean.
        Request request = new Request.Builder()
                .url(API + "/School/GetSchoolList?page=" + page + "&pageSize=" + pageSize + "&code="
                        + code + "&isRecommend=" + isRecommend )
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        System.out.println("====>" + API + "/School/GetSchoolList?page=" + page + "&pageSize=" + pageSize + "&code="
                + code + "&isRecommend=" + isRecommend);
        // School1 is the element type here, distinct from the SchoolBean lists.
        Type typeResult = new TypeToken<ArrayList<School1>>() {
        }.getType();
        return HttpRequest.getInstance().entityRequest(request, typeResult, ArrayList.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取学校详情
     *
     * @return
     */
    public static Observable<SchoolDetail> GetSchoolDeail(String id) {
        // The id goes into the path of the by-id endpoint.
        Request request = new Request.Builder()
                .url(API + "/School/GetSchoolById/" + id)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        System.out.println("====>" + (API + "/School/GetSchoolById/" + id));
        return HttpRequest.getInstance().entityRequest(request, SchoolDetail.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 通过通知ID更改消息为已读
     *
     * @param id 通知ID
     * @return
     */
    public static Observable<BaseEntity> postUpdateNotice(String id) {


        // Marks one notice as read; the id is sent as a form field.
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("id", id);

        Request request = new Request.Builder()
                .url(API + "/Account/PostUpdateNotice")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(builder.build())
                .build();
        return HttpRequest.getInstance().entityRequest(request, BaseEntity.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取头像
     *
     * @return
     */
    public static Observable<String> GetHeadImg(String ids) {
        // The ids string goes into the path as given, so any separators between ids must already
        // be formatted by the caller.
        Request request = new Request.Builder()
                .url(API + "/Member/GetHeadImg/" + ids)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        System.out.println("====>" + (API + "/Member/GetHeadImg/" + ids));

        // The response is read as a raw string.
        return HttpRequest.getInstance().stringRequest(request)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /***
     * 通过会员ID，群聊列表
     * @return
     */
    public static Observable<String> GetShipList(String id) {
        // Same path as getMemberShipExList1 but without a query, and the raw text is returned for
        // the caller to parse.
        Request request = new Request.Builder()
                .url(API + "/Member/GetShipList/" + id)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        System.out.println("====>" + (API + "/Member/GetShipList/" + id));

        return HttpRequest.getInstance().stringRequest(request)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }


    /***
     * 接受或否认代理请求/更新代理人状态(0废止 1接受)
     * @return
     */
    public static Observable<String> PostAddAgent(FormEncodingBuilder builder) {
        // The caller builds the form, which carries the accept, deny or status fields, and the
        // reply is returned as raw text.
        Request request = new Request.Builder()
                .url(API + "/Nursing/PostAddAgent")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(builder.build())
                .build();
        return HttpRequest.getInstance().stringRequest(request)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }


    /***
     * 寄宿客人-查看寄宿人关联房东或学生的意见及反馈
     * @return
     */
    public static Observable<String> GetFeedbackMail(String id, String currentMId) {


        // Despite the Wap path, this is fetched through HttpRequest with the usual headers, and
        // the raw body is returned.
        Request request = new Request.Builder()
                .url(API + "/Wap/Home/FeedbackMail/" + id + "?currentMId=" + currentMId)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();

        System.out.println("====>" + (API + "/Wap/Home/FeedbackMail/" + id + "?currentMId=" + currentMId));

        return HttpRequest.getInstance().stringRequest(request)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }


    /***
     *  未绑定手机和绑定手机，和获取价格
     * @return
     */
    public static Observable<String> getSericeStatusAndPrice(String id, String type) {


        // memberId and type go into the query unencoded; the caller parses the raw reply.
        Request request = new Request.Builder()
                .url(API + "/ServiceTong/GetPrice?memberId="+id+"&type="+type)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();

        System.out.println("====>" + (API + "/ServiceTong/GetPrice?memberId=" + id + "&type=" + type));

        return HttpRequest.getInstance().stringRequest(request)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 儿童意外费用
     *
     * @param params
     * @return
     */
    public static Observable<String> postService(Map<String, Object> params) {
        // JSON order post whose raw reply string goes to the caller.
        Request request = new Request.Builder()
                .url(API + "/ServiceTong/PostAddOrder")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(RequestBody.create(JSON, gson.toJson(params)))
                .build();
        return HttpRequest.getInstance().stringRequest(request)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }



    /***
     * 查看PL订单明细或CF订单明细 根据 MENBERID 和orderType
     * @return
     */
    public static Observable<String> getServiceItem(String id, String type) {
        // Sends the type under the key orderType; getServiceItem1 sends it under type instead, to
        // the same endpoint.
        Request request = new Request.Builder()
                .url(API + "/ServiceTong/GetServiceTongOrderItem?memberId=" + id + "&orderType=" + type)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        System.out.println("====>" + (API + "/ServiceTong/GetServiceTongOrderItem?memberId=" + id + "&orderType=" + type));
        return HttpRequest.getInstance().stringRequest(request)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /***
     * 查看PL订单明细或CF订单明细 根据 MENBERID 和type
     * @return
     */
    public static Observable<String> getServiceItem1(String id, String type) {
        // Identical to getServiceItem except that the query key is type rather than orderType.
        Request request = new Request.Builder()
                .url(API + "/ServiceTong/GetServiceTongOrderItem?memberId=" + id + "&type=" + type)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        System.out.println("====>" + (API + "/ServiceTong/GetServiceTongOrderItem?memberId=" + id + "&type=" + type));
        return HttpRequest.getInstance().stringRequest(request)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取购买的CF包或PL包
     *
     * @param id
     * @param page
     * @param pageSize
     * @return
     */
    public static Observable<String> getServiceTongOrderList(String id, int page, int pageSize) {
        // Paged by page and pageSize, not pageIndex, and the reply is raw text.
        Request request = new Request.Builder()
                .url(API + "/ServiceTong/GetServiceTongOrderList?memberId=" + id + "&page=" + page + "&pageSize=" + pageSize)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        System.out.println("====>" + (API + "/ServiceTong/GetServiceTongOrderList?memberId=" + id + "&page=" + page + "&pageSize=" + pageSize));
        return HttpRequest.getInstance().stringRequest(request)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 取得CF次数
     *
     * @param id
     * @return
     */
    public static Observable<String> getBgCheck(String id) {
        // Only the member id is sent; the count comes back as raw text.
        Request request = new Request.Builder()
                .url(API + "/ServiceTong/GetFreeTimes?memberId=" + id)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        System.out.println("====>" + (API + "/ServiceTong/GetFreeTimes?memberId=" + id));
        return HttpRequest.getInstance().stringRequest(request)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 取得CF商售價
     *
     * @param id
     * @return
     */
    public static Observable<String> getBgCheckPrcie(String id) {
        // Price lookup for the same member; raw text reply.
        Request request = new Request.Builder()
                .url(API + "/ServiceTong/GetBackgroundInvestigationPrice?memberId=" + id)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        System.out.println("====>" + (API + "/ServiceTong/GetBackgroundInvestigationPrice?memberId=" + id));
        return HttpRequest.getInstance().stringRequest(request)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * CF私人背景调查服务
     *
     * @param params
     * @return
     */
    public static Observable<String> postOrderItem(Map<String, Object> params) {
        // JSON order-item post with a raw text reply.
        Request request = new Request.Builder()
                .url(API + "/ServiceTong/PostAddOrderItem")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(RequestBody.create(JSON, gson.toJson(params)))
                .build();
        return HttpRequest.getInstance().stringRequest(request)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 邮箱回复接口
     *
     * @param params
     * @return
     */
    public static Observable<String> postReplayEmailContent(Map<String, Object> params) {
        // Posts the reply email map as JSON and returns the raw text.
        Request request = new Request.Builder()
                .url(API + "/ServiceTong/PostReplyEmail")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(RequestBody.create(JSON, gson.toJson(params)))
                .build();
        return HttpRequest.getInstance().stringRequest(request)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /***
     * 马上联系
     * @param params
     * @return
     */
    public static Observable<String> postAddNotice(Map<String, Object> params) {
        // Posts the notice map as JSON and returns the raw text.
        Request request = new Request.Builder()
                .url(API + "/Account/PostAddNotice")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(RequestBody.create(JSON, gson.toJson(params)))
                .build();
        return HttpRequest.getInstance().stringRequest(request)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取出境报告分页
     *
     * @return
     */
    public static Observable<String> getOutReport(String id, int pageIndex, int pageSize,boolean mIsParent) {

        String url;
        // mIsParent selects the parent-id endpoint; otherwise the member's own report endpoint is
        // used. Both send the same memberId, page and pageSize parameters.
        if(mIsParent){
            url = API + "/ServiceTong/GetOutReportByParentId?memberId=" + id + "&page=" + pageIndex + "&pageSize=" + pageSize;

        }else{
            url = API + "/ServiceTong/GetOutReport?memberId=" + id + "&page=" + pageIndex + "&pageSize=" + pageSize;
        }


        Request request = new Request.Builder()
                .url(url)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();

        // Prints the chosen URL for tracing.
        System.out.println("====>" + url);
        return HttpRequest.getInstance().stringRequest(request)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 添加出境报告
     *
     * @param params
     * @return
     */
    public static Observable<String> postAddOutReport(Map<String, Object> params) {
        // The serialized body is printed to standard output for tracing before the request is
        // built.
        String json = gson.toJson(params);
        System.out.println("====>json:" + json);
        Request request = new Request.Builder()
                .url(API + "/ServiceTong/PostAddOutReport")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(RequestBody.create(JSON, gson.toJson(params)))
                .build();

        return HttpRequest.getInstance().stringRequest(request)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /***
     * 获取经纬度附近的学校
     *
     * @param lon
     * @param lati
     * @param km
     * @return
     */
    public static Observable<ArrayList> getNearBySchool(double lon, double lati, int km) {
        // The coordinates are rendered with Double.toString; for example 121.5 becomes 121.5,
        // while a very small value such as 0.0001 would appear in exponent form as 1.0E-4.
        Request request = new Request.Builder()
                .url(API + "/House/GetNearBySchool?lon=" + lon + "&lati=" + lati + "&km=" + km)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        System.out.println("====>" + (API + "/House/GetNearBySchool?lon=" + lon + "&lati=" + lati + "&km=" + km));
        // Nearby schools are parsed into the same School elements as the area lookups.
        Type type = new TypeToken<ArrayList<School>>() {
        }.getType();
        return HttpRequest.getInstance().entityRequest(request, type, ArrayList.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取地区附近的学校
     * @param areaCode
     * @return
     */
    public static Observable<ArrayList> getSchoolByAreaCode1(String areaCode) {
        // Sends the same request as getSchoolByAreaCode(String) and parses the same School
        // elements.
        Request request = new Request.Builder()
                .url(API + "/House/GetSchoolByAreaCode?areaCode=" + areaCode)
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .build();
        Type type = new TypeToken<ArrayList<School>>() {
        }.getType();
        return HttpRequest.getInstance().entityRequest(request, type, ArrayList.class)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 更新出境报告
     *
     * @param params
     * @return
     */
    public static Observable<String> postUpdateOutReport(Map<String, Object> params) {
        // Prints the JSON body for tracing; the request then posts the map to the update endpoint
        // and returns the raw reply.
        String json = gson.toJson(params);
        System.out.println("====>json:" + json);
        Request request = new Request.Builder()
                .url(API + "/ServiceTong/PostUpdateOutReport")
                .header("Mobile", getMobile())
                .header("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""))
                .post(RequestBody.create(JSON, gson.toJson(params)))
                .build();

        return HttpRequest.getInstance().stringRequest(request)
                .subscribeOn(Schedulers.from(JobExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread());
    }



}
