/* Small working replacement for MPAndroidChart's 3.0.x API (not served by Maven Central), written from this project's callers. */
package com.github.mikephil.charting.animation;

/** Easing curves; the charts draw without animation, so the option is only named. */
public class Easing {

    public enum EasingOption {
        EaseInOutQuad
    }
}
