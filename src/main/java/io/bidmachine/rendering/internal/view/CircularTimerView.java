package io.bidmachine.rendering.internal.view;

import uiutil.SafeRunnable;
import uiutil.UiHelper;

import utils.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.Nullable;

import io.bidmachine.rendering.internal.Stylable;
import io.bidmachine.rendering.internal.DefaultColors;
import io.bidmachine.rendering.model.FontStyleType;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Circular countdown view that draws the remaining-time arc and the number of seconds left.
 */
public class CircularTimerView extends View implements Stylable {

    /**
     * Listener for timer completion events.
     */
    public interface Listener {
        void onFinished();
    }

    public final RectF bounds = new RectF();
    public final RectF strokeBounds = new RectF();

    public final Paint fillPaint;
    public final Paint strokePaint;
    public final Paint textPaint;

    // Core timer properties
    public final ElapsedTimer timer = new ElapsedTimer();
    public final AtomicBoolean finished = new AtomicBoolean(false);

    // Animation properties
    public float progressPercent = 100.0f; // 0.0 to 100.0
    public byte direction = -1; // -1 when clockwise, 1 otherwise
    public boolean onlyVisibleWork = false;

    // Chart properties
    public float centerX;
    public float centerY;
    public float strokeWidth;

    // Countdown properties
    public int countdownValue;
    public Listener listener;
    public Runnable pendingTask;

    public CircularTimerView(Context context) {
        super(context);
        // Initialize fill paint for main chart circle
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint.setColor(DEFAULT_BACK_COLOR);
        this.fillPaint.setStyle(Paint.Style.FILL);

        // Initialize stroke paint
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setColor(DEFAULT_STROKE_COLOR);
        this.strokePaint.setStyle(Paint.Style.STROKE);

        // Initialize text paint for countdown
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setColor(DEFAULT_STROKE_COLOR);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));

        init(context);
    }

    public final void init(Context context) {
        // Render with a software layer
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        // Initialize chart properties
        centerX = Utils.dpToPx(context, 54f);
        centerY = Utils.dpToPx(context, 54f);
        strokeWidth = Utils.dpToPx(context, 3f);
        strokePaint.setStrokeWidth(strokeWidth);
        updateLayout();
    }

    /**
     * Computes text size to fit within the circle bounds.
     * @param bounds The circular bounds to fit text within
     * @param accountForStroke Whether to account for stroke width
     * @return Text size in pixels
     */
    public float computeTextSize(RectF bounds, boolean accountForStroke) {
        // The stroke eats into both sides. For example, width 108 px with stroke 3 gives 102 *
        // 0.707 * 0.9 ≈ 64.9 px text.
        float strokeAdjustment = accountForStroke ? strokeWidth * 2f : 0f;
        float availableWidth = bounds.width() - strokeAdjustment;
        // Side of the inscribed square, scaled down to leave a margin
        return availableWidth * NORMALIZATION_COEFFICIENT * 0.9f;
    }

    /**
     * Updates layout calculations when view size changes.
     */
    public void updateLayout() {
        // Before the first layout the width and height are 0, so this only becomes meaningful once
        // onSizeChanged calls it again.
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int size = Math.min(availableWidth, availableHeight);

        // Center the circle within available space
        float offsetX = (getWidth() - size) / 2f;
        float offsetY = (getHeight() - size) / 2f;

        bounds.set(offsetX, offsetY, offsetX + size, offsetY + size);

        centerX = bounds.centerX();
        centerY = bounds.centerY();

        // Calculate stroke bounds
        float strokeOffset = strokeWidth / 2f;
        // A stroke is drawn centered on its path, so insetting by half its width keeps the whole
        // ring inside bounds.
        strokeBounds.set(
                bounds.left + strokeOffset,
                bounds.top + strokeOffset,
                bounds.right - strokeOffset,
                bounds.bottom - strokeOffset
        );

        // Update text size
        textPaint.setTextSize(computeTextSize(bounds, true));
    }

    /**
     * Draws the background circle and the remaining-time arc.
     */
    public final void drawArcs(Canvas canvas) {
        // progressPercent counts elapsed time, so the sweep is what remains. For example, 25%
        // elapsed leaves a 270° arc, and 100% leaves none.
        float progressAngle = 360f - (progressPercent * 360f * 0.01f);
        // Canvas draws positive sweeps clockwise, so direction -1 makes the arc run
        // counter-clockwise from 12 o'clock.
        float directionalAngle = progressAngle * direction;

        canvas.drawArc(bounds, 0, 360, false, fillPaint);
        canvas.drawArc(strokeBounds, START_ANGLE, directionalAngle, false, strokePaint);
    }

    /**
     * Draws the countdown text at calculated position.
     */
    public final void drawCountdown(Canvas canvas) {
        // Calculate vertical centering offset for text
        float textHeight = textPaint.descent() + textPaint.ascent();
        float verticalOffset = centerY - (textHeight / 2f);

        canvas.drawText(String.valueOf(countdownValue), centerX, verticalOffset, textPaint);
    }

    // Checker task for timer progression
    public class TickTask implements SafeRunnable {

        @Override
        public void runOrThrow() {
            boolean shouldProgress = true;
            // While hidden, lastTick is moved forward so the hidden time is never counted once the
            // view shows again.
            if (isOnlyVisibleWork()) {
                shouldProgress = isShown();
            }

            if (shouldProgress) {
                timer.tick();
            } else {
                timer.updateLastTick();
            }

            long duration = timer.getDuration();
            long elapsed = timer.getElapsed();

            if (shouldProgress) {
                // Calculate remaining time in seconds (round up to include starting second)
                int remainingSeconds = (int) Math.ceil((duration - elapsed) / 1000.0);

                // Calculate elapsed percentage: 0% at start, 100% at end
                float elapsedPercent = elapsed * 100f / duration;

                // Update visual progress: shows how much has elapsed
                updateProgress(elapsedPercent, remainingSeconds);
            }

            // Reposts every 16 ms, even while hidden, until finished. Finishing ends the loop.
            if (timer.isFinished()) {
                notifyFinished();
            } else {
                UiHelper.postDelayed(this, UPDATE_INTERVAL_MS);
            }
        }
    }

    /**
     * Notifies the listener once when the timer completes.
     */
    private void notifyFinished() {
        // Fires the listener at most once until restart() clears the flag.
        if (finished.compareAndSet(false, true)) {
            if (listener != null) {
                listener.onFinished();
            }
        }
    }

    public boolean isOnlyVisibleWork() {
        return onlyVisibleWork;
    }

    @Override
    public void subscribe(models.StyleParams onPropertyChangedCallback) {
        FontStyleType textStyleType = onPropertyChangedCallback.getFontStyle();
        if (textStyleType != null) {
            textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, textStyleType.getTypeface()));
        }

        Integer fillColor = onPropertyChangedCallback.getFillColor();
        if (fillColor != null) {
            fillPaint.setColor(fillColor);
        }

        // A style stroke width replaces the 3dp default; updateLayout below recomputes the stroke
        // bounds and text size for it.
        Integer strokeWidth = onPropertyChangedCallback.getStrokeWidth(getContext());
        if (strokeWidth != null) {
            this.strokeWidth = strokeWidth;
            strokePaint.setStrokeWidth(this.strokeWidth);
        }

        Integer strokeColor = onPropertyChangedCallback.getStrokeColor();
        if (strokeColor != null) {
            strokePaint.setColor(strokeColor);
        }

        updateLayout();
    }

    /**
     * Clears the current listener and cancels any pending work.
     */
    public void clearListener() {
        cancelPending();
        listener = null;
    }

    /**
     * Starts the timer countdown.
     */
    public void start() {
        // Drops any earlier loop so only one TickTask runs. Once finished, only restart() can run
        // the timer again.
        cancelPending();
        if (finished.get()) {
            return;
        }
        // Elapsed time is kept, so start() after cancelPending() resumes. The lastTick reset stops
        // the paused span from being counted.
        timer.start();
        pendingTask = new TickTask();
        UiHelper.postDelayed(pendingTask, UPDATE_INTERVAL_MS);
    }

    /**
     * Restarts the timer (stops current and starts new).
     */
    public void restart() {
        // Clearing the flag and elapsed time first keeps start() from bailing out on a finished
        // timer.
        finished.set(false);
        timer.reset();
        start();
    }

    /**
     * Cancels any pending timer work.
     */
    public void cancelPending() {
        // Stops counting even when no task is pending; tick() ignores calls while stopped.
        timer.stop();
        if (pendingTask == null) {
            return;
        }
        UiHelper.cancel(pendingTask);
        pendingTask = null;
    }

    // View lifecycle methods
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // countdownValue is 0 before the first tick and at the end, so nothing is drawn then.
        if (getWidth() == 0 || getHeight() == 0 || countdownValue == 0) {
            return;
        }
        drawArcs(canvas);
        drawCountdown(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateLayout();
    }

    /**
     * Sets the direction of the chart arcs.
     * @param clockwise true for clockwise, false for counter-clockwise
     */
    public void setClockwise(boolean clockwise) {
        this.direction = clockwise ? (byte) -1 : (byte) 1;
    }

    /**
     * Sets the timer duration.
     * @param duration duration in milliseconds
     */
    public void setDuration(long duration) {
        timer.setDuration(duration);
    }

    /**
     * Sets the timer completion listener.
     * @param listener listener to call when timer finishes
     */
    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    /**
     * Sets whether timer should only work when view is visible.
     * @param onlyVisibleWork true to pause when not visible
     */
    public void setOnlyVisibleWork(boolean onlyVisibleWork) {
        this.onlyVisibleWork = onlyVisibleWork;
    }

    /**
     * Updates chart progress and triggers redraw.
     *
     * @param percent Progress percent: 0 = full arc (start), 100 = no arc
     * @param remainingSeconds  Remaining timer seconds to display as text
     */
    public void updateProgress(float percent, int remainingSeconds) {
        // Values outside the range keep the previous progress
        if (percent >= 0f && percent <= 100f) {
            this.progressPercent = percent;
        }

        this.countdownValue = remainingSeconds;
        // postInvalidate can be called from any thread; the redraw happens on the UI thread.
        postInvalidate();
    }

    /**
     * Internal timer logic implementation.
     */
    public static class ElapsedTimer {
        public boolean running = false;
        public long duration = 0;
        public long elapsed = 0;
        public long lastTick = 0;

        public boolean isRunning() {
            return running;
        }

        /**
         * Leaves the running state untouched; only the counted time restarts.
         */
        public void reset() {
            elapsed = 0;
            lastTick = now();
        }

        public void stop() {
            running = false;
        }

        public void start() {
            running = true;
            lastTick = now();
        }

        public void setDuration(long duration) {
            // Changing the duration also discards the elapsed time.
            this.duration = duration;
            reset();
        }

        public long now() {
            // Monotonic time that includes deep sleep and ignores wall-clock changes.
            return SystemClock.elapsedRealtime();
        }

        public void tick() {
            if (!isRunning()) {
                return;
            }
            long tickTime = now();
            long delta = tickTime - lastTick;
            // Clamped so elapsed never passes duration and remaining time never goes negative.
            this.elapsed = Math.min(duration, elapsed + delta);
            this.lastTick = tickTime;
        }

        public long getDuration() {
            return duration;
        }

        public long getElapsed() {
            return elapsed;
        }

        public boolean isFinished() {
            // A duration of 0 or below counts as finished on the first check.
            return elapsed >= duration;
        }

        public void updateLastTick() {
            // Discards the time since the last tick without adding it to elapsed.
            lastTick = now();
        }
    }

    // ==================== DEFAULT COLORS ====================

    /** Background color for progress and countdown circle */
    private static final int DEFAULT_BACK_COLOR = DefaultColors.BACKGROUND;

    /** Stroke color for circle outline and text */
    private static final int DEFAULT_STROKE_COLOR = DefaultColors.FOREGROUND;

    // ==================== TIMER SETTINGS AND BEHAVIOR ====================

    /** Base duration between timer updates in milliseconds */
    private static final long UPDATE_INTERVAL_MS = 16L;

    // ==================== DRAWING ====================

    /** Starting angle for progress arc (0 = 3 o'clock, 270 = 12 o'clock) */
    private static final int START_ANGLE = 270;

    /** 1/√2: side of a square inscribed in a circle relative to its diameter */
    private static final float NORMALIZATION_COEFFICIENT = 0.70710677f;
}
