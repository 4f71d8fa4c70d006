/*
 * Robolectric tests that drive GameMidlet through touch events, dialog buttons and handler
 * messages. They then check GameSprite fields, the shadowed sound pool and media player, toasts
 * and the SQLite record. Each test builds a fresh activity. Posted work runs only when idle()
 * drains the main looper, so helpers that tap or click call it. BillingService.answer decides
 * whether a purchase succeeds, and it is reset after every test.
 */
package com.veltaTra;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.security.Permission;
import java.time.Duration;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import billing.BillingService;
import billing.c;

import com.adroidzscpc.warMARKEThd.R;

@RunWith(RobolectricTestRunner.class)
public class GameMidletTest {
	ActivityController<GameMidlet> controller;
	GameMidlet midlet;
	GameSprite game;

	@Before
	public void start() {
		// Robolectric's media player needs info for each source. Every source gets a 1000 ms
		// duration and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(GameMidlet.class).setup();
		midlet = controller.get();
		game = midlet.gameView.game;
	}

	@After
	public void unpaid() {
		// answer is static, so a RESULT_OK set by one test would otherwise carry into the next.
		BillingService.answer = c.RESULT_USER_CANCELED;
	}

	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	void touch(int action, float x, float y) {
		// These are raw screen coordinates; GameView subtracts offsetX itself.
		midlet.gameView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		idle();
	}

	void drag(float fromX, float toX) {
		// The single MOVE marks the gesture as a drag, so the UP does not also count as a tap.
		touch(MotionEvent.ACTION_DOWN, fromX, 20);
		touch(MotionEvent.ACTION_MOVE, toX, 20);
		touch(MotionEvent.ACTION_UP, toX, 20);
	}

	/**
	 * Presses the menu box (x 422-480, y 277-320), then the start box of the open panel (x
	 * 254-360, y 250-283).
	 */
	void battle() {
		tap(450, 300); // 菜单
		tap(300, 265); // 开始游戏
	}

	void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	boolean played(int resId) {
		return shadowOf(game.soundPool).wasResourcePlayed(resId);
	}

	@Test
	public void startShowsTheMainMenu() {
		AbsoluteLayout layout = midlet.findViewById(R.id.widget37);
		assertSame(midlet.gameView, layout.getChildAt(0));
		assertSame(midlet.statusText, layout.getChildAt(1));
		assertEquals(4, game.state);
		// The constructor's setState(4) is expected to have started the cover track.
		assertEquals(R.raw.cover, shadowOf(game.music.player).getSourceResId());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	@Config(qualifiers = "w320dp-h470dp")
	public void narrowScreenShowsDialog11() {
		// At a 320x470 dp configuration, a dialog is expected to be showing from the start.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void backAsksBeforeExit() {
		// BACK opens a confirm dialog. Negative only dismisses it; positive finishes the activity.
		midlet.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		click(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(midlet.isFinishing());
		assertTrue(midlet.onKeyDown(KeyEvent.KEYCODE_MENU, null));
		midlet.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(midlet.isFinishing());
	}

	@Test
	public void confirmationsChangeStateAndDeleteRecord() {
		midlet.showConfirmDialog("你确定返回世界地图?");
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals(10, game.state);
		midlet.showConfirmDialog("你确定返回主菜单?");
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals(4, game.state);
		game.coins = 70;
		game.saveRecord();
		midlet.showConfirmDialog("你确定删除记录?");
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, game.coins);
		// A new GameSprite reads the database again, which shows the row itself is gone and not
		// just the field.
		assertEquals(0, new GameSprite(midlet).coins);
	}

	@Test
	public void recordIsLoadedByTheNextGame() {
		game.coins = 1234;
		game.gems = 5;
		game.progress = 6;
		game.saveRecord();
		// The same context opens the same record.db, so row 1 is read back.
		GameSprite next = new GameSprite(midlet);
		assertEquals(1234, next.coins);
		assertEquals(5, next.gems);
		assertEquals(6, next.progress);
	}

	@Test
	public void statusMessagesShowAndHide() {
		game.statusMessage = "消息";
		// Message 1 is expected to show statusMessage, 3 to move the text to x 315, and 2 to hide
		// it.
		midlet.messageHandler.sendEmptyMessage(1);
		idle();
		assertEquals("消息", midlet.statusText.getText().toString());
		assertEquals(View.VISIBLE, midlet.statusText.getVisibility());
		midlet.messageHandler.sendEmptyMessage(3);
		idle();
		assertEquals(315, ((AbsoluteLayout.LayoutParams) midlet.statusText.getLayoutParams()).x);
		midlet.messageHandler.sendEmptyMessage(2);
		idle();
		assertEquals(View.INVISIBLE, midlet.statusText.getVisibility());
	}

	@Test
	public void duplicateLoginLogsOut() {
		game.loggedIn = true;
		game.state = 13;
		midlet.messageHandler.sendEmptyMessage(4);
		idle();
		// The neutral button is expected to run DuplicateLoginListener.
		click(DialogInterface.BUTTON_NEUTRAL);
		assertFalse(game.loggedIn);
		assertEquals(4, game.state);
	}

	@Test
	public void unpaidPurchaseFails() {
		tap(45, 20); // 金币面板
		assertEquals(9, game.state);
		// In state 9, x 180 falls in the first pack box (130-230). The cancelled answer should
		// then leave coins at 0.
		tap(180, 125);
		assertEquals("Failure to purchase", ShadowToast.getTextOfLatestToast());
		assertEquals(-1, game.pendingPurchase);
		assertEquals(0, game.coins);
	}

	@Test
	public void paidPurchasesCreditEachShop() {
		BillingService.answer = c.RESULT_OK;
		tap(45, 20);
		// x 300 falls in the second box (250-350), PACKS[1]. The purchase is expected to end in
		// state 11, so the same tap then buys PACKS[3].
		tap(300, 125); // 150000 金币
		assertEquals(150000, game.coins);
		assertEquals(11, game.state);
		assertTrue(played(R.raw.s19));
		tap(300, 125); // 25 星币
		assertEquals(25, game.gems);
		assertEquals(-1, game.pendingPurchase);
		// A new GameSprite reads 25, so the gems were saved to the record.
		assertEquals(25, new GameSprite(midlet).gems);
	}

	@Test
	public void pauseStopsTheLoopAndMusicUntilTap() {
		battle();
		assertEquals(R.raw.bg1, shadowOf(game.music.player).getSourceResId());
		assertTrue(game.music.player.isLooping());
		controller.pause();
		assertEquals(14, game.state);
		// A zero next-task time means nothing is scheduled, so the 50 ms frame loop was removed.
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
		controller.resume();
		assertFalse(game.music.player.isPlaying());
		// The tap is expected to take the game from 14 back to 13. setState resumes music only on
		// that transition.
		tap(250, 60);
		assertEquals(13, game.state);
		assertTrue(game.music.player.isPlaying());
	}

	@Test
	public void closeEndsTheProcess() {
		final boolean[] exited = { false };
		// checkExit throws, which stops System.exit from ending the JVM running the tests.
		// checkPermission is empty, so nothing else is refused.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				exited[0] = true;
				throw new SecurityException();
			}
		});
		try {
			controller.pause().stop().destroy();
		} catch (RuntimeException expected) {
		} finally {
			// Removed in finally, so later tests run with no security manager.
			System.setSecurityManager(null);
		}
		assertTrue(exited[0]);
		assertFalse(game.recordStore.isOpen());
		assertFalse(midlet.billingService.bound);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void menuPanelClosesAndStartsTheGame() {
		tap(450, 300);
		assertTrue(game.menuActive);
		tap(180, 265); // 关闭
		assertFalse(game.menuActive);
		assertTrue(played(R.raw.s07));
		// With soundOn false, playSound returns before playing anything.
		game.soundOn = false;
		game.playSound(8);
		assertFalse(played(R.raw.s08));
		battle();
		assertEquals(13, game.state);
		assertEquals(4, game.units.size());
	}

	@Test
	public void trialStopsUnknownPlayerFromProgress99() {
		// At progress 99, a player who is not logged in is expected to be refused the battle and
		// shown a toast.
		game.progress = 99;
		battle();
		assertEquals(4, game.state);
		assertEquals("你需要登录账户才能继续游戏，请返回主菜单登录后使用完整版游戏!", ShadowToast.getTextOfLatestToast());
		game.loggedIn = true;
		battle();
		assertEquals(13, game.state);
	}

	@Test
	public void hudOpensShopsAndWorldMap() {
		// (45, 65) lies in the gem box (x 11-80, y 49-82). (60, 255) lies in the world map box (x
		// 32-118, y 242-268).
		tap(45, 65); // 星币面板
		assertEquals(11, game.state);
		tap(60, 255); // 世界地图
		assertEquals(10, game.state);
	}

	@Test
	public void minimapScrollsBattleAndUnitsAreHitWhereDrawn() {
		battle();
		// The image drawn at x 306 acts as the minimap. Dragging to 306 gives 0, and dragging to
		// 457 clamps to minScroll, -480.
		drag(310, 306);
		assertEquals(0, game.scrollOffset, 0);
		drag(310, 457);
		assertEquals(game.minScroll, game.scrollOffset, 0);
		drag(310, 400);
		assertEquals(-348.8f, game.scrollOffset, 0.01);
		game.units.elementAt(2).selectable = false;
		// Unit 2 sits at x 560. Scrolled by -348.8, it is drawn from 211.2, so (225, 175) lands on
		// it, and a hit is expected only while it is selectable.
		tap(225, 175);
		assertNull(game.selected);
		game.units.elementAt(2).selectable = true;
		tap(225, 175);
		assertSame(game.units.elementAt(2), game.selected);
		assertTrue(played(R.raw.s22));
	}

	@Test
	public void battleTapsReachCardsBuildingsAndTreasures() {
		battle();
		tap(450, 260); // 选中卡片
		assertTrue(played(R.raw.s06));
		// Card 3 at x 250, y 286 is drawn from 280, so (295, 300) lands on it.
		tap(295, 300); // 卡片 3
		assertEquals(3, game.selectedType);
		tap(85, 125); // 建筑
		assertTrue(game.menuActive);
		assertEquals(3, game.panel);
		game.menuActive = false;
		// Item 1 at x 300 is drawn from 330, so x 340 removes it and only the item at 260 remains.
		tap(340, 220); // 第二个宝物
		assertEquals(1, game.items.size());
		assertEquals(260, game.items.elementAt(0).x);
	}
}
