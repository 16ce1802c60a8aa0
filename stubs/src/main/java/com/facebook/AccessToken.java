// Stand-in for Facebook login: the token a login gave, with the profile fields ("me") the run handed in with it.
package com.facebook;

import org.json.JSONObject;

public final class AccessToken {
    private final String token;
    final JSONObject me;

    public AccessToken(String token, JSONObject me) {
        this.token = token;
        this.me = me;
    }

    public String getToken() {
        return token;
    }
}
