package unnamed;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationListener
        implements AccessibilityManager.TouchExplorationStateChangeListener {

    public final io.flutter.view.b flutterView;
    public final AccessibilityManager accessibilityManager;

    public TouchExplorationListener(
            io.flutter.view.b flutterView, AccessibilityManager accessibilityManager) {
        this.flutterView = flutterView;
        this.accessibilityManager = accessibilityManager;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean isTouchExplorationEnabled) {
        if (flutterView.t) {
            return;
        }

        if (!isTouchExplorationEnabled) {
            // Touch exploration is being disabled.
            flutterView.j(false);
            AccessibilityNode key = flutterView.o;
            if (key != null) {
                flutterView.g(key.id, AccessibilityEvent.TYPE_VIEW_HOVER_EXIT);
                flutterView.o = null;
            }
        }

        // With no host there is no view whose drawing needs updating.
        AccessibilityHost host = flutterView.r;
        if (host == null) {
            return;
        }

        // Read at event time, since accessibility can change apart from touch exploration.
        boolean checkingForSemanticsEnabled = accessibilityManager.isEnabled();
        RenderView surface = (RenderView) host.view;

        // With software rendering the view always draws; otherwise it draws only while
        // accessibility or touch exploration is on.
        if (surface.engine.renderer.jni.getIsSoftwareRenderingEnabled()) {
            surface.setWillNotDraw(false);
        } else {
            boolean shouldDraw = checkingForSemanticsEnabled || isTouchExplorationEnabled;
            surface.setWillNotDraw(!shouldDraw);
        }
    }
}
