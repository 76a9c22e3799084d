/*
 * Common lookup contract: each implementation casts the key to its own key type.
 */
package net.weldalia.android.listitem;

public interface StringLookup {
	
	String lookup(Object key);

}
