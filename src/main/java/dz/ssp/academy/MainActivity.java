/*
 * Runs a Wi-Fi scan for a callback and reports the results as a map of plain values. startScan
 * registers a receiver for the scan-results broadcast, posts a timeout task on the main-thread
 * handler, and then asks the WifiManager to scan. finishScan takes the same state, activity,
 * callback and manager that startScan gives the receiver; it cancels the timeout, unregisters the
 * receiver and sends a snapshot, and the state's done flag lets this happen once. onDestroy does
 * the same cleanup without reporting anything.
 */
package dz.ssp.academy;

import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Map;

import unnamed.BaseActivity;
import unnamed.CollectionSizes;
import unnamed.EmptyResults;
import unnamed.MapBuilder;
import unnamed.NamedValue;
import unnamed.ResultCallback;
import unnamed.ScanReceiver;
import unnamed.ScanState;
import unnamed.ScanTimeoutTask;

public final class MainActivity extends BaseActivity {
    public static final int INITIAL_STATE = 0;
    /**
     * Delay in milliseconds (10 s) before the timeout task posted by startScan runs.
     */
    public static final long SCAN_TIMEOUT_MS = 10000;
    /**
     * Bound to the main looper, so the timeout task runs on the UI thread, and finishScan and
     * onDestroy can remove it by reference.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Held so finishScan and onDestroy can unregister it; they reset it to null afterwards.
     */
    public ScanReceiver scanReceiver;
    public ScanTimeoutTask scanTimeout;

    /**
     * Returns a map with keys fresh, wifiEnabled and results, where results holds one map per
     * ScanResult. A null result list becomes an empty one, and a null SSID, BSSID or capabilities
     * becomes an empty string, so those values are never null.
     */
    public static Map<String, Object> buildScanSnapshot(WifiManager wifiManager, boolean fresh) {
        Iterable<ScanResult> results = wifiManager.getScanResults();
        if (results == null) {
            results = EmptyResults.EMPTY;
        }

        NamedValue freshEntry = new NamedValue("fresh", fresh);
        NamedValue wifiEnabledEntry = new NamedValue("wifiEnabled", wifiManager.isWifiEnabled());
        ArrayList<Object> list = new ArrayList<>(CollectionSizes.sizeHint(results));
        for (ScanResult result : results) {
            String ssid = result.SSID;
            if (ssid == null) {
                ssid = "";
            }
            String bssid = result.BSSID;
            if (bssid == null) {
                bssid = "";
            }

            String capabilities = result.capabilities;

            list.add(MapBuilder.build(
                    new NamedValue("ssid", ssid),
                    new NamedValue("bssid", bssid),
                    new NamedValue("level", result.level),
                    new NamedValue("frequency", result.frequency),
                    new NamedValue("width", result.channelWidth),
                    new NamedValue("capabilities", capabilities != null ? capabilities : "")
            ));
        }
        return MapBuilder.build(freshEntry, wifiEnabledEntry, new NamedValue("results", list));
    }

    /**
     * The receiver is registered and the timeout posted before the scan starts, so a results
     * broadcast that arrives quickly is not missed. A scan that never reports still has a timeout
     * task pending after SCAN_TIMEOUT_MS.
     */
    public final void startScan(ResultCallback result) {
        WifiManager manager = getApplicationContext().getSystemService(WifiManager.class);
        ScanState state = new ScanState();
        scanReceiver = new ScanReceiver(state, this, result, manager);
        registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        scanTimeout = new ScanTimeoutTask(scanReceiver);
        handler.postDelayed(scanTimeout, SCAN_TIMEOUT_MS);
        manager.startScan();
    }

    // Delivers the scan result once; later calls are ignored.
    public static final void finishScan(ScanState state, MainActivity activity, ResultCallback result, WifiManager manager, boolean fresh)
    {
        // The done flag on the shared state lets only the first call reach the callback, whichever
        // path makes it.
        if (state.done) {
            return;
        }
        state.done = true;
        // Removing the pending timeout stops it from running after the result has been delivered.
        ScanTimeoutTask timeout = activity.scanTimeout;
        if (timeout != null) {
            activity.handler.removeCallbacks(timeout);
        }
        activity.scanTimeout = null;
        ScanReceiver receiver = activity.scanReceiver;
        if (receiver != null) {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; swallowing it lets the result still be delivered.
            try {
                activity.unregisterReceiver(receiver);
            } catch (Exception ignored) {
            }
        }
        activity.scanReceiver = null;
        // Any exception while building the snapshot, for example from WifiManager, is reported
        // through error with the code "scan" instead of success.
        try {
            result.success(buildScanSnapshot(manager, fresh));
        } catch (Exception e) {
            result.error("scan", e.getMessage(), null);
        }
    }

    /**
     * Cancels a pending timeout and unregisters the receiver so neither outlives the activity; the
     * scan callback is not answered here.
     */
    @Override
    public final void onDestroy() {
        ScanTimeoutTask timeout = this.scanTimeout;
        if (timeout != null)
            this.handler.removeCallbacks(timeout);

        this.scanTimeout = null;
        ScanReceiver receiver = this.scanReceiver;
        if (receiver != null) {
            try {
                unregisterReceiver(receiver);
            } catch (Exception e) {
            }
        }

        this.scanReceiver = null;
        super.onDestroy();
    }
}
