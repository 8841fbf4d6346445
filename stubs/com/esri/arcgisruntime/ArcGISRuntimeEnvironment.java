/* Stand-in for the ArcGIS Runtime SDK (not served by Maven Central; a native map engine and renderer).
   Keeps the licence string; nothing is checked. */
package com.esri.arcgisruntime;

public final class ArcGISRuntimeEnvironment {
    private static String license;

    private ArcGISRuntimeEnvironment() {
    }

    public static void setLicense(String licenseCode) {
        license = licenseCode;
    }
}
