/* Stand-in for the ArcGIS Runtime SDK (not served by Maven Central; a native map engine and renderer).
   The map view's popup: holds its location, content view, options, style and whether it is
   showing. The content is not drawn. */
package com.esri.arcgisruntime.mapping.view;

import android.content.Context;
import android.view.View;

import com.esri.arcgisruntime.geometry.Point;

public class Callout {
    public static class ShowOptions {
        private boolean animateCallout;
        private boolean animateRecenter;

        public void setAnimateCallout(boolean animateCallout) {
            this.animateCallout = animateCallout;
        }

        public void setAnimateRecenter(boolean animateRecenter) {
            this.animateRecenter = animateRecenter;
        }
    }

    public static class Style {
        public enum LeaderPosition {
            LOWER_MIDDLE
        }

        private int borderWidth;
        private int cornerRadius;
        private LeaderPosition leaderPosition;
        private int borderColor;
        private int backgroundColor;
        private int maxWidth;
        private int maxHeight;

        public Style(Context context) {
        }

        public void setBorderWidth(int borderWidth) {
            this.borderWidth = borderWidth;
        }

        public void setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
        }

        public void setLeaderPosition(LeaderPosition leaderPosition) {
            this.leaderPosition = leaderPosition;
        }

        public void setBorderColor(int borderColor) {
            this.borderColor = borderColor;
        }

        public void setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public void setMaxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
        }

        public void setMaxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
        }
    }

    private Point location;
    private View content;
    private ShowOptions showOptions;
    private Style style;
    private boolean showing;

    Callout() {
    }

    public void setLocation(Point location) {
        this.location = location;
    }

    public void setContent(View content) {
        this.content = content;
    }

    public void setShowOptions(ShowOptions showOptions) {
        this.showOptions = showOptions;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public View getContent() {
        return content;
    }

    /**
     * Only sets the showing flag in this stub, whereas the ArcGIS Runtime callout draws its
     * content view at the set location over the map view.
     */
    public void show() {
        showing = true;
    }

    /**
     * Only clears the flag here, whereas ArcGIS Runtime also takes the shown callout off the map
     * view.
     */
    public void dismiss() {
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }
}
