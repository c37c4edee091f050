/*
 * Drives the settings screen from a preference XML: it fills the profile list from saved profile
 * files, opens the profile editor, and offers buy, feedback and profile-settings entries. Profile
 * changes, edits and purchases all call setResult(RESULT_OK) so the caller can tell something
 * changed. Results from the profile editor come back through onActivityResult, which reloads the
 * list and selects the returned profile. Purchase results go to BillingApplication first, and a
 * completed purchase removes the buy entry and shows a thank-you dialog.
 */
package by.fentaria.app.fullscreenclock;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.MenuItem;

import by.fentaria.app.fullscreenclock.ui.Dialogs;
import by.fentaria.app.fullscreenclock.util.BillingApplication;
import by.fentaria.app.fullscreenclock.util.FileUtils;
import by.fentaria.app.fullscreenclock.util.MyLog;
import by.fentaria.billing.util.IabHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SetingsActivity extends PreferenceActivity implements IabHelper.OnIabPurchaseOkFinishedListener {
	
	public static final String KEY_BUY_APP = "buy_app";
	public static final String KEY_AUTO_LAUNCH = "auto_launch";
	public static final String KEY_SEND_TO_DEVELOPER = "send_email";
	
	public static final String KEY_PROFILES_LIST = "profiles_list";
	public static final String KEY_SETTING_PROFILE = "settings_profile";
	
	/**
	 * Request code shared by both ways of opening the profile editor, so onActivityResult handles
	 * new and existing profiles the same way.
	 */
	public static final int EDIT_PROFILE = 11;

	private MyLog L = new MyLog("SetingsActivity");
	
	private Preference mBuyAppItem;
	
	private ListPreference profilesListItem;
	private Preference settingsProfileItem;
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getActionBar().setDisplayHomeAsUpEnabled(true);
		addPreferencesFromResource(R.xml.preferences);
		
		mBuyAppItem = findPreference(KEY_BUY_APP);
		if (MyApplication.isPremium()) {
			getPreferenceScreen().removePreference(mBuyAppItem);
		} else {
			mBuyAppItem.setSummary(getSummaryBuyItem());
			mBuyAppItem.setOnPreferenceClickListener(mListener);
		}
		
		findPreference(KEY_SETTING_PROFILE).setOnPreferenceClickListener(mListener);
		findPreference(KEY_SEND_TO_DEVELOPER).setOnPreferenceClickListener(mListener);
		
		// Must be set before refreshProfilesListItem below, which calls setEnabled on it.
		settingsProfileItem = findPreference(KEY_SETTING_PROFILE);

		profilesListItem = (ListPreference)findPreference(KEY_PROFILES_LIST);
		String[][] entriesAndValyes = FileUtils.getProfileEntriesAndValues(this);
		profilesListItem.setEntries(entriesAndValyes[0]);
		profilesListItem.setEntryValues(entriesAndValyes[1]);
		refreshProfilesListItem(profilesListItem.getValue());
		profilesListItem.setOnPreferenceChangeListener(mOnProfileListChangeListener);

	}

	// 15-day trial period
	private CharSequence getSummaryBuyItem() {
		// Time since launch in milliseconds. For example, 2.5 days elapsed gives (1296000000 -
		// 216000000) / 86400000 = 12 whole days; the +1 then shows 13, so a partial day counts as
		// a full one.
		long time = System.currentTimeMillis() - MyApplication.getLaunchTime();
		int days = (int) ((1296000000L - time) / (24*60*60*1000));
		return time < 1296000000L
				? getString(R.string.trial_period, days + 1)
						: getString(R.string.trial_period_end);
	}

	private Preference.OnPreferenceChangeListener mOnProfileListChangeListener = new Preference.OnPreferenceChangeListener() {

		@Override
		public boolean onPreferenceChange(Preference preference, Object newValue) {
			boolean ok = false;
			setResult(RESULT_OK);
			L.v("onPreferenceChange newValue=", newValue);
			if ("new_profile".equals(newValue)) {
				Intent intent = new Intent(SetingsActivity.this, ProfileSettingActivity.class);
				intent.putExtra("IS_NEW_PROFILE", true);
				startActivityForResult(intent, EDIT_PROFILE);
			} else {
				refreshProfilesListItem(newValue);
				ok = true;
			}
			return ok;
		}
	};

	/**
	 * Finds the entry label by matching the value in the entry-values array; an unknown value
	 * shows "error" instead of throwing. Profile settings are disabled while the default profile
	 * is selected.
	 */
	private void refreshProfilesListItem(Object value) {
		List<CharSequence> listValues = new ArrayList<CharSequence>(Arrays.asList(profilesListItem.getEntryValues())); 
		int position = listValues.indexOf(value);
		L.v("listValues=", listValues, "\nvalue=", value, "\nposition=", position);
		if (position != -1) {
			profilesListItem.setSummary(profilesListItem.getEntries()[position]);
		} else {
			profilesListItem.setSummary("error");
		}
		settingsProfileItem.setEnabled(!"default_profile".equals(value));
	}

	/**
	 * One listener serves several preferences by switching on their keys; returning true marks
	 * every click as handled.
	 */
	private Preference.OnPreferenceClickListener mListener = new Preference.OnPreferenceClickListener() {
		@Override
		public boolean onPreferenceClick(Preference preference) {
			switch (preference.getKey()) {
			case KEY_SETTING_PROFILE:
				startActivityForResult(
						new Intent(SetingsActivity.this, ProfileSettingActivity.class),
						EDIT_PROFILE);
				break;
			case KEY_BUY_APP:
				MyApplication.clickDonate(SetingsActivity.this, SetingsActivity.this);
				break;
			case KEY_SEND_TO_DEVELOPER:
				Dialogs.sendEmail(SetingsActivity.this, "developer@mail.example",
						getString(R.string.app_name));
				break;
			default:
				break;
			}
			return true;
		}
	};

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		onBackPressed();
		return true;
	}

	@Override
	protected void onDestroy() {
		// Unregisters the purchase-finished listener before the activity is gone.
		BillingApplication.removeOnIabPurchaseOkFinishedListener();
		super.onDestroy();
	}
	
	@Override
	public void onIabPurchaseOkFinished() {
		setResult(RESULT_OK);
		thankYou();
		getPreferenceScreen().removePreference(mBuyAppItem);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The billing helper gets the first chance at every result; when it claims one, the
		// profile logic is skipped.
		if (BillingApplication.handlePurchareActivityResult(requestCode, resultCode, data)) {
			L.d("onActivityResult requestCode=", requestCode);
		} else if (requestCode == EDIT_PROFILE && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			// The editor may have added or renamed profiles, so the entries are rebuilt before the
			// value is set.
			String[][] entriesAndValyes = FileUtils.getProfileEntriesAndValues(this);
			profilesListItem.setEntries(entriesAndValyes[0]);
			profilesListItem.setEntryValues(entriesAndValyes[1]);
			// With no data, the list falls back to the default profile; otherwise the editor's
			// "profile_file" extra is selected.
			if (data == null) {
				profilesListItem.setValue("default_profile");
			} else {
				profilesListItem.setValue(data.getStringExtra("profile_file"));
			}
			refreshProfilesListItem(profilesListItem.getValue());
		}
	}

	private void thankYou() {
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle(R.string.app_name);
		adb.setIcon(R.drawable.ic_launcher);
		adb.setMessage(R.string.thank_you);
		adb.setPositiveButton(android.R.string.ok, null);
		adb.show();
	}

}
