package com.bradeza.flcsdroid;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
