/*
 * Iterates an arithmetic sequence of ints from first by step, ending on the value that equals
 * last.
 */
package app.range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntRangeIterator extends IntIterator {

    public final int last;
    public final int step;
    public int nextValue;
    public boolean hasNextFlag;


    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean hasNext;
        if (step > 0) {
            hasNext = first <= last;
        } else {
            hasNext = first >= last;
        }
        this.hasNextFlag = hasNext;
        // For an empty range nextValue starts at last, so the first nextInt call finds hasNextFlag
        // false and throws NoSuchElementException.
        this.nextValue = this.hasNextFlag ? first : last;
    }

    public boolean hasNext() {
        return this.hasNextFlag;
    }

    public int nextInt() {
        int currentValue = this.nextValue;
        // The end is detected only by equality: with first 1, last 7 and step 3 the values are 1,
        // 4 and 7, and then hasNextFlag clears.
        if (currentValue == last) {
            if (this.hasNextFlag) {
                this.hasNextFlag = false;
                return currentValue;
            }
            throw new NoSuchElementException();
        }

        this.nextValue += step;
        return currentValue;
    }

}
