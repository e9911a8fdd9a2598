// Stand-in for the weather SDK: its init. The stand-in has no weather service to reach.
package com.speed.weather;

public final class WeatherInitHelper {
    private static final WeatherInitHelper INSTANCE = new WeatherInitHelper();
    private volatile boolean initialized;

    public static WeatherInitHelper getInstance() {
        return INSTANCE;
    }

    public void init() {
        initialized = true;
    }
}
