/*
 * Wraps another provider and narrows each quality's video profiles to those that
 * ProfileMatcher.matches accepts for the given filter, caching the outcome per quality. Both a and
 * c go through filterProfiles.
 */
package app.camera.profiles;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.m0_2;
import androidx.camera.core.impl.n0_2;

import cameracore.ProfileFilter;

import profilematch.ProfileMatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Filtered profiles provider that filters the provided profiles by a filter.
 */
public final class FilteredProfilesProvider implements m0_2 {

    /**
     * A null value is cached when no entry passed the filter, which is why lookups use
     * containsKey.
     */
    public final HashMap<Integer, n0_2> mFilteredProfilesMap = new HashMap<>();

    public final ProfileFilter filter;

    public final m0_2 delegate;

    public FilteredProfilesProvider(@NonNull m0_2 delegate,
                                    @NonNull ProfileFilter filter) {
        this.delegate = delegate;
        this.filter = filter;
    }

    @Override
    public final boolean a(int quality) {
        // delegate.a is checked first, so filtering only runs for qualities the delegate reports.
        return delegate.a(quality) && filterProfiles(quality) != null;
    }

    @Nullable
    @Override
    public final n0_2 c(int quality) {
        return filterProfiles(quality);
    }

    public final n0_2 filterProfiles(int quality) {
        if (mFilteredProfilesMap.containsKey(quality)) {
            return mFilteredProfilesMap.get(quality);
        }
        n0_2 filteredProfiles = null;
        // Qualities the delegate does not report are not cached and are re-checked on each call.
        if (delegate.a(quality)) {
            n0_2 profiles = delegate.c(quality);
            if (profiles != null) {
                List<n0_2.c_2> videoProfiles = new ArrayList<>();
                for (n0_2.c_2 videoProfile :
                        profiles.d()) {
                    if (ProfileMatcher.matches(videoProfile, filter)) {
                        videoProfiles.add(videoProfile);
                    }
                }
                // If every entry fails the filter, the result is null, so a returns false for that
                // quality.
                if (!videoProfiles.isEmpty()) {
                    // Rebuilt from the delegate's a(), b() and c() unchanged, with only the
                    // matching video entries.
                    filteredProfiles = n0_2.b_2.e(
                            profiles.a(),
                            profiles.b(),
                            profiles.c(),
                            videoProfiles);
                }
            }
            mFilteredProfilesMap.put(quality, filteredProfiles);
        }
        return filteredProfiles;
    }
}
