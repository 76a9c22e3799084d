package net.weldalia.android.nicovideo.history;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;

import net.weldalia.android.nicovideo.StringList;
import net.weldalia.android.nicovideo.VideoUri;

/**
 * Builds list URLs by appending one path segment per filter option.
 */
public final class UrlParams {
	/**
	 * フィルタ状態からURLを生成する。
	 * @param url URL
	 * @param baseUrl 基本URL
	 * @param options フィルタオプションの配列
	 * @return URL
	 */
	public static String buildUrl(VideoUri url, String baseUrl, ArrayList<FilterOptions> options) {
		StringBuilder builder = new StringBuilder(baseUrl);
		for(int j = 0; j < options.size(); j++) {
			FilterOptions option = options.get(j);
			String suffix = buildParam(url, option);
			builder.append(suffix);
		}
		return builder.toString();
	}

	/**
	 * Maps the option's query value to its entry title by index; gives "/title", or "" when the
	 * parameter is absent or unmatched. values must be at least as long as titles.
	 */
	private static String buildParam(VideoUri url, FilterOptions option) {
		String paramName = option.getParamName();

		Uri videoUri = url.getUri();
		String value = videoUri.getQueryParameter(paramName);

		HashMap<String, String> map = new HashMap<String, String>();

		StringList titles = net.weldalia.android.nicovideo.StringListFactory.create(option.getEntries());
		StringList values = net.weldalia.android.nicovideo.StringListFactory.create(option.getValues());


		for(int i = 0, n = titles.size(); i < n; i++) {
			map.put(values.get(i), titles.get(i));
		}
		String title = (String)map.get(value);

		if(title == null) {
			return "";
		} else {
			return "/" + title;
		}
	}

	/**
	 * Appends "/value", then the segment for the first option only, so options must not be empty;
	 * base "b" with value "abc" and no match gives "b/abc".
	 */
	public static String buildValueUrl(VideoUri url, String baseUrl, ArrayList<FilterOptions> options) {
		StringBuilder builder = new StringBuilder(baseUrl);
		String value = url.getUri().getQueryParameter("value");
		if(value == null) {
			value = "";
		} else {
			value = "/" + value;
		}
		builder.append(value);
		String suffix = buildParam(url, options.get(0));
		builder.append(suffix);
		String finalUrl = builder.toString();
		return finalUrl;
	}
}
