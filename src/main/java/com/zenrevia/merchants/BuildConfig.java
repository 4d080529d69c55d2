package com.zenrevia.merchants;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
