/*
 * Runs ActivityAbout's page loading unchanged under a second activity class.
 */
package net.weldalia.android.nicovideo.activity;

public class ActivityAboutDialog extends ActivityAbout {
}
