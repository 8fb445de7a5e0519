/*
 * Holds one permission name as a string constant.
 */
package com.calvitro.jisutong;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.calvitro.jisutong.permission.JPUSH_MESSAGE";
  }
}
