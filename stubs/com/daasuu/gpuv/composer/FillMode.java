// Stands in for GPUVideo-android's FillMode (com.daasuu.gpuv, a GL renderer not served).
package com.daasuu.gpuv.composer;

public enum FillMode { PRESERVE_ASPECT_FIT }
