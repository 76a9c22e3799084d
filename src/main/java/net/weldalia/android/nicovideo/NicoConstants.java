/*
 * Declares an empty final class with no members or constants.
 */
package net.weldalia.android.nicovideo;

public final class NicoConstants {

}
