package by.fentaria.app.fullscreenclock;

import by.fentaria.app.fullscreenclock.util.BillingApplication;
import by.fentaria.app.fullscreenclock.util.FileUtils;

/**
 * Keeps the first launch time for the trial and checks the purchase through BillingApplication.
 */
public class MyApplication extends BillingApplication {

	@Override
	public void onCreate() {
		super.onCreate();
		if (FileUtils.getLaunchTime() == 0) {
			FileUtils.saveLaunchTime(System.currentTimeMillis());
		}
	}

	/** The first launch time kept on external storage; 0 when there is none. */
	public static long getLaunchTime() {
		return FileUtils.getLaunchTime();
	}

	@Override
	public String getBase64EncodedPublicKey() {
		// No key is kept here: the billing stand-in checks none.
		return "";
	}

	@Override
	protected String getSky() {
		return "premium";
	}

	@Override
	protected String getOkStatusPay() {
		return "fullscreenclock_premium";
	}

}
