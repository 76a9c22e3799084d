/*
 * Abstract strategy that builds the Intent for a page; PageState.createIntent delegates to it.
 */
package net.weldalia.android.nicovideo.history;

import android.content.Intent;

import net.weldalia.android.nicovideo.VideoUri;
import net.weldalia.android.nicovideo.activity.ActivityBase;

public abstract class IntentFactory
{
	public abstract Intent createIntent( VideoUri uri, ActivityBase base, String path, UrlSuffix modifier );
}
