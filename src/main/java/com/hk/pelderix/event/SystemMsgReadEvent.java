/*
 * Carries the id string of a system message that has been marked as read.
 */
package com.hk.pelderix.event;

/**
 * 系统消息已读的通知
 */
public class SystemMsgReadEvent
{
    public String sm_id = "";

    public SystemMsgReadEvent(String sm_id)
    {
        this.sm_id = sm_id;
    }
}
