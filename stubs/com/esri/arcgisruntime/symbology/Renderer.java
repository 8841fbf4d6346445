/* Stand-in for the ArcGIS Runtime SDK (not served by Maven Central; a native map engine and renderer).
   Base of the renderers; renderers are only held, never applied. */
package com.esri.arcgisruntime.symbology;

public abstract class Renderer {
}
