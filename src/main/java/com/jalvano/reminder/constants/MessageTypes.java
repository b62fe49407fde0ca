/*
 * Holds integer codes that tell message kinds apart.
 */
package com.jalvano.reminder.constants;

public class MessageTypes
{
    public static final int EMPTY_NAME = 1;
}
