// Stand-in for Facebook login: the token of a login, with the profile fields ("me") the run handed in with it.
package com.facebook;

import org.json.JSONObject;

public final class AccessToken {
    final JSONObject me;

    public AccessToken(JSONObject me) {
        this.me = me;
    }
}
