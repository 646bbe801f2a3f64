/*
 * Estimates a capacity: a Collection gives its size, and any other Iterable gives 10.
 */
package unnamed;

import java.util.Collection;

public final class CollectionSizes {
    public static int sizeHint(Iterable<?> iterable) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
    }
}
