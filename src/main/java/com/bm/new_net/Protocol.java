package com.bm.new_net;

/**
 * 网络请求的公共参数
 */
public class Protocol {

	//服务器地址
	public static final String URL_IP = "http://203.0.113.58";
	//服务器接口
	public static final String URL_HEAD = "http://203.0.113.58/hile/app/";
	//数据字段
	public static final String DATA = "data";
	//信息字段
	public static final String MSG = "msg";

}
