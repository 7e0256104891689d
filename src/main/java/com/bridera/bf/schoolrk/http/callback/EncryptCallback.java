package com.bridera.bf.schoolrk.http.callback;

import com.lzy.okhttputils.callback.AbsCallback;

/**
 * JsonCallback 的基类：服务端不要求签名，请求与响应原样通过
 */
public abstract class EncryptCallback<T> extends AbsCallback<T> {
}
