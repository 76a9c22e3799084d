/*
 * Declares an empty final class that holds no members.
 */
package net.weldalia.android.nicovideo.history;

public final class Constants
{
}
