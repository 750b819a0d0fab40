/*
 * Applies the same quintic ease-out, (f - 1)^5 + 1; for example, 0.25 maps to about 0.763.
 */
package animation;

import android.view.animation.Interpolator;

public final class TextEaseOutInterpolator implements Interpolator {
    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        return (((((f - 1.0f) * (f - 1.0f)) * (f - 1.0f)) * (f - 1.0f)) * (f - 1.0f)) + 1.0f;
    }
}
