/*
 * Static helpers that read a base URL and a query extension from string resources, then join them
 * with the spec's value, sort and page through joinUrl.
 */
package net.weldalia.android.nicovideo.history;

import android.content.res.Resources;

import net.weldalia.android.nicovideo.AppHolder;
import net.weldalia.android.nicovideo.R;
import net.weldalia.android.nicovideo.VideoUri;

public final class FeedUrls {

	public static String rankingUrl(VideoUri uriSpec, int categoryRes) {
		Resources resource = AppHolder.getResources();
		String ext = resource.getString(R.string.query_rss);
		return joinUrl(resource.getString(categoryRes), uriSpec.getSort(),
				uriSpec.getValue(), ext, "", "");
	}

	/**
	 * Example: value "a b", sort "view_a", page 2 gives base + "a+b?" + ext +
	 * "&sort=view&order=a&page=2"; a sort without the _a suffix passes through with an empty
	 * order.
	 */
	public static String sortedTagUrl(VideoUri uriSpec, int categoryRes) {
		Resources resource = AppHolder.getResources();
		String ext = resource.getString(R.string.query_rss_num);
		String url = resource.getString(categoryRes);
		// The words of a searched value are joined by "+", which getQueryParameter reads as spaces.
		String sel = uriSpec.getValue().replace(' ', '+');
		String sort = uriSpec.getSort();
		String order = "";
		if (sort != null) {
			// A bare "_a" means ascending with no sort key, leaving "&sort=&order=a".
			if (sort.equals("_a")) {
				sort = "";
				order = "a";
			} else if (sort.endsWith("_a")) {
				sort = sort.substring(0, sort.length() - 2);
				order = "a";
			}
		}
		return joinUrl(url, "", sel, ext, "&sort=" + sort + "&order=" + order,
				"&page=" + uriSpec.getPage());
	}

	public static String defaultSortTagUrl(VideoUri uriSpec, int categoryRes) {
		Resources resource = AppHolder.getResources();
		String ext = resource.getString(R.string.query_rss_num);
		String sel = uriSpec.getValue();
		// The "__all" value uses the categoryRes base with no id or sort parameter; any other
		// value goes to the tag base URL with "&sort=f".
		boolean sort = "__all".equals(sel);
		return joinUrl(resource.getString(sort ? categoryRes : R.string.url_nico_tag), "",
				sort ? "" : sel, ext, sort ? "" : "&sort=f", "&page="
						+ uriSpec.getPage());
	}

	/**
	 * Same as defaultSortTagUrl but never adds a sort parameter.
	 */
	public static String tagUrl(VideoUri uriSpec, int categoryRes) {
		Resources resource = AppHolder.getResources();
		String ext = resource.getString(R.string.query_rss_num);
		String sel = uriSpec.getValue();
		boolean sort = "__all".equals(sel);

		return joinUrl(resource.getString(sort ? categoryRes : R.string.url_nico_tag), "",
				sort ? "" : sel, ext, "", "&page=" + uriSpec.getPage());
	}

	public static String listUrl(VideoUri uriSpec, int categoryRes) {
		Resources resource = AppHolder.getResources();
		String ext = resource.getString(R.string.query_rss_num);
		return joinUrl(resource.getString(categoryRes), "", uriSpec.getValue(), ext, "&sort="
				+ uriSpec.getSort(), "");
	}

	/**
	 * Concatenates parts in the order category, sort, id, "?", query, params, key, with no
	 * encoding or separators added.
	 */
	private static String joinUrl(String category, String sort, String id,
			String query, String params, String key) {
		return category + sort + id + "?" + query + params + key;
	}
}
