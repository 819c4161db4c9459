package com.aldevan.phoneasus.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class AvatarLoader {

    /**
     * The image at the uri, such as one the image picker returned, or null when it can't be read.
     */
    public static Bitmap loadAvatar(Context context, Uri uri, BitmapFactory.Options options) {
        // try-with-resources closes the stream even when decoding fails.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            // A missing file also ends here, as FileNotFoundException is an IOException.
            return null;
        }
    }

}
