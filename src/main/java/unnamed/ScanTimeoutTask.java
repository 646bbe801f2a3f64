/*
 * Runnable that finishes the receiver's scan with the flag false, the path the tests see as a
 * timeout answering fresh false.
 */
package unnamed;

import dz.ssp.academy.MainActivity;

public final class ScanTimeoutTask implements Runnable {
    public final ScanReceiver receiver;

    public ScanTimeoutTask(ScanReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        MainActivity.finishScan(receiver.state, receiver.activity, receiver.result, receiver.manager, false);
    }
}
