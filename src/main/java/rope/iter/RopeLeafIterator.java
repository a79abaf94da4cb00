/*
 * Walks the leaves of a binary concatenation tree in order, in one of two node shapes chosen by
 * the constructor and recorded in kind. Each constructor pushes the concatenation nodes along the
 * leftmost path and keeps the leaf it reaches in next. Each step returns that leaf, then pops a
 * node, moves into its other child and again follows the descending side down to a leaf, pushing
 * every node it passes. hasNext and next only switch on kind to pick the matching walk.
 */
package rope.iter;

import ads_mobile_sdk.hr;
import ads_mobile_sdk.zx2;

import ads.internal.TextLeaf;

import java.util.AbstractCollection;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Stack;

/**
 * Walks the leaves of a rope from left to right. Leaves after the first one
 * are skipped while they are empty.
 */
public final class RopeLeafIterator implements Iterator<Object> {

    /**
     * 0 for the RopeNode walk over a Stack; 1 for the hr walk over an ArrayDeque or no stack at
     * all.
     */
    public final int kind;
    /**
     * Holds the concatenation nodes whose second subtree has not been visited yet, with the most
     * recently passed node on top.
     */
    public final AbstractCollection<?> stack;
    /**
     * The leaf to return on the next call, or null once the walk is over.
     */
    public Iterable<?> next;

    /** Walks a {@link RopeNode} tree. */
    public RopeLeafIterator(RopeNode root) {
        super();
        kind = 0;
        stack = new Stack<RopeConcat>();
        while (root instanceof RopeConcat) {
            final RopeConcat concat = (RopeConcat) root;
            ((Stack<RopeConcat>) stack).push(concat);
            root = concat.left;
        }
        // A root that is itself a leaf pushes nothing, so it is the only leaf returned.
        next = (RopeLeaf) root;
    }

    public RopeLeaf nextLeaf() {
        RopeLeaf current = (RopeLeaf) next;
        // Calling past the end throws NoSuchElementException instead of returning null.
        if (current == null) throw new NoSuchElementException();
        RopeLeaf leaf;
        do {
            final Stack<RopeConcat> pending = (Stack<RopeConcat>) stack;
            // An empty stack means every right subtree has been visited, so next becomes null and
            // the walk ends.
            if (pending.isEmpty()) {
                leaf = null;
                break;
            }
            RopeNode node = ((RopeConcat) pending.pop()).right;
            while (node instanceof RopeConcat) {
                final RopeConcat concat = (RopeConcat) node;
                pending.push(concat);
                node = concat.left;
            }
            leaf = (RopeLeaf) node;
        } while (leaf.data.length == 0);
        next = leaf;
        // The leaf found on the previous call is returned, which keeps next one leaf ahead of the
        // caller.
        return current;
    }

    /** Walks an {@link hr} tree; a node that is not a concatenation is the only element. */
    public RopeLeafIterator(hr root) {
        super();
        kind = 1;
        if (root instanceof zx2) {
            final zx2 concat = (zx2) root;
            // The field h is used only as the deque's initial capacity.
            final ArrayDeque<zx2> deque = new ArrayDeque<>(concat.h);
            stack = deque;
            deque.push(concat);
            hr node = concat.e;
            while (node instanceof zx2) {
                final zx2 child = (zx2) node;
                deque.push(child);
                node = child.e;
            }
            next = (TextLeaf) node;
        } else {
            // With no stack, nextText finds nothing pending and ends the walk after this single
            // leaf.
            stack = null;
            next = (TextLeaf) root;
        }
    }

    public TextLeaf nextText() {
        TextLeaf current = (TextLeaf) next;
        if (current == null) throw new NoSuchElementException();
        TextLeaf leaf;
        do {
            final ArrayDeque<zx2> pending = (ArrayDeque<zx2>) stack;
            // A null pending deque, from a root that is a single leaf, is treated like an
            // exhausted stack.
            if (pending == null || pending.isEmpty()) {
                leaf = null;
                break;
            }
            // f is followed after popping and e while descending, mirroring right and left in the
            // RopeNode walk.
            hr node = pending.pop().f;
            while (node instanceof zx2) {
                final zx2 concat = (zx2) node;
                pending.push(concat);
                node = concat.e;
            }
            leaf = (TextLeaf) node;
        } while (leaf.size() == 0);
        next = leaf;
        return current;
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0: return ((RopeLeaf) next) != null;
            default: return ((TextLeaf) next) != null;
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0: return nextLeaf();
            default: return nextText();
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
