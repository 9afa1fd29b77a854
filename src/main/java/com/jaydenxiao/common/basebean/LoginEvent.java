package com.jaydenxiao.common.basebean;

/** Posted after a login; open screens refresh on it. */
public class LoginEvent {
}
