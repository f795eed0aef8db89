/*
 * Draws and handles touch for a trim bar in which two thumbs hold a min and a max value on a
 * 0..maxValue scale, and an optional line marks a playback position. Values map to x linearly
 * across a track that starts and ends one thumb radius in from each edge, and touch x maps back
 * the same way. Type 0 keeps the range between the thumbs, and any other type keeps the parts
 * outside it, which changes the dimmed areas, the gap rule and getDuration. A gesture picks a
 * thumb on down, moves it on move and reports the final range on up through OnChangeValueListener,
 * and most setters invalidate to redraw.
 */
package com.fenvovel.videoeditor.common;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.util.AssetPaths;
import com.fenvovel.videoeditor.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class TrimVideoTimeline extends View {
	/**
	 * Property metadata for the two lazy dimension delegates, filled in by the static block; the
	 * getters fetch an entry but read only the delegate.
	 */
	public static final KProperty[] $$delegatedProperties;
	/**
	 * Upper end of the value scale, in the same units as the thumbs, the gap and the playhead;
	 * every x computation divides by it, so it must not be zero.
	 */
	public float maxValue;
	/**
	 * Value under the min thumb, in 0..maxValue units rather than 0..1 despite the name; it starts
	 * at 0.
	 */
	public float normalizedMinValue;
	/**
	 * Taken on ACTION_DOWN from the last pointer; only the down handling reads it, while moves use
	 * the event's first pointer x.
	 */
	public int activePointerId;
	public float currentPosition;
	/**
	 * 0 keeps the range between the thumbs and other values keep the outer parts;
	 * updateCurrentPosition tests against 1 instead, so values above 1 draw as cut-outs but clamp
	 * the playhead like type 0.
	 */
	public int type;
	/**
	 * Smallest kept duration enforced while a thumb is dragged, capped at maxValue by setGap.
	 */
	public float gap;
	/**
	 * When true, a vertical playhead line is drawn and a touch away from both thumbs moves it.
	 */
	public boolean lineMode;
	public float normalizedMaxValue;
	public boolean showThumbs;
	public int accentColor;
	public Paint paintValue;
	public Paint paintThumb;
	public Paint paintRemaining;
	public Paint paintCurrentPosition;
	/**
	 * Thumb picked on the last ACTION_DOWN, or null; ACTION_UP leaves it set until the next down.
	 */
	public TrimVideoTimeline.Thumb pressedThumb;
	public TrimVideoTimeline.OnChangeValueListener valueChangeListener;
	/**
	 * Resolved on first get through DimensionProvider; the top offset is first read by the
	 * constructor's paint setup.
	 */
	public final Lazy mRadiusThumb$delegate;
	public final Lazy mTopOffset$delegate;

	public TrimVideoTimeline(Context context) {
		this(context, (AttributeSet) null);
	}

	public TrimVideoTimeline(Context context, AttributeSet attributeSet) {
		this(context, attributeSet, 0);
	}

	private final float getMRadiusThumb() {
		Lazy delegate = this.mRadiusThumb$delegate;
		KProperty property = $$delegatedProperties[0];
		// Unboxes the Float that Resources.getDimension returned through the lazy delegate.
		return (float) (Float) delegate.getValue();
	}

	private final float getMTopOffset() {
		Lazy delegate = this.mTopOffset$delegate;
		KProperty property = $$delegatedProperties[1];
		return (float) (Float) delegate.getValue();
	}

	@Override
	public void onDraw(Canvas canvas) {
		// The playhead line spans the whole height; its ends come from AssetPaths.getX with the
		// thumb radius, the width and currentPosition's fraction of maxValue, the two calls
		// differing only in argument order.
		if (this.lineMode) {
			float radius = this.getMRadiusThumb();
			float fraction = this.currentPosition / this.maxValue;
			float width = (float) this.getWidth();
			float startX = AssetPaths.getX(this.getMRadiusThumb(), 2.0F, width, fraction, radius);
			radius = this.getMRadiusThumb();
			fraction = this.currentPosition / this.maxValue;
			width = (float) this.getWidth();
			float stopX = AssetPaths.getX(2.0F, this.getMRadiusThumb(), width, fraction, radius);
			float height = (float) this.getHeight();
			if (canvas != null) {
				canvas.drawLine(startX, 0.0F, stopX, height, this.paintCurrentPosition);
			}
		}

		// Type 0 dims the parts outside the thumbs with the translucent paint, then outlines the
		// kept range with the stroked accent paint.
		if (this.type == 0) {
			float left = this.getMRadiusThumb();
			float radius = this.getMRadiusThumb();
			float fraction = this.normalizedMinValue / this.maxValue;
			float width = (float) this.getWidth();
			float minX = AssetPaths.getX(this.getMRadiusThumb(), 2.0F, width, fraction, radius);
			float height = (float) this.getHeight();
			if (canvas != null) {
				// Dimmed strip from the track start, one radius in, to the min thumb.
				canvas.drawRect((new RectF(left, 0.0F, minX, height)), (this.paintRemaining));
			}

			radius = this.getMRadiusThumb();
			fraction = this.normalizedMaxValue / this.maxValue;
			width = (float) this.getWidth();
			float maxX = AssetPaths.getX(this.getMRadiusThumb(), 2.0F, width, fraction, radius);
			float right = (float) this.getWidth() - this.getMRadiusThumb();
			if (canvas != null) {
				canvas.drawRect((new RectF(maxX, 0.0F, right, height)), (this.paintRemaining));
			}

			radius = this.getMRadiusThumb();
			fraction = this.normalizedMinValue / this.maxValue;
			width = (float) this.getWidth();
			float rangeLeft = AssetPaths.getX(this.getMRadiusThumb(), 2.0F, width, fraction, radius);
			// The accent stroke is as wide as the top offset, so insetting top and bottom by half
			// of it keeps the whole stroke inside the view.
			float top = this.getMTopOffset() / 2.0F;
			radius = this.getMRadiusThumb();
			fraction = this.normalizedMaxValue / this.maxValue;
			width = (float) this.getWidth();
			float rangeRight = AssetPaths.getX(2.0F, this.getMRadiusThumb(), width, fraction, radius);
			float bottom = (float) this.getHeight() - this.getMTopOffset() / 2.0F;
			if (canvas != null) {
				canvas.drawRect((new RectF(rangeLeft, top, rangeRight, bottom)), (this.paintValue));
			}
		} else {
			// Other types reverse the roles: the range between the thumbs is dimmed and each outer
			// part gets its own outline.
			float height = (float) this.getHeight();
			float radius = this.getMRadiusThumb();
			float fraction = this.normalizedMinValue / this.maxValue;
			float width = (float) this.getWidth();
			float minX = AssetPaths.getX(this.getMRadiusThumb(), 2.0F, width, fraction, radius);
			radius = this.getMRadiusThumb();
			fraction = this.normalizedMaxValue / this.maxValue;
			width = (float) this.getWidth();
			float maxX = AssetPaths.getX(this.getMRadiusThumb(), 2.0F, width, fraction, radius);
			if (canvas != null) {
				canvas.drawRect((new RectF(minX, 0.0F, maxX, height)), (this.paintRemaining));
			}

			float top = this.getMTopOffset() / 2.0F;
			float bottom = (float) this.getHeight() - this.getMTopOffset() / 2.0F;
			float left = this.getMRadiusThumb();
			radius = this.getMRadiusThumb();
			fraction = this.normalizedMinValue / this.maxValue;
			width = (float) this.getWidth();
			float leftRangeEnd = AssetPaths.getX(this.getMRadiusThumb(), 2.0F, width, fraction, radius);
			if (canvas != null) {
				canvas.drawRect((new RectF(left, top, leftRangeEnd, bottom)), (this.paintValue));
			}

			float right = (float) this.getWidth() - this.getMRadiusThumb();
			radius = this.getMRadiusThumb();
			fraction = this.normalizedMaxValue / this.maxValue;
			width = (float) this.getWidth();
			float rightRangeStart = AssetPaths.getX(2.0F, this.getMRadiusThumb(), width, fraction, radius);
			if (canvas != null) {
				canvas.drawRect((new RectF(rightRangeStart, top, right, bottom)), (this.paintValue));
			}
		}

		// Thumbs are filled circles of the thumb radius, centred vertically at the min and max
		// positions and drawn after the bars, so they cover them.
		if (this.showThumbs) {
			if (canvas != null) {
				float radius = this.getMRadiusThumb();
				float fraction = this.normalizedMinValue / this.maxValue;
				float width = (float) this.getWidth();
				float centerX = AssetPaths.getX(2, this.getMRadiusThumb(), width, fraction, radius);
				float centerY = (float) this.getHeight() / 2.0F;
				float thumbRadius = this.getMRadiusThumb();
				canvas.drawCircle(centerX, centerY, thumbRadius, this.paintThumb);
			}

			if (canvas != null) {
				float radius = this.getMRadiusThumb();
				float fraction = this.normalizedMaxValue / this.maxValue;
				float width = (float) this.getWidth();
				float centerX = AssetPaths.getX(2, this.getMRadiusThumb(), width, fraction, radius);
				float centerY = (float) this.getHeight() / 2.0F;
				float thumbRadius = this.getMRadiusThumb();
				canvas.drawCircle(centerX, centerY, thumbRadius, this.paintThumb);
			}
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float pointerX;
		boolean handled;
		// A disabled view or a null event reports the touch as not handled.
		if (!this.isEnabled()) {
			handled = false;
		} else if (event == null) {
			handled = false;
		} else {
			// ACTION_MASK strips the pointer index; 0, 1 and 2 are ACTION_DOWN, ACTION_UP and
			// ACTION_MOVE, and any other action falls through and is still reported as handled.
			switch (event.getAction() & event.ACTION_MASK) {
				case 0:
					this.activePointerId = event.getPointerId(event.getPointerCount() - 1);
					pointerX = event.getX(event.findPointerIndex(this.activePointerId));

					// Each thumb is in reach within 30 px of its centre; with width 500, radius 10
					// and maxValue 100, a min of 25 puts the centre at 480 * 0.25 + 10 = 130, so x
					// from 100 to 160 hits it.
					boolean isMinEligible = this.isNearThumb(pointerX, this.normalizedMinValue);
					boolean isMaxEligible = this.isNearThumb(pointerX, this.normalizedMaxValue);
					TrimVideoTimeline.Thumb eligibleThumb;
					if (isMinEligible && isMaxEligible) {
						// Both thumbs are in reach: the left half takes the max thumb, the right half the min thumb
						if (!(pointerX / (float) this.getWidth() > 0.5F)) {
							eligibleThumb = TrimVideoTimeline.Thumb.MAX;
						} else {
							eligibleThumb = TrimVideoTimeline.Thumb.MIN;
						}
					} else if (isMinEligible) {
						eligibleThumb = TrimVideoTimeline.Thumb.MIN;
					} else if (isMaxEligible) {
						eligibleThumb = TrimVideoTimeline.Thumb.MAX;
					} else {
						eligibleThumb = null;
					}

					this.pressedThumb = eligibleThumb;
					// A down away from both thumbs outside line mode goes to View's own handling
					// and returns early, skipping the parent request below.
					if (this.pressedThumb == null && !this.lineMode) {
						return super.onTouchEvent(event);
					}

					// In line mode a down away from the thumbs jumps the playhead to the touch and
					// reports it as changing.
					if (this.pressedThumb == null && this.lineMode) {
						this.updateCurrentPosition(event);
						if (this.valueChangeListener != null) {
							OnChangeValueListener listener = this.valueChangeListener;
							if (listener != null) {
								listener.onValueChanging(this.currentPosition);
							}
						}
					}

					// Stops a scrolling parent from intercepting the rest of the gesture once a
					// thumb or the playhead is being dragged.
					if (this.getParent() != null) {
						this.getParent().requestDisallowInterceptTouchEvent(true);
					}
					break;
				case 1:
					// The final range is reported once per gesture on up, after the
					// onRangeChanging calls sent during the moves.
					if (this.pressedThumb != null) {
						OnChangeValueListener listener;
						if (this.valueChangeListener != null) {
							listener = this.valueChangeListener;
							if (listener != null) {
								listener.onRangeChanged(this.normalizedMinValue, this.normalizedMaxValue);
							}
						}
					}

					if (this.lineMode && this.pressedThumb == null && this.valueChangeListener != null) {
						OnChangeValueListener listener = this.valueChangeListener;
						if (listener != null) {
							listener.onValueChanged(this.currentPosition);
						}
					}
					break;
				case 2:
					// Thumb drags pass the raw x through the setters, which clamp it and enforce
					// the gap.
					if (Thumb.MIN == this.pressedThumb) {
						this.setNormalizedMinValue(event.getX());
					} else if (Thumb.MAX == this.pressedThumb) {
						this.setNormalizedMaxValue(event.getX());
					}

					if (this.lineMode) {
						if (this.pressedThumb != null) {
							// While either thumb is dragged in line mode, the playhead is pinned
							// to the min value, even when the max thumb moves.
							this.currentPosition = this.normalizedMinValue;
						} else if (this.pressedThumb == null) {
							this.updateCurrentPosition(event);
						}
					}

					if (this.pressedThumb != null && this.valueChangeListener != null) {
						OnChangeValueListener listener = this.valueChangeListener;
						if (listener != null) {
							listener.onRangeChanging(this.normalizedMinValue, this.normalizedMaxValue);
						}
					}

					if (this.lineMode && this.pressedThumb == null && this.valueChangeListener != null) {
						OnChangeValueListener listener = this.valueChangeListener;
						if (listener != null) {
							listener.onValueChanging(this.currentPosition);
						}
					}
			}

			handled = true;
		}

		return handled;
	}

	public final void setOnValueChangeListener(OnChangeValueListener onChangeValueListener) {
		this.valueChangeListener = onChangeValueListener;
	}

	private final void setNormalizedMaxValue(float value) {
		// Shifts the touch x by the view's own x offset before converting it.
		value -= this.getX();
		float radius = this.getMRadiusThumb();
		float fraction = this.normalizedMinValue / this.maxValue;
		float width = (float) this.getWidth();
		float minX = AssetPaths.getX(this.getMRadiusThumb(), 2.0F, width, fraction, radius);
		radius = this.getMRadiusThumb();
		// The bound works out to width - radius, the right end of the track; the max thumb also
		// cannot pass the min thumb's x.
		if (value >= (float) this.getWidth() - this.getMRadiusThumb() * 2.0F + radius) {
			value = this.getMRadiusThumb() + ((float) this.getWidth() - this.getMRadiusThumb() * 2.0F);
		} else if (value <= minX) {
			value = minX;
		}

		// Inverse of the value-to-x mapping: with width 500, radius 10 and maxValue 100, x = 250
		// gives (250 - 10) * 100 / 480 = 50.
		this.normalizedMaxValue = (value - this.getMRadiusThumb()) * this.maxValue / ((float) this.getWidth() - this.getMRadiusThumb() * 2.0F);
		float nor;
		// Type 0 pushes max up to min + gap when the kept range is too short; otherwise the outer
		// parts must total gap, e.g. maxValue 100, min 5, gap 10 and max dragged to 98 keeps only
		// 7, so max becomes 95 and 10 is kept.
		if (this.type == 0) {
			nor = this.normalizedMaxValue;
			if (nor - this.normalizedMinValue < this.gap) {
				this.normalizedMaxValue = this.normalizedMinValue + this.gap;
			}
		} else if (this.maxValue - this.normalizedMaxValue + this.normalizedMinValue < this.gap) {
			nor = this.maxValue;
			this.normalizedMaxValue = nor + this.normalizedMinValue - this.gap;
		}

		this.invalidate();
	}

	private final void setNormalizedMinValue(float value) {
		value -= this.getX();
		float radius = this.getMRadiusThumb();
		float fraction = this.normalizedMaxValue / this.maxValue;
		float width = (float) this.getWidth();
		float maxX = AssetPaths.getX(this.getMRadiusThumb(), 2.0F, width, fraction, radius);
		// Clamped to the track start, one radius in, and to the max thumb's x.
		if (value <= this.getMRadiusThumb()) {
			value = this.getMRadiusThumb();
		} else if (value >= maxX) {
			value = maxX;
		}

		this.normalizedMinValue = (value - this.getMRadiusThumb()) * this.maxValue / ((float) this.getWidth() - this.getMRadiusThumb() * 2.0F);
		float currentMax;
		// Type 0 pulls min down to max - gap, e.g. max 60 and gap 10 turn min 55 into 50; other
		// types raise min so the outer parts total gap, e.g. maxValue 100, max 97 and gap 10 turn
		// min 4 into 7.
		if (this.type == 0) {
			currentMax = this.normalizedMaxValue;
			if (currentMax - this.normalizedMinValue < this.gap) {
				this.normalizedMinValue = currentMax - this.gap;
			}
		} else if (this.maxValue - this.normalizedMaxValue + this.normalizedMinValue < this.gap) {
			this.normalizedMinValue = this.gap - (this.maxValue - this.normalizedMaxValue);
		}

		this.invalidate();
	}

	/**
	 * Sets the playhead directly, with no clamping to the thumbs, unlike updateCurrentPosition.
	 */
	public final void setCurrentPosition(float position) {
		this.currentPosition = position;
		this.invalidate();
	}

	public final void updateCurrentPosition(MotionEvent event) {
		// Same x-to-value conversion as the thumb setters, with the view's x offset subtracted
		// inline.
		this.currentPosition = (event.getX() - this.getX() - this.getMRadiusThumb()) * this.maxValue / ((float) this.getWidth() - this.getMRadiusThumb() * 2.0F);
		float position;
		// Any type but 1 keeps the playhead within the kept range, clamping to min first and then
		// to max.
		if (this.type != 1) {
			position = this.currentPosition;
			if (position < this.normalizedMinValue) {
				this.currentPosition = this.normalizedMinValue;
			}

			if (this.currentPosition > this.normalizedMaxValue) {
				this.currentPosition = this.normalizedMaxValue;
			}
		} else {
			// With min 20 and max 60, a touch mapping to 40 moves the playhead to 60, while 10 and
			// 80 stay as they are.
			position = this.currentPosition;
			// The range between the thumbs is cut away, so a position inside it jumps to the max thumb
			if (position > this.normalizedMinValue && position < this.normalizedMaxValue) {
				this.currentPosition = this.normalizedMaxValue;
			}
		}

		this.invalidate();
	}

	public final void setShowThumbs(boolean visible) {
		this.showThumbs = visible;
		this.invalidate();
	}

	public final boolean isNearThumb(float x, float value) {
		float radius = this.getMRadiusThumb();
		float fraction = value / this.maxValue;
		// The thumb centre is the track length times the value's fraction of maxValue, offset by
		// one radius; the 30 px reach is a fixed pixel distance.
		return Math.abs(x - (((float) this.getWidth() - 2 * this.getMRadiusThumb()) * fraction + radius)) <= 30;
	}

	// Type 0 keeps the range between the thumbs, any other type keeps the parts outside it
	public final float getDuration() {
		// With maxValue 100, min 20 and max 60, type 0 gives 40 and other types give 20 + 40 = 60.
		return this.type == 0 ? this.normalizedMaxValue - this.normalizedMinValue : this.normalizedMinValue + (this.maxValue - this.normalizedMaxValue);
	}

	/**
	 * Sets the max value directly, without the clamping or gap rule a drag applies.
	 */
	public final void setCurrentMaxValue(float value) {
		this.normalizedMaxValue = value;
		this.invalidate();
	}

	/**
	 * Sets the min value directly, likewise unclamped and unchecked against the gap.
	 */
	public final void setCurrentMinValue(float value) {
		this.normalizedMinValue = value;
		this.invalidate();
	}

	/**
	 * Caps the gap at the current maxValue, so setMaxValue goes first; a later maxValue change
	 * does not re-cap it, and neither setter redraws.
	 */
	public final void setGap(float gap) {
		float gp = gap;
		if (gap > this.maxValue) {
			gp = this.maxValue;
		}

		this.gap = gp;
	}

	/**
	 * Does not invalidate or rescale the thumb and playhead values, which stay in the old units.
	 */
	public final void setMaxValue(float maxValue) {
		this.maxValue = maxValue;
	}

	public final void setType(int type) {
		this.type = type;
		this.invalidate();
	}

	/**
	 * Defaults select the whole 0..100 range with thumbs shown, after which styled attributes
	 * override type, line mode and accent colour.
	 */
	public TrimVideoTimeline(Context context, AttributeSet attributeSet, int defStyleAttr) {
		super(context, attributeSet, defStyleAttr);
		this.maxValue = 100.0F;
		this.normalizedMaxValue = 100.0F;
		this.showThumbs = true;
		this.accentColor = Color.parseColor("#FF604D");
		this.mRadiusThumb$delegate = LazyKt.lazy(new DimensionProvider(0, this));
		this.mTopOffset$delegate = LazyKt.lazy(new DimensionProvider(1, this));
		Resources.Theme theme;
		TypedArray attributes;
		if (context != null) {
			theme = context.getTheme();
			if (theme != null) {
				// Index 2 is read as the type, 1 as line mode and 0 as the accent colour; when no
				// attributes are obtained, the defaults below apply.
				attributes = theme.obtainStyledAttributes(attributeSet, R.styleable.TrimVideoTimeline, 0, 0);
			} else {
				attributes = null;
			}
		} else {
			attributes = null;
		}

		if (attributes != null) {
			defStyleAttr = attributes.getInteger(2, 0);
		} else {
			defStyleAttr = 0;
		}

		this.type = defStyleAttr;
		boolean isLineMode = false;
		if (attributes != null) {
			isLineMode = attributes.getBoolean(1, false);
		}

		this.lineMode = isLineMode;
		if (attributes != null) {
			defStyleAttr = attributes.getColor(0, Color.parseColor("#FF604D"));
		} else {
			defStyleAttr = Color.parseColor("#FF604D");
		}

		this.accentColor = defStyleAttr;
		if (attributes != null) {
			// Recycling returns the TypedArray for reuse, so it is not read after this.
			attributes.recycle();
		}

		Paint thumbPaint;
		Paint remainingPaint;
		Paint currentPositionPaint;
		Paint valuePaint = new Paint();
		valuePaint.setStyle(Paint.Style.STROKE);
		valuePaint.setAntiAlias(true);
		// Forces the lazy top offset, which sets both the outline and the playhead stroke width.
		float strokeWidth = this.getMTopOffset();
		valuePaint.setStrokeWidth(strokeWidth);
		valuePaint.setColor(this.accentColor);
		this.paintValue = valuePaint;

		thumbPaint = new Paint();
		thumbPaint.setStyle(Paint.Style.FILL);
		thumbPaint.setAntiAlias(true);
		thumbPaint.setColor(this.accentColor);
		this.paintThumb = thumbPaint;

		remainingPaint = new Paint();
		remainingPaint.setStyle(Paint.Style.FILL);
		remainingPaint.setAntiAlias(true);
		// Half-transparent black for the dimmed parts.
		remainingPaint.setColor(Color.parseColor("#80000000"));
		this.paintRemaining = remainingPaint;

		currentPositionPaint = new Paint();
		currentPositionPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		currentPositionPaint.setAntiAlias(true);
		strokeWidth = this.getMTopOffset();
		currentPositionPaint.setStrokeWidth(strokeWidth);
		// -1 is opaque white as an ARGB int.
		currentPositionPaint.setColor(-1);
		this.paintCurrentPosition = currentPositionPaint;
	}

	static {
		// Builds the Kotlin property references the lazy delegates are registered under: index 0
		// is the thumb radius and 1 the top offset.
		KProperty[] properties = new KProperty[2];
		PropertyReference1Impl radiusThumbProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TrimVideoTimeline.class), "mRadiusThumb", "getMRadiusThumb()F");
		Reflection.property1(radiusThumbProperty);
		properties[0] = radiusThumbProperty;
		PropertyReference1Impl topOffsetProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TrimVideoTimeline.class), "mTopOffset", "getMTopOffset()F");
		Reflection.property1(topOffsetProperty);
		properties[1] = topOffsetProperty;
		$$delegatedProperties = properties;
	}

	/**
	 * Adds no members to OnChangeValueListener.
	 */
	public interface ValueChangeListener extends OnChangeValueListener {
	}

	/**
	 * Position callbacks come only in line mode from playhead drags; range callbacks come from
	 * thumb drags, changing on each move and changed once on up.
	 */
	public interface OnChangeValueListener {
		void onValueChanging(float position);

		void onRangeChanged(float min, float max);

		void onValueChanged(float position);

		void onRangeChanging(float min, float max);
	}

	/**
	 * Which thumb a gesture drags; null in pressedThumb means neither.
	 */
	public static enum Thumb {
		MIN,
		MAX;

		private Thumb() {
		}
	}
}
