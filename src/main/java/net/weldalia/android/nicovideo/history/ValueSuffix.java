/*
 * Appends its argument as a value query parameter.
 */
package net.weldalia.android.nicovideo.history;

public final class ValueSuffix extends UrlSuffix
{
	@Override
	public final String suffix( String url )
	{
		return "&value=" + url;
	}

}
