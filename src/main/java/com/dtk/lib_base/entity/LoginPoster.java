package com.dtk.lib_base.entity;

/**
 * Posted on EventBus when the user logs in.
 */
public class LoginPoster {
}
