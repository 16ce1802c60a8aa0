/*
 * Back-end reply pairing a status string with a CmsPageList parsed from the data key. Gson fills
 * both, and the key-nested parser lets callers unwrap an outer envelope first.
 */
package lt.garlenor.vat.model.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import lt.garlenor.vat.model.object.CmsPageList;
import lt.garlenor.vat.utils.Lg;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response from back-end with {@link CmsPageList}
 */
public class CmsPageResponse implements ApiResponseInterface {
    @SerializedName("status")
    private String mStatus;

    @SerializedName("data")
    private CmsPageList mData;

    public static CmsPageResponse objectFromData(String str) {

        return new Gson().fromJson(str, CmsPageResponse.class);
    }

    /**
     * A JSONException from non-object input or an absent key is logged, and null is returned.
     */
    public static CmsPageResponse objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            return new Gson().fromJson(jsonObject.getString(key), CmsPageResponse.class);
        } catch (JSONException e) {
            Lg.INSTANCE.exception(e);
            return null;
        }
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    /**
     * Null when the reply had no data key, as Gson leaves absent fields unset.
     */
    public CmsPageList getData() {
        return mData;
    }

    public void setData(CmsPageList data) {
        mData = data;
    }

}
