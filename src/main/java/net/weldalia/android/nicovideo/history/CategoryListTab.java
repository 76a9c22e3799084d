/*
 * Builds a category tab: a MenuListPage listing CategoryTabSet's items, with the preferences menu.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.PrefMenu;
import net.weldalia.android.nicovideo.activity.ActivityBase;

public final class CategoryListTab extends BaseTab
{
	/**
	 * Supplies a ValueSuffix, which openLinkedPage passes on to createIntent.
	 */
	public CategoryListTab( ActivityBase activity )
	{
		tabSet = new CategoryTabSet();
		// Index 0 picks the first item CategoryTabSet adds for listing.
		tabCategory = 0;

		controller = new MenuListPage( activity, this );
		optionsMenu = new PrefMenu();
		queryModifier = new ValueSuffix();
	}
}
