// Stand-in: the image loader under the short name the app's adapters call, handing each step of
// the chain on to Glide: h_2.b(context) or h_2.a(activity) is Glide.with, a(String or Integer)
// load, h() asBitmap, a(int) placeholder, b(int) error and a(ImageView) into.
package com.b.a;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class h_2 {

    private final RequestManager manager;

    private GenericRequestBuilder request;

    private h_2(RequestManager manager) {
        this.manager = manager;
    }

    public static h_2 b(Context context) {
        return new h_2(Glide.with(context));
    }

    public static h_2 a(Activity activity) {
        return new h_2(Glide.with(activity));
    }

    public h_2 a(String uri) {
        request = manager.load(uri);
        return this;
    }

    public h_2 a(Integer resourceId) {
        request = manager.load(resourceId);
        return this;
    }

    public h_2 h() {
        request = ((DrawableTypeRequest) request).asBitmap();
        return this;
    }

    public h_2 a(int placeholderId) {
        request = request.placeholder(placeholderId);
        return this;
    }

    public h_2 b(int errorId) {
        request = request.error(errorId);
        return this;
    }

    public void a(ImageView view) {
        request.into(view);
    }

}
