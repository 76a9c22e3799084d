/*
 * Parses a URI string once and keeps its query parameters, such as type, value, sort, page and
 * view, for later reads by getters.
 */
package net.weldalia.android.nicovideo;

import android.content.Intent;
import android.net.Uri;

public final class VideoUri {
	
	private String url;
	private Uri uri;
	private String type;
	private String value;
	private String sort;
	private String period;
	private String target;
	private String page;
	private String view;
	
	/**
	 * Reads the URI from the net.weldalia.URI extra. A missing extra leaves every field null.
	 */
	public VideoUri(Intent i) {
		this(i.getStringExtra("net.weldalia.URI"));
	}
	
	/**
	 * A null string leaves every field null; a parameter missing from the query reads as null.
	 */
	public VideoUri(String uriAsString) {
		url = uriAsString;
		if (url != null) {
			// Uri.parse does not validate, so any non-null string yields a Uri whose query may be
			// empty.
			uri = Uri.parse(url);
			if (uri != null) {
				type = uri.getQueryParameter("type");
				value = uri.getQueryParameter("value");
				period = uri.getQueryParameter("period");
				target = uri.getQueryParameter("target");
				sort = uri.getQueryParameter("sort");
				page = uri.getQueryParameter("page");
				view = uri.getQueryParameter("view");
			}
		}		
	}
	
	public final String getUrl() {
		return url;
	}
	
	public final Uri getUri() {
		return uri;
	}
	
	public final String getType() {
		return type;
	}
	
	public final String getValue() {
		return value;
	}
	
	public final String getSort() {
		return sort;
	}
	
	public final String getPage() {
		return page;
	}
	
	public final String getView() {
		return view;
	}
	
	@Override
	public final String toString() {
		return "Don't!!";
	}

}
