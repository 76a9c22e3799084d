/*
 * Keys for the values held in ListItemNico; each carries a label string. Parceling writes constant
 * names, not labels, so renaming a constant changes the parcel format.
 */
package net.weldalia.android.nicovideo;

public enum ItemField {
	
	DESCRIPTION("description"),
	THUMNAIL_URL("thumbnailUrl"),
	NUMBER("number"),
	LENGTH("length"),
	DATE("date"),
	TOTAL_VIEW("totalView"),
	TOTAL_RES("totalRes"),
	TOTAL_MYLIST("totalMylist"),
	NUM_VIEW("numView"),
	NUM_RES("numRes"),
	NUM_MYLIST("numMylist"),
	TITLE("title"),
	LINK("link"),
	TOTAL_RESULTS("totalResults"),
	UPLOAD("upload");
	
	private String label;
	
	private ItemField(String mLabel) {
		label = mLabel;
	}

}
