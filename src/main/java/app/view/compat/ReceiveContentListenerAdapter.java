/*
 * Bridges the platform OnReceiveContentListener to a ReceiveContentListener. Content a view
 * receives is handed over as ContentInfoCompat, and the listener's result is converted back to
 * ContentInfo.
 */
package app.view.compat;

import android.view.ContentInfo;
import android.view.OnReceiveContentListener;
import android.view.View;

import java.util.Objects;

import app.net.DelegateHolder;
import widget.ReceiveContentCallback;

public final class ReceiveContentListenerAdapter implements OnReceiveContentListener {
    public final ReceiveContentListener listener;

    public ReceiveContentListenerAdapter(ReceiveContentListener receiveContentListener) {
        this.listener = receiveContentListener;
    }

    public final ContentInfo onReceiveContent(View view, ContentInfo contentInfo) {
        ContentInfoCompat contentInfoCompat = new ContentInfoCompat(new DelegateHolder(contentInfo));
        ContentInfoCompat onReceiveContent = ((ReceiveContentCallback) this.listener).onReceiveContent(view, contentInfoCompat);
        if (onReceiveContent == null) {
            return null;
        }
        // If the listener returns its input unchanged, the original ContentInfo is returned
        // without converting, and a null result passes through as null.
        if (onReceiveContent == contentInfoCompat) {
            return contentInfo;
        }
        ContentInfo contentInfo2 = onReceiveContent.impl.toContentInfo();
        // The conversion must yield a value; a null here throws NullPointerException.
        Objects.requireNonNull(contentInfo2);
        return contentInfo2;
    }
}
