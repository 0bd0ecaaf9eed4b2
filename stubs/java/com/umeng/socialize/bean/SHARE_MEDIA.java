package com.umeng.socialize.bean;

/**
 * Stand-in for the share SDK's share targets (not served).
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
