package com.tencent.mm.sdk.modelbase;

/** Stand-in for the WeChat SDK's BaseReq (base of requests sent to WeChat), written from the app's callers. */
public abstract class BaseReq {
}
