// Stand-in for the UI engine's accessibility bridge, which can't be had here.
package io.flutter.view;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import unnamed.AccessibilityHost;
import unnamed.AccessibilityNode;

public class b {
    public boolean t;
    public AccessibilityNode o;
    public AccessibilityHost r;
    public boolean accessibleNavigation;

    public void j(boolean enabled) {
        accessibleNavigation = enabled;
    }

    // Sends the event for the host view's virtual node while accessibility is on.
    public void g(int virtualViewId, int eventType) {
        AccessibilityManager manager = r.view.getContext().getSystemService(AccessibilityManager.class);
        if (manager.isEnabled()) {
            AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
            event.setSource(r.view, virtualViewId);
            manager.sendAccessibilityEvent(event);
        }
    }
}
