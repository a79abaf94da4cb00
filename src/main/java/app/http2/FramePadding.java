/*
 * Computes how many bytes of a frame remain once padding is taken off. It rejects any padding
 * larger than what is left.
 */
package app.http2;

import ads.internal.FormatHelper;

import java.io.IOException;

/**
 * compute frame bytes that can be read after removing padding
 */
public abstract class FramePadding {

    public static int remainingLength(int length, int flags, int padding) throws IOException {
        // When flag bit 8 is set, one byte is removed first. For example, length 10, flags 8,
        // padding 3 gives 9 - 3 = 6.
        if((flags & 8) != 0) length--;
        if(padding > length) {
            throw new IOException(FormatHelper.format(padding, length,
                "PROTOCOL_ERROR padding ",
                " > remaining length "));
        }
        return length - padding;
    }
}
