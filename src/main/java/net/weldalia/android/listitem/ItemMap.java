/*
 * Stores string values keyed by constants of one enum type, given at construction, and serves them
 * to StringLookup callers.
 */
package net.weldalia.android.listitem;

import java.util.EnumMap;
import java.util.Set;

public class ItemMap implements StringLookup {
	
	private final EnumMap values;
	
	public ItemMap(Class type) {
		values = new EnumMap(type);
	}
	
	public final int size() {
		return values.size();
	}
	
	public final String get(Enum key) {
		return (String) values.get(key);
	}
	
	@Override
	public final String lookup(Object key) {
		return get((Enum) key);
	}
	
	public final void put(Enum key, String value) {
		values.put(key, value);
	}
	
	/**
	 * EnumMap key sets iterate in enum declaration order, so callers that walk this set see keys
	 * in that order.
	 */
	public final Set keys() {
		return values.keySet();
	}

}
