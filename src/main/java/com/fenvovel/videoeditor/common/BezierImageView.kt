/*
 * An ImageView that moves itself repeatedly along a quadratic Bezier curve from startPoint to
 * endPoint. The control point is the midpoint of the two points raised by 100dp. An infinite
 * ValueAnimator produces points through BezierEvaluator. onAnimationUpdate applies each point as
 * the view's x and y. Attach and detach restart or cancel the animator.
 */
package com.fenvovel.videoeditor.common

import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import com.fenvovel.videoeditor.R

class BezierImageView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ImageView(context, attrs, defStyleAttr), ValueAnimator.AnimatorUpdateListener {

    var startPoint: Point? = null
    var endPoint: Point? = null
    private var animator: ValueAnimator? = null
    
    private var drawable: Drawable? = null

    init {
        // The first attribute of the BezierImageView styleable becomes the view background.
        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.BezierImageView)
        drawable = typedArray?.getDrawable(0)
        background = drawable
        typedArray?.recycle()
    }


    /**
     * This evaluates (1-t)²·start + 2(1-t)t·control + t²·end per axis. At t = 0.5 this gives x =
     * 0.25·startX + 0.5·controlX + 0.25·endX.
     */
    inner class BezierEvaluator(private val controlPoint: Point) : TypeEvaluator<Point> {
        override fun evaluate(fraction: Float, startValue: Point, endValue: Point): Point {
            val rightFraction = 1 - fraction
            val x = (rightFraction * rightFraction * startValue.x + 2 * rightFraction * fraction * controlPoint.x
                    + fraction * fraction * endValue.x).toInt()
            val y = (rightFraction * rightFraction * startValue.y + 2 * rightFraction * fraction * controlPoint.y
                    + fraction * fraction * endValue.y).toInt()

            return Point(x, y)
        }

    }

    /**
     * The call does nothing until both points are set. Calling it again cancels the running
     * animator and replaces it.
     */
    fun startAnimation(duration: Int) {
        if (startPoint == null || endPoint == null) {
            return
        }

        val x = (startPoint!!.x + endPoint!!.x) / 2
        var y = (startPoint!!.y + endPoint!!.y) / 2
        // Subtracting raises the control point on screen by 100dp converted to pixels. Without a
        // context, it stays at the midpoint.
        y -= context?.let {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f, it.resources.displayMetrics).toInt()
        } ?: 0

        val controlPoint = Point(x, y)
        val bezierEvaluator = BezierEvaluator(controlPoint)

        animator?.cancel()
        animator = ValueAnimator.ofObject(bezierEvaluator, startPoint, endPoint)
        animator?.run {
            addUpdateListener(this@BezierImageView)
            // The animation loops until it is cancelled, so detaching must stop it.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = AccelerateDecelerateInterpolator()
            this.duration = duration.toLong()
            start()
        }
    }


    override fun onAnimationUpdate(animation: ValueAnimator) {
        val point = animation.animatedValue as Point
        // The values set the view's position within its parent, not its content.
        x = point.x.toFloat()
        y = point.y.toFloat()

        //重新绘制
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // An animator that was set up but is not running is started again when the view
        // reattaches.
        animator?.let { if (!it.isStarted) it.start() }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    fun setEndPosition(position: Point) {
        endPoint = position
    }

    fun setStartPosition(position: Point) {
        // The caller's Point object itself is shifted up by 10 pixels before it is stored.
        position.y = position.y - 10
        startPoint = position
    }
}
