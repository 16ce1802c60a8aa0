/*
 * Holds a country name and code that Gson maps from the country_name and country_code keys. Two
 * static parsers build it: one from a whole JSON string, one from a JSON object nested under a
 * given key.
 */
package lt.garlenor.vat.model.object;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lt.garlenor.vat.utils.Lg;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressCountry implements Serializable {

    @SerializedName("country_name")
    private String mCountryName;
    @SerializedName("country_code")
    private String mCountryCode;

    public static AddressCountry objectFromData(String str) {

        return new Gson().fromJson(str, AddressCountry.class);
    }

    /**
     * The value under key is read as text and then parsed, so {"c":{"country_code":"LT"}} with key
     * c yields code LT. Non-object input or a missing key logs the JSONException and returns null.
     */
    public static AddressCountry objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            return new Gson().fromJson(jsonObject.getString(key), AddressCountry.class);
        } catch (JSONException e) {
            Lg.INSTANCE.exception(e);
            return null;
        }
    }

    public String getCountryName() {
        return mCountryName;
    }

    public void setCountryName(String countryName) {
        mCountryName = countryName;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public void setCountryCode(String countryCode) {
        mCountryCode = countryCode;
    }

}
