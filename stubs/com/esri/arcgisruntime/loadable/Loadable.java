/* Stand-in for the ArcGIS Runtime SDK (not served by Maven Central; a native map engine and renderer).
   Base of the map, layers and tables. One rule everywhere: a resource loads when loadAsync() is
   called; ArcGISMap calls it on its layers once the map is set on a MapView (and on layers added
   later), a FeatureLayer loads its table, and a table also loads itself when queried. Loading
   fetches nothing, so it goes NOT_LOADED -> LOADING -> LOADED at once, on the calling thread,
   telling the listeners of each step; it never fails. */
package com.esri.arcgisruntime.loadable;

import java.util.ArrayList;
import java.util.List;

public abstract class Loadable {
    private final List<LoadStatusChangedListener> listeners = new ArrayList<>();
    private LoadStatus loadStatus = LoadStatus.NOT_LOADED;

    public void loadAsync() {
        if (loadStatus != LoadStatus.NOT_LOADED) {
            return;
        }
        setLoadStatus(LoadStatus.LOADING);
        setLoadStatus(LoadStatus.LOADED);
    }

    public LoadStatus getLoadStatus() {
        return loadStatus;
    }

    /** Always null: loading here cannot fail. */
    public Exception getLoadError() {
        return null;
    }

    public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
        listeners.add(listener);
    }

    private void setLoadStatus(LoadStatus status) {
        loadStatus = status;
        LoadStatusChangedEvent event = new LoadStatusChangedEvent(this, status);
        for (LoadStatusChangedListener listener : new ArrayList<>(listeners)) {
            listener.loadStatusChanged(event);
        }
    }
}
