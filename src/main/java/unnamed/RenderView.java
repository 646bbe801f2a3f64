/*
 * View that holds an engine and its own accessibility bridge, makes itself the bridge's host, and
 * registers a listener so touch-exploration changes reach the bridge. The context must supply an
 * AccessibilityManager.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import io.flutter.embedding.engine.FlutterEngine;

public final class RenderView extends View {
    public final FlutterEngine engine;
    public final io.flutter.view.AccessibilityBridge accessibilityBridge;

    public RenderView(Context context, FlutterEngine engine) {
        super(context);
        this.engine = engine;
        this.accessibilityBridge = new io.flutter.view.AccessibilityBridge();
        // Set before the listener is registered, because the bridge sends its events through the
        // host's view.
        accessibilityBridge.host = new AccessibilityHost(this);
        AccessibilityManager accessibilityManager = context.getSystemService(AccessibilityManager.class);
        accessibilityManager.addTouchExplorationStateChangeListener(
                new TouchExplorationListener(accessibilityBridge, accessibilityManager));
    }
}
