/*
 * String-keyed item map, plus a helper that spreads an array of values across a list of such items
 * under one key.
 */
package net.weldalia.android.listitem;

import java.util.HashMap;
import java.util.List;

public final class StringMapItem implements StringLookup {

	private HashMap map = new HashMap();
	
	/**
	 * Sets key on item i to values[i]; with 2 items and 3 values, both are updated and one new
	 * item is appended, while items past the value count are left as they are.
	 */
	public static void fillList(List list, String key, String[] values) {
		final int listSize = list.size();
		final int valueCount = values.length;
		for (int i = 0; i < listSize; i++) {
			if (i < valueCount) {
				StringMapItem item = (StringMapItem) list.get(i);
				String value = values[i];
				item.put(key, value);
			}
		}
		if (listSize < valueCount) {
			for (int i = listSize; i < valueCount; i++) {
				StringMapItem item = new StringMapItem();
				item.put(key, values[i]);
				list.add(item);
			}
		}
	}
	
	@Override
	public final String lookup(Object key) {
		return get((String) key);
	}
	
	public final void put(String key, String value) {
		map.put(key, value);
	}
	
	public final String get(String key) {
		return (String) map.get(key);
	}

}
