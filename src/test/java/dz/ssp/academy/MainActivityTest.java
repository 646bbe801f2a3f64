/*
 * Robolectric tests of MainActivity's Wi-Fi scan and touch-exploration handling. Each test gets a
 * set-up activity, the RenderView at its content root, that view's bridge, and the shadow
 * accessibility manager. The test class is its own ResultCallback: it records success values, and
 * "error <code>" strings for errors, in answers, so a test can check both what was answered and
 * how many times. Timeouts are reached by idling the main looper for the scan timeout.
 */
package dz.ssp.academy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.accessibility.*;

import java.util.*;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAccessibilityManager;
import org.robolectric.shadows.ShadowScanResult;

import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest implements ResultCallback {
    final List<Object> answers = new ArrayList<>();
    final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    final MainActivity activity = controller.get();
    /**
     * The cast fails unless the first child of the activity's content frame is a RenderView.
     */
    final RenderView view = (RenderView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    final io.flutter.view.AccessibilityBridge bridge = view.accessibilityBridge;
    final ShadowAccessibilityManager accessibility = shadowOf(activity.getSystemService(AccessibilityManager.class));

    @Override
    public void success(Object result) {
        answers.add(result);
    }

    @Override
    public void error(String code, String message, Object details) {
        answers.add("error " + code);
    }

    /**
     * Moves the main looper's clock forward by the scan timeout, which runs anything due by then.
     */
    static void idleUntilTimeout() {
        shadowOf(Looper.getMainLooper()).idleFor(MainActivity.SCAN_TIMEOUT_MS, TimeUnit.MILLISECONDS);
    }

    @Test
    public void scanAnswersOnceWithEveryNetwork() {
        // The second result has a null SSID, BSSID and capabilities, and the expected map shows
        // each of these as an empty string. Width is expected to be 0 for both results.
        shadowOf(activity.getApplicationContext().getSystemService(WifiManager.class)).setScanResults(List.of(
                ShadowScanResult.newInstance("home", "aa:bb", "[WPA2]", -50, 2412),
                ShadowScanResult.newInstance(null, null, null, -80, 5180)));
        activity.startScan(this);
        idleUntilTimeout();
        // The list holds exactly one map, so the scan answered once even though the broadcast came
        // first and the timeout passed afterwards.
        assertEquals(List.of(Map.of("fresh", true, "wifiEnabled", true, "results", List.of(
                Map.of("ssid", "home", "bssid", "aa:bb", "level", -50, "frequency", 2412, "width", 0, "capabilities", "[WPA2]"),
                Map.of("ssid", "", "bssid", "", "level", -80, "frequency", 5180, "width", 0, "capabilities", "")))), answers);
        // Finishing clears the activity's references to the receiver and to the timeout.
        assertNull(activity.scanReceiver);
        assertNull(activity.scanTimeout);
    }

    @Test
    public void scanWithoutBroadcastAnswersAtTimeout() {
        activity.startScan(this);
        idleUntilTimeout();
        // With no results set, the timeout path answers with fresh false and an empty list.
        assertEquals(List.of(Map.of("fresh", false, "wifiEnabled", true, "results", List.of())), answers);
    }

    @Test
    public void finishScanAnswersOnceAndReportsSnapshotFailure() {
        ScanState state = new ScanState();
        // With a null manager the snapshot fails and is answered with error code "scan". The
        // second call on the same state adds nothing.
        MainActivity.finishScan(state, activity, this, null, true);
        MainActivity.finishScan(state, activity, this, null, true);
        assertEquals(List.of("error scan"), answers);
    }

    @Test
    public void destroyReleasesWaitingScan() {
        activity.startScan(this);
        // Destroying before the timeout must unregister the receiver and keep the timeout from
        // answering.
        controller.destroy();
        idleUntilTimeout();
        assertTrue(answers.isEmpty());
        assertTrue(shadowOf(activity.getApplication()).getRegisteredReceivers().isEmpty());
    }

    @Test
    public void flowAbortHasNoStackTrace() {
        // A stack of zero frames shows that this exception skips capturing its stack.
        assertEquals(0, new FlowAbortedException(null).getStackTrace().length);
    }

    @Test
    public void touchExplorationOffLeavesHoveredNodeUnlessReleased() {
        AccessibilityNode node = new AccessibilityNode();
        node.id = 7;
        bridge.hoveredObject = node;
        bridge.setAccessibleNavigation(true);
        accessibility.setEnabled(true);
        // While the bridge is released, turning touch exploration off must leave the hovered node
        // in place.
        bridge.isReleased = true;
        accessibility.setTouchExplorationEnabled(false);
        assertSame(node, bridge.hoveredObject);
        // Once the bridge is not released, turning exploration off clears accessible navigation
        // and the hovered node, and sends a hover-exit for node 7.
        bridge.isReleased = false;
        accessibility.setTouchExplorationEnabled(false);
        assertFalse(bridge.accessibleNavigation);
        assertNull(bridge.hoveredObject);
        // The event is recorded only because accessibility is enabled, since the bridge skips
        // sending otherwise.
        AccessibilityEvent event = accessibility.getSentAccessibilityEvents().get(0);
        assertEquals(AccessibilityEvent.TYPE_VIEW_HOVER_EXIT, event.getEventType());
        assertEquals(7, AccessibilityNodeInfo.getVirtualDescendantId(event.getSourceNodeId()));
        assertFalse(view.willNotDraw());
        // With accessibility disabled and touch exploration off, the view stops drawing. Turning
        // exploration back on restores drawing.
        accessibility.setEnabled(false);
        accessibility.setTouchExplorationEnabled(false);
        assertTrue(view.willNotDraw());
        accessibility.setTouchExplorationEnabled(true);
        assertFalse(view.willNotDraw());
        // Software rendering keeps the view drawing even with both turned off.
        view.engine.renderer.jni.softwareRendering = true;
        accessibility.setTouchExplorationEnabled(false);
        assertFalse(view.willNotDraw());
    }
}
