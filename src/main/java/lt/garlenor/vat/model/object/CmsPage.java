/*
 * Title and URL pair for a content page, filled by Gson from the title and url keys. The static
 * parsers read either a whole JSON string or the object found under a key.
 */
package lt.garlenor.vat.model.object;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import lt.garlenor.vat.utils.Lg;

import org.json.JSONException;
import org.json.JSONObject;

public class CmsPage {
    @SerializedName("title")
    private String mTitle;
    @SerializedName("url")
    private String mUrl;

    public static CmsPage objectFromData(String str) {

        return new Gson().fromJson(str, CmsPage.class);
    }

    /**
     * A JSONException from malformed input or an absent key is logged and yields null instead of
     * propagating.
     */
    public static CmsPage objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            return new Gson().fromJson(jsonObject.getString(key), CmsPage.class);
        } catch (JSONException e) {
            Lg.INSTANCE.exception(e);
            return null;
        }
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

}
