/*
 * Base for the response classes: holds code and message, reports success, and copies both from
 * another result.
 */
package com.hk.pelderix.entity;

import java.io.Serializable;

public class SimpleResult1 implements Serializable {
  private static final int STATUS_OK = 200;

  public static final int STATUS_AUTH_FAIL = 80001;

  private int code;
  private String message;

  public int getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }

  /**
   * True only when code is 200, so the default 0 of an unset code reads as failure.
   */
  public boolean isOk() {
    return code == STATUS_OK;
  }

  /**
   * A null source leaves this result unchanged.
   */
  public void copy(SimpleResult1 from) {
    if (from != null) {
      code = from.code;
      message = from.message;
    }
  }

  @Override
  public String toString() {
    return "SimpleResult1{" +
        "code=" + code +
        ", message='" + message + '\'' +
        '}';
  }
}
