/*
 * Builds an intent for ActivityMain carrying the spec's URL plus the modifier's suffix for query;
 * with SortQuery and query v, the extra ends in "&sort=v&view=list".
 */
package net.weldalia.android.nicovideo.history;

import android.content.Intent;

import net.weldalia.android.nicovideo.VideoUri;
import net.weldalia.android.nicovideo.activity.ActivityBase;
import net.weldalia.android.nicovideo.activity.ActivityMain;

public final class FeedIntentFactory extends IntentFactory {

	@Override
	public final Intent createIntent(VideoUri uriSpec, ActivityBase activity,
			String query, UrlSuffix modifier) {
		Intent intent = new Intent(activity, ActivityMain.class);
		String suffix = modifier.suffix(query);
		intent.putExtra("net.weldalia.URI", uriSpec.getUrl() + suffix);
		return intent;
	}
}
