package com.rallebex.app.crazyvideo.weather

/** The weather tab that AbsMainActivity names: the weather page of the lib_coin part. */
typealias TabWeatherFragment = com.lanrenor.lib_coin.weather.WeatherFragment
