/*
 * Wraps a MediaPlayer that loops and starts as soon as it is built. Its methods pass straight
 * through to the player.
 */
package com.veltaTra;

import android.media.MediaPlayer;

/* 背景音乐: 循环播放 */
final class Music {
	final MediaPlayer player;

	Music(MediaPlayer player) {
		this.player = player;
		player.setLooping(true);
		player.start();
	}

	void pause() {
		player.pause();
	}

	void resume() {
		player.start();
	}

	void release() {
		player.release();
	}
}
