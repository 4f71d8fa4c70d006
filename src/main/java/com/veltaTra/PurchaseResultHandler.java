/*
 * Receives the billing result for the pack requested in TouchHandler.onTap. On success it credits
 * coins or gems according to game.pendingPurchase, plays sound 19, moves to state 11, clears the
 * pending index and saves. On user cancel it shows a toast and clears the index.
 */
package com.veltaTra;

import android.os.Handler;
import android.widget.Toast;

import billing.c;
import billing.m;

public final class PurchaseResultHandler extends m {
    private GameMidlet midlet;
	
    public PurchaseResultHandler(GameMidlet midlet, Handler messageHandler) {
        super(midlet, messageHandler);
    	this.midlet = midlet;
	}

    @Override
    public final void a(c result) {
    	if( result == c.RESULT_OK )
    	{        
    		// An index outside 0 to 3, such as the -1 left by an earlier result, credits nothing
    		// but still runs the steps below.
    		switch( midlet.gameView.game.pendingPurchase )
    		{
			case 0:     
            	midlet.gameView.game.coins += 50000;
				break;
			case 1:     
            	midlet.gameView.game.coins += 150000;
				break;
			case 2:     	
				midlet.gameView.game.gems += 10; 
				break;
			case 3:     		
				midlet.gameView.game.gems += 25;
				break;
			default:
				break;
			}
			
            midlet.gameView.game.playSound(19);
			midlet.gameView.game.setState(11);
			midlet.gameView.game.pendingPurchase = -1;
			midlet.gameView.game.saveRecord();
    	}
    	else if( result == c.RESULT_USER_CANCELED )
    	{
			Toast.makeText(midlet, "Failure to purchase", 
			Toast.LENGTH_LONG).show();
			midlet.gameView.game.pendingPurchase = -1;
    	}
    }
}
