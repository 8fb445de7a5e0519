package com.calvitro.jisutong.utils;

/**
 * SpCache (SharedPreferences) 和 RxCache (磁盘缓存) 的键名。
 * 值已保存在设备上, 不要修改; RxCache 的键只用小写字母、数字和下划线。
 */
public class PreferencesKey {

    // ---------------- SpCache ----------------

    /** 登录 token (String), 每个请求的 Token 头 */
    public static final String LOGIN_TOKEN = "login_token";
    /** 登录手机号 (String), 请求的 Mobile 头 */
    public static final String LOGIN_MOBILE = "login_mobile";
    /** 登录邮箱 (String), 没有手机号时作为 Mobile 头 */
    public static final String USER_EMAIL = "user_email";
    /** 当前会员 id (int) */
    public static final String MEMBER_ID = "member_id";
    /** 用户角色 (int): 1 房东, 2 家长, 4 学生 */
    public static final String USER_ROLE = "user_role";
    /** 登录类型 (int): 0 未登录, 否则为登录时的角色 */
    public static final String LOGIN_TYPE = "login_type";
    /** 房东的房屋 id (int), -1 表示没有 */
    public static final String HOUSE_ID = "house_id";
    /** 客服电话 (String) */
    public static final String KF_MOBILE = "kf_mobile";
    /** 自己的推荐码 (String) */
    public static final String USER_ReFERENCECODE = "user_reference_code";

    // ---------------- RxCache ----------------

    /** 用户信息 (UserInfo) */
    public static final String USER_INFO = "user_info";
    /** 浏览记录 (LinkedHashMap<String, GoodHouse>) */
    public static final String HISTORY = "history";
    /** 搜索记录 (HashMap<String, Search>) */
    public static final String SEARCH_HISTORY = "search_history";
}
