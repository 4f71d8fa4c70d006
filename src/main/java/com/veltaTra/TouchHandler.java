/*
 * Maps screen touches to game actions, first by testing the point against fixed rectangles and
 * then against entity hit areas. onTap resumes a paused battle and handles the pop-up menu, the
 * coin and gem panels, the shop buttons and unit selection. onTouchUp handles the map and card
 * buttons, buildings, cards and items. onScroll maps a drag across a strip to game.scrollOffset.
 * Most checks return on the first hit, so earlier checks take priority.
 */
package com.veltaTra;

import android.widget.Toast;

import com.util.geometry.GeometryUtil;

import model.Entity;

public final class TouchHandler implements GameTables {
	GameSprite game;
	float lastX;
	float lastY;
	boolean pressed;
	boolean dragging;
	
    public TouchHandler(GameSprite game) {
    	this.game = game;
    }
    
    /* 鼠标点中了矩形? */
    static boolean isInRect(float ox, float oy, 
    							float x1, float y1, float x2, float y2) {
    	// The inequalities are strict, so a point lying exactly on an edge counts as outside.
    	return (ox > x1 && ox < x2 && oy > y1 && oy < y2);
    }

    // 模拟鼠标点击
    final void onTap(float ox, float oy) {
		if (game.state == 14) // 继续暂停的战斗
		{
			game.setState(13);
			return;
		}
		// While the menu is open, every tap is consumed here, even one outside both buttons.
		if ( game.menuActive )
        {
			if (isInRect(ox, oy, 126, 246, 237, 283))
			{    
				game.playSound(7);
				game.menuActive = false;
        	}
			else if (isInRect(ox, oy, 254, 250, 360, 283)) // 开始游戏
			{    
				game.playSound(25);
				// Starting is refused only when not logged in and progress is 99 or more.
				if( game.loggedIn || game.progress < 99 )
				{
					game.setState(12); // 开始游戏
				}
				else
				{
					Toast.makeText(game.context, "你需要登录账户才能继续游戏，请返回主菜单登录后使用完整版游戏!", Toast.LENGTH_LONG).show();
				}
				game.menuActive = false;
        	}
            return;
        }
    			
    	if (isInRect(ox, oy, 0, 0, 90, 37)) // 金币面板
		{
			game.playSound(25);
			game.setState(9);
			return;
		}
		else if (isInRect(ox, oy, 11, 49, 80, 82)) // 星币面板
		{     
			game.playSound(25);
			game.setState(11);
			return;
		}
		else if (isInRect(ox, oy, 422, 277, 480, 320)) // 弹出菜单
		{
			game.playSound(25);
			game.openPanel(1);
			return;
		}
		if (game.state == 9 || game.state == 11) // 商店: 购买金币或星币
		{
			for (int k = 0; k < 2; k++)
			{
				if (isInRect(ox, oy, 130 + 120 * k, 100, 230 + 120 * k, 150))
				{
					// Example: state 9 with k = 1 gives index 1, and state 11 with k = 0 gives
					// index 2. The product becomes pack1 or pack2, and PurchaseResultHandler reads
					// this same index back.
					game.pendingPurchase = (game.state == 9 ? 0 : 2) + k;
					((GameMidlet) game.context).billingService.requestPurchase("pack" + game.pendingPurchase);
					return;
				}
			}
		}

        for (int i = 0; i < game.units.size(); i++) // 判断战斗中的角色点击  
        {
            Entity s = game.units.elementAt(i);
            // The tap is shifted by scrollOffset and scrollY into field coordinates before
            // hit-testing.
            if (s.contains(GeometryUtil.toPoint(ox - game.scrollOffset, oy - game.scrollY)))
            {
            	// A hit on an unselectable unit still ends the search.
            	if (s.selectable)
				{
            		game.playSound(22);
					game.selectSprite(s);                    
				}
            	return;
            }
        }
    }
    
    // 松开鼠标左键
    final void onTouchUp(float ox, float oy) {
    	// Every test in this method uses x shifted 30 to the left.
    	float tx = ox - 30.0f;
       	
		if (isInRect(tx, oy, 2, 242, 88, 268))
		{
			game.playSound(25);
    		game.setState(10);
			return;
		}
		else if (isInRect(tx, oy, 389, 247, 478, 272))
		{    
			// If no card's typeId equals selectedType, control falls through to the building, card
			// and item checks below.
			for (int i = 0; i < game.cards.size(); i++) // 找到选中的卡片精灵
			{
				Entity s = game.cards.elementAt(i);
				if (game.selectedType == s.typeId)
				{
					game.playSound(6);
                    game.focusSprite(s);
					return;
				}
			}
		}
        
        // There is no return here: every building under the point opens panel 3, and cards and
        // items are still tested afterwards.
        for (int i = 0; i < game.buildings.size(); i++)
        {
            Entity b = game.buildings.elementAt(i);
			if (b.contains(GeometryUtil.toPoint(tx, oy)))
			{
				game.playSound(25);
                game.openPanel(3);
			}
        }
        
       	for (int i = 0; i < game.cards.size(); i++) // 点选卡片精灵
        {
            Entity s = game.cards.elementAt(i);
			if (s.contains(GeometryUtil.toPoint(tx, oy))) 
			{
				game.playSound(6);
                game.focusSprite(s);
                return;
			}
        }  
		for (int i = 0; i < game.items.size(); i++) // 删除宝物精灵
        {
            Entity s = game.items.elementAt(i);
			if (s.contains(GeometryUtil.toPoint(tx, oy))) 
			{
				game.playSound(7);
				game.removeAt(i);
                return;
			}
        }
    }
    
    // 鼠标滑动滚动屏幕画面
    final boolean onScroll(float ox, float oy) {
    	// Returns false when nothing scrolled: scrolling is locked, no drag is active, or the
    	// point lies outside the strip x 305 to 458, y 5 to 43.
    	if (game.scrollLocked) return false;
    	if (dragging)
		{
			if (isInRect(ox, oy, 305, 5, 458, 43))
    		{
				// Example: with scale 2 and ox 458, fieldX = (458 − 308) × 2 = 300 and the offset
				// is 240 − 300 = −60, kept unless it is below minScroll. Any fieldX up to 240
				// clamps to 0.
				float fieldX = (ox - 305 - 3) * game.scale;
    			float maxScroll = 0;
    			game.scrollOffset = Math.max(Math.min(maxScroll, -(fieldX - 240)), game.minScroll);
   				return true;
    		}
		}
    	return false;
    }

}
