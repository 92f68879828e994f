// Stands in for the video library's scale types.
package com.devbrackets.android.exomedia.core.video.scale;

public enum ScaleType {
    FIT_CENTER
}
