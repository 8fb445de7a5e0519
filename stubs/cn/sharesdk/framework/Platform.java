/*
 * Stands in for cn.sharesdk.framework.Platform (Mob ShareSDK, served only from Mob's own repository):
 * one share target such as WeChat or Weibo. The app only receives it in PlatformActionListener
 * callbacks and reads nothing from it.
 */
package cn.sharesdk.framework;

public abstract class Platform {
}
