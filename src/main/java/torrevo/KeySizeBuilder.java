/*
 * Builder for KeySizeFormat, created from the message's default instance; KeySizeFormat.i returns
 * one for index 4.
 */
package torrevo;

import com.google.crypto.tink.shaded.protobuf.L_2;
import com.google.crypto.tink.shaded.protobuf.r_2;
import com.google.crypto.tink.shaded.protobuf.t_2;

public final class KeySizeBuilder extends r_2 implements L_2 {
    @Override
    public final t_2 a() {
        return a;
    }

    @Override
    public final Object clone() {
        // clone hands back whatever d_8 returns rather than a new builder.
        return d_8();
    }

    public KeySizeBuilder(t_2 defaultInstance) {
        super(defaultInstance);
    }
}
