/* Stand-in for the ArcGIS Runtime SDK (not served by Maven Central; a native map engine and renderer).
   A symbol per value of the named fields, with a default symbol for other values. */
package com.esri.arcgisruntime.symbology;

import java.util.ArrayList;
import java.util.List;

public class UniqueValueRenderer extends Renderer {
    public static class UniqueValue {
        private final String description;
        private final String label;
        private final Symbol symbol;
        private final List<Object> values;

        public UniqueValue(String description, String label, Symbol symbol, List<Object> values) {
            this.description = description;
            this.label = label;
            this.symbol = symbol;
            this.values = values;
        }
    }

    private final List<String> fieldNames = new ArrayList<>();
    private final List<UniqueValue> uniqueValues = new ArrayList<>();
    private Symbol defaultSymbol;

    public List<String> getFieldNames() {
        return fieldNames;
    }

    public List<UniqueValue> getUniqueValues() {
        return uniqueValues;
    }

    public void setDefaultSymbol(Symbol defaultSymbol) {
        this.defaultSymbol = defaultSymbol;
    }
}
