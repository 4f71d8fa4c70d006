/*
 * A View that redraws the game about every 50 ms while resumed and turns raw touches into
 * TouchHandler calls. offsetX is subtracted from touch x and copied to Sprite.offsetX before
 * painting, so game code uses a single coordinate space.
 */
package com.veltaTra;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.engine.graphics.Sprite;

public class GameView extends View {
	public static int screenWidth;
	public static int offsetX;
	public static int offsetY;

	public GameSprite game;
	TouchHandler touchHandler;
	private boolean running;

	/* 每帧重画 */
	private final Runnable frame = new Runnable() {
		public void run() {
			invalidate();
			// Reposting itself keeps the loop alive until onPause removes it.
			postDelayed(this, 50);
		}
	};

	public GameView(Context context) {
		super(context);
		game = new GameSprite(context);
		touchHandler = new TouchHandler(game);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Sprite.offsetX = offsetX;
		game.paint(canvas);
	}

	public void onPause() {
		running = false;
		removeCallbacks(frame);
	}

	public void onResume() {
		// The flag stops a second resume from starting a second loop.
		if (!running) {
			running = true;
			post(frame);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX() - offsetX;
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchHandler.pressed = true;
			touchHandler.lastX = x;
			touchHandler.lastY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			touchHandler.dragging = true;
			touchHandler.onScroll(x, y);
			break;
		case MotionEvent.ACTION_UP:
			// A release counts as a tap only if no MOVE came after the press. onTouchUp runs
			// either way.
			if (!touchHandler.dragging)
				touchHandler.onTap(x, y);
			touchHandler.onTouchUp(x, y);
			touchHandler.pressed = false;
			touchHandler.dragging = false;
			break;
		}
		return true;
	}
}
