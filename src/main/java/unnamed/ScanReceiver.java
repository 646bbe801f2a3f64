package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import dz.ssp.academy.MainActivity;

public final class ScanReceiver extends BroadcastReceiver {
    public final ScanState state;
    public final MainActivity wifi;
    public final ResultCallback result;
    public final WifiManager manager;

    public ScanReceiver(ScanState state, MainActivity wifi, ResultCallback result, WifiManager manager) {
        this.state = state;
        this.wifi = wifi;
        this.result = result;
        this.manager = manager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        MainActivity.finishScan(state, wifi, result, manager, true);
    }
}
