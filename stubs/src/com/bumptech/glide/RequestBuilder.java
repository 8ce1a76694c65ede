// Stand-in for Glide's RequestBuilder: an image address to be shown in an image view.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

public class RequestBuilder {
    private final Glide glide;
    private String url;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class resourceClass, Context context) {
        this.glide = glide;
    }

    public RequestBuilder load(String url) {
        this.url = url;
        return this;
    }

    // i() and e() are display options whose names R8 did not keep; the image is shown as decoded.
    public RequestBuilder i() {
        return this;
    }

    public RequestBuilder e() {
        return this;
    }

    public void into(ImageView view) {
        glide.load(url, view);
    }
}
