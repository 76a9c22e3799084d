/*
 * Suffix for query v is "&sort=v&value=all&view=list", fixing value to all.
 */
package net.weldalia.android.nicovideo.history;

public final class SortAllQuery extends UrlSuffix
{
	@Override
	public final String suffix(String param)
	{
		return "&sort=" + param + "&value=all&view=list";
	}
}
