/*
 * Carries the status and message of a server reply; a status of "ok" counts as success.
 */
package com.bm.volley.entity;

import java.io.Serializable;

public class BaseResult implements Serializable{

	private static final long serialVersionUID = -2592849950094769081L;
	public final static String STATUS_SUCCESS = "ok";
	
	public String status;
	public String message;

}
