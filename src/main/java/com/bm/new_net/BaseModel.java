package com.bm.new_net;

/**
 * 服务器返回的数据：{"status":"ok","message":"…","object":…}
 */
public class BaseModel<T> {
	/** 状态，"ok"为成功 */
	private String status;
	/** 提示信息 */
	private String message;
	/** 返回的数据 */
	private T object;
	/** 请求的code，由客户端设置 */
	private transient int infCode;

	public String getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public T getObject() {
		return object;
	}

	public int getInfCode() {
		return infCode;
	}

	public void setInfCode(int infCode) {
		this.infCode = infCode;
	}

}
