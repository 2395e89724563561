package com.bm.new_net;

/**
 * 网络请求的公共参数
 */
public class Protocol {

	//服务器地址
	public static final String URL_IP = "https://203.0.113.58";
	//服务器接口
	public static final String URL_HEAD = "https://203.0.113.58/hile/app/";
	//数据字段
	public static final String DATA = "data";
	//信息字段
	public static final String MSG = "msg";

	/**
	 * 服务器地址的设置：系统属性 bm.server（如 http://127.0.0.1:8787）设置后，
	 * 请求地址的 http(s)://主机[:端口] 换成它；未设置时地址不变
	 */
	public static String url(String url) {
		String server = System.getProperty("bm.server");
		return server == null ? url : url.replaceFirst("^https?://[^/]+", server);
	}

}
