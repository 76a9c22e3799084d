package net.weldalia.android.adapter;

/**
 * The views of a listview_nico_item row; each one is found by its tag.
 */
public enum ViewId {

  IMAGE("image"),
  TEXT1("text1"),
  TEXT2("text2"),
  TEXT3("text3"),
  TEXT4("text4"),
  TEXT5("text5"),
  TEXT6("text6");

  private final String tag;

  private ViewId(String tag) {
    this.tag = tag;
  }

  public String getTag() {
    return tag;
  }

}
