/*
 * Static factory that wraps a string array in a StringList.
 */
package net.weldalia.android.nicovideo;

public final class StringListFactory {
	
	public static StringList create(String[] items) {
		return new StringList(items);
	}

}
