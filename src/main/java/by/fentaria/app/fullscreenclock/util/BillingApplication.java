/*
 * Application base class that tracks whether the user owns one in-app product. On startup it reads
 * a saved marker from the default shared preferences. If the marker is absent, it creates the
 * billing helper, sets it up asynchronously and queries the inventory, then marks premium when the
 * product's purchase carries the expected payload. Subclasses supply the public key, product id
 * and payload string. Activities start a purchase through clickDonate and must forward their
 * results to handlePurchareActivityResult for the purchase listener to fire. All state is static,
 * so the values set in onCreate are shared by every caller.
 */
package by.fentaria.app.fullscreenclock.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.Toast;

import by.fentaria.billing.util.IabHelper;
import by.fentaria.billing.util.IabResult;
import by.fentaria.billing.util.Inventory;
import by.fentaria.billing.util.Purchase;

/**
 * Базовый класс управлениям инапп биллингом из приложения
 *
 */
public abstract class BillingApplication extends Application {

	protected static MyLog l = new MyLog("BillingApplication");
	/** Идентификатор покупаемого товара */
	private static String sSky;
	/** Отмечаем что все ок с оплатой */
	private static String sOkStatusPay;
	/** Экземпляр помощника. */
	private static IabHelper mHelper;
	/** Есть ли уже лицензия */
	private static boolean sIsPremium;
	/**
	 * Set in onCreate. setPremium relies on it, so it must not run before the application is
	 * created.
	 */
	private static Context sContext;
	/**
	 * Callback stored by clickDonate and called after a verified purchase.
	 * removeOnIabPurchaseOkFinishedListener clears it.
	 */
	private static IabHelper.OnIabPurchaseOkFinishedListener sOnIabPurchaseOkFinishedListener;
	/** (произвольное значение, которое будет возвращено в onActivityResult) */
	private static final int RC_REQUEST = 10001;

	@Override
	public void onCreate() {
		super.onCreate();
		sContext = this;
		checkIsPremium();
	}

	/**
	 * Marks premium in memory and saves the same "temp_file" marker that checkIsPremium reads on
	 * the next launch, then notifies the listener if one is given.
	 */
	public static void setPremium(IabHelper.OnIabPurchaseOkFinishedListener onPurchaseListener) {
		sIsPremium = true;
		PreferenceManager.getDefaultSharedPreferences(sContext).edit().putString("temp_file", "uknow").commit();
		if (onPurchaseListener != null) {
			onPurchaseListener.onIabPurchaseOkFinished();
		}
	}

	/**
	 * Обработчик события покупки. Если во время покупки все прошло нормально,
	 * отмечаем что лицензия есть
	 */
	private static IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		// Does nothing once the helper is dropped. Otherwise premium is granted only when the
		// result succeeded, the payload equals sOkStatusPay and the sku equals sSky.
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			l.d("Purchase finished: " + result + ", purchase: " + purchase);

			if (mHelper != null) {
				if (result.isFailure()) {
					l.w("Error purchasing: " + result);
				} else if (!purchase.getDeveloperPayload().equals(sOkStatusPay)) {
					l.w("Error purchasing. Authenticity verification failed.");
				} else {
					l.i("Purchase successful.");
					if (purchase.getSku().equals(sSky)) {
						l.i("Purchase is premium upgrade. Congratulating user.");
						setPremium(sOnIabPurchaseOkFinishedListener);
					}
				}
			}
		}
	};

	/**
	 * The listener is stored before the purchase starts, because the purchase callback reads it
	 * from the static field. A null helper means setup failed or was skipped because premium was
	 * already saved, and in that case only a toast is shown.
	 */
	public static void clickDonate(Activity act, IabHelper.OnIabPurchaseOkFinishedListener onPurchaseListener) {
		sOnIabPurchaseOkFinishedListener = onPurchaseListener;
		try {
			if (mHelper != null) {
				mHelper.launchPurchaseFlow(act, sSky, RC_REQUEST,
						mPurchaseFinishedListener, sOkStatusPay);
			} else {
				Toast.makeText(
						act,
						"Problem setting up in-app billing: Billing service unavailable on device.",
						Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			Toast.makeText(act, e.getMessage(), Toast.LENGTH_SHORT).show();
			MyLog.L.e(e, true);
		}
	}

	/**
	 * Returns false when no helper exists or the helper did not consume this request, so the
	 * activity can handle the result itself.
	 */
	public static boolean handlePurchareActivityResult(int requestCode,
			int resultCode, Intent data) {
		if (mHelper == null)
			return false;

		// Pass on the activity result to the helper for handling
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			return false;
		} else {
			return true;
		}

	}

	public static boolean isPremium() {
		return sIsPremium;
	}

	public static void removeOnIabPurchaseOkFinishedListener() {
		sOnIabPurchaseOkFinishedListener = null;
	}

	/**
	 * The product id and payload are read first, because both listeners compare against them.
	 */
	private void checkIsPremium() {

		sSky = getSky();
		sOkStatusPay = getOkStatusPay();

		// Проверим сохранённую отметку о покупке, если есть то статус купленно
		if (PreferenceManager.getDefaultSharedPreferences(this).getString("temp_file", "").equals("uknow")) {
			sIsPremium = true;
		} else {
			try {
				mHelper = new IabHelper(this, getBase64EncodedPublicKey());

				// Start setup. This is asynchronous and the specified listener
				// will be called once setup completes.
				mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
					public void onIabSetupFinished(IabResult result) {
						l.d("Setup mHelper finished.");
						if (!result.isSuccess()) {
							l.w("Problem setting up in-app billing: " + result);
							// Dropping the helper sends clickDonate and
							// handlePurchareActivityResult down their null-helper paths.
							mHelper = null;
							return;
						}

						// Have we been disposed of in the meantime? If so,
						// quit.
						if (mHelper == null) {
							return;
						} else {
							l.d("Setup mHelper successful. Querying inventory.");
							try {
								mHelper.queryInventoryAsync(mGotInventoryListener);
							} catch (Exception e) {
								l.e(e, false);
								mHelper = null;
							}
						}
					}
				});
			} catch (Exception e) {
				MyLog.L.e(e, true);
			}
		}
	}

	// Listener that's called when we finish querying the items and subscriptions we
	// own
	private IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result,
				Inventory inventory) {
			l.d("Query inventory finished.");

			// Have we been disposed of in the meantime? If so, quit.
			if (mHelper == null) {
				return;
			} else {

				// Is it a failure?
				if (result.isFailure()) {
					l.w("Failed to query inventory: " + result);
				} else {
					l.d("Query inventory was successful.");

					/*
					 * Check for items we own. Notice that for each purchase,
					 * we check the developer payload to see if it's correct!
					 */

					// Do we have sky?
					Purchase premPurchase = inventory.getPurchase(sSky);
					// Premium needs both a purchase of sSky and the matching payload. A found
					// purchase writes the marker once, and an existing marker forces premium even
					// when the query finds nothing.
					sIsPremium = (premPurchase != null && premPurchase
							.getDeveloperPayload().equals(sOkStatusPay));
					String temp = PreferenceManager
							.getDefaultSharedPreferences(BillingApplication.this)
							.getString("temp_file", "");
					if (sIsPremium && temp.equals("")) {
						PreferenceManager
								.getDefaultSharedPreferences(
										BillingApplication.this)
								.edit().putString("temp_file", "uknow")
								.commit();
						temp = "uknow";
					}
					if (temp.equals("uknow"))
						sIsPremium = true;
					l.d("User is " + (sIsPremium ? "PREMIUM" : "NOT PREMIUM"));
				}
			}
		}
	};
	/**
	 * Abstract hooks that checkIsPremium calls during onCreate.
	 */
	public abstract String getBase64EncodedPublicKey();
	protected abstract String getSky();
	protected abstract String getOkStatusPay();
}
