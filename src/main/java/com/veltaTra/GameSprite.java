/*
 * Holds the game state and draws it. The constructor decodes every image, loads every sound, reads
 * the saved record from a private SQLite database and enters state 4. setState is where screens
 * change: it rebuilds the battle lists and swaps background music. paint draws the current state's
 * background, then sprites and HUD boxes, with every x shifted by Sprite.offsetX. Dialog listeners
 * and touch code write the fields directly, and the next frame reads them back.
 */
package com.veltaTra;

import java.util.Vector;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.engine.graphics.Sprite;

import model.Entity;

public final class GameSprite implements GameTables {
	Context context;
	SQLiteDatabase recordStore;
	boolean soundOn = true;
	Music music;
	/**
	 * Up to eight sounds can overlap. The sample ids returned by load are kept in sounds, at the
	 * same index as in soundIds.
	 */
	SoundPool soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
	int[] sounds = new int[soundIds.length];
	Bitmap[] images = new Bitmap[imageIds.length];
	private final Paint paint = new Paint();
	/**
	 * Shop labels: entries 0-1 are shown in state 9 and entries 2-3 in state 11; see paint.
	 */
	static final String[] PACKS = { "50000金币", "150000金币", "10星币", "25星币" };

	int state;
	String statusMessage = "";
	int pendingPurchase = -1;
	int coins;
	int gems;
	int progress;
	boolean loggedIn;
	boolean menuActive;
	int panel;

	// 战斗
	Vector<Entity> units = new Vector<Entity>();
	Vector<Entity> cards = new Vector<Entity>();
	Vector<Entity> buildings = new Vector<Entity>();
	Vector<Entity> items = new Vector<Entity>();
	Entity selected;
	int selectedType;
	float scrollOffset;
	float scrollY;
	float minScroll;
	/**
	 * Battle pixels per minimap pixel, 960 / 150 = 6.4, set when a battle is built.
	 */
	float scale;
	boolean scrollLocked;

	public GameSprite(Context context) {
		this.context = context;
		for (int i = 0; i < imageIds.length; i++)
			images[i] = BitmapFactory.decodeResource(context.getResources(), imageIds[i]);
		for (int i = 0; i < soundIds.length; i++)
			sounds[i] = soundPool.load(context, soundIds[i], 1);
		paint.setTextSize(14);

		recordStore = context.openOrCreateDatabase("record.db", Context.MODE_PRIVATE, null);
		recordStore.execSQL("CREATE TABLE IF NOT EXISTS record (id INTEGER PRIMARY KEY, coins INTEGER, gems INTEGER, progress INTEGER)");
		// Only row 1 is ever read or written. With no row, coins, gems and progress keep 0.
		Cursor c = recordStore.rawQuery("SELECT coins, gems, progress FROM record WHERE id = 1", null);
		if (c.moveToFirst()) {
			coins = c.getInt(0);
			gems = c.getInt(1);
			progress = c.getInt(2);
		}
		c.close();
		// Entering state 4 here also starts that state's background music.
		setState(4);
	}

	final void saveRecord() {
		// INSERT OR REPLACE on the fixed id 1 keeps exactly one saved row and overwrites the
		// previous one.
		recordStore.execSQL("INSERT OR REPLACE INTO record (id, coins, gems, progress) VALUES (1, ?, ?, ?)",
				new Object[] { coins, gems, progress });
	}

	final void deleteRecord() {
		// Deletes every row, so a new GameSprite also starts from zero.
		recordStore.delete("record", null, null);
		coins = gems = progress = 0;
	}

	final void playSound(int i) {
		if (soundOn)
			soundPool.play(sounds[i], 1f, 1f, 1, 0, 1f);
	}

	/**
	 * Releases the old player first, so only one track plays at a time. With sound off, or when
	 * MediaPlayer.create returns null, music becomes null; that is why callers check music before
	 * using it.
	 */
	private void playMusic(int i) {
		if (music != null)
			music.release();
		MediaPlayer player = soundOn ? MediaPlayer.create(context, backgroundIds[i]) : null;
		music = player == null ? null : new Music(player);
	}

	final void setState(int s) {
		// State 12 is never stored. It clears and refills the four lists, resets the scroll,
		// starts music 0 and then continues as state 13.
		if (s == 12) // 开始游戏: 布置战斗
		{
			units.removeAllElements();
			cards.removeAllElements();
			buildings.removeAllElements();
			items.removeAllElements();
			for (int t = 0; t < 4; t++) {
				// Card t is at x 130 + 40t and is drawn 30 px further right, so card 3 at 250
				// shows at 280. Units are 200 apart, at 160 + 200t.
				cards.addElement(new Entity(images[20 + t], 130 + 40 * t, 286, t));
				Entity u = new Entity(images[20 + t], 160 + 200 * t, 160, t);
				u.selectable = true;
				units.addElement(u);
			}
			buildings.addElement(new Entity(images[17], 40, 100, 0));
			buildings.addElement(new Entity(images[17], 40, 160, 1));
			items.addElement(new Entity(images[15], 260, 210, 0));
			items.addElement(new Entity(images[15], 300, 210, 1));
			scale = 960 / 150f; // 战场宽 960, 小地图宽 150
			// 480 - 960 = -480, the furthest left the battle can scroll.
			minScroll = 480 - 960;
			scrollOffset = 0;
			playMusic(0);
			s = 13;
		}
		else if (s == 13 && state == 14 && music != null)
			music.resume();
		else if (s == 4)
			playMusic(7);
		// The state is stored last, so the test for a return from 14 above still sees the previous
		// state.
		state = s;
	}

	final void openPanel(int n) {
		panel = n;
		menuActive = true;
	}

	final void selectSprite(Entity s) {
		selected = s;
	}

	final void focusSprite(Entity s) {
		selectedType = s.typeId;
	}

	final void removeAt(int j) {
		items.removeElementAt(j);
	}

	final void paint(Canvas g) {
		int ox = Sprite.offsetX;
		// The background index is the state number itself, so every state that gets stored needs
		// an image at that index.
		g.drawBitmap(images[state], ox, 0, null);
		// images[19] at x 306 is drawn only while units exist, so only after state 12 has set up a
		// battle.
		if (!units.isEmpty())
			g.drawBitmap(images[19], ox + 306, 6, null);
		// Units move with scrollOffset. Cards, buildings and items always use a fixed 30 px shift.
		for (Entity e : units)
			e.paint(g, scrollOffset);
		for (Vector<Entity> list : new Vector[] { cards, buildings, items })
			for (Entity e : list)
				e.paint(g, 30);
		paint.setColor(Color.YELLOW); // 选中的卡片
		// The highlight is a 3 px bar just above the card whose typeId equals selectedType, with
		// the same 30 px shift.
		for (Entity e : cards)
			if (e.typeId == selectedType)
				g.drawRect(e.x + 30 + ox, e.y - 4, e.x + 30 + ox + e.image.getWidth(), e.y - 1, paint);
		box(g, 0, 0, 90, 37, "金币 " + coins);
		box(g, 11, 49, 80, 82, "星币 " + gems);
		box(g, 422, 277, 480, 320, "菜单");
		box(g, 32, 242, 118, 268, "世界地图");
		box(g, 419, 247, 508, 272, "选中卡片");
		// Two pack boxes, at x 130-230 and 250-350. State 9 labels them with PACKS 0-1 and state
		// 11 with PACKS 2-3.
		if (state == 9 || state == 11)
			for (int k = 0; k < 2; k++)
				box(g, 130 + 120 * k, 100, 230 + 120 * k, 150, PACKS[(state == 9 ? 0 : 2) + k]);
		if (menuActive) {
			// Panel n shows images[15 + n].
			g.drawBitmap(images[15 + panel], ox + 100, 60, null);
			box(g, 126, 246, 237, 283, "关闭");
			box(g, 254, 250, 360, 283, "开始游戏");
		}
	}

	/* 画一个带文字的按钮 */
	private void box(Canvas g, int x1, int y1, int x2, int y2, String word) {
		// Coordinates are in game space and only x gets the offset. The label is drawn 4 px in
		// from the left edge and 8 px above the bottom.
		int ox = Sprite.offsetX;
		paint.setColor(Color.DKGRAY);
		g.drawRect(x1 + ox, y1, x2 + ox, y2, paint);
		paint.setColor(Color.WHITE);
		g.drawText(word, x1 + ox + 4, y2 - 8, paint);
	}
}
