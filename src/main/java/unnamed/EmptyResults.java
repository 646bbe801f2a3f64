package unnamed;

import java.util.List;

public final class EmptyResults {
    public static final List<Object> EMPTY = List.of();
}
