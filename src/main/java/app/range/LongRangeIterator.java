/*
 * Iterates an arithmetic sequence of longs from first by step, ending on the value that equals
 * last.
 */
package app.range;

import java.util.NoSuchElementException;

import kotlin.collections.LongIterator;

public final class LongRangeIterator extends LongIterator {

    public final long last;
    public final long step;
    public boolean hasNextFlag;
    public long nextValue;

    public LongRangeIterator(long first, long last, long step) {
        this.step = step;
        this.last = last;
        boolean hasNext;
        if (step > 0) {
            hasNext = first <= last;
        } else {
            hasNext = first >= last;
        }
        this.hasNextFlag = hasNext;
        // An empty range parks nextValue at last with the flag false, so the first nextLong call
        // throws NoSuchElementException.
        this.nextValue = this.hasNextFlag ? first : last;

    }

    public boolean hasNext() {
        return this.hasNextFlag;
    }

    public long nextLong() {
        long currentValue = this.nextValue;
        // Only equality with last ends the sequence: first 10, last 0 and step -5 yields 10, 5 and
        // 0, and a further call throws.
        if (currentValue == last) {
            if (this.hasNextFlag) {
                this.hasNextFlag = false;
                return currentValue;
            }
            throw new NoSuchElementException();
        }

        this.nextValue = step + currentValue;
        return currentValue;
    }
}
