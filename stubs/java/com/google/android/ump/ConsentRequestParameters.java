// Stand-in for Google's User Messaging Platform (UMP), a consent service that isn't rebuilt here:
// the request parameters. The stand-in asks every user the same, so the age tag changes nothing.
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean tag) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
