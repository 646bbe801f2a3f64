/*
 * Builds a map from key-value pairs in argument order; a repeated key keeps its first position but
 * takes the last value.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapBuilder {
    public static Map<String, Object> build(NamedValue... entries) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (NamedValue entry : entries) {
            map.put(entry.key, entry.value);
        }
        return map;
    }
}
