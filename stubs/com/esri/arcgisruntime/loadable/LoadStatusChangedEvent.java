/* Stand-in for the ArcGIS Runtime SDK (not served by Maven Central; a native map engine and renderer).
   A load state change of one loadable resource. */
package com.esri.arcgisruntime.loadable;

public class LoadStatusChangedEvent {
    private final Loadable source;
    private final LoadStatus newLoadStatus;

    LoadStatusChangedEvent(Loadable source, LoadStatus newLoadStatus) {
        this.source = source;
        this.newLoadStatus = newLoadStatus;
    }

    public LoadStatus getNewLoadStatus() {
        return newLoadStatus;
    }
}
