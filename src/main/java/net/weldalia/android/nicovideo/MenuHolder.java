/*
 * Holds a reference to the PrefMenu that created it.
 */
package net.weldalia.android.nicovideo;

final class MenuHolder {

	private PrefMenu menu;

	MenuHolder(PrefMenu mMenu) {
		this.menu = mMenu;
	}

}
