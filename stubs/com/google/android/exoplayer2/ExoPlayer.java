// Stand-in for ExoPlayer 2.18.1's ExoPlayer: the player type and its Builder, a plain holder.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

import java.util.function.Supplier;

/**
 * Player type whose Builder keeps the application context and a supplier that returns one shared
 * media source factory.
 */
public interface ExoPlayer extends Player {
    final class Builder {
        public final Context context;
        public Supplier mediaSourceFactorySupplier;
        public AudioAttributes audioAttributes = AudioAttributes.DEFAULT;
        public boolean handleAudioFocus;
        public boolean buildCalled;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
            DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(new DefaultDataSource.Factory(context), new DefaultExtractorsFactory());
            mediaSourceFactorySupplier = () -> mediaSourceFactory;
        }
    }
}
