// Stand-in for Intercom: who registers with the messenger (its user id and e-mail).
package io.intercom.android.sdk.identity;

import io.intercom.android.sdk.UserAttributes;

/**
 * Keeps the user id and email; withUserAttributes ignores its argument, unlike Intercom.
 */
public class Registration {
    private String userId;
    private String email;

    public static Registration create() {
        return new Registration();
    }

    public Registration withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public Registration withEmail(String email) {
        this.email = email;
        return this;
    }

    public Registration withUserAttributes(UserAttributes attributes) {
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public String getEmail() {
        return email;
    }
}
