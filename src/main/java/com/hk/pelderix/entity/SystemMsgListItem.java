/*
 * Response listing system messages, each with content, id, time and code as Strings and an int
 * read_state.
 */
package com.hk.pelderix.entity;

import java.io.Serializable;
import java.util.List;

public class SystemMsgListItem extends SimpleResult1 {

  public List<DataEntity> data;

  public static class DataEntity implements Serializable {
    /**
     * A fixed version id, so serialized entries do not rely on a computed one.
     */
    private static final long serialVersionUID = 1L;
    public String sm_content;
    //消息ID
    public String sm_id;
    public String sm_addtime;
    public String smt_code;
    //状态
    public int read_state;

  }
}
