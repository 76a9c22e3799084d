package net.weldalia.android.nicovideo.history;

import java.util.ArrayList;

import net.weldalia.android.nicovideo.VideoUri;

/**
 * Takes the page state's list of FilterOptions.
 */
public abstract class FilterUrlBuilder {
    public abstract String buildFilterUrl(VideoUri uriSpec, String sel,
            ArrayList<FilterOptions> urls);
}
