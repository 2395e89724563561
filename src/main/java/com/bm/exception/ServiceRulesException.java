/*
 * Checked exception carrying a message and, optionally, the cause underneath it.
 */
package com.bm.exception;

/**
 * 业务处理异常（如保存文件失败）
 */
public class ServiceRulesException extends Exception {

	public ServiceRulesException(String message) {
		super(message);
	}

	public ServiceRulesException(String message, Throwable cause) {
		super(message, cause);
	}

}
