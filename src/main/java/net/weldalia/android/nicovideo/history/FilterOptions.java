/*
 * Holds the display entries and request values of one filter parameter, built by joining several
 * string-array resources. Subclasses set paramName and the two id arrays in their constructor and
 * then call load(). After that, the getters only return the stored results.
 */
package net.weldalia.android.nicovideo.history;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Arrays;

import net.weldalia.android.nicovideo.AppHolder;

public class FilterOptions
{
	protected Integer[] entryResIds;
	protected Integer[] valueResIds;

	protected String paramName;

	private String[] entries;

	private String[] values;

	/**
	 * Appends each resource array in the order of ids. For example, ids {A, B} holding 2 and 3
	 * strings give a 5-element array with A's strings first.
	 */
	private static String[] loadStrings( Resources resources, Integer[] ids )
	{
		ArrayList strings = new ArrayList();
		for ( Integer resId : ids )
		{
			String[] stringArray = resources.getStringArray( resId.intValue() );
			strings.addAll( Arrays.asList( stringArray ) );
		}

		return (String[]) strings.toArray( new String[strings.size()] );
	}

	/**
	 * Returns the stored array itself, so a caller's changes to it show up in later calls.
	 */
	public final String[] getEntries()
	{
		return entries;
	}

	public final String[] getValues()
	{
		return values;
	}

	/**
	 * Must run after entryResIds and valueResIds are assigned; a null id array throws
	 * NullPointerException in loadStrings.
	 */
	protected final void load()
	{
		Resources resources = AppHolder.getResources();

		entries = loadStrings( resources, entryResIds );
		values = loadStrings( resources, valueResIds );
	}

	public final String getParamName()
	{
		return paramName;
	}
}
