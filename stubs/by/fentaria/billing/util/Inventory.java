// Stand-in for the store's in-app billing helper, which is not rebuilt here: the purchases the
// user owns, by sku.
package by.fentaria.billing.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
	private final Map<String, Purchase> mPurchases = new HashMap<String, Purchase>();

	public Purchase getPurchase(String sku) {
		return mPurchases.get(sku);
	}
}
