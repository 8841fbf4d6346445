/* Stand-in for the ArcGIS Runtime SDK (not served by Maven Central; a native map engine and renderer).
   A field of a feature table, known by name. */
package com.esri.arcgisruntime.data;

public class Field {
    private final String name;

    Field(String name) {
        this.name = name;
    }
}
