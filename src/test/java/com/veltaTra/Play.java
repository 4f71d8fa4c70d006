/*
 * Each x,y pair becomes a DOWN and an UP with no MOVE, so GameView treats it as a tap. The looper
 * is drained after each tap so dialogs and messages settle before the next one. The GameSprite
 * fields are printed so a run can be checked without opening the image.
 */
package com.veltaTra;

import static org.robolectric.Shadows.shadowOf;

import java.io.FileOutputStream;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/* Starts the game under Robolectric (the host here), taps -Dtaps="x,y x,y ...", saves target/screen.png.
 * Not a test: run it with mvn test -Dtest=Play. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {
	@Test
	public void play() throws Exception {
		GameMidlet midlet = Robolectric.buildActivity(GameMidlet.class).setup().get();
		// Blank tokens, such as those from an unset property, are skipped.
		for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
			if (tap.isEmpty())
				continue;
			String[] xy = tap.split(",");
			// offsetX is added back because GameView subtracts it, so taps are written in game
			// coordinates.
			float x = Float.parseFloat(xy[0]) + GameView.offsetX, y = Float.parseFloat(xy[1]);
			midlet.gameView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
			midlet.gameView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
			shadowOf(Looper.getMainLooper()).idle();
		}
		View screen = midlet.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		// Drawing the decor view captures the whole activity window, status text included. Dialogs
		// have their own windows and are not in it.
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		GameSprite game = midlet.gameView.game;
		System.out.println("state " + game.state + ", coins " + game.coins + ", gems " + game.gems + ", progress " + game.progress);
	}
}
