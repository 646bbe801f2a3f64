/*
 * Wraps the view that accessibility events take their context and source from.
 */
package unnamed;

import android.view.View;

public final class AccessibilityHost {
    public final View view;

    public AccessibilityHost(View view) {
        this.view = view;
    }
}
