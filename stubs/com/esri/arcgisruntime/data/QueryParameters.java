/* Stand-in for the ArcGIS Runtime SDK (not served by Maven Central; a native map engine and renderer).
   What a feature query asks for: a where clause and/or a geometry to intersect. */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.geometry.Geometry;

public class QueryParameters {
    String whereClause;
    Geometry geometry;

    public void setWhereClause(String whereClause) {
        this.whereClause = whereClause;
    }

    public void setGeometry(Geometry geometry) {
        this.geometry = geometry;
    }
}
