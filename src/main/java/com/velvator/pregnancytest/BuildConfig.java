package com.velvator.pregnancytest;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
