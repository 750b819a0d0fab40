package app.selection;

import android.os.Bundle;

import app.player.BundleRestorable;

import com.google.common.collect.ComparisonChain;

// The track selector: its settings, restorable from a Bundle, and the candidates it ranks.
public final class Selector {

    private Selector() {
    }

    // One track that could be selected.
    public static final class Candidate {
        public final boolean withinCapabilities;
        public final int pixelCount;
        public final int bitrate;

        public Candidate(boolean withinCapabilities, int pixelCount, int bitrate) {
            this.withinCapabilities = withinCapabilities;
            this.pixelCount = pixelCount;
            this.bitrate = bitrate;
        }

        // Playable ahead of not playable.
        public static int compareBest(Candidate first, Candidate second) {
            return ComparisonChain.start().compareFalseFirst(first.withinCapabilities, second.withinCapabilities).result();
        }

        // More pixels ahead of fewer, then the higher bitrate.
        public static int compareRank(Candidate first, Candidate second) {
            return ComparisonChain.start().compare(first.pixelCount, second.pixelCount).compare(first.bitrate, second.bitrate).result();
        }
    }

    public static final class Settings implements BundleRestorable {
        public static final Settings DEFAULT = new Settings(new Builder());

        public final int maxVideoBitrate;
        public final boolean forceLowestBitrate;

        public Settings(Builder builder) {
            this.maxVideoBitrate = builder.maxVideoBitrate;
            this.forceLowestBitrate = builder.forceLowestBitrate;
        }

        // Bundle keys of the fields, as ExoPlayer writes them (field number in radix 36).
        public static String fieldKey(int field) {
            return Integer.toString(field, Character.MAX_RADIX);
        }

        public static final class Builder {
            int maxVideoBitrate = Integer.MAX_VALUE;
            boolean forceLowestBitrate;

            public Builder() {
            }

            // Absent keys keep DEFAULT's values.
            public Builder(Bundle bundle) {
                maxVideoBitrate = bundle.getInt(fieldKey(0), DEFAULT.maxVideoBitrate);
                forceLowestBitrate = bundle.getBoolean(fieldKey(1), DEFAULT.forceLowestBitrate);
            }
        }
    }
}
