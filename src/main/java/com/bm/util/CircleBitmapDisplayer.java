package com.bm.util;

/**
 * 圆形图片显示（Universal Image Loader）
 */
public class CircleBitmapDisplayer extends com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer {
}
