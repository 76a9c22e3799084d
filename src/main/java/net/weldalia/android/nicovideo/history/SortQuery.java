/*
 * Appends sort and list view; param v yields "&sort=v&view=list".
 */
package net.weldalia.android.nicovideo.history;

public final class SortQuery extends UrlSuffix {
	@Override
	public final String suffix(String param) {
		return "&sort=" + param + "&view=list";
	}
}
