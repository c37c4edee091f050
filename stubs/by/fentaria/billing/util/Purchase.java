// Stand-in for the store's in-app billing helper, which is not rebuilt here: one purchase.
package by.fentaria.billing.util;

public class Purchase {
	private final String mSku;
	private final String mDeveloperPayload;

	public Purchase(String sku, String developerPayload) {
		// The public class parses these from the purchase JSON instead.
		mSku = sku;
		mDeveloperPayload = developerPayload;
	}

	public String getSku() {
		return mSku;
	}

	public String getDeveloperPayload() {
		return mDeveloperPayload;
	}
}
