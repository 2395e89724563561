/*
 * Serializable marker type that declares no fields or methods.
 */
package com.bm.bean;

import java.io.Serializable;

public class Chapter1Bean implements Serializable {
}
