// Stand-in for Google Mobile Ads' RequestConfiguration: a plain holder.
package com.google.android.gms.ads;

import java.util.List;

/**
 * Holds request settings set in its constructor.
 */
public class RequestConfiguration {
    public enum PublisherPrivacyPersonalizationState {
        DEFAULT, ENABLED, DISABLED
    }

    public final int tagForChildDirectedTreatment;
    public final int tagForUnderAgeOfConsent;
    public final String maxAdContentRating;
    public final List testDeviceIds;

    /**
     * The personalization state is dropped; the Ads class keeps it.
     */
    public RequestConfiguration(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating, List testDeviceIds, PublisherPrivacyPersonalizationState personalizationState) {
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds;
    }
}
