/*
 * Runs the action for a confirmed dialog by matching the prompt text it was built with: the
 * back-key exit prompt finishes the activity, and the others change game state or delete the saved
 * record.
 */
package com.veltaTra;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {

	private final String message;
	private GameMidlet midlet;

	ConfirmClickListener(GameMidlet midlet, String message) {
		this.midlet = midlet;
		this.message = message;
	}
	
	/**
	 * A prompt matching none of the four branches makes the positive button do nothing.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {

		if( this.message.equals("你确定退出游戏?") ) {
			midlet.finish();
		}
		else if( this.message.endsWith("你确定返回主菜单?"))
		{
			midlet.gameView.game.setState(4);
		}
		else if( this.message.equals("你确定返回世界地图?"))
		{
			midlet.gameView.game.setState(10);
		}
		else if( this.message.equals("你确定删除记录?"))
		{
			midlet.gameView.game.deleteRecord();
		}
	}

}
