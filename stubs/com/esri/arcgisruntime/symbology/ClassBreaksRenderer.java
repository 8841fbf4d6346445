/* Stand-in for the ArcGIS Runtime SDK (not served by Maven Central; a native map engine and renderer).
   A symbol per numeric range of one field. */
package com.esri.arcgisruntime.symbology;

import java.util.ArrayList;
import java.util.List;

public class ClassBreaksRenderer extends Renderer {
    public static class ClassBreak {
        private double minValue;
        private double maxValue = Double.NaN;
        private Symbol symbol;

        public void setMinValue(double minValue) {
            this.minValue = minValue;
        }

        public void setMaxValue(double maxValue) {
            this.maxValue = maxValue;
        }

        public void setSymbol(Symbol symbol) {
            this.symbol = symbol;
        }
    }

    private final String fieldName;
    private final List<ClassBreak> classBreaks;

    public ClassBreaksRenderer(String fieldName, List<ClassBreak> classBreaks) {
        this.fieldName = fieldName;
        this.classBreaks = new ArrayList<>(classBreaks);
    }
}
