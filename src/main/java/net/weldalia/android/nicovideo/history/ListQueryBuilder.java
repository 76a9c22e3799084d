package net.weldalia.android.nicovideo.history;

/**
 * Appends the value unencoded: for "abc", suffix returns "&value=abc&view=list".
 */
public final class ListQueryBuilder extends UrlSuffix {
	@Override
	public String suffix(String value) {
		StringBuilder builder = new StringBuilder();
		builder.append("&");
		builder.append("value");
		builder.append("=");
		builder.append(value);
		builder.append("&view=list");
		return builder.toString();
	}
}
