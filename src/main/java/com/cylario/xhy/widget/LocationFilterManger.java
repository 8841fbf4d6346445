/*
 * Decides whether a new map location fix should be accepted while tracking, using the bearing
 * change since the previous fix and a stop timer. isStdLoc accepts any fix after a large turn and
 * otherwise defers to isRestSta. isRestSta rejects fixes while the device seems to be stationary,
 * until it has stayed put for ten seconds. The restTime field is shared state between these two
 * methods and across calls, so the same instance must be reused for successive fixes.
 */
package com.cylario.xhy.widget;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.cylario.xhy.util.LogUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LocationFilterManger {


    private List<LatLng> trackList = new ArrayList<>();
    private List<Float> trackAngle = new ArrayList<>();

    /**
     * -1 means no stop is being timed; otherwise it holds the wall-clock milliseconds at which the
     * current stop started.
     */
    private long restTime = -1;          //停留开始时间


    public LocationFilterManger() {

    }

    public LocationFilterManger(List<LatLng> trackList, List<Float> trackAngle) {
        this.trackList = trackList;
        this.trackAngle = trackAngle;
    }

    /**
     * For each track point after the first, takes its straight-line distance in degrees to the
     * first and last points, then scales half the absolute difference between the first and last
     * stored angles by (lastS+firstS)/(2*lastS*firstS); e.g. an angle difference of 40 with both
     * distances 1 gives 20*2/2 = 20.
     */
    private List<Float> getKi() {

        List<Float> kiList = new ArrayList<>();
        if (trackList.size() > 0) {

            LatLng lastLoc = trackList.get(trackList.size() - 1);
            LatLng firstLoc = trackList.get(0);

            for (int i = 1; i < trackList.size(); i++) {

                LatLng kiLoc = trackList.get(i);
                double lastLatS = Math.pow((lastLoc.latitude - kiLoc.latitude), 2);
                double lastLngtS = Math.pow((lastLoc.longitude - kiLoc.longitude), 2);
                double lastS = Math.sqrt(lastLatS + lastLngtS);
                double firstLatS = Math.pow((firstLoc.latitude - kiLoc.latitude), 2);
                double firstLngtS = Math.pow((firstLoc.longitude - kiLoc.longitude), 2);
                double firstS = Math.sqrt(firstLatS + firstLngtS);

                float ki = (float) (Math.abs(trackAngle.get(0) - trackAngle.get(trackAngle.size() - 1)) / 2 * (lastS + firstS) / (2 * lastS * firstS));
                kiList.add(ki);
            }
        }

        return kiList;
    }


    public List<LatLng> getTrackList() {


        return trackList;
    }

    public void setTrackList(List<LatLng> trackList) {
        this.trackList = trackList;
    }


    public boolean isStdLoc(LatLng lastLatLng, float lastBear, LatLng curLatLng, float curBear, LatLng tempPoi) {

        boolean BearJud;
        LogUtil.printD("bearing", "" + curBear);

        if (lastLatLng == null) {


            restTime = -1;
            BearJud = true;
        } else {

            // A change from 350 to 10 gives 340 here, so it counts as a large turn.
            float subBear = Math.abs(curBear - lastBear);

            if (subBear < 22.5) {
                BearJud = isRestSta(lastLatLng, curLatLng, tempPoi);
            } else {

                restTime = -1;
                BearJud = true;
            }
        }

        return BearJud;
    }


    /**
     * 是否是静止的
     */
    public boolean isRestSta(LatLng lastLatLng, LatLng curLatLng, LatLng tempPoi) {

        boolean restJud = true;
        if (lastLatLng == null) {

            restTime = -1;

        } else {

            float disFar = AMapUtils.calculateLineDistance(lastLatLng, curLatLng);

            // Moving 10 m or more resets the stop timer and leaves the fix accepted.
            if (disFar < 10) {

                float disRest = AMapUtils.calculateLineDistance(tempPoi, curLatLng);

                if (disRest == 0) {

                    if (restTime == -1) {
                        restTime = new Date().getTime();
                        restJud = false;
                    } else {

                        long locTime = new Date().getTime();
                        long btTime = locTime - restTime;
                        // E.g. a stop timed from t and checked at t+12000 ms gives 12000, so the
                        // fix is accepted and the timer is cleared.
                        if (btTime >= 10 * 1000) {

                            LogUtil.printE("差值", "" + btTime);
                            restTime = -1;
                            restJud = true;
                        } else {

                            restJud = false;
                        }
                    }
                } else {

                    restJud = false;
                }
            } else {
                restTime = -1;
            }
        }

        return restJud;
    }
}
