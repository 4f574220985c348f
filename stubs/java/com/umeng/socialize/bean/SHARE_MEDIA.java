package com.umeng.socialize.bean;

/**
 * Stand-in for the UMeng share SDK's platforms (a sharing service, not rebuilt).
 */
public enum SHARE_MEDIA {
    QQ, WEIXIN, WEIXIN_CIRCLE, SINA
}
