package app.ads;

import android.os.Bundle;

import app.player.BundleRestorable;

// Where ads are placed in the content and how far playback of them has got.
public final class AdPlaybackInfo implements BundleRestorable {
    public final Object adsId;
    public final Group[] adGroups;
    public final long adResumePositionUs;
    public final long contentDurationUs;
    public final int removedAdGroupCount;

    public AdPlaybackInfo(Object adsId, Group[] adGroups, long adResumePositionUs, long contentDurationUs, int removedAdGroupCount) {
        this.adsId = adsId;
        this.adGroups = adGroups;
        this.adResumePositionUs = adResumePositionUs;
        this.contentDurationUs = contentDurationUs;
        this.removedAdGroupCount = removedAdGroupCount;
    }

    // Bundle keys of the fields, as ExoPlayer writes them (field number in radix 36).
    public static String fieldKey(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }

    // The ads played at one position of the content.
    public static final class Group implements BundleRestorable {
        public static final BundleRestorable.Factory<Group> FACTORY =
                bundle -> new Group(bundle.getLong(fieldKey(0)), bundle.getInt(fieldKey(1), -1));

        public final long timeUs;
        public final int count;

        public Group(long timeUs, int count) {
            this.timeUs = timeUs;
            this.count = count;
        }
    }
}
