package com.jalvano.reminder;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
