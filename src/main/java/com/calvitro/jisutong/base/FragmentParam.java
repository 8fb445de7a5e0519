package com.calvitro.jisutong.base;

/**
 * 类名:   FragmentParam
 * 描述:   <p>用于Fragment与Fragment之间的跳转的参数封装</p>
 */
public class FragmentParam {
    // 上一个fragment
    public BaseFragment from;
    /**
     * Target fragment class of the jump; data is passed along untyped.
     */
    public Class<?> cls;
    public Object data;
}
