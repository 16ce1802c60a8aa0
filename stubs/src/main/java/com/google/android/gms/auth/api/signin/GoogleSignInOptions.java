// Stand-in for Play services auth: what the sign-in asks for.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    public static final class Builder {
        public Builder(GoogleSignInOptions options) {
        }

        public Builder requestProfile() {
            return this;
        }

        public Builder requestEmail() {
            return this;
        }

        /**
         * Requests are dropped here; Play services adds their scopes.
         */
        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
