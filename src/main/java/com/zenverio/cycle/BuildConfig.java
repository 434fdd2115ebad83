package com.zenverio.cycle;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
