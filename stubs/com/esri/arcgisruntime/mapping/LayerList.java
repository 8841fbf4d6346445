/* Stand-in for the ArcGIS Runtime SDK (not served by Maven Central; a native map engine and renderer).
   A map's list of layers; a layer added to a loaded map is loaded. */
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.loadable.LoadStatus;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class LayerList extends AbstractList<Layer> {
    private final List<Layer> layers = new ArrayList<>();
    private final ArcGISMap map;

    LayerList(ArcGISMap map) {
        this.map = map;
    }

    @Override
    public Layer get(int index) {
        return layers.get(index);
    }

    @Override
    public int size() {
        return layers.size();
    }

    @Override
    public void add(int index, Layer layer) {
        layers.add(index, layer);
        if (map.getLoadStatus() == LoadStatus.LOADED) {
            layer.loadAsync();
        }
    }

    @Override
    public Layer remove(int index) {
        return layers.remove(index);
    }

    void loadAll() {
        for (Layer layer : new ArrayList<>(layers)) {
            layer.loadAsync();
        }
    }
}
