/*
 * Wraps one User read from the client key. Its parsers take either the whole JSON or the object
 * nested under a given key.
 */
package lt.garlenor.vat.model.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import lt.garlenor.vat.model.object.User;
import lt.garlenor.vat.utils.Lg;

import org.json.JSONException;
import org.json.JSONObject;

public class Client {

    @SerializedName("client")
    private User mClient;

    public static Client objectFromData(String str) {

        return new Gson().fromJson(str, Client.class);
    }

    /**
     * For {"data":{"client":{...}}} with key data, the inner object's text is parsed. JSON errors
     * are logged and give null.
     */
    public static Client objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            return new Gson().fromJson(jsonObject.getString(key), Client.class);
        } catch (JSONException e) {
            Lg.INSTANCE.exception(e);
            return null;
        }
    }

    public User getClient() {
        return mClient;
    }

    public void setClient(User client) {
        mClient = client;
    }

}
