/*
 * Immutable pair of boolean options with value semantics: equals compares both fields, hashCode
 * mixes them, and toString prints them with a fixed extra entry.
 */
package app.options;

import ads.internal.FormatHelper;

public final class Options {
    public final boolean isCreatedAtStart;
    public final boolean override;

    // Bit 1 of flags resets isCreatedAtStart, bit 2 resets override.
    public Options(int flags, boolean createdAtStart, boolean overrideFlag) {
        // Example: flags 3 with both arguments true yields false for both fields, while flags 0
        // keeps both arguments as given.
        boolean isCreatedAtStart = (flags & 1) != 0 ? false : createdAtStart;
        boolean override = (flags & 2) != 0 ? false : overrideFlag;
        this.isCreatedAtStart = isCreatedAtStart;
        this.override = override;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof Options) {
            Options other = (Options) o;
            boolean isCreatedAtStart = other.isCreatedAtStart;
            if (this.isCreatedAtStart == isCreatedAtStart && override == other.override)
                return true;
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field counts as 0 or 1 and the result is (a*31 + b)*31, so the four combinations
        // give 0, 31, 961 and 992, and equal objects always share a hash.
        int isCreatedAtStartHash = this.isCreatedAtStart ? 1 : 0;
        int hash = (isCreatedAtStartHash != 0 ? 1 : isCreatedAtStartHash) * 31;
        int overrideHash = this.override ? 1 : 0;
        return (hash + (overrideHash == 0 ? overrideHash : 1)) * 31;
    }

    @Override
    public final String toString() {
        // isExtraDefinition is not a field; it is always printed as the fixed text false.
        return new StringBuilder("Options(isCreatedAtStart=").append(isCreatedAtStart).append(", override=").append(override).append(", isExtraDefinition=false)").toString();
    }
}
