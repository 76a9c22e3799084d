/*
 * Read-only view over a string array, which it keeps without copying.
 */
package net.weldalia.android.nicovideo;

public final class StringList {
	
	private final String[] items;
	
	public StringList(String[] items) {
		this.items = items;
	}
		
	public final int size() {
		return items.length;
	}
	
	public final String get(int i) {
		return items[i];
	}

}
