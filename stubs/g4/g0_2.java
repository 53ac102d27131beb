// Stand-in for ExoPlayer 2.18.1's ExoPlayerImpl (shrunk name): draws nothing; prepare() reads the data source to its end, then reports ready (3), and ended (4) once playWhenReady is set; a source failure is a player error.
package g4;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class g0_2 {
    public final Listeners l = new Listeners();
    public final Internal k = new Internal();
    public final x5.b0_2 i = new x5.b0_2(new Handler(Looper.getMainLooper()));
    public final Part z = new Part();
    public final Part C = new Part();
    public final Part D = new Part();
    public final Part h = new Part();
    public final i2_2 B;
    public final d_2 A = new d_2();
    public final w5.e_2 t = new w5.s_2();
    public final h4.a_2 r = new h4.t();
    public s1_2 i0 = new s1_2(1, null);
    public AudioTrack P;
    public Surface R;
    public k5.c_2 c0 = k5.c_2.G;
    private final h5.l_2 mediaSourceFactory;
    private e1_2 mediaItem;
    private boolean playWhenReady;
    private int state = 1;
    private long position;

    public g0_2(v_2 builder) {
        mediaSourceFactory = (h5.l_2) builder.d.get();
        B = new i2_2(builder.a);
    }

    public void P(boolean value) {
        if (playWhenReady == value) {
            return;
        }
        playWhenReady = value;
        if (state == 3) {
            l.send(listener -> listener.S(value));
            if (value) {
                i.a.post(this::end);
            }
        }
    }

    public boolean g() {
        return playWhenReady;
    }

    public long u() {
        return position;
    }

    public long z() {
        return 0L;
    }

    /** Decodes nothing, so the video size is 0 x 0. */
    public int videoWidth() {
        return 0;
    }

    public int videoHeight() {
        return 0;
    }

    public void Y() {
    }

    public void M() {
    }

    public void removeListener(x1_2 listener) {
        l.listeners.remove(listener);
    }

    public void setMediaItem(e1_2 item) {
        // A new item takes the player back to idle until the next prepare().
        mediaItem = item;
        state = 1;
    }

    public void seekTo(long positionMs) {
        position = positionMs;
    }

    public void prepare() {
        if (state != 1 || mediaItem == null) {
            return;
        }
        setState(2);
        e1_2 item = mediaItem;
        new Thread(() -> {
            Exception error = read(item);
            i.a.post(() -> {
                if (error != null) {
                    int code = error instanceof w5.m_2 ? ((w5.m_2) error).reason : 2000;
                    q_2 playbackError = new q_2("Source error", error, code);
                    l.send(listener -> listener.B(playbackError));
                    l.send(listener -> listener.r(playbackError));
                    setState(1);
                } else if (state == 2) {
                    setState(3);
                    if (playWhenReady) {
                        l.send(listener -> listener.S(true));
                        end();
                    }
                }
            });
        }, "ExoPlayer:Loader").start();
    }

    private Exception read(e1_2 item) {
        w5.l_2 source = mediaSourceFactory.dataSourceFactory.a();
        Exception error = null;
        try {
            source.m((w5.r0_2) t);
            source.n(new w5.o_2(item.uri));
            byte[] buffer = new byte[8192];
            while (source.p(buffer, 0, buffer.length) != -1) {
            }
        } catch (Exception e) {
            error = e;
        } finally {
            try {
                source.close();
            } catch (Exception e) {
                if (error == null) {
                    error = e;
                }
            }
        }
        return error;
    }

    private void end() {
        if (state == 3 && playWhenReady) {
            setState(4);
            l.send(listener -> listener.S(false));
        }
    }

    private void setState(int value) {
        state = value;
        l.send(listener -> listener.C(value));
    }

    public static final class Listeners {
        final CopyOnWriteArrayList<x1_2> listeners = new CopyOnWriteArrayList<>();
        private volatile boolean released;

        public void a(Object listener) {
            if (!released) {
                listeners.addIfAbsent((x1_2) listener);
            }
        }

        public void l(int eventFlag, Consumer<x1_2> event) {
            send(event);
        }

        public void i() {
            released = true;
            listeners.clear();
        }

        void send(Consumer<x1_2> event) {
            if (!released) {
                for (x1_2 listener : listeners) {
                    event.accept(listener);
                }
            }
        }
    }

    public static final class Internal {
        public boolean z() {
            return true;
        }
    }

    public static final class Part {
        public void i(boolean enabled) {
        }

        public void h(boolean stayAwake) {
        }

        public void a() {
        }
    }
}
