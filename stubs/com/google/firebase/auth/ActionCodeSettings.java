// Stand-in for Firebase Authentication's ActionCodeSettings, which is not served here: holds
// what the app sets for an email sign-in link.
package com.google.firebase.auth;

public class ActionCodeSettings {

    private final String androidPackageName;
    private final boolean installIfNotAvailable;
    private final String minimumVersion;
    private final boolean handleCodeInApp;
    private final String url;

    private ActionCodeSettings(Builder builder) {
        androidPackageName = builder.androidPackageName;
        installIfNotAvailable = builder.installIfNotAvailable;
        minimumVersion = builder.minimumVersion;
        handleCodeInApp = builder.handleCodeInApp;
        url = builder.url;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Package-private here, while Firebase's ActionCodeSettings.getUrl is public.
     */
    String getUrl() {
        return url;
    }

    public static class Builder {

        private String androidPackageName;
        private boolean installIfNotAvailable;
        private String minimumVersion;
        private boolean handleCodeInApp;
        private String url;

        private Builder() {
        }

        public Builder setAndroidPackageName(String packageName, boolean installIfNotAvailable, String minimumVersion) {
            this.androidPackageName = packageName;
            this.installIfNotAvailable = installIfNotAvailable;
            this.minimumVersion = minimumVersion;
            return this;
        }

        public Builder setHandleCodeInApp(boolean handleCodeInApp) {
            this.handleCodeInApp = handleCodeInApp;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * Builds even without setUrl and keeps a null url, while Firebase's builder throws
         * IllegalArgumentException in that case.
         */
        public ActionCodeSettings build() {
            return new ActionCodeSettings(this);
        }
    }
}
