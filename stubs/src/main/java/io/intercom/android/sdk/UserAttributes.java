// Stand-in for Intercom: a user's attributes (not kept anywhere).
package io.intercom.android.sdk;

/**
 * Builder setters drop their values, so build yields an empty object.
 */
public class UserAttributes {
    private UserAttributes() {
    }

    public static final class Builder {
        public Builder withUserId(String userId) {
            return this;
        }

        public Builder withEmail(String email) {
            return this;
        }

        public Builder withName(String name) {
            return this;
        }

        public Builder withPhone(String phone) {
            return this;
        }

        public UserAttributes build() {
            return new UserAttributes();
        }
    }
}
