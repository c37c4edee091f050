package by.fentaria.app.fullscreenclock.objects;

import android.graphics.Color;

import by.fentaria.app.fullscreenclock.objects.Enums.AnimationType;
import by.fentaria.app.fullscreenclock.objects.Enums.DisplayMode;
import by.fentaria.app.fullscreenclock.objects.Enums.Orientation;
import by.fentaria.app.fullscreenclock.objects.Enums.ViewType;

import java.io.Serializable;

/**
 * Класс описывающий сохраняемый в файле профиль настроек часов.
 *
 */
public class ProfileClock implements Serializable {

	/** Версия для сериализации */
	private static final long serialVersionUID = "ProfileClock".hashCode();

	/** Размер шрифта */
	public int size_clock = 80;

	/** Цвет шрифта */
	public int color_font = Color.WHITE;

	/** Цвет фона часов */
	public int color_backround = Color.BLACK;

	/** Тип отображения времени */
	public ViewType view_type = ViewType.WITH_DATE_24;

	/** Яркость экрана */
	public int star_brightness = 10;

	/** Разрешённая ориентация эеркана */
	public Orientation orientation = Orientation.ANY;

	/** Возможный режим запуска приложения */
	public DisplayMode display_mode = DisplayMode.TOP_LOCK_SCREEN;

	/** Название профиля */
	public String name = "Default";

	/** Какая анимация используется */
	public AnimationType animation_type = AnimationType.ALFA;

}
