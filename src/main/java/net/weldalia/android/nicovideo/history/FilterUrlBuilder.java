package net.weldalia.android.nicovideo.history;

import java.util.ArrayList;

import net.weldalia.android.nicovideo.VideoUri;

/**
 * Takes a raw ArrayList, so element types are not checked at compile time.
 */
public abstract class FilterUrlBuilder {
    public abstract String buildFilterUrl(VideoUri uriSpec, String sel,
            ArrayList urls);
}
