package game;

/** The outcome of an interstitial request, sent to the game by name. */
public enum AdShowResult {
    Shown,
    FailToShow,
    FailNotPreloaded,
    FailAlreadyShowing
}
