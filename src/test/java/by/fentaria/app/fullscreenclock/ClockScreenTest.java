package by.fentaria.app.fullscreenclock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import by.fentaria.app.fullscreenclock.objects.Enums;
import by.fentaria.app.fullscreenclock.objects.ProfileClock;
import by.fentaria.app.fullscreenclock.util.FileUtils;
import by.fentaria.app.fullscreenclock.views.ClockView;
import by.fentaria.app.fullscreenclock.views.ClockView12;
import by.fentaria.app.fullscreenclock.views.ClockView24;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClockScreenTest {

	private static final int LOCK_FLAGS = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
			| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD;

	private static ActivityController<MainActivity> start() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		idle(Duration.ZERO);
		return controller;
	}

	private static void idle(Duration duration) {
		shadowOf(Looper.getMainLooper()).idleFor(duration);
	}

	private static ClockView clock(Activity activity) {
		return (ClockView) ((ViewGroup) activity.findViewById(R.id.fullscreen_content)).getChildAt(0);
	}

	private static String text(View clock, int id) {
		return ((TextView) clock.findViewById(id)).getText().toString();
	}

	private static void choose(ProfileClock profile) {
		FileUtils.writeProfile(profile, RuntimeEnvironment.getApplication());
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString(SetingsActivity.KEY_PROFILES_LIST, String.valueOf(profile.name.hashCode())).commit();
	}

	private static int background(Activity activity) {
		return ((ColorDrawable) activity.findViewById(R.id.fullscreen_content).getBackground()).getColor();
	}

	@Test
	public void launcherShowsTheDefaultProfileWithTheBarsHidden() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("by.fentaria.app.fullscreenclock");
		assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
		MainActivity activity = start().get();

		assertFalse(activity.getActionBar().isShowing());
		ClockView clock = clock(activity);
		assertTrue(clock instanceof ClockView24 && !(clock instanceof ClockView12));
		assertTrue(text(clock, R.id.textView1).matches("\\d{1,2}:\\d\\d"));
		assertFalse(text(clock, R.id.textView2).isEmpty());
		assertEquals(Color.WHITE, ((TextView) clock.findViewById(R.id.textView1)).getCurrentTextColor());
		assertEquals(Color.BLACK, background(activity));
		int width = activity.findViewById(R.id.fullscreen_content).getWidth();
		assertEquals((int) (width * 0.8f), clock.getWidth());
		assertEquals(0.1f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
		// The default profile shows over the lock screen without dismissing the keyguard.
		assertEquals(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
				activity.getWindow().getAttributes().flags & LOCK_FLAGS);
	}

	@Test
	public void chosenProfileIsWhatTheScreenShows() {
		ProfileClock profile = new ProfileClock();
		profile.name = "Night";
		profile.view_type = Enums.ViewType.WITH_DATE_12;
		profile.color_font = Color.RED;
		profile.color_backround = Color.BLUE;
		profile.star_brightness = 50;
		profile.orientation = Enums.Orientation.LANDSCAPE;
		profile.display_mode = Enums.DisplayMode.INSTEAD_LOCK_SCREEN;
		choose(profile);

		MainActivity activity = start().get();

		ClockView clock = clock(activity);
		assertTrue(clock instanceof ClockView12);
		assertTrue(text(clock, R.id.textView1).matches("\\d{1,2}:\\d\\d \\S+"));
		assertEquals(Color.RED, ((TextView) clock.findViewById(R.id.textView2)).getCurrentTextColor());
		assertEquals(Color.BLUE, background(activity));
		assertEquals(0.5f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertEquals(LOCK_FLAGS, activity.getWindow().getAttributes().flags & LOCK_FLAGS);
	}

	@Test
	public void tickMovesTheClockWithinTheFreeSpaceOnlyWhileResumed() {
		ActivityController<MainActivity> controller = start();
		View content = controller.get().findViewById(R.id.fullscreen_content);
		ClockView clock = clock(controller.get());
		// The first tick comes before the first layout: it sets the text, the clock stays centred.
		float centreX = clock.getX(), centreY = clock.getY();
		assertTrue(text(clock, R.id.textView1).matches("\\d{1,2}:\\d\\d"));
		idle(Duration.ofSeconds(22));
		assertTrue(clock.getX() != centreX || clock.getY() != centreY);
		assertTrue(clock.getX() >= 0 && clock.getX() < content.getWidth() - clock.getWidth());
		assertTrue(clock.getY() >= 0 && clock.getY() < content.getHeight() - clock.getHeight());
		assertEquals(1f, clock.getAlpha(), 0.001f);

		controller.pause();
		float x = clock.getX(), y = clock.getY();
		idle(Duration.ofSeconds(60));
		assertEquals(x, clock.getX(), 0f);
		assertEquals(y, clock.getY(), 0f);

		controller.resume();
		idle(Duration.ofSeconds(2));
		assertTrue(clock.getX() != x || clock.getY() != y);
	}

	@Test
	public void everyAnimationLeavesTheWholeClockSomewhereElseInTheFreeSpace() {
		for (Enums.AnimationType type : new Enums.AnimationType[] { Enums.AnimationType.TRANSLATION,
				Enums.AnimationType.TRANSLATION_OUT, Enums.AnimationType.SCALE }) {
			ProfileClock profile = new ProfileClock();
			profile.name = type.name();
			profile.animation_type = type;
			choose(profile);
			MainActivity activity = start().get();
			View content = activity.findViewById(R.id.fullscreen_content);
			ClockView clock = clock(activity);
			float centreX = clock.getX(), centreY = clock.getY();
			idle(Duration.ofSeconds(22));

			assertTrue(type.name(), clock.getX() >= 0 && clock.getX() < content.getWidth() - clock.getWidth());
			assertTrue(type.name(), clock.getY() >= 0 && clock.getY() < content.getHeight() - clock.getHeight());
			assertTrue(type.name(), clock.getX() != centreX || clock.getY() != centreY);
			assertEquals(1f, clock.getScaleX() * clock.getScaleY() * clock.getAlpha(), 0.001f);
		}
	}

	@Test
	public void tapShowsTheBarsWhichHideAgainAfterThreeSeconds() {
		MainActivity activity = start().get();
		View content = activity.findViewById(R.id.fullscreen_content);

		content.performClick();
		assertTrue(activity.getActionBar().isShowing());
		idle(Duration.ofMillis(2900));
		assertTrue(activity.getActionBar().isShowing());
		idle(Duration.ofMillis(600));
		assertFalse(activity.getActionBar().isShowing());

		content.performClick();
		content.performClick();
		assertFalse(activity.getActionBar().isShowing());
	}

	@Test
	public void brightnessDialogChangesTheWindowBrightness() {
		MainActivity activity = start().get();

		shadowOf(activity).clickMenuItem(R.id.item1);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		TextView percent = (TextView) dialog.findViewById(R.id.dialog_textView1);
		assertEquals("10%", percent.getText().toString());
		((SeekBar) dialog.findViewById(R.id.dialog_seekBar1)).setProgress(70);

		assertEquals(0.7f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
		assertEquals("70%", percent.getText().toString());
	}

	@Test
	public void settingsReturningOkShowsTheProfileNowChosen() {
		MainActivity activity = start().get();

		shadowOf(activity).clickMenuItem(R.id.item2);
		ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(SetingsActivity.class.getName(), settings.intent.getComponent().getClassName());
		ProfileClock profile = new ProfileClock();
		profile.name = "Green";
		profile.color_backround = Color.GREEN;
		choose(profile);
		shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
		assertEquals(Color.BLACK, background(activity));

		shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
		assertEquals(Color.GREEN, background(activity));
		assertEquals(1, ((ViewGroup) activity.findViewById(R.id.fullscreen_content)).getChildCount());
	}

	@Test
	public void applicationStartKeepsTheFirstLaunchTimeAndIsNotPremium() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
		application.onCreate();
		long first = MyApplication.getLaunchTime();
		assertNotEquals(0, first);
		assertTrue(System.currentTimeMillis() - first < 60000);

		FileUtils.saveLaunchTime(first - 1000);
		application.onCreate();
		assertEquals(first - 1000, MyApplication.getLaunchTime());
		assertFalse(MyApplication.isPremium());
	}
}
