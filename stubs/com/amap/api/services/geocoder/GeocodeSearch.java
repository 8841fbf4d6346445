/* Stand-in for the AMap search SDK (not runnable on a JVM host: a keyed remote web service): reverse geocoding through the
   platform Geocoder. The answer (code 1000) is posted to the main thread: the Geocoder's first address line
   when it has one, otherwise the coordinates as "latitude,longitude". */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "AMAP";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int resultCode);

        void onGeocodeSearched(GeocodeResult result, int resultCode);
    }

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String text = query.point.toString();
            if (Geocoder.isPresent()) {
                try {
                    List<Address> found = new Geocoder(context).getFromLocation(query.point.getLatitude(),
                            query.point.getLongitude(), 1);
                    if (found != null && !found.isEmpty() && found.get(0).getAddressLine(0) != null) {
                        text = found.get(0).getAddressLine(0);
                    }
                } catch (IOException e) {
                    // no address: the coordinates stand in for it
                }
            }
            if (listener != null) {
                listener.onRegeocodeSearched(new RegeocodeResult(query, new RegeocodeAddress(text)), 1000);
            }
        });
    }
}
