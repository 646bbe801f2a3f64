/*
 * Reacts when touch exploration is switched on or off for a Flutter accessibility bridge, and does
 * nothing once the bridge is released. When exploration turns off, it ends accessible navigation
 * and sends a hover-exit event for the hovered node, then clears that node. Next, if the bridge
 * has a host, it decides whether the host's render view draws itself. Under software rendering the
 * view always draws; otherwise it draws only while accessibility or touch exploration is on.
 */
package unnamed;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationListener
        implements AccessibilityManager.TouchExplorationStateChangeListener {

    public final io.flutter.view.AccessibilityBridge accessibilityBridge;
    public final AccessibilityManager accessibilityManager;

    public TouchExplorationListener(
            io.flutter.view.AccessibilityBridge accessibilityBridge, AccessibilityManager accessibilityManager) {
        this.accessibilityBridge = accessibilityBridge;
        this.accessibilityManager = accessibilityManager;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean isTouchExplorationEnabled) {
        if (accessibilityBridge.isReleased) {
            return;
        }

        if (!isTouchExplorationEnabled) {
            // Touch exploration is being disabled.
            accessibilityBridge.setAccessibleNavigation(false);
            AccessibilityNode hoveredObject = accessibilityBridge.hoveredObject;
            if (hoveredObject != null) {
                accessibilityBridge.sendAccessibilityEvent(hoveredObject.id, AccessibilityEvent.TYPE_VIEW_HOVER_EXIT);
                accessibilityBridge.hoveredObject = null;
            }
        }

        AccessibilityHost host = accessibilityBridge.host;
        if (host == null) {
            return;
        }

        boolean accessibilityEnabled = accessibilityManager.isEnabled();
        RenderView surface = (RenderView) host.view;

        if (surface.engine.renderer.jni.getIsSoftwareRenderingEnabled()) {
            surface.setWillNotDraw(false);
        } else {
            // For example, with accessibility off and exploration just turned off, shouldDraw is
            // false and the view is marked not to draw.
            boolean shouldDraw = accessibilityEnabled || isTouchExplorationEnabled;
            surface.setWillNotDraw(!shouldDraw);
        }
    }
}
