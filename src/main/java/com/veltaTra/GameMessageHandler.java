/*
 * Applies UI changes the game asks for by message code. Codes 1 and 3 copy game.statusMessage into
 * GameMidlet's single shared status TextView and place it in one of two fixed boxes shifted by
 * Sprite.offsetX. Code 2 hides it, and code 4 opens a duplicate-login alert. Because the same
 * TextView is reused, each show case sets its own text, gravity and layout before making it
 * visible.
 */
package com.veltaTra;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import com.engine.graphics.Sprite;

public final class GameMessageHandler extends Handler {
    private GameMidlet midlet;

    /**
     * Built as a GameMidlet field, so it binds to the looper of the thread that constructs the
     * activity.
     */
    public GameMessageHandler(GameMidlet midlet) {
        super();
    	this.midlet = midlet;
	}
    
    @Override
    public final void handleMessage(Message msg) {
    	switch (msg.what) {
    	case 1: // show

            midlet.statusText.setText(midlet.gameView.game.statusMessage);
            midlet.statusText.setGravity(Gravity.LEFT);
            
            // A 279 by 50 box whose left edge is 79 + 30 = 109 plus Sprite.offsetX, with its top
            // fixed at 257.
            AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
        			279, 
        			50, 
        			79 + Sprite.offsetX + 30, 
        			257
        			);            
            midlet.statusText.setLayoutParams(lp);
            midlet.statusText.setVisibility(TextView.VISIBLE);
    		break;
    	case 2: // hide
            midlet.statusText.setVisibility(TextView.INVISIBLE);
    		break;
    	case 3: // show

            midlet.statusText.setText(midlet.gameView.game.statusMessage);
            // Case 1 never resets this spacing, so after a case 3 message the 0.9 multiplier stays
            // in effect for later case 1 text.
            midlet.statusText.setLineSpacing(1.0f, 0.9f);
            midlet.statusText.setGravity(Gravity.LEFT);
            
            // A 160 by 230 box at 315 plus Sprite.offsetX, with its top at 95.
            AbsoluteLayout.LayoutParams lpc = new AbsoluteLayout.LayoutParams(
        			160, 
        			230, 
        			315 + Sprite.offsetX,
        			95
        			);
            
            midlet.statusText.setLayoutParams(lpc); 
            midlet.statusText.setVisibility(TextView.VISIBLE);
    		break;
    	// This is the last case, so the missing break lets nothing fall through.
    	case 4: // duplicate login error dialog
    		showDuplicateLoginDialog();
    	}
    }
    
    private void showDuplicateLoginDialog(){
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(midlet);
		alertDialogBuilder.setTitle("重复登录！");
		alertDialogBuilder.setMessage("账号已登陆");
		alertDialogBuilder.setNeutralButton("OK", new DuplicateLoginListener(midlet));
		alertDialogBuilder.show();
	}
}
