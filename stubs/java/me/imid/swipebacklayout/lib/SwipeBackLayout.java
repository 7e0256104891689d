/*
 * A small stand-in for the swipebacklayout library, written for this project from its callers: the swipe-back
 * settings of an activity. There is no swipe gesture here, so the edge and the listeners are only kept.
 */
package me.imid.swipebacklayout.lib;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain object here, whereas the library's SwipeBackLayout is a FrameLayout wrapped around the
 * activity's content.
 */
public class SwipeBackLayout {

    public static final int EDGE_LEFT = 1;

    private int edgeFlags = EDGE_LEFT;
    private final List<SwipeListener> listeners = new ArrayList<SwipeListener>();

    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public interface SwipeListener {

        void onScrollStateChange(int state, float scrollPercent);

        void onEdgeTouch(int edgeFlag);

        void onScrollOverThreshold();
    }
}
