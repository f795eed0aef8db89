/*
 * Supplies one of the two dimensions a TrimVideoTimeline draws with, chosen by id each time invoke
 * runs; the timeline wraps each instance in a Kotlin lazy so the resource is read once.
 */
package com.fenvovel.videoeditor.common;

import com.fenvovel.videoeditor.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Lazily resolves the thumb radius (0) or the top offset (1) of a timeline
public final class DimensionProvider extends Lambda<Object> implements Function0<Object> {
	public final int id;
	public final Object owner;

	@Override
	public final Object invoke() {
		switch (this.id) {
			case 0:
				return ((TrimVideoTimeline) this.owner).getResources().getDimension(R.dimen.video_timeline_radius_thumb);
			case 1:
				return ((TrimVideoTimeline) this.owner).getResources().getDimension(R.dimen.video_time_line_top_offset);
			default:
				// Any other id throws a NullPointerException.
				throw null;
		}
	}

	public DimensionProvider(int id, Object owner) {
		super(0);
		this.id = id;
		this.owner = owner;
	}
}
