/*
 * Appends value, page 1 and list view: x gives "&value=x&page=1&view=list".
 */
package net.weldalia.android.nicovideo.history;

public final class ValueQuery extends UrlSuffix
{
	@Override
	public final String suffix(String param)
	{
            return "&value=" + param + "&page=1&view=list";
	}
}
