/*
 * Turns float coordinates into a Point by flooring, so -0.5 becomes -1, not 0.
 */
package com.util.geometry;

import android.graphics.Point;

public final class GeometryUtil {
	public static Point toPoint(float x, float y) {
		return new Point((int) Math.floor(x), (int) Math.floor(y));
	}
}
