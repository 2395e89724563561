package com.bm.volley;

/**
 * BaseService的请求回调
 */
public interface ServiceResponseCallback {

    /**
     * 请求成功（status为"ok"）
     *
     * @param msg  服务器的message
     * @param what 请求的code
     * @param json "object"的json文本
     */
    void done(String msg, int what, String json);

    /**
     * 请求失败
     *
     * @param msg 错误信息，可能为null
     */
    void error(String msg);
}
