/*
 * Shared immutable empty list of Wi-Fi scan results; adding to it throws.
 */
package unnamed;

import android.net.wifi.ScanResult;

import java.util.List;

public final class EmptyResults {
    public static final List<ScanResult> EMPTY = List.of();
}
