/*
 * Declares the app's custom push-message permission name as a string constant.
 */
package com.tencent.tmgp.sjqst;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.tencent.tmgp.sjqst.permission.JPUSH_MESSAGE";
  }
}
