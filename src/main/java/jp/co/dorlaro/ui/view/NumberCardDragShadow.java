/*
 * Builds the drag shadow for a card: it is the same size as the dragged view and is drawn above
 * the finger.
 */
package jp.co.dorlaro.ui.view;

import android.graphics.Point;
import android.view.View;

public class NumberCardDragShadow extends View.DragShadowBuilder {
    private static final int SHADOW_POINT_HEIGHT_MARGIN = 20;

    public NumberCardDragShadow(View view) {
        super(view);
    }

    @Override
    public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
        outShadowSize.set(getView().getWidth(), getView().getHeight());
        // The touch point sits at mid-width, 20 px below the view's bottom edge, so a 100x60 view
        // gives (50, 80).
        outShadowTouchPoint.set(getView().getWidth() / 2, getView().getHeight() + SHADOW_POINT_HEIGHT_MARGIN);
    }
}
