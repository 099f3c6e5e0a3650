/*
 * Renders the wallpaper and the settings screen into PNG files for viewing; neither test asserts
 * anything, so each fails only if rendering or writing throws.
 */
package com.lanbevio.jesus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: runs the wallpaper under Robolectric as the system would, on a 480x800 surface at
 * the machine's local hour, for about a second of frames, and writes the last one to
 * target/wallpaper.png. It also opens the settings screen and writes it to target/settings.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class WallpaperPreview {
	@Test
	public void preview() throws Exception {
		WallpaperHost host = new WallpaperHost(480, 800);
		// A second of looper time lets the engine animate through many frames, and frame keeps the
		// last one.
		host.show(1000);
		write(host.frame, "target/wallpaper.png");
		System.out.println("WallpaperPreview: " + host.frames + " frames, the last in target/wallpaper.png");
	}

	@Test
	public void settings() throws Exception {
		View screen = Robolectric.setupActivity(JesusOnCrossSettings.class).getWindow().getDecorView();
		// The decor view's size comes from the configured 480x800 dp qualifier, once setupActivity
		// has laid the view out.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		write(shot, "target/settings.png");
		System.out.println("WallpaperPreview: the settings screen in target/settings.png");
	}

	private static void write(Bitmap picture, String path) throws Exception {
		// The path resolves against the working directory, and FileOutputStream throws if target
		// does not exist.
		try (FileOutputStream out = new FileOutputStream(path)) {
			// PNG is lossless, so the quality argument of 100 is ignored.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
