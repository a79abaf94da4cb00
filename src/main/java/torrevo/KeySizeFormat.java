/*
 * Defines a message with an int keySize, field 2, and an int version, field 3, on top of the Tink
 * shaded-protobuf base class t_2. A single DEFAULT_INSTANCE is registered with t_2 at class load
 * and backs parseFrom and newBuilder. The overridden i method answers each request index from
 * b_2.C, and the parser is created lazily under a lock.
 */
package torrevo;

import ads.internal.b_2;
import com.google.crypto.tink.shaded.protobuf.S_2;
import com.google.crypto.tink.shaded.protobuf.V_2;
import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.l_2;
import com.google.crypto.tink.shaded.protobuf.s_2;
import com.google.crypto.tink.shaded.protobuf.t_2;

public final class KeySizeFormat extends t_2 {

    /**
     * The field numbers are 2 and 3; no field uses number 1 here.
     */
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    private static volatile S_2 PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 3;
    private static final KeySizeFormat DEFAULT_INSTANCE = new KeySizeFormat();
    /**
     * Unlike KeyFormat there is no bitField0_, so a keySize of 0 looks the same as one never set.
     */
    private int keySize_;
    private int version_;

    static {
        t_2.u(KeySizeFormat.class, DEFAULT_INSTANCE);
    }

    public static KeySizeFormat parseFrom(h_2 data, l_2 registry) {
        return (KeySizeFormat) t_2.s(DEFAULT_INSTANCE, data, registry);
    }

    public static void setKeySize(KeySizeFormat format, int keySize) {
        // Writes the field directly with no check; a null format throws NullPointerException.
        format.keySize_ = keySize;
    }

    public static KeySizeBuilder newBuilder() {
        return (KeySizeBuilder) DEFAULT_INSTANCE.h();
    }

    @Override // com.google.crypto.tink.shaded.protobuf.t_2
    public final Object i(int method) {
        // Same mapping as KeyFormat.i: 0 gives the byte 1, 2 the layout, 3 a new KeySizeFormat, 4
        // a KeySizeBuilder, 5 the default instance and 6 the parser.
        int index = b_2.C(method);
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                // Index 1 and any unmapped index end here with a
                                // NullPointerException.
                                throw null;
                            }
                            S_2 s = PARSER;
                            if (s == null) {
                                // The second read under the class lock keeps two threads from each
                                // creating a parser.
                                synchronized (KeySizeFormat.class) {
                                    s = PARSER;
                                    if (s == null) {
                                        s = new s_2();
                                        PARSER = s;
                                    }
                                }
                            }
                            return s;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new KeySizeBuilder(DEFAULT_INSTANCE);
                }
                return new KeySizeFormat();
            }
            // With no presence field, the layout lists only the two int fields, keySize_ then
            // version_, in field-number order.
            Object[] fieldNames = {"keySize_", "version_"};
            KeySizeFormat keySizeFormat = DEFAULT_INSTANCE;
            return new V_2(keySizeFormat, "", fieldNames);
        }
        return (byte) 1;
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    public final int getVersion() {
        return this.version_;
    }
}
