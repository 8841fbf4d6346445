/* Stand-in for the AMap search SDK (not runnable on a JVM host: a keyed remote web service): a forward geocoding result; never produced here. */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
