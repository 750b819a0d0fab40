/*
 * Stands in for the GlideApp class Glide's annotation processor generates for an app, as the
 * shrunk build named it (com.bumptech.glide.c_2): d gives the app's request manager for a context.
 */
package com.bumptech.glide;

import android.content.Context;

import glide.GlideRequests;

public final class c_2 {
    public static GlideRequests d(Context context) {
        return (GlideRequests) Glide.with(context);
    }
}
