/*
 * Static helpers that carry view content calls between ContentInfoCompat and the platform
 * ContentInfo API.
 */
package app.view.compat;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

import app.net.DelegateHolder;

public abstract class ViewContentCompat {
    public static String[] getMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }

    public static ContentInfoCompat performReceiveContent(View view, ContentInfoCompat contentInfoCompat) {
        ContentInfo contentInfo = contentInfoCompat.impl.toContentInfo();
        Objects.requireNonNull(contentInfo);
        ContentInfo performReceiveContent = view.performReceiveContent(contentInfo);
        if (performReceiveContent == null) {
            return null;
        }
        // If the view hands back the same ContentInfo, the caller's own compat object is returned.
        // Callers can therefore spot an untouched result by reference.
        return performReceiveContent == contentInfo ? contentInfoCompat : new ContentInfoCompat(new DelegateHolder(performReceiveContent));
    }

    public static void setReceiveContentListener(View view, String[] strArr, ReceiveContentListener receiveContentListener) {
        // A null listener clears the listener for these MIME types instead of wrapping null in an
        // adapter.
        if (receiveContentListener == null) {
            view.setOnReceiveContentListener(strArr, null);
        } else {
            view.setOnReceiveContentListener(strArr, new ReceiveContentListenerAdapter(receiveContentListener));
        }
    }
}
