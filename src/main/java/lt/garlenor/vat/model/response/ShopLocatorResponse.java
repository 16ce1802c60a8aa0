/*
 * Gson fills the envelope fields and a nested ShopsData. The shops are read through
 * getData().getShops(), and either call returns null when its key is missing.
 */
package lt.garlenor.vat.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lt.garlenor.vat.model.object.MapShop;

/**
 * The partner shops for the shop locator, under data.shops.
 */
public class ShopLocatorResponse extends ApiResponse {

	@SerializedName("data")
	private ShopsData mData;

	public ShopsData getData() {
		return mData;
	}

	public static class ShopsData {
		@SerializedName("shops")
		private List<MapShop> mShops;

		public List<MapShop> getShops() {
			return mShops;
		}
	}
}
