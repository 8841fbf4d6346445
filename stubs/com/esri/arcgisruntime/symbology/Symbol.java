/* Stand-in for the ArcGIS Runtime SDK (not served by Maven Central; a native map engine and renderer).
   Base of the symbols; symbols are only held, never drawn. */
package com.esri.arcgisruntime.symbology;

public abstract class Symbol {
}
