/*
 * Wraps the list array of content pages so Gson can read and write it. Parsers handle whole or
 * key-nested JSON, and toJson converts the other way.
 */
package lt.garlenor.vat.model.object;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lt.garlenor.vat.utils.Lg;

import org.json.JSONException;
import org.json.JSONObject;

public class CmsPageList {
    @SerializedName("list")
    private List<CmsPage> mCmsPage;

    public static CmsPageList objectFromData(String str) {

        return new Gson().fromJson(str, CmsPageList.class);
    }

    public static CmsPageList objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            return new Gson().fromJson(jsonObject.getString(key), CmsPageList.class);
        } catch (JSONException e) {
            Lg.INSTANCE.exception(e);
            return null;
        }
    }

    /**
     * Returns the parsed list itself, or null when the list key was absent from the source JSON.
     */
    public List<CmsPage> getCmsPages() {
        return mCmsPage;
    }

    public void setCmsPage(List<CmsPage> cmsPage) {
        mCmsPage = cmsPage;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
