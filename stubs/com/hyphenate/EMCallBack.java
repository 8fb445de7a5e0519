/*
 * Stand-in for the Hyphenate chat SDK (not served): the result of login and logout.
 */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
