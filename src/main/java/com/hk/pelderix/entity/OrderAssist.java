/*
 * Response whose data is a plain list of Strings.
 */
package com.hk.pelderix.entity;

import java.util.List;

public class OrderAssist extends SimpleResult1 {
  public List<String> data;
}
