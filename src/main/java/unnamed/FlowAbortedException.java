/*
 * A CancellationException that keeps the FlowOwner given at construction in a transient field.
 * fillInStackTrace records an empty trace, so instances carry no stack frames.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class FlowAbortedException extends CancellationException {

    public final transient Object owner;

    public FlowAbortedException(FlowOwner owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
