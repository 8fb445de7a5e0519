/*
 * Stands in for cn.sharesdk.framework.PlatformActionListener (Mob ShareSDK, served only from Mob's own
 * repository): the result callback of a share.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
