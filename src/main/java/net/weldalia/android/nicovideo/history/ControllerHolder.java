/*
 * Wraps the ListController passed to the constructor and keeps it in a private field.
 */
package net.weldalia.android.nicovideo.history;

public final class ControllerHolder {
    @SuppressWarnings("unused")
	private ListController host;

	public ControllerHolder(ListController host) {
    	this.host = host;
    }
}
