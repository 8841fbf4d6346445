/* Stand-in for the AMap search SDK (not runnable on a JVM host: a keyed remote web service): a forecast answer; never produced here. */
package com.amap.api.services.weather;

public class LocalWeatherForecastResult {
}
