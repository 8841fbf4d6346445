/* Stand-in for the AMap search SDK (not runnable on a JVM host: a keyed remote web service): live weather for a city; never produced here, as there is no weather service. */
package com.amap.api.services.weather;

public class LocalWeatherLive {
    private String weather;

    public String getWeather() {
        return weather;
    }
}
