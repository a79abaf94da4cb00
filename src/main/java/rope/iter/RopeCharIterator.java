/*
 * Yields a rope's values one at a time by chaining per-leaf iterators obtained from
 * RopeLeafIterator. remaining starts at the root's length and counts down, and it alone decides
 * hasNext. So the root's length must equal the total number of values in its leaves.
 */
package rope.iter;

import java.util.Iterator;

public final class RopeCharIterator implements Iterator<Object> {

    public final RopeLeafIterator leaves;
    public LeafCharIterator current;
    public int remaining;

    public RopeCharIterator(RopeConcat root) {
        super();
        leaves = new RopeLeafIterator(root);
        // The first leaf is fetched eagerly in the constructor, before any call to next.
        final RopeLeaf leaf = leaves.nextLeaf();
        current = new LeafCharIterator(leaf);
        remaining = root.length;
    }

    @Override
    public final boolean hasNext() {
        return remaining > 0;
    }

    @Override
    public final Object next() {
        // A new leaf is fetched only when the current one is spent, so an empty first leaf is
        // passed over on the first call.
        if (!current.hasNext()) {
            final RopeLeaf leaf = leaves.nextLeaf();
            current = new LeafCharIterator(leaf);
        }
        --remaining;
        return current.nextValue();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
