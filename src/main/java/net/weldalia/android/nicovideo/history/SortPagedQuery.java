/*
 * Appends the sort, page 1 and list view; v gives "&sort=v&page=1&view=list".
 */
package net.weldalia.android.nicovideo.history;

public final class SortPagedQuery extends UrlSuffix
{
	@Override
	public final String suffix(String param)
	{
		return "&sort=" + param + "&page=1&view=list";
	}
}
