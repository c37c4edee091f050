/*
 * Groups the enum constants used by clock profiles and the UI: display mode, animation type,
 * allowed orientation and time view format.
 */
package by.fentaria.app.fullscreenclock.objects;

/**
 * Статик класс для перечислений.
 *
 */
public final class Enums {
	private Enums() {}

	public static enum DisplayMode {
		STANDART, TOP_LOCK_SCREEN, INSTEAD_LOCK_SCREEN
	}

	public static enum AnimationType {
		TRANSLATION, TRANSLATION_OUT, ALFA, SCALE
	}

	public static enum Orientation {
		ANY, LANDSCAPE, PORTRAIT
	}

	public static enum ViewType {
		WITH_DATE_24, WITH_DATE_12
	}

}
