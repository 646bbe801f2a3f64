// Stand-in for the UI engine's accessibility bridge, which can't be had here.
package io.flutter.view;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import unnamed.AccessibilityHost;
import unnamed.AccessibilityNode;

public class AccessibilityBridge {
    public boolean isReleased;
    public AccessibilityNode hoveredObject;
    public AccessibilityHost host;
    public boolean accessibleNavigation;

    /**
     * Only stores the flag here, whereas Flutter's bridge also sends its updated feature flags to
     * the engine.
     */
    public void setAccessibleNavigation(boolean enabled) {
        accessibleNavigation = enabled;
    }

    // Sending throws while accessibility is off.
    public void sendAccessibilityEvent(int virtualViewId, int eventType) {
        AccessibilityManager manager = host.view.getContext().getSystemService(AccessibilityManager.class);
        if (manager.isEnabled()) {
            AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
            event.setSource(host.view, virtualViewId);
            manager.sendAccessibilityEvent(event);
        }
    }
}
