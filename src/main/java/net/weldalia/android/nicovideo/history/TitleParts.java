/*
 * buildPart maps one option's values to its entry titles and looks up the URL's query parameter
 * named by the option. It returns "/" plus the matching title, or "" when there is none.
 * buildTitle appends one such segment per option to the base title. buildValueTitle appends "/"
 * plus the "value" parameter, then the first option's segment.
 */
package net.weldalia.android.nicovideo.history;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;

import net.weldalia.android.nicovideo.StringList;
import net.weldalia.android.nicovideo.StringListFactory;
import net.weldalia.android.nicovideo.VideoUri;

/**
 * Builds page titles by appending one segment per filter option.
 */
public final class TitleParts {
	/**
	 * フィルタ状態からタイトルを生成する。
	 * @param url URL
	 * @param baseTitle 基本タイトル
	 * @param options フィルタオプションの配列
	 * @return タイトル
	 */
	public static String buildTitle(VideoUri url, String baseTitle, ArrayList<FilterOptions> options) {
		StringBuilder builder = new StringBuilder(baseTitle);
		for(int j = 0; j < options.size(); j++) {
			FilterOptions option = options.get(j);
			String part = buildPart(url, option);
			builder.append(part);
		}
		return builder.toString();
	}

	private static String buildPart(VideoUri url, FilterOptions option) {
		String paramName = option.getParamName();

		Uri videoUri = url.getUri();
		// A missing parameter gives null, which matches no key, so the segment is empty.
		String value = videoUri.getQueryParameter(paramName);

		HashMap<String, String> map = new HashMap<String, String>();

		StringList titles = StringListFactory.create(option.getEntries());
		StringList values = StringListFactory.create(option.getValues());


		// Values are paired with titles by index, so the values list needs at least as many items
		// as the titles list. If a value is repeated, the later title wins.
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
	 * For example, base "List", value=42 and a first option whose values map "v" to "Views" with
	 * the URL holding "v" give "List/42/Views".
	 */
	public static String buildValueTitle(VideoUri url, String baseTitle, ArrayList<FilterOptions> options) {
		StringBuilder builder = new StringBuilder(baseTitle);
		String value = url.getUri().getQueryParameter("value");
		if(value == null) {
			value = "";
		} else {
			value = "/" + value;
		}
		builder.append(value);
		// options must hold at least one element, because get(0) is called unchecked.
		builder.append(buildPart(url, options.get(0)));
		return builder.toString();
	}
}
