package app.filter2;

import app.filter3.gpu.GpuFilterFactory;

/** GpuFilterFactory under the name FilterTypeSwitchMap gives it (FilterTools.FilterType). */
public class FilterTools extends GpuFilterFactory {
}
