package com.elverix.onelifequest.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.I18NBundle;

/**
 * The game's texts, read from i18n/strings on the first call.
 */
public class Localization {
	private static I18NBundle bundle;

	public static String get(String key) {
		// Without Gdx.files, as before the backend has started, the key itself is returned.
		if (Gdx.files == null) return key;
		if (bundle == null) bundle = I18NBundle.createBundle(Gdx.files.internal("i18n/strings"));
		return bundle.get(key);
	}
}
