/*
 * TextView that draws its normal content rotated about the view's centre by a stored angle;
 * setDegrees stores the angle and requests a redraw.
 */
package com.bm.util;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 旋转显示文字的TextView（角标）
 */
public class RotateTextView extends TextView {

	/**
	 * Rotation in degrees, clockwise on screen; it is 0 until setDegrees is called, so the text
	 * draws unrotated by default.
	 */
	private int degrees;

	public RotateTextView(Context context) {
		super(context);
	}

	public RotateTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 设置旋转角度 */
	public void setDegrees(int degrees) {
		this.degrees = degrees;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// save and restore limit the rotation to this draw, so the canvas goes back to the parent
		// unchanged.
		canvas.save();
		canvas.rotate(degrees, getWidth() / 2f, getHeight() / 2f);
		super.onDraw(canvas);
		canvas.restore();
	}

}
