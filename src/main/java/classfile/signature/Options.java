/*
 * Holds one immutable set of flags plus up to three links to other Options objects. The
 * constructor takes a bit mask i that overrides chosen arguments before the fields are set.
 * DEFAULT is built on top of a second instance that serves as its parent.
 */
package classfile.signature;

public final class Options {
    public final boolean inheritable;
    public final Options defaultParent;
    public final Options parent;
    public final Options fallbackParent;
    public final boolean terminal;
    public final boolean optionA;
    public final boolean optionB;
    public final boolean optionC;
    public final boolean optionD;
    public final boolean optionE;
    /**
     * Built once in the static block below; DEFAULT.parent points at the mask-1023 instance.
     */
    public static final Options DEFAULT;

    static {
        // Mask 1023 sets bits 1 through 512: optionA and optionB become true, C, D and E false,
        // parent null, inheritable true, defaultParent and fallbackParent copy the already nulled
        // parent, and terminal is false.
        Options optionsGrandparent = new Options(false, false, false, false, false, null, false, null, null, 1023);
        // Mask 988 is 4+8+16+64+128+256+512: A and B stay false, C, D and E are false, parent
        // keeps the grandparent, inheritable is true, both other links copy the grandparent,
        // terminal is false.
        Options defaultOptions = new Options(false, false, false, false, false, optionsGrandparent,
                false, null, null, 988);
        DEFAULT = defaultOptions;
    }

    // Each set bit of i replaces the matching argument with its default value.
    public Options(boolean optionA, boolean optionB, boolean optionC, boolean optionD, boolean optionE,
                   Options optionsParent, boolean inheritable, Options optionsDefaultParent, Options optionsFallbackParent,
                   int i) {
        if ((i & 1) != 0) {
            optionA = true;
        }
        if ((i & 2) != 0) {
            optionB = true;
        }
        if ((i & 4) != 0) {
            optionC = false;
        }
        if ((i & 8) != 0) {
            optionD = false;
        }
        if ((i & 16) != 0) {
            optionE = false;
        }
        if ((i & 32) != 0) {
            // Bit 32 clears the parent before bits 128 and 256 copy it, so with both set the
            // copied links are null too.
            optionsParent = null;
        }
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.optionE = optionE;
        this.parent = optionsParent;
        this.inheritable = (i & 64) != 0 ? true : inheritable;
        this.defaultParent = (i & 128) != 0 ? optionsParent : optionsDefaultParent;
        this.fallbackParent = (i & 256) != 0 ? optionsParent : optionsFallbackParent;
        // terminal depends only on the mask: it is true just when bit 512 is clear, and no
        // constructor argument feeds it.
        this.terminal = (i & 512) == 0;
    }
}
