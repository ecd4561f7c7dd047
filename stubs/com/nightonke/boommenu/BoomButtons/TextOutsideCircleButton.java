// Stand-in for BoomMenu's TextOutsideCircleButton: only its Builder. Image, text and normal colour are
// used; the shadow, ripple and highlight settings are accepted and ignored.
package com.nightonke.boommenu.BoomButtons;

import android.content.Context;

/**
 * The Builder stores the three settings it uses, and build reads the colour resource through the
 * context each time, so a builder never given normalColorRes passes 0 to getColor, which Android
 * rejects with Resources.NotFoundException.
 */
public class TextOutsideCircleButton {
    public static class Builder extends BoomButtonBuilder {
        private int imageRes;
        private String text;
        private int colorRes;

        public Builder normalImageRes(int imageRes) {
            this.imageRes = imageRes;
            return this;
        }

        public Builder normalText(String text) {
            this.text = text;
            return this;
        }

        public Builder normalColorRes(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public Builder shadowColor(int color) {
            return this;
        }

        public Builder shadowOffsetX(int offset) {
            return this;
        }

        public Builder shadowOffsetY(int offset) {
            return this;
        }

        public Builder shadowRadius(int radius) {
            return this;
        }

        public Builder shadowCornerRadius(int radius) {
            return this;
        }

        public Builder rippleEffect(boolean ripple) {
            return this;
        }

        public Builder highlightedColor(int color) {
            return this;
        }

        public Builder highlightedColorRes(int colorRes) {
            return this;
        }

        @Override
        public BoomButton build(Context context) {
            return new BoomButton(context, imageRes, text, context.getResources().getColor(colorRes));
        }
    }
}
