/*
 * Dialog button handler that logs the player out and sends the midlet's game back to state 4.
 */
package com.veltaTra;

import android.content.DialogInterface;

final class DuplicateLoginListener implements DialogInterface.OnClickListener {

	private GameMidlet midlet;

	DuplicateLoginListener(GameMidlet midlet) {
		this.midlet = midlet;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		midlet.gameView.game.loggedIn = false; // 退出登录
		midlet.gameView.game.setState(4);
	}

}
