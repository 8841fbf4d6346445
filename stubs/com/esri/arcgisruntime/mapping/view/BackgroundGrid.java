/* Stand-in for the ArcGIS Runtime SDK (not served by Maven Central; a native map engine and renderer).
   The look of the empty map background; only held. */
package com.esri.arcgisruntime.mapping.view;

public class BackgroundGrid {
    private int color;
    private int gridLineColor;
    private float gridLineWidth;

    public void setColor(int color) {
        this.color = color;
    }

    public void setGridLineColor(int gridLineColor) {
        this.gridLineColor = gridLineColor;
    }

    public void setGridLineWidth(float gridLineWidth) {
        this.gridLineWidth = gridLineWidth;
    }
}
