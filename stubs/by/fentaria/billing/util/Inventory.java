// Stand-in for the store's in-app billing helper, which is not rebuilt here: the purchases the
// user owns, by sku.
package by.fentaria.billing.util;

public class Inventory {

	/** The stand-in's inventory holds no purchase. */
	public Purchase getPurchase(String sku) {
		return null;
	}
}
