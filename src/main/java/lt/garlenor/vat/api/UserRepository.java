/*
 * Loads and updates the signed-in user's profile and registers the push channel with the backend,
 * reporting results through EventBus. getUser and updateUser each build a client from the token
 * UserInfo holds and send a GET or PUT. On success they save the returned client record with
 * UserInfo.setUser before posting their event; 401 replies post AuthorizationRequiredEvent.
 * updateAirshipToken sends the device's channel ID to a set endpoint when a token is given and to
 * an unset endpoint otherwise. Each call overwrites mClient with a new client.
 */
package lt.garlenor.vat.api;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.urbanairship.UAirship;

import java.io.IOException;

import lt.garlenor.vat.Config;
import lt.garlenor.vat.R;
import lt.garlenor.vat.UserInfo;
import lt.garlenor.vat.event.AuthorizationRequiredEvent;
import lt.garlenor.vat.event.HardUpdateEvent;
import lt.garlenor.vat.event.ProfileUpdateErrorEvent;
import lt.garlenor.vat.event.ProfileUpdateSuccessEvent;
import lt.garlenor.vat.event.UserDataReceivedEvent;
import lt.garlenor.vat.model.request.SaveAirshipToken;
import lt.garlenor.vat.model.request.UpdateClientRequest;
import lt.garlenor.vat.model.response.ApiResponse;
import lt.garlenor.vat.model.response.GetUserResponse;
import lt.garlenor.vat.network.helper.ApiError;
import lt.garlenor.vat.network.helper.ApiErrorResponse;
import lt.garlenor.vat.utils.Lg;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class UserRepository {

    /**
     * Holds the data part of the last user reply parsed by getUser; only getUser writes or reads
     * it.
     */
    private lt.garlenor.vat.model.response.Client mData;
    private OkHttpClient mClient;
    /**
     * actionStatus value in a successful update reply that turns it into an
     * AuthorizationRequiredEvent carrying the action status message.
     */
    private static final String USER_LOGOUT_REQUIRED = "USER_LOGOUT_REQUIRED";

    public void getUser(Context context) {
        mClient = Client.getClient(UserInfo.getToken(context), context);
        Request userRequest = getUserRequest();
        mClient.newCall(userRequest).enqueue(new Callback() {
            // Network failures post nothing, so subscribers get no event for this call.
            @Override
            public void onFailure(Call call, IOException e) {
                // Ignore
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = new Gson();
                ResponseBody body = response.body();
                // 505 is tested before 401 and before the body is read; it posts HardUpdateEvent
                // and stops.
                if(response.code() == 505) {
                    response.close();
                    EventBus.getDefault().post(new HardUpdateEvent());
                    return ;
                }
                if(response.code() == 401) {
                    response.close();
                    AuthorizationRequiredEvent event = new AuthorizationRequiredEvent();
                    EventBus.getDefault().post(event);
                    return ;
                }
                if (body != null && response.code() == 200) {
                    try {
                        // The event is built before mData is set, so a reply without data throws
                        // here and is handled below, leaving mData and the saved user unchanged.
                        GetUserResponse userResponse = gson.fromJson(body.string(), GetUserResponse.class);
                        UserDataReceivedEvent event = new UserDataReceivedEvent(userResponse.getData().getClient());
                        mData = userResponse.getData();

                        UserInfo.setUser(context, mData.getClient());
                        EventBus.getDefault().post(event);
                    } catch (Exception e) {
                        // A body that can't be parsed is treated like a 401 and asks for
                        // authorisation again.
                        Log.e("UserRepository", "Can't parse user response");
                        AuthorizationRequiredEvent event = new AuthorizationRequiredEvent();
                        EventBus.getDefault().post(event);
                    }
                } else {
                    // Codes other than 200, 401 and 505, or a missing body, post no event.
                    response.close();
                }
            }
        });
    }

    public void updateUser(UpdateClientRequest request, Context context) {
        mClient = Client.getClient(UserInfo.getToken(context), context);
        Request updateUserRequest = putUserRequest(request);
        mClient.newCall(updateUserRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure the generic failure text from the string resources is
                // posted.
                EventBus.getDefault().post(new ProfileUpdateErrorEvent(context.getString(R.string.profile_update_failed_toast)));
            }
            @Override
            public void onResponse(Call call, Response response) {
                // Unlike getUser, this treats 505 the same as 401 and posts
                // AuthorizationRequiredEvent rather than HardUpdateEvent.
                if (response.code() == 401 || response.code() == 505) {
                    response.close();
                    EventBus.getDefault().post(new AuthorizationRequiredEvent());
                    return ;
                }
                try {
                    Gson gson = new Gson();
                    // The body is read once into json, which is then parsed as ApiResponse, as
                    // GetUserResponse or as a raw tree; a null body throws and ends in the generic
                    // error event.
                    String json = response.body().string();
                    ApiResponse apiResponse = gson.fromJson(json, ApiResponse.class);
                    if(apiResponse.getStatus().equals("success")) {
                        Object event = null;
                        // The null check keeps a reply without actionStatus from throwing and
                        // sends it down the normal success path.
                        if(apiResponse.getActionStatus() != null && apiResponse.getActionStatus().equals(USER_LOGOUT_REQUIRED)) {
                            event = new AuthorizationRequiredEvent(apiResponse.getActionStatusMessage());
                        } else {
                            // If the updated user can't be read here, the exception is passed to
                            // Lg and the update is still reported as a success.
                            try {
                                GetUserResponse userResponse = gson.fromJson(json, GetUserResponse.class);
                                UserInfo.setUser(context, userResponse.getData().getClient());
                            } catch (Exception e) {
                                Lg.INSTANCE.exception(e);
                            }
                            event = new ProfileUpdateSuccessEvent();
                        }
                        EventBus.getDefault().post(event);
                    } else {
                        String message = "";
                        JsonElement jsonElement = new JsonParser().parse(json);
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        // Validation errors arrive as data.errors and each is followed by a space,
                        // so errors "A" and "B" give the message "A B ".
                        if(jsonObject.has("data") && jsonObject.get("data").isJsonObject()) {
                            ApiErrorResponse[] array = gson.fromJson(jsonObject.getAsJsonObject("data").getAsJsonArray("errors"), ApiErrorResponse[].class);
                            StringBuilder builder = new StringBuilder();
                            for(ApiErrorResponse error : array) {
                                builder.append(error.getError()).append(" ");
                            }
                            message = builder.toString();
                        } else {
                            // Without a data object, the whole reply is read as ApiError and its
                            // message is posted.
                            ApiError error = gson.fromJson(jsonObject, ApiError.class);
                            message = error.getErrorMessage();
                        }
                        EventBus.getDefault().post(new ProfileUpdateErrorEvent(message));
                    }
                } catch (Exception e) {
                    // Any failure in this parsing, such as a reply that is not a JSON object or
                    // has no status, falls back to the generic failure text.
                    Lg.INSTANCE.exception(e);
                    EventBus.getDefault().post(new ProfileUpdateErrorEvent(context.getString(R.string.profile_update_failed_toast)));
                }
            }
        });
    }

    public void updateAirshipToken(String token, Context context) {
        // Without a channel ID there is nothing to register, so no request is made.
        String airshipToken = UAirship.shared().getPushManager().getChannelId();
        if(airshipToken == null) {
            return ;
        }
        Log.v("updateAirshipToken", airshipToken);
        // The method starts with the unauthorised client and the unset request; a non-null token
        // switches both to the authorised client and the set request.
        mClient = Client.getClient(context);
        Boolean isAuthorised = false;
        if(token != null) {
            mClient = Client.getClient(token, context);
            isAuthorised = true;
        }

        SaveAirshipToken airshipTokenRequest = new SaveAirshipToken();
        airshipTokenRequest.setToken(airshipToken);
        Log.v("updateAirshipToken", airshipTokenRequest.toJson());
        // Both requests carry the same body, the channel ID as SaveAirshipToken JSON, and differ
        // only in endpoint.
        Request airshipTokenAPIRequest = unsetUrbanAirshipDeviceTokenRequest(airshipTokenRequest);
        if(isAuthorised) {
            airshipTokenAPIRequest = setUrbanAirshipDeviceTokenRequest(airshipTokenRequest);
            Log.v("updateAirshipToken", "setUrbanAirshipDeviceTokenRequest");
        } else {
            Log.v("updateAirshipToken", "unsetUrbanAirshipDeviceTokenRequest");
        }
        mClient.newCall(airshipTokenAPIRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.v("updateAirshipToken","updateAirshipTokenFAIL");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The reply is only logged: no event is posted and no state changes, whatever the
                // code.
                Log.v("updateAirshipToken","updateAirshipTokenResponseCode: " + response.code());
                ResponseBody body = response.body();
                if(body != null) {
                    Log.v("updateAirshipToken", body.string());
                }
            }
        });
    }

    /**
     * GET on /api/client; the auth headers come from the client, not from this request.
     */
    private Request getUserRequest() {
        return new Request.Builder()
                .url(Config.BACKEND_HOST + "/api/client")
                .get()
                .build();
    }

    /**
     * The PUT goes to /api/clients, a different path from the GET above.
     */
    private Request putUserRequest(UpdateClientRequest requestData) {
        RequestBody body = RequestBody.create(Client.JSON, requestData.toJson());
        return new Request.Builder()
                .url(Config.BACKEND_HOST + "/api/clients")
                .put(body)
                .build();
    }

    /**
     * Used when updateAirshipToken gets a non-null token.
     */
    private Request setUrbanAirshipDeviceTokenRequest(SaveAirshipToken requestData) {
        RequestBody body = RequestBody.create(Client.JSON, requestData.toJson());
        return new Request.Builder()
                .url(Config.BACKEND_HOST + "/api/clients/set-urban-airship-token")
                .post(body)
                .build();
    }

    /**
     * Used when updateAirshipToken gets a null token, so the request carries no Authorization
     * header.
     */
    private Request unsetUrbanAirshipDeviceTokenRequest(SaveAirshipToken requestData) {
        RequestBody body = RequestBody.create(Client.JSON, requestData.toJson());
        return new Request.Builder()
                .url(Config.BACKEND_HOST + "/api/clients/unset-urban-airship-token")
                .post(body)
                .build();
    }
}
