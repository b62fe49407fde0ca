/*
 * Holds string key constants so callers share one spelling per key.
 */
package com.jalvano.reminder.constants;

public class PropKeys
{
    public static final String EVENT_ID = "event_id";
}
