/*
 * A Sprite plus a typeId, which is compared with selectedType, and a selectable flag.
 */
package model;

import android.graphics.Bitmap;

import com.engine.graphics.Sprite;

public class Entity extends Sprite {
	public int typeId;
	public boolean selectable;

	public Entity(Bitmap image, int x, int y, int typeId) {
		super(image, x, y);
		this.typeId = typeId;
	}
}
