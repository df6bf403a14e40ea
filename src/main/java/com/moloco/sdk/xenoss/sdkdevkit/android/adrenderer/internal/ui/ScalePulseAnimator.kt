/*
 * Adds a View extension that builds three paired scaleX/scaleY animator sets and chains them
 * inside one parent set. The parent set runs the sets one after another after a delay, and its
 * listener prepares the view when the run starts.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/**
 * Extension: after a 1000ms start delay, scales the view in from 0 to 1.05 (250ms),
 * back to 1.0 (750ms), then pulses between 1.0 and 1.05 (750ms, repeatMode=REVERSE) indefinitely.
 */
fun View.startPulse() {
    // REVERSE with INFINITE repeat makes each 750 ms leg alternate, going 1.0 to 1.05 and then
    // 1.05 back to 1.0, with no end.
    val scaleXUpDown = ObjectAnimator.ofFloat(this, "scaleX", 1.0f, 1.05f)
        .setDuration(750).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }
    val scaleYUpDown = ObjectAnimator.ofFloat(this, "scaleY", 1.0f, 1.05f)
        .setDuration(750).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }

    val scaleXInverse = ObjectAnimator.ofFloat(this, "scaleX", 1.05f, 1.0f)
        .setDuration(750)
    val scaleYInverse = ObjectAnimator.ofFloat(this, "scaleY", 1.05f, 1.0f)
        .setDuration(750)

    // Starting at 0 makes the view grow from nothing, and pairing the X and Y animators keeps the
    // growth uniform.
    val currentPlusScaleXUpDown = ObjectAnimator.ofFloat(this, "scaleX", 0f, 1.05f)
        .setDuration(250)
    val currentPlusScaleYUpDown = ObjectAnimator.ofFloat(this, "scaleY", 0f, 1.05f)
        .setDuration(250)


    val appearingPlusBouncingNormalAnimation = AnimatorSet().apply {
        play(scaleXUpDown).with(scaleYUpDown)
    }

    val bouncingNormalAnimation = AnimatorSet().apply {
        play(scaleXInverse).with(scaleYInverse)
    }

    val appearingAnimation = AnimatorSet().apply {
        play(currentPlusScaleXUpDown).with(currentPlusScaleYUpDown)
    }

    val animatorSet = AnimatorSet().apply {
        addListener(object : Animator.AnimatorListener {
            // Zeroes the scale before making the view visible, so it does not appear at full size
            // before the grow-in.
            override fun onAnimationStart(p0: Animator) {
                scaleX = 0f
                scaleY = 0f
                visibility = View.VISIBLE
            }
            override fun onAnimationEnd(p0: Animator) {

            }
            override fun onAnimationCancel(p0: Animator) {

            }
            override fun onAnimationRepeat(p0: Animator) {

            }

        })
        // Order: a 250 ms grow to 1.05, then a 750 ms settle to 1.0, then the endless pulse.
        // Because the last child repeats forever, the parent set never finishes on its own.
        playSequentially(appearingAnimation,bouncingNormalAnimation,appearingPlusBouncingNormalAnimation)
        startDelay = 1000
    }

    animatorSet.start()
}
