/*
 * Controls system bar look and visibility before API 30 by editing window flags and the decor
 * view's system UI visibility bits. The read-modify-write helpers let each setter change only its
 * own bits. WindowInsetsControllerCompat uses this class directly below API 26, and the API 26
 * subclass builds on it.
 */
package app.view.compat;

import android.view.View;
import android.view.Window;

import app.adapter.WrapperAdapter;
import camera.WindowControllerBase;
import app.net.DialogListener;

public class LegacyWindowControllerImpl extends WindowControllerBase {
    public final Window window;
    public final WrapperAdapter callback;

    public LegacyWindowControllerImpl(Window window, WrapperAdapter wrapperAdapter) {
        this.window = window;
        this.callback = wrapperAdapter;
    }

    public final void addSystemUiFlags(int i) {
        View decorView = this.window.getDecorView();
        // OR keeps the existing bits, so adding a bit that is already set changes nothing.
        decorView.setSystemUiVisibility(i | decorView.getSystemUiVisibility());
    }

    public final void removeSystemUiFlags(int i) {
        View decorView = this.window.getDecorView();
        // AND with the complement clears only the given bits; for example, removing 16 from 8208
        // leaves 8192.
        decorView.setSystemUiVisibility(~i & decorView.getSystemUiVisibility());
    }

    @Override
    public final boolean isLightStatusBars() {
        return (this.window.getDecorView().getSystemUiVisibility() & 8192) != 0;
    }

    @Override
    public final void setLightStatusBars(boolean z) {
        if (z) {
            Window window = this.window;
            // Follows the same steps as the API 26 navigation setter: clear one window flag, set
            // Integer.MIN_VALUE, then add the bit that isLightStatusBars reads.
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            addSystemUiFlags(8192);
            return;
        }
        removeSystemUiFlags(8192);
    }

    @Override
    public final void setShowTransientBarsBySwipe() {
        // Swaps bit 2048 for bit 4096, so only one of the two is left set.
        removeSystemUiFlags(2048);
        addSystemUiFlags(4096);
    }

    @Override
    public final void hide(int i) {
        // Walk every bar type bit up to 256
        int i2 = 1;
        // Tests each power of two from 1 to 256, and only bits 1, 2 and 8 have an effect. For
        // example, a mask of 3 adds system UI flags 4 and 2, while bit 8 goes to the callback's
        // soft input hiding.
        while (i2 <= 256) {
            if ((i & i2) != 0) {
                if (i2 != 1) {
                    if (i2 != 2) {
                        if (i2 == 8) {
                            ((DialogListener) this.callback.target).hideSoftInput();
                        }
                    } else {
                        addSystemUiFlags(2);
                    }
                } else {
                    addSystemUiFlags(4);
                }
            }
            i2 <<= 1;
        }
    }
}
