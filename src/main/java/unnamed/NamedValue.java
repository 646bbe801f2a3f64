/*
 * Immutable key-value pair that MapBuilder turns into one map entry.
 */
package unnamed;

public final class NamedValue {
    public final String key;
    public final Object value;

    public NamedValue(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
