package net.weldalia.android.nicovideo.history;

import java.util.ArrayList;

import net.weldalia.android.nicovideo.VideoUri;

/**
 * Builds a page title from the localized base title and the page state's list of FilterOptions.
 */
public abstract class TitleBuilder {
    public abstract String buildTitle(VideoUri uriSpec, String title,
            ArrayList<FilterOptions> options);
}
