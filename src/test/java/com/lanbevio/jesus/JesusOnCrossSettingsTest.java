/*
 * Opens the settings screen and checks the defaults it stores. It then changes three preferences
 * through the screen's own widgets and checks that one drawFrame on a running engine picks them
 * up.
 */
package com.lanbevio.jesus;

import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JesusOnCrossSettingsTest {
	@Test
	public void theScreenHoldsTheEnginesSettingsAndItsChoicesReachTheNextFrame() {
		JesusOnCrossSettings screen = Robolectric.setupActivity(JesusOnCrossSettings.class);
		// opening the screen stores every preference at its default: the defaults the engine reads
		assertEquals(8, screen.getPreferenceScreen().getPreferenceCount());
		assertEquals(Map.of("biblewords", true, "size", "2", "speedc", "5", "speed", "2",
				"stars", true, "angelon", true, "sun", true, "moon", true),
				PreferenceManager.getDefaultSharedPreferences(screen).getAll());

		// The host is built after the defaults exist, so size "2" gives 12-unit verse text and
		// speedc "5" gives cloudspeed 2.
		WallpaperHost host = new WallpaperHost(480, 800);
		assertEquals(12, host.engine.bible.Paintwords.getTextSize(), 0);
		assertEquals(2, host.engine.cloudspeed);
		((ListPreference) screen.findPreference("size")).setValue("4");
		((ListPreference) screen.findPreference("speedc")).setValue("6");
		((CheckBoxPreference) screen.findPreference("stars")).setChecked(false);
		// No restart or listener is involved: this one frame rereads the store, turning size "4"
		// into 23 units, speedc "6" into cloudspeed 3 and the unchecked stars box into star false.
		host.engine.drawFrame();
		assertEquals(23, host.engine.bible.Paintwords.getTextSize(), 0);
		assertEquals(3, host.engine.cloudspeed);
		assertFalse(host.engine.star);
	}
}
