/*
 * Builds home-screen intents from the query alone: it either opens the site's front page or routes
 * an app URI to ActivityMain.
 */
package net.weldalia.android.nicovideo.history;

import android.content.Intent;
import android.net.Uri;

import net.weldalia.android.nicovideo.VideoUri;
import net.weldalia.android.nicovideo.activity.ActivityBase;
import net.weldalia.android.nicovideo.activity.ActivityMain;

public final class SiteIntentFactory extends IntentFactory {

    @Override
    public final Intent createIntent(VideoUri uriSpec, ActivityBase activity,
            String query, UrlSuffix modifier) {
        Intent result;
        // Only the exact string site opens the front page with ACTION_VIEW; any other query,
        // including null, takes the app-URI branch.
        if ("site".equals(query))
            result = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://www.nicovideo.jp/"));
        else {
            result = new Intent(activity, ActivityMain.class);
            // query is appended without encoding, so "x" gives type=x; uriSpec and modifier are
            // unused.
            String uri = "app://net.weldalia.android.nicovideo/?type=" + query;
            result.putExtra("net.weldalia.URI", uri);
        }
        return result;
    }
}
