/* Stand-in for android-pdf-viewer's FitPolicy (not served by Maven Central; the fork needs the native
   pdfium renderer): how pages are fitted to the view. */
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH
}
