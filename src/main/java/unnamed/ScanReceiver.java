/*
 * Broadcast receiver that passes its stored scan state, activity, callback and Wi-Fi manager to
 * MainActivity.finishScan with true, the flag the tests see as fresh results. ScanTimeoutTask
 * reads these same fields to finish the same scan with false, and the shared ScanState lets only
 * one of them answer.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import dz.ssp.academy.MainActivity;

public final class ScanReceiver extends BroadcastReceiver {
    public final ScanState state;
    public final MainActivity activity;
    public final ResultCallback result;
    public final WifiManager manager;

    public ScanReceiver(ScanState state, MainActivity activity, ResultCallback result, WifiManager manager) {
        this.state = state;
        this.activity = activity;
        this.result = result;
        this.manager = manager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The broadcast's context and intent are ignored.
        MainActivity.finishScan(state, activity, result, manager, true);
    }
}
