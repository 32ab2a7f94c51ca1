/*
 * Empty abstract type that adds no members of its own to AdSlotBase.
 */
package unnamed;

public abstract class AbstractAdSlot extends AdSlotBase {
}
