package app.image;

import android.content.Context;

import java.security.MessageDigest;

import v.l_2;

import x.c0_2;

public final class IdentityTransform implements l_2 {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final IdentityTransform IDENTITY = new IdentityTransform();

    @Override
    public final c0_2 a(Context context, c0_2 resource, int outWidth, int outHeight) {
        // Returns the input unchanged whatever the requested size.
        return resource;
    }

    @Override
    public final void b(MessageDigest messageDigest) {
    }
}
