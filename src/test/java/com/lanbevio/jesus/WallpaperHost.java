/*
 * Stands in for the system around the engine. A proxy SurfaceHolder counts every lockCanvas and
 * returns a canvas on one shared bitmap, and the static helpers advance the main looper's clock
 * and set the local hour.
 */
package com.lanbevio.jesus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.SurfaceHolder;

import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.TimeZone;

import static org.robolectric.Shadows.shadowOf;

/**
 * The system's part of a live wallpaper under Robolectric: it sets up the JesusOnCross service,
 * creates its engine and hands it a surface, a SurfaceHolder whose canvas draws into a bitmap.
 * The engine does the rest, frame after frame, on the main looper.
 */
class WallpaperHost {
	/**
	 * The host never clears it, so after each frame it holds what the engine last drew.
	 */
	final Bitmap frame;
	/** How many frames the engine has locked the surface for. */
	int frames;
	final JesusOnCross.Engine engine;

	WallpaperHost(int width, int height) {
		JesusOnCross service = Robolectric.setupService(JesusOnCross.class);
		frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(
				SurfaceHolder.class.getClassLoader(), new Class<?>[] { SurfaceHolder.class },
				(proxy, method, args) -> {
					if (method.getName().equals("lockCanvas")) {
						frames++;
						return new Canvas(frame);
					}
					// Every other holder call returns null and does nothing, so
					// unlockCanvasAndPost posts nothing anywhere.
					return null;
				});
		// Overriding getSurfaceHolder makes the engine's own holder lookups return the proxy.
		engine = service.new Engine() {
			@Override
			public SurfaceHolder getSurfaceHolder() {
				return holder;
			}
		};
		// Same order as the system uses: create, surface created, then the size the frames are
		// laid out for.
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
	}

	/** Shows the wallpaper and lets the main looper run for the given time. */
	void show(long millis) {
		engine.onVisibilityChanged(true);
		run(millis);
	}

	static void run(long millis) {
		// Idling advances the fake clock and runs every frame posted to fall due within that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Makes the local hour the given one, as the device's time zone would. */
	static void hour(int hour) {
		int utc = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour();
		// Picks an offset in -12..11 hours; e.g. at 09 UTC, hour 12 gives (12 - 9 + 12) mod 24 -
		// 12 = 3, so Etc/GMT-3.
		int offset = Math.floorMod(hour - utc + 12, 24) - 12;
		// Etc/GMT-5 is five hours ahead of UTC: the sign is the reverse of the offset
		TimeZone.setDefault(TimeZone.getTimeZone(offset > 0 ? "Etc/GMT-" + offset : "Etc/GMT+" + -offset));
	}
}
