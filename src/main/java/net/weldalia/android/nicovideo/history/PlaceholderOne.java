/*
 * Empty class with no fields or behaviour; its constructor does nothing.
 */
package net.weldalia.android.nicovideo.history;

public final class PlaceholderOne
{
	public PlaceholderOne()
	{
	}
}
