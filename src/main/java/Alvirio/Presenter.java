package Alvirio;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * Presenter that can be bound to a {@link View}.
 */
public interface Presenter {
    /**
     * Binds the given view to this Presenter.
     *
     * @param view to bind with Presenter
     */
    void attachView(@NotNull View view);

    /**
     * @return true if Presenter is ready for displaying some value onto a View.
     */
    boolean isReady();

    /**
     * Stops the presentation.
     */
    void stop();

    /**
     * Releases the resources held by the Presenter.
     */
    void destroy();
}
