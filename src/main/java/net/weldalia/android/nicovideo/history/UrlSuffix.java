/*
 * Abstract strategy that turns a value into text appended to a request URL.
 */
package net.weldalia.android.nicovideo.history;

public abstract class UrlSuffix
{
	public abstract String suffix( String url );
}
