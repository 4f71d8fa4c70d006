/*
 * The Android activity that hosts the game. onCreate makes a fullscreen landscape window, starts
 * the billing service and registers PurchaseResultHandler. It then stacks the GameView and a
 * hidden status TextView in an absolute layout. Other classes reach game state through the public
 * gameView field and post UI work to messageHandler. Pause and resume forward to GameView and
 * pause or resume music, and onDestroy closes the record store and kills the process.
 */
package com.veltaTra;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import billing.BillingService;

import com.adroidzscpc.warMARKEThd.R;

public class GameMidlet extends Activity implements GameTables {
    public GameView gameView;
    private AbsoluteLayout layout;
    public GameMessageHandler messageHandler = new GameMessageHandler(this);

    public BillingService billingService;
    private PurchaseResultHandler purchaseListener;
    TextView statusText;

    /** Called when the activity is first created. */
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window settings come before the first setContentView, because requestWindowFeature
        // throws once content has been added.
        this.getWindow().setFlags(
        		WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        		WindowManager.LayoutParams.FLAG_FULLSCREEN
        		);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		
        billingService = new BillingService();
        billingService.a(this);
        
        purchaseListener = new PurchaseResultHandler(GameMidlet.this, messageHandler);
        billing.d.a(purchaseListener);
        billingService.a();
        
        Display display = this.getWindowManager().getDefaultDisplay();
                
    	// The XML layout is inflated first only so findViewById can return widget37, which is
    	// later set as the content view again.
    	setContentView(R.layout.main);
    	layout = findViewById(R.id.widget37);
    	gameView = new GameView(this);
    	GameView.screenWidth = display.getWidth();
    	statusText = new TextView(this);
        statusText.setTextSize(14f);
        statusText.setTextColor(Color.WHITE);
        statusText.setVisibility(TextView.INVISIBLE);
        
        // Widths under 533 pixels get dialog 11, built in onCreateDialog; setup continues either
        // way.
        if (GameView.screenWidth < 533)
        {
        	this.showDialog(11);
        }
        
		GameView.offsetX = (GameView.screenWidth - 480) / 2;
		GameView.offsetX = 0;
		// Example: a width of 800 gives offsetY (800 − 480) / 2 = 160.
		GameView.offsetY = (GameView.screenWidth - 480) / 2;

    	// Children added later draw above earlier ones, so statusText overlays the game view.
    	layout.addView(gameView);
    	layout.addView(statusText);
    	setContentView(layout);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
    	if (id == 11)
    	{
    		// The null listener means the button only dismisses the dialog.
    		return new AlertDialog.Builder(this)
    				.setMessage("屏幕太小，无法完整显示游戏画面!")
    				.setPositiveButton("确定", null)
    				.create();
    	}
    	return super.onCreateDialog(id);
    }

    @Override
    protected void onDestroy() {
    	super.onDestroy();    	
    	gameView.game.recordStore.close();
		System.out.println("GameMidlet.onDestroy()");
		
		billingService.b();
		
		// The process ends here, so static fields such as GameView.screenWidth start fresh on the
		// next launch.
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
    }
    
    @Override 
	public boolean onKeyDown (int keyCode, KeyEvent event)
    {
        switch (keyCode) 
        {
        // Back is consumed, and the activity only finishes if the user confirms in
        // ConfirmClickListener.
        case KeyEvent.KEYCODE_BACK:
        	showConfirmDialog("你确定退出游戏?");
        	return true;
        case KeyEvent.KEYCODE_MENU:
        	return true;
        default:
        	break;
        }
        return false;
    }
    
    /**
     * The title doubles as the command key: ConfirmClickListener compares it against its fixed
     * prompts, so callers must pass one of those exact strings.
     */
    public final void showConfirmDialog(String eventMessage)
	{
	    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
	    alertDialogBuilder.setTitle(eventMessage);
	    alertDialogBuilder.setPositiveButton("确定", new ConfirmClickListener(this, eventMessage));
	    alertDialogBuilder.setNegativeButton("取消", new CancelClickListener(this));
	    alertDialogBuilder.show();
	}
    
    @Override  	
    public void onPause() { 
        super.onPause();
        gameView.onPause();
		System.out.println("GameMidlet.onPause()");
		if (gameView.game.soundOn)
		{
			if (gameView.game.music != null)
				gameView.game.music.pause();
		}
		// State 13 becomes 14 on pause; onResume leaves music paused while the state is 14, and a
		// tap in TouchHandler.onTap turns 14 back into 13.
		if (gameView.game.state == 13)
			gameView.game.setState(14);
    }
    
    @Override  	
    public void onResume() { 
    	System.out.println("GameMidlet.onResume()");
        super.onResume();
        gameView.onResume();
        
		if (gameView.game.state != 14)
		{
			if (gameView.game.soundOn)
			{
				if (gameView.game.music != null)
					gameView.game.music.resume();
			}
		}
    }
}
