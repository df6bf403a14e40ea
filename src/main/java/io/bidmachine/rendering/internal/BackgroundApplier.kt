package io.bidmachine.rendering.internal

import model.AssetLocation
import model.BackgroundConfig
import model.BackgroundPaint
import model.BackgroundSource
import model.ColorBackground
import model.ColorPlaceholder
import Zalbebex.GradientPaint
import model.Gradient
import model.ImageBackground
import model.ImagePlaceholder
import model.ImageSource
import model.LoadError
import model.Padding
import model.Placeholder
import model.RemoteLocation
import model.ResourcePlaceholder
import Zalbebex.ScaleTypeMapper as ScaleMapping
import model.SolidPaint

import transition.Transitions

import utils.AnimationUtils
import utils.Units

import repository.ImageRepository

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.DecelerateInterpolator

import io.bidmachine.rendering.model.GradientType
import io.bidmachine.rendering.model.MediaSource
import io.bidmachine.rendering.model.ScaleType
import io.bidmachine.util.gradient.GradientDrawable

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Applies the placeholder and the source described by a [BackgroundConfig] to a [View]'s background,
 * loading remote images through the [ImageRepository].
 *
 * Pass an optional [AnimationConfig] (see [applyBackground] and [animateBackground]) to fade the background in
 * with the given duration and interpolator.
 *
 * [currentAnimator] keeps track of the running fade so that it can be cancelled at any moment.
 *
 * @see BackgroundConfig
 * @see AnimationConfig
 */
internal class BackgroundApplier(
    private val context: Context,
    private val repository: ImageRepository,
    private val background: BackgroundConfig
) {

    /**
     * Guards applyBackground so the placeholder is attempted only once per instance.
     */
    private val placeholderApplied = AtomicBoolean(false)
    /**
     * Becomes true once a drawable is applied with animate true. After that no further drawable is
     * set.
     */
    private val backgroundApplied = AtomicBoolean(false)
    private val transitions = Transitions()
    /**
     * Allows only one fade per instance. Later drawables are set without animation.
     */
    private val animationStarted = AtomicBoolean(false)
    private var currentAnimator: Animator? = null

    /**
     * Applies the placeholder of the [BackgroundConfig] once, then its source when [animate] differs from
     * the config's loaded flag.
     *
     * @param assetsHolder an owner passed along to the image loading.
     * @param view the view whose background is set.
     * @param cornerRadius a corner radius of the drawable.
     * @param chrome an optional frame applied to the drawable that also adjusts the view's padding.
     * @param animate compared with the config's loaded flag to decide whether the source is applied.
     * @param animationConfig a configuration in charge of animating the background once applied.
     *
     * @see BackgroundConfig
     * @see AnimationConfig
     */
    fun applyBackground(
        assetsHolder: Any,
        view: View,
        cornerRadius: Int? = null,
        chrome: Padding? = null,
        animate: Boolean = true,
        animationConfig: AnimationConfig? = null,
    ) {
        // The placeholder is tried at most once per instance, even if that attempt throws, because
        // the flag flips before applying and runCatching swallows the failure.
        if (placeholderApplied.compareAndSet(false, true)) {
            val placeholder = background.placeholder
            if (placeholder != null) {
                runCatching {
                    applyPlaceholder(assetsHolder, view, placeholder, cornerRadius, chrome)
                }
            }
        }

        // With animate true the source is applied only while the config reports it unloaded; with
        // animate false only when it reports it loaded.
        val needsLoad = if (animate) !background.isSourceLoaded else (background.isSourceLoaded == true)
        if (needsLoad) background.source?.let {
            runCatching {
                applySource(assetsHolder, view, it, cornerRadius, chrome, animationConfig)
            }
        }
    }

    /**
     * Sets the [Drawable] as the view's background, fading its alpha in with the provided [AnimationConfig].
     * Once a fade has been started, later calls set the drawable directly.
     *
     * @param view a drawable target.
     * @param drawable a view's background.
     * @param config the animation configuration of animation duration and interpolator.
     *
     * @see AnimationConfig
     */
    fun animateBackground(view: View, drawable: Drawable, config: AnimationConfig) {
        cancelAnimation()

        // Only the first fade per instance runs. Later calls still cancel any running fade first,
        // then swap the drawable without animating.
        if (!animationStarted.compareAndSet(false, true)) {
            view.background = drawable
            return
        }

        // The animator holds the view only weakly, so a running fade does not keep a detached view
        // alive. The background is set in onAnimationStart, so the drawable appears only once its
        // alpha is being driven.
        val targetRef = WeakReference(view)
        val targetAlpha = drawable.alpha
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = config.durationMs
            interpolator = config.interpolator
            addUpdateListener {
                drawable.alpha = AnimationUtils.toAlpha(it.animatedValue as Float) * targetAlpha / 255
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    targetRef.get()?.let { it.background = drawable }
                }
            })
        }

        currentAnimator = animator
        animator.start()
    }

    /**
     * Cancels the animation launched from [animateBackground] if it's still ongoing and removes all its listeners.
     */
    fun cancelAnimation() {
        currentAnimator?.let {
            it.cancel()
            // Listeners are removed after cancel so the dropped animator cannot later set the
            // background through its start listener.
            it.removeAllListeners()
        }
        currentAnimator = null
    }

    fun applyColor(
        view: View,
        animate: Boolean,
        color: Int,
        cornerRadius: Int?,
        chrome: Padding?,
        animationConfig: AnimationConfig?,
    ) {
        val drawable = GradientDrawable().apply {
            setSolidColor(color)
            cornerRadius?.let { setCornerRadius(it) }
            chrome?.let {
                setSize(it.horizontal, it.vertical)
                // All sides use the horizontal value, with the top reduced and the bottom
                // increased by 2dp. For example, horizontal 24px at a density where 2dp is 4px
                // gives top 20 and bottom 28.
                view.setPadding(
                    it.horizontal,
                    it.horizontal - Units.dpToPx(context, 2f),
                    it.horizontal,
                    it.horizontal + Units.dpToPx(context, 2f)
                )
            }
        }
        setBackgroundDrawable(view, animate, drawable, animationConfig)
    }

    fun setBackgroundDrawable(
        view: View,
        animate: Boolean,
        drawable: Drawable,
        animationConfig: AnimationConfig?
    ) {
        // compareAndSet(false, animate) lets calls with animate false pass while leaving the flag
        // false, so placeholders can keep replacing each other. The first call with animate true
        // sets the flag, and every later call returns here, so that drawable stays.
        if (!backgroundApplied.compareAndSet(false, animate)) return

        // This alpha comes from the config opacity. A fade started below raises the alpha up to
        // it.
        drawable.alpha = Units.multiply(background.opacity, 255f).toInt()
        // Bounds come from the view's current size, which is zero on both axes before layout.
        drawable.setBounds(0, 0, view.width, view.height)

        if (animationConfig?.isAnimatable(view) == true) {
            animateBackground(view, drawable, animationConfig)
        } else {
            view.background = drawable
        }
    }

    fun applyBitmap(
        view: View,
        animate: Boolean,
        bitmap: Bitmap?,
        scaleType: ScaleType? = null,
        cornerRadius: Int? = null,
        chrome: Padding? = null,
    ) {
        // A missing bitmap leaves the current background and the applied flag untouched.
        bitmap ?: return
        val castScaleType = ScaleMapping.toImageViewScaleType(scaleType)
        ScaledBitmapDrawable(bitmap).apply {
            setScaleType(castScaleType)
            // A zero or negative radius is ignored rather than passed to the drawable.
            if (cornerRadius != null && cornerRadius > 0) setCornerRadius(cornerRadius)
            if (chrome != null) {
                setInsetX(chrome.horizontal)
                setInsetY(chrome.vertical)
                view.setPadding(
                    chrome.horizontal,
                    chrome.horizontal - Units.dpToPx(context, 2f),
                    chrome.horizontal,
                    chrome.horizontal + Units.dpToPx(context, 2f)
                )
            }
        }.also { setBackgroundDrawable(view, animate, it, null) }
    }

    fun applyImage(
        assetsHolder: Any,
        view: View,
        animate: Boolean,
        image: ImageSource,
        cornerRadius: Int?,
        chrome: Padding?,
    ) {
        when (val location = image.source.location) {
            is AssetLocation -> {
                val bitmap = BitmapSources.fromAsset(location.name)
                applyBitmap(view, animate, bitmap, image.scaleType, cornerRadius, chrome)
            }

            is RemoteLocation -> {
                // A URL that MediaSource cannot parse starts no load, so nothing is applied for
                // it.
                MediaSource.parse(location.url)?.let { url ->
                    repository.loadImage(
                        url,
                        assetsHolder,
                        ImageCallback(view, animate, image.scaleType, cornerRadius, chrome)
                    )
                }
            }
        }
    }

    fun applyPaint(
        view: View,
        animate: Boolean,
        color: BackgroundPaint,
        cornerRadius: Int?,
        chrome: Padding?,
        animationConfig: AnimationConfig?
    ) {
        val isTransition = color.animated
        when (val paint = color.paint) {
            is SolidPaint -> {
                val destColor = paint.color
                // The final colour is applied with animate true, which makes it the background
                // that later calls cannot replace.
                val applyRaw =
                    { applyColor(view, true, destColor, cornerRadius, chrome, animationConfig) }

                if (!isTransition)
                    applyRaw()
                else
                    transitions.crossfadeColor(view, destColor, applyRaw) {
                        // Intermediate crossfade colours pass animate false so later frames can replace them.
                        applyColor(view, false, it, cornerRadius, chrome, animationConfig)
                    }
            }

            is GradientPaint -> {
                val gradient = paint.gradient
                val applyRaw =
                    { applyGradient(view, true, gradient, cornerRadius, chrome, animationConfig) }

                if (!isTransition)
                    applyRaw()
                else
                    transitions.crossfadeGradient(view, Color.BLACK, applyRaw) {
                        applyGradient(
                            view = view,
                            animate = false,
                            gradient = Gradient(gradient.type, gradient.orientation, it),
                            cornerRadius = cornerRadius,
                            chrome = chrome,
                            animationConfig = animationConfig,
                        )
                    }
            }
        }
    }

    fun applySource(
        assetsHolder: Any,
        view: View,
        backgroundSource: BackgroundSource,
        cornerRadius: Int?,
        chrome: Padding?,
        animationConfig: AnimationConfig?,
    ) {
        when (backgroundSource) {
            is ColorBackground -> {
                val paint = backgroundSource.color
                // Sources always pass animate true, so the first one that reaches
                // setBackgroundDrawable becomes final.
                applyPaint(view, true, paint, cornerRadius, chrome, animationConfig)
            }

            is ImageBackground ->
                applyImage(assetsHolder, view, true, backgroundSource.image, cornerRadius, chrome)
        }
    }

    fun applyPlaceholder(
        assetsHolder: Any,
        view: View,
        placeholder: Placeholder,
        cornerRadius: Int? = null,
        chrome: Padding? = null,
        animationConfig: AnimationConfig? = null,
    ) {
        when (val backgroundSource = placeholder.source) {
            is ResourcePlaceholder -> {
                val bitmap = BitmapSources.fromResource(backgroundSource.resId)
                // Placeholders pass animate false so that a later source can still replace them.
                applyBitmap(view, false, bitmap, cornerRadius = cornerRadius, chrome = chrome)
            }

            is ColorPlaceholder -> {
                val paint = backgroundSource.color
                applyPaint(view, false, paint, cornerRadius, chrome, animationConfig)
            }

            is ImagePlaceholder ->
                applyImage(assetsHolder, view, false, backgroundSource.image, cornerRadius, chrome)
        }
    }

    fun applyGradient(
        view: View,
        animate: Boolean,
        gradient: Gradient,
        cornerRadius: Int?,
        chrome: Padding?,
        animationConfig: AnimationConfig?,
    ) {
        val gradientType = gradient.type.toDrawableGradientType()
        val gradientOrientation = gradient.orientation.toDrawableGradientOrientation()

        val drawable = GradientDrawable(
            gradientOrientation,
            gradient.colors.toIntArray()
        ).apply {
            setGradientType(gradientType)
            if (gradient.type == GradientType.Radial) setGradientRadius(radiusType = 2)
            cornerRadius?.let { setCornerRadius(it) }
            if (chrome != null) {
                setSize(chrome.horizontal, chrome.vertical)
                view.setPadding(
                    chrome.horizontal,
                    chrome.horizontal - Units.dpToPx(context, 2f),
                    chrome.horizontal,
                    chrome.horizontal + Units.dpToPx(context, 2f)
                )
            }
        }

        setBackgroundDrawable(view, animate, drawable, animationConfig)
    }

    inner class ImageCallback(
        view: View,
        private val animate: Boolean,
        private val scaleType: ScaleType?,
        private val cornerRadius: Int?,
        private val chrome: Padding?,
    ) : ImageRepository.Callback<Bitmap, LoadError> {

        /**
         * A weak reference keeps a pending load from retaining the view. If the view is gone when
         * the bitmap arrives, the result is dropped.
         */
        private val viewRef = WeakReference(view)

        override fun onSuccess(bitmap: Bitmap) {
            // Failures while applying a loaded bitmap are swallowed, as in applyBackground.
            runCatching {
                viewRef.get()?.let { view ->
                    applyBitmap(view, animate, bitmap, scaleType, cornerRadius, chrome)
                }
            }
        }

        /**
         * Load errors are ignored, so whatever background was already set remains.
         */
        override fun onError(error: LoadError) {
        }
    }

    /**
     * A configuration presenting the information about animation process.
     *
     * @property durationMs an animation duration of background being animated.
     * @property interpolator an animation interpolator for the background fading in.
     */
    internal data class AnimationConfig(
        val durationMs: Long = 200L,
        val interpolator: TimeInterpolator = DecelerateInterpolator(),
    ) {

        /**
         * Checks if background can be animated with the current configurations.
         *
         * @param view the target to be animated.
         */
        fun isAnimatable(view: View): Boolean {
            // A zero or negative duration, or a view not yet laid out, makes callers set the
            // drawable directly instead of fading.
            return durationMs > 0 && view.isLaidOut
        }
    }
}
