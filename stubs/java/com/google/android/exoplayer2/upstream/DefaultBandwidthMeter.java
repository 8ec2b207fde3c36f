// Stand-in for ExoPlayer 2.9 (not served in that form) (com.google.android.exoplayer2.upstream.DefaultBandwidthMeter): the bandwidth estimate.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {
}
