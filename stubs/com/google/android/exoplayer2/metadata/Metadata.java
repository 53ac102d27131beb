// Stand-in for ExoPlayer 2.18.1's metadata.Metadata: type only.
package com.google.android.exoplayer2.metadata;

public final class Metadata {
}
