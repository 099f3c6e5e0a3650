package com.lanbevio.jesus;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: runs the wallpaper under Robolectric as the system would, on a 480x800 surface at
 * the machine's local hour, for about a second of frames, and writes the last one to
 * target/wallpaper.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperPreview {
	@Test
	public void preview() throws Exception {
		WallpaperHost host = new WallpaperHost(480, 800);
		host.show(1000);
		try (FileOutputStream out = new FileOutputStream("target/wallpaper.png")) {
			host.frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("WallpaperPreview: " + host.frames + " frames, the last in target/wallpaper.png");
	}
}
