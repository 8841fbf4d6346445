/* Stand-in for the ArcGIS Runtime SDK (not served by Maven Central; a native map engine and renderer).
   One symbol for every feature. */
package com.esri.arcgisruntime.symbology;

public class SimpleRenderer extends Renderer {
    private final Symbol symbol;

    public SimpleRenderer(Symbol symbol) {
        this.symbol = symbol;
    }
}
