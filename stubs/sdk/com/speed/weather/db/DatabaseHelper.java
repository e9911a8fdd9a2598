// Stand-in for the weather SDK: its city database. The stand-in ships no city list, so there is
// nothing to insert.
package com.speed.weather.db;

public final class DatabaseHelper {
    private static final DatabaseHelper INSTANCE = new DatabaseHelper();

    public static DatabaseHelper getInstance() {
        return INSTANCE;
    }

    public void insertCityList() {
    }
}
