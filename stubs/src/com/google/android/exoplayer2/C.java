// Stand-in for ExoPlayer's C: the DRM scheme UUIDs.
package com.google.android.exoplayer2;
import java.util.UUID;

public final class C {
    public static final UUID CLEARKEY_UUID = new UUID(0xE2719D58A985B3C9L, 0x781AB030AF78D30EL);
    public static final UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);
}
