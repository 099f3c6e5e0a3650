/*
 * Inflates the preference hierarchy from R.xml.settings; each preference saves its own changes, so
 * the class needs no listener or save step.
 */
package com.lanbevio.jesus;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The wallpaper's settings screen, opened from the picker's Settings button. It writes the
 * default shared preferences that the engine reads on every frame.
 */
public class JesusOnCrossSettings extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}
}
