/* Small working replacement for MPAndroidChart's 3.0.x API (not served by Maven Central), written from this project's callers. */
package com.github.mikephil.charting.components;

/** The chart's description; the callers only switch it off, so it carries no text. */
public class Description extends ComponentBase {
}
