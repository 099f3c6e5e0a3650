/*
 * Drives the wallpaper end to end through WallpaperHost and checks its frames pixel by pixel: the
 * service registration, the sky, sun and moon by hour, the verse and its size, the angel's frame
 * cycle, when the frame loop stops, and the cross's landscape scale. Colours are compared with the
 * middle pixel of each source drawable, within a tolerance, since scaling and blending shift them
 * slightly.
 */
package com.lanbevio.jesus;

import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JesusOnCrossTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Tests write here before building a host, because the engine reads these values when it
	 * draws.
	 */
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

	/**
	 * Middle pixel of the unscaled drawable, used as the colour that drawable should leave where
	 * its middle lands in a frame.
	 */
	private static int centre(int drawable) {
		Bitmap b = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable);
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
	}

	private static boolean near(int expected, int actual) {
		// Alpha is ignored and each channel may differ by 2, which absorbs rounding from scaling
		// and alpha blending.
		return Math.abs(Color.red(expected) - Color.red(actual)) <= 2
				&& Math.abs(Color.green(expected) - Color.green(actual)) <= 2
				&& Math.abs(Color.blue(expected) - Color.blue(actual)) <= 2;
	}

	@Test
	public void systemFindsTheWallpaperAndItsDescription() throws Exception {
		List<ResolveInfo> found = context.getPackageManager().queryIntentServices(
				new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA);
		assertEquals(1, found.size());
		assertEquals(JesusOnCross.class.getName(), found.get(0).serviceInfo.name);
		assertEquals("android.permission.BIND_WALLPAPER", found.get(0).serviceInfo.permission);
		// WallpaperInfo parses the service's wallpaper meta-data and throws if it is absent or
		// malformed, hence the throws clause.
		WallpaperInfo info = new WallpaperInfo(context, found.get(0));
		assertEquals(context.getString(R.string.description), info.loadDescription(context.getPackageManager()));
		assertEquals(JesusOnCrossSettings.class.getName(), info.getSettingsActivity());
	}

	@Test
	public void dayAndNightFramesFollowTheHour() {
		int day = centre(R.drawable.background), night = centre(R.drawable.backgroundnt);
		int sun = centre(R.drawable.sun), moon = centre(R.drawable.moon);
		// noon: the day sky alone, the sun at (0, height / 4.22), the moon away
		WallpaperHost.hour(12);
		Bitmap noon = new WallpaperHost(480, 800).frame;
		assertTrue(near(day, noon.getPixel(470, 790)));
		// 800 / 4.22 is about 189.6, truncated to 189; the sample lies 40 pixels into the sun from
		// that corner.
		assertTrue(near(sun, noon.getPixel(40, 189 + 40)));
		assertFalse(near(moon, noon.getPixel(252 + 32, 38 + 32)));
		// midnight: the night sky at alpha 250 over the day one, the moon at (width / 1.9, height / 21)
		WallpaperHost.hour(0);
		Bitmap midnight = new WallpaperHost(480, 800).frame;
		// Alpha 250 of 255 leaves the day sky a weight of 5: a channel of 0 at night over 255 by
		// day gives 1275 / 255 = 5.
		int blend = Color.rgb((Color.red(night) * 250 + Color.red(day) * 5) / 255,
				(Color.green(night) * 250 + Color.green(day) * 5) / 255,
				(Color.blue(night) * 250 + Color.blue(day) * 5) / 255);
		assertTrue(near(blend, midnight.getPixel(470, 790)));
		// 480 / 1.9 is about 252.6 and 800 / 21 about 38.1, so the moon's corner is (252, 38) and
		// the sample is 32 pixels in.
		assertTrue(near(moon, midnight.getPixel(252 + 32, 38 + 32)));
		assertFalse(near(sun, midnight.getPixel(40, 189 + 40)));
		// 2 a.m.: the moon stays where the night hours around it keep it
		WallpaperHost.hour(2);
		assertTrue(near(moon, new WallpaperHost(480, 800).frame.getPixel(252 + 32, 38 + 32)));
	}

	@Test
	public void verseOfTheHourIsDrawnAtTheChosenSizeOrHidden() {
		WallpaperHost.hour(12);
		prefs.edit().putString("size", "4").putBoolean("biblewords", false).commit();
		Bitmap hidden = new WallpaperHost(480, 800).frame;
		for (int x = 0; x < 480; x++)
			for (int y = 100; y < 170; y++)
				assertNotEquals(Color.BLACK, hidden.getPixel(x, y) | 0xff000000);

		prefs.edit().putBoolean("biblewords", true).commit();
		WallpaperHost shown = new WallpaperHost(480, 800);
		// the same frame with noon's verse drawn over it in black at size 4's 23 units
		Bitmap expected = hidden.copy(Bitmap.Config.ARGB_8888, true);
		Paint words = new Paint();
		words.setTextSize(23);
		Canvas c = new Canvas(expected);
		c.drawText(shown.engine.bible.corinthiansNewCreationPartOne, 0, (float) (800 / 5.6), words);
		c.drawText(shown.engine.bible.corinthiansNewCreationPartTwo, 0, 800 / 5, words);
		// sameAs needs every pixel to match, so turning the verse on may change nothing but its
		// two lines, at y 142.86 (800 / 5.6) and 160, in the default black Paint.
		assertTrue(expected.sameAs(shown.frame));
	}

	@Test
	public void angelFramesSwingBetweenOneAndSeven() {
		WallpaperHost host = new WallpaperHost(480, 800);
		StringBuilder frames = new StringBuilder();
		for (int i = 0; i < 13; i++) {
			frames.append(host.engine.angelFrame);
			host.engine.drawFrame();
		}
		// Each value is read before its drawFrame: the frame climbs from 2 to 7, falls to 1 and
		// climbs again, never repeating at either end.
		assertEquals("2345676543212", frames.toString());
	}

	@Test
	public void frameLoopStopsWhenHiddenWhenTheSurfaceGoesOrOnABadSize() {
		WallpaperHost host = new WallpaperHost(480, 800);
		host.show(500);
		// More than 8 locks in 500 ms means the frames are rescheduled at under about 62 ms apart.
		assertTrue(host.frames > 8);
		host.engine.onVisibilityChanged(false);
		int hidden = host.frames;
		WallpaperHost.run(500);
		assertEquals(hidden, host.frames);

		host.show(100);
		host.engine.onSurfaceDestroyed(null);
		int gone = host.frames;
		WallpaperHost.run(500);
		assertEquals(gone, host.frames);

		// drawFrame's IllegalArgumentException catch: a non-numeric size draws no next frame
		prefs.edit().putString("size", "large").commit();
		host.show(500);
		// One lock is counted, for the frame that meets the bad size; after it nothing is
		// rescheduled.
		assertEquals(gone + 1, host.frames);
	}

	@Test
	public void crossTakesHalfTheWidthInLandscape() {
		Bitmap cross = BitmapFactory.decodeResource(context.getResources(), R.drawable.cross1);
		int wood = cross.getPixel(cross.getWidth() / 2, cross.getHeight() * 4 / 5);
		Bitmap landscape = new WallpaperHost(800, 480).frame;
		// In an 800x480 frame the cross is drawn 400 by 480: x 200 is its middle column and y 384
		// is 4/5 of 480, while x 400 already lies past it.
		assertTrue(near(wood, landscape.getPixel(200, 384)));
		assertFalse(near(wood, landscape.getPixel(400, 384)));
	}
}
