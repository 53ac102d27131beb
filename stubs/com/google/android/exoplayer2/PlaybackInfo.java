// Stand-in for ExoPlayer 2.18.1's PlaybackInfo: a holder whose copyWith methods make copies.
package com.google.android.exoplayer2;

/**
 * Playback snapshot; copies keep period id and positions.
 */
public final class PlaybackInfo {
    private final int playbackState;
    public final Object periodId;
    public long bufferedPositionUs;
    public long totalBufferedDurationUs;
    public long positionUs;

    public PlaybackInfo(int playbackState, Object periodId) {
        this.playbackState = playbackState;
        this.periodId = periodId;
    }

    public PlaybackInfo copyWithPlaybackState(int playbackState) {
        return copy(playbackState);
    }

    /**
     * Ignores its argument; ExoPlayer's stores it.
     */
    public PlaybackInfo copyWithLoadingMediaPeriodId(Object loadingMediaPeriodId) {
        return copy(playbackState);
    }

    private PlaybackInfo copy(int state) {
        PlaybackInfo c = new PlaybackInfo(state, periodId);
        c.bufferedPositionUs = bufferedPositionUs;
        c.totalBufferedDurationUs = totalBufferedDurationUs;
        c.positionUs = positionUs;
        return c;
    }
}
