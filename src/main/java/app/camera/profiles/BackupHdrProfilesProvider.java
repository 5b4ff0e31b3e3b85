/*
 * Extends each quality's profiles from a ProfileSource with one extra video profile derived from a
 * base entry, and caches the result per quality. Both interface methods a and c go through
 * resolveProfiles. It takes the first video profile whose f() is 0 and has
 * createBackupHdrVideoProfile derive a copy with bit depth 10. The copy is kept only if the
 * default encoder capabilities accept its size, and its bitrate is clamped to their supported
 * range. The source's own entries stay in the list, and the derived one is appended after them.
 */
package app.camera.profiles;

import android.util.Rational;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.g_2;
import androidx.camera.core.impl.m0_2;
import androidx.camera.core.impl.n0_2;

import cameracore.CameraLog;

import encoderconfig.EncoderSettingsFactory;

import encoderinfo.EncoderCapabilities;
import encoderinfo.EncoderCapabilitiesLookup;
import encoderinfo.EncoderCapabilitiesLookups;
import encoderinfo.EncoderSettings;

import profilesource.ProfileSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Profiles provider that adds a backup HDR video profile, derived from a base profile of the
 * original profiles.
 */
public final class BackupHdrProfilesProvider implements m0_2 {
    private static final String TAG = "BackupHdrProfileEncoderProfilesProvider";

    /**
     * Cache keyed by quality. A stored null records that the quality resolved to nothing, so
     * lookups use containsKey rather than a null check.
     */
    public final HashMap<Integer, n0_2> mHdrProfilesMap = new HashMap<>();

    @NonNull
    public final ProfileSource mProfileSource;
    @NonNull
    public final EncoderCapabilitiesLookup mSelector;

    /**
     * Creates a new BackupHdrProfilesProvider.
     *
     * @param source The original profile source.
     */
    public BackupHdrProfilesProvider(@NonNull ProfileSource source) {
        mProfileSource = source;
        // The capability lookup is fixed to EncoderCapabilitiesLookups.DEFAULT; only the source is
        // chosen by the caller.
        mSelector = EncoderCapabilitiesLookups.DEFAULT;
    }

    @Override
    public final boolean a(int quality) {
        // True only when the source has the quality and resolving it gives a non-null result;
        // resolving fills the cache as a side effect.
        return mProfileSource.hasProfile(quality) && resolveProfiles(quality) != null;
    }

    @Override
    @Nullable
    public final n0_2 c(int quality) {
        return resolveProfiles(quality);
    }

    @Nullable
    public final n0_2 resolveProfiles(int quality) {
        if (mHdrProfilesMap.containsKey(quality)) {
            return mHdrProfilesMap.get(quality);
        }
        n0_2 hdrProfiles = null;
        // Qualities the source does not report skip the put below, so they are never cached and
        // are asked for again on every call.
        if (mProfileSource.hasProfile(quality)) {
            n0_2 profiles = mProfileSource.getProfile(quality);
            if (profiles != null) {
                // A new list of the source's entries, so appending the derived profile leaves
                // profiles.d() untouched.
                List<n0_2.c_2> videoProfiles = new ArrayList<>(profiles.d());

                // Find the profile which is used as base profile.
                n0_2.c_2 baseVideoProfile = null;
                for (n0_2.c_2 videoProfile : profiles.d()) {
                    if (0 == videoProfile.f()) {
                        baseVideoProfile = videoProfile;
                        break;
                    }
                }
                // With no entry whose f() is 0, nothing is derived and the source's entries are
                // returned unchanged.
                g_2 hdrVideoProfile = baseVideoProfile == null ? null
                        : createBackupHdrVideoProfile(baseVideoProfile);

                if (hdrVideoProfile != null) {
                    // Keep the profile only if the encoder supports its size, and clamp its bitrate
                    // to the encoder's supported range.
                    EncoderSettings encoderSettings = EncoderSettingsFactory.fromVideoProfile(hdrVideoProfile);
                    EncoderCapabilities capabilities = (EncoderCapabilities) mSelector.apply(encoderSettings);

                    // A null capabilities result, or a size in e and f that is not supported,
                    // drops the derived profile; the source's entries are still returned.
                    if (capabilities != null && capabilities.isSizeSupported(
                            hdrVideoProfile.e,
                            hdrVideoProfile.f)) {
                        int estimatedBitrate = encoderSettings.bitrate;
                        // Example: an estimate of 12000000 against a range whose upper end is
                        // 10000000 clamps to 10000000, and the profile is rebuilt with only that
                        // bitrate changed. An estimate already inside the range keeps the existing
                        // object.
                        int adjustedBitrate = (Integer) capabilities.getSupportedBitrateRange().clamp(estimatedBitrate);

                        if (adjustedBitrate != estimatedBitrate) {
                            hdrVideoProfile = new g_2(
                                    hdrVideoProfile.a,
                                    hdrVideoProfile.b,
                                    adjustedBitrate,
                                    hdrVideoProfile.d,
                                    hdrVideoProfile.e,
                                    hdrVideoProfile.f,
                                    hdrVideoProfile.g,
                                    hdrVideoProfile.h,
                                    hdrVideoProfile.i,
                                    hdrVideoProfile.j);
                        }
                    } else {
                        hdrVideoProfile = null;
                    }
                }

                if (hdrVideoProfile != null) {
                    videoProfiles.add(hdrVideoProfile);
                }

                if (videoProfiles.isEmpty()) {
                    hdrProfiles = null;
                } else {
                    hdrProfiles = n0_2.b_2.e(profiles.a(),
                            profiles.b(),
                            profiles.c(),
                            videoProfiles);
                }
            }
            mHdrProfilesMap.put(quality, hdrProfiles);
        }

        return hdrProfiles;
    }

    @NonNull
    private static g_2 createBackupHdrVideoProfile(@NonNull n0_2.c_2 baseProfile) {
        // Starts from the base codec, media type and profile; unless f() is 1, these are replaced
        // by the fixed values 5, "video/hevc" and 2.
        int codec = baseProfile.d();
        String mediaType = baseProfile.h();
        int profile = baseProfile.i();
        if (1 != baseProfile.f()) {
            codec = 5;
            mediaType = "video/hevc";
            profile = 2;
        }

        int bitrate = baseProfile.b();
        int baseBitDepth = baseProfile.a();

        // Change bitrate according to the 10-bit depth of the HDR profile
        if (10 != baseBitDepth) {
            // Example: 8000000 bps at bit depth 8 becomes 8000000 * 10/8 = 10000000. The cast to
            // int drops any fraction and caps results above Integer.MAX_VALUE at that value.
            int scaledBitrate = (int) (bitrate * new Rational(10, baseBitDepth).doubleValue());
            if (CameraLog.isLoggable(3, TAG)) {
                CameraLog.debug(TAG, String.format(
                        "Base Bitrate(%dbps) * Bit Depth Ratio (%d / %d) = %d",
                        Integer.valueOf(bitrate), Integer.valueOf(10), Integer.valueOf(baseBitDepth), Integer.valueOf(scaledBitrate)));
            }
            bitrate = scaledBitrate;
        }

        return new g_2(
                codec,
                mediaType,
                bitrate,
                baseProfile.e(),
                baseProfile.j(),
                baseProfile.g(),
                profile,
                10,
                baseProfile.c(),
                1);
    }
}
