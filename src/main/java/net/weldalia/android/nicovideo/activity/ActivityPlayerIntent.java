/*
 * Runs ActivityPlayer unchanged under a second activity class.
 */
package net.weldalia.android.nicovideo.activity;

public class ActivityPlayerIntent extends ActivityPlayer {
}
