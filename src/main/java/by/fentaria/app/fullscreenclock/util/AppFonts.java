/*
 * Creates two typefaces lazily, once each, and keeps them in static fields so that every caller
 * shares the same instances.
 */
package by.fentaria.app.fullscreenclock.util;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Изолирует работу со шрифтами приложения
 *
 */
public final class AppFonts {
	private AppFonts() {
	}

	private static Typeface sThinTypeface, sCondensedTypeface;

	/** Thin Roboto Typeface из assets */
	public static Typeface getThinTypeface(Context context) {
		// The context is used only on the first call, to reach the assets. Later calls ignore it.
		if (sThinTypeface == null) {
			sThinTypeface = Typeface.createFromAsset(context.getAssets(),
					"Roboto-Thin.ttf");
		}
		return sThinTypeface;
	}

	public static Typeface getCondensedTypeface() {
		if (sCondensedTypeface == null) {
			sCondensedTypeface = Typeface.create("sans-serif-condensed",
					Typeface.NORMAL);
		}
		return sCondensedTypeface;
	}

}
