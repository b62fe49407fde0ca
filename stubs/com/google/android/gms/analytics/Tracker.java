// Stand-in for Google Play services analytics.
package com.google.android.gms.analytics;

/**
 * Empty, unlike the real Tracker, which has methods to set fields and send hits.
 */
public class Tracker
{
}
