package com.bradetro.fox.JpRadio;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
