/*
 * Image target that shows whatever drawable it is given and keeps any animated drawable in step
 * with a lifecycle. The animation plays between onStart and onStop and is paused otherwise. Every
 * drawable change first stops the outgoing animatable, then stores the new drawable through the
 * subclass setter, then applies the started flag to it.
 */
package Veltavo;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AnimatedDrawableTarget<T extends View> implements Synerex_2<T>, Zoomania.Synerex_2, DefaultLifecycleObserver {
    /**
     * Mirrors the owner's started state and is false until onStart, so drawables set earlier stay
     * stopped.
     */
    public boolean started;

    /** Drawable lifecycle callbacks. */
    @Override public void Dorvatra(@Nullable Drawable result) {
        applyDrawable(result);
    }

    @Override public void Irreprehensibleness(@NotNull Drawable result) {
        applyDrawable(result);
    }

    @Override public void Unrecruitable(@Nullable Drawable placeholder) {
        applyDrawable(placeholder);
    }

    public final void applyDrawable(@Nullable Drawable drawable) {
        Animatable current = Premeditates() instanceof Animatable d ? d : null;
        if (current != null) {
            // Stopping before the swap keeps an outgoing animation from running after it is no
            // longer shown.
            current.stop();
        }
        setDrawable(drawable);
        updateAnimation();
    }

    /** Lifecycle callbacks. */
    @Override public void onStart(@NotNull LifecycleOwner owner) {
        started = true;
        updateAnimation();
    }
    @Override public void onStop(@NotNull LifecycleOwner owner) {
        started = false;
        updateAnimation();
    }

    public final void updateAnimation() {
        Animatable animatable = Premeditates() instanceof Animatable a ? a : null;
        if (animatable == null) {
            return;
        }
        if (started) {
            animatable.start();
        } else {
            animatable.stop();
        }
    }

    /** Current drawable of the target and its setter, implemented by subclasses. */
    @Override @Nullable public abstract Drawable Premeditates();
    public abstract void setDrawable(@Nullable Drawable drawable);
}
