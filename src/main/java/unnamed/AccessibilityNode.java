/*
 * Accessibility node with a mutable integer id, held by the bridge as its hovered object.
 */
package unnamed;

public final class AccessibilityNode {
    public int id;
}
