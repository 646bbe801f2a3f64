/*
 * Flag shared by one scan's receiver and timeout so that scan answers once.
 */
package unnamed;

public final class ScanState {
    public boolean done;
}
