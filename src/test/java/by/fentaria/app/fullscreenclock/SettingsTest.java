package by.fentaria.app.fullscreenclock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import by.fentaria.app.fullscreenclock.objects.ProfileClock;
import by.fentaria.app.fullscreenclock.util.FileUtils;
import by.fentaria.billing.util.IabHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private static final long DAY = 24 * 60 * 60 * 1000L;

	static SetingsActivity openSettings() {
		return Robolectric.buildActivity(SetingsActivity.class).setup().get();
	}

	/** Taps the preference with this key in the settings list, as a user would. */
	static void tap(PreferenceActivity activity, String key) {
		ListView list = activity.getListView();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			Object item = adapter.getItem(i);
			if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
				list.performItemClick(null, i, adapter.getItemId(i));
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		throw new AssertionError("no preference " + key);
	}

	/** Opens the profile list and picks the entry at this position. */
	static void pickProfile(SetingsActivity activity, int position) {
		tap(activity, SetingsActivity.KEY_PROFILES_LIST);
		ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		choices.performItemClick(null, position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static ListPreference profilesList(SetingsActivity activity) {
		return (ListPreference) activity.findPreference(SetingsActivity.KEY_PROFILES_LIST);
	}

	static ProfileClock saveProfile(String name, boolean chosen) {
		ProfileClock profile = new ProfileClock();
		profile.name = name;
		FileUtils.writeProfile(profile, RuntimeEnvironment.getApplication());
		if (chosen) {
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
					.putString(SetingsActivity.KEY_PROFILES_LIST, String.valueOf(name.hashCode())).commit();
		}
		return profile;
	}

	@Test
	public void listHoldsTheSavedProfilesAndNamesTheChosenOne() {
		saveProfile("Alpha", true);
		saveProfile("Beta", false);
		SetingsActivity activity = openSettings();

		ListPreference list = profilesList(activity);
		List<CharSequence> entries = Arrays.asList(list.getEntries());
		assertEquals(Arrays.asList("New profile", "Default profile"), entries.subList(0, 2));
		assertTrue(entries.containsAll(Arrays.asList("Alpha", "Beta")));
		assertEquals(4, entries.size());
		assertEquals("Alpha", list.getSummary());
		assertTrue(activity.findPreference(SetingsActivity.KEY_SETTING_PROFILE).isEnabled());

		pickProfile(activity, 1);
		assertEquals("default_profile", list.getValue());
		assertEquals("Default profile", list.getSummary());
		assertFalse(activity.findPreference(SetingsActivity.KEY_SETTING_PROFILE).isEnabled());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void buySummaryCountsTheTrialDaysFromTheKeptLaunchTime() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		FileUtils.saveLaunchTime(System.currentTimeMillis() - 3 * DAY);
		assertEquals("Trial period: 12 days left",
				openSettings().findPreference(SetingsActivity.KEY_BUY_APP).getSummary());

		FileUtils.saveLaunchTime(System.currentTimeMillis() - 15 * DAY - 1000);
		assertEquals("The trial period is over",
				openSettings().findPreference(SetingsActivity.KEY_BUY_APP).getSummary());
	}

	@Test
	public void buyingWithTheStandInLeavesTheAppUnpaid() {
		SetingsActivity activity = openSettings();
		tap(activity, SetingsActivity.KEY_BUY_APP);

		assertFalse(MyApplication.isPremium());
		assertNotNull(activity.findPreference(SetingsActivity.KEY_BUY_APP));
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void paidPurchaseThanksRemovesTheItemAndLastsIntoTheNextStart() {
		IabHelper.putPurchaseForTest();
		SetingsActivity activity = openSettings();
		tap(activity, SetingsActivity.KEY_BUY_APP);

		assertTrue(MyApplication.isPremium());
		assertEquals(activity.getString(R.string.thank_you),
				shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		assertNull(activity.findPreference(SetingsActivity.KEY_BUY_APP));
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

		RuntimeEnvironment.getApplication().onCreate();
		assertTrue(MyApplication.isPremium());
		assertNull(openSettings().findPreference(SetingsActivity.KEY_BUY_APP));
	}

	@Test
	public void sendEmailStartsMailtoOrSaysThatNoAppTakesIt() {
		SetingsActivity activity = openSettings();
		tap(activity, SetingsActivity.KEY_SEND_TO_DEVELOPER);
		assertEquals("No app found for this action", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());

		ComponentName mail = new ComponentName("mail.app", "mail.app.Compose");
		IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("mailto");
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(mail);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(mail, filter);
		tap(activity, SetingsActivity.KEY_SEND_TO_DEVELOPER);
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sent.getAction());
		assertEquals("mailto", sent.getData().getScheme());
		assertEquals("Fullscreen Clock", sent.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void upGoesBack() {
		SetingsActivity activity = openSettings();
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(activity.isFinishing());
	}
}
