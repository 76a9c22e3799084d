/*
 * Parcelable creator that rebuilds ListItemNico objects from a parcel and allocates arrays of
 * them.
 */
package net.weldalia.android.listitem;

import android.os.Parcel;
import android.os.Parcelable;

final class ListItemCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel in) {
		return new ListItemNico(in);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ListItemNico[size];
	}

}
