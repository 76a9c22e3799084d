/*
 * Empty final class declaring no fields or methods.
 */
package net.weldalia.android.nicovideo.history;

public final class TagPageLink {}
