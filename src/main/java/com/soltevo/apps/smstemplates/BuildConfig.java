package com.soltevo.apps.smstemplates;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
