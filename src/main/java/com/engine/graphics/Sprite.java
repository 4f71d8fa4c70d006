/*
 * Bitmap placed in game coordinates. contains tests a half-open rectangle, so x 10 with width 20
 * covers 10 to 29. paint adds both dx and the shared offsetX to x.
 */
package com.engine.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;

public class Sprite {
	/* 画面在屏幕上的水平偏移 */
	public static int offsetX;

	public Bitmap image;
	public int x;
	public int y;

	public Sprite(Bitmap image, int x, int y) {
		this.image = image;
		this.x = x;
		this.y = y;
	}

	public boolean contains(Point p) {
		return p.x >= x && p.x < x + image.getWidth() && p.y >= y && p.y < y + image.getHeight();
	}

	public void paint(Canvas g, float dx) {
		g.drawBitmap(image, x + dx + offsetX, y, null);
	}
}
