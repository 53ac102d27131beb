// Stand-in for ExoPlayer 2.18.1's ListenerSet.Event lambda (shrunk name, id 21): the release-timeout player error.
package r1;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class a_2 implements ListenerSet.Event<Player.Listener> {
    public a_2(int id) {
    }

    @Override
    public void invoke(Player.Listener listener) {
        listener.onPlayerError(new PlaybackException("Player release timed out.", null, PlaybackException.ERROR_CODE_TIMEOUT));
    }
}
