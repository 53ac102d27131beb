// Stand-in for the Mobile Ads RequestConfiguration.PublisherPrivacyPersonalizationState (shrunk name).
package a6;

public enum o_2 {
    DEFAULT, ENABLED, DISABLED
}
