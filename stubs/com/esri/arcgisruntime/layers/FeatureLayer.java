/* Stand-in for the ArcGIS Runtime SDK (not served by Maven Central; a native map engine and renderer).
   A layer over a ServiceFeatureTable. Holds renderer, opacity, labels, selection style and the
   selected features; its definition expression is AND-ed into the where clause of every query
   its table sends. Loading it loads its table. */
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.symbology.Renderer;

import java.util.ArrayList;
import java.util.List;

public class FeatureLayer extends Layer {
    private final ServiceFeatureTable featureTable;
    private final List<Feature> selectedFeatures = new ArrayList<>();
    private Renderer renderer;
    private volatile String definitionExpression;
    private boolean labelsEnabled;
    private int selectionColor;
    private double selectionWidth;

    public FeatureLayer(ServiceFeatureTable featureTable) {
        this.featureTable = featureTable;
        featureTable.setFeatureLayer(this);
    }

    @Override
    public void loadAsync() {
        featureTable.loadAsync();
        super.loadAsync();
    }

    public ServiceFeatureTable getFeatureTable() {
        return featureTable;
    }

    public void setRenderer(Renderer renderer) {
        this.renderer = renderer;
    }

    public void setDefinitionExpression(String definitionExpression) {
        this.definitionExpression = definitionExpression;
    }

    public String getDefinitionExpression() {
        return definitionExpression;
    }

    public void setLabelsEnabled(boolean labelsEnabled) {
        this.labelsEnabled = labelsEnabled;
    }

    public void selectFeature(Feature feature) {
        if (!selectedFeatures.contains(feature)) {
            selectedFeatures.add(feature);
        }
    }

    public void clearSelection() {
        selectedFeatures.clear();
    }

    public void setSelectionColor(int selectionColor) {
        this.selectionColor = selectionColor;
    }

    public void setSelectionWidth(double selectionWidth) {
        this.selectionWidth = selectionWidth;
    }
}
