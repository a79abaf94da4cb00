/*
 * Defines a message with an int version, field 1, and an optional B0_2 params, field 2, on top of
 * the Tink shaded-protobuf base class t_2. A single DEFAULT_INSTANCE is registered with t_2 when
 * the class loads and backs parseFrom, parser and newBuilder. The overridden i method answers each
 * request that b_2.C maps to an index: the byte 1, the field layout, a fresh instance, a builder,
 * the default instance or the shared parser.
 */
package torrevo;

import J4.B0_2;
import ads.internal.b_2;
import com.google.crypto.tink.shaded.protobuf.S_2;
import com.google.crypto.tink.shaded.protobuf.V_2;
import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.l_2;
import com.google.crypto.tink.shaded.protobuf.s_2;
import com.google.crypto.tink.shaded.protobuf.t_2;

public final class KeyFormat extends t_2 {

    public static final int PARAMS_FIELD_NUMBER = 2;
    /**
     * Created on first demand inside i and then reused; volatile so a value written under the lock
     * is visible to threads that read it without locking.
     */
    private static volatile S_2 PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final KeyFormat DEFAULT_INSTANCE = new KeyFormat();
    /**
     * Bit 1 records that params_ has been set, since a null params_ can't tell unset from set.
     */
    private int bitField0_;
    private B0_2 params_;
    private int version_;

    static {
        // Registration runs once at class load, before parseFrom or newBuilder can use
        // DEFAULT_INSTANCE.
        t_2.u(KeyFormat.class, DEFAULT_INSTANCE);
    }

    public static KeyFormat parseFrom(h_2 data, l_2 registry) {
        return (KeyFormat) t_2.s(DEFAULT_INSTANCE, data, registry);
    }

    public static S_2 parser() {
        return DEFAULT_INSTANCE.l();
    }

    public static void setParams(KeyFormat format, B0_2 params) {
        // The getClass call throws NullPointerException at once when format is null.
        format.getClass();
        format.params_ = params;
        // Setting bit 1 marks params as present; getVersion has no such bit.
        format.bitField0_ |= 1;
    }

    public static ParamsBuilder newBuilder() {
        return (ParamsBuilder) DEFAULT_INSTANCE.h();
    }

    @Override // com.google.crypto.tink.shaded.protobuf.t_2
    public final Object i(int method) {
        // Index 0 returns the byte 1, 2 the field layout, 3 a new KeyFormat, 4 a new
        // ParamsBuilder, 5 the default instance and 6 the parser; any other index, 1 included,
        // reaches throw null.
        int index = b_2.C(method);
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                // Throwing null raises a NullPointerException.
                                throw null;
                            }
                            S_2 s = PARSER;
                            if (s == null) {
                                // Double-checked locking: the second read under the class lock
                                // keeps two threads from each creating a parser.
                                synchronized (KeyFormat.class) {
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
                    return new ParamsBuilder(DEFAULT_INSTANCE);
                }
                return new KeyFormat();
            }
            // The names follow the field declarations: the presence bits first, then version_ and
            // params_ in field-number order.
            Object[] fieldNames = {"bitField0_", "version_", "params_"};
            KeyFormat keyFormat = DEFAULT_INSTANCE;
            return new V_2(keyFormat, "", fieldNames);
        }
        return (byte) 1;
    }

    public final B0_2 getParams() {
        B0_2 params = this.params_;
        // Never returns null: when params_ was never set it falls back to B0_2.y().
        return params == null ? B0_2.y() : params;
    }

    public final int getVersion() {
        return this.version_;
    }
}
