// Stand-in for Glide: fetches images from their addresses on a background thread and shows them in
// image views on the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class Glide {
    private static Glide glide;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static RequestManager with(Context context) {
        synchronized (Glide.class) {
            if (glide == null) {
                glide = new Glide();
            }
        }
        return new RequestManager(glide, context);
    }

    /**
     * Each load runs on a new thread, with no cache and no cancelling of an earlier load into the
     * same view, unlike Glide.
     */
    void load(String url, ImageView view) {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    mainHandler.post(() -> view.setImageBitmap(bitmap));
                }
            } catch (Exception e) {
                Log.w("Glide", "Load failed for " + url, e);
            }
        }).start();
    }
}
