/*
 * Enum-keyed item holding ItemField values that can be sent through a Parcel as a count followed
 * by name and value string pairs.
 */
package net.weldalia.android.listitem;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Set;

import net.weldalia.android.nicovideo.ItemField;

public class ListItemNico extends ItemMap implements Parcelable, StringLookup {
	
	public static final Parcelable.Creator CREATOR = new ListItemCreator();
	
	public ListItemNico() {
		super(ItemField.class);		
	}
	
	/**
	 * Reads the layout that writeToParcel produces; each name goes through ItemField.valueOf, so
	 * it must match a constant name.
	 */
	public ListItemNico(Parcel in) {
		super(ItemField.class);
		int size = in.readInt();
		for (int i = 0; i < size; i++) {
			ItemField field = ItemField.valueOf(in.readString());
			String value = in.readString();
			put(field, value);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		int size = size();
		dest.writeInt(size);
		Set<ItemField> itemKeys = keys();
		for (ItemField key: itemKeys) {
			dest.writeString(key.name());
			dest.writeString(get(key));			
		}		
	}

}
