// Stands in for the video library's listener told when the video cannot be played.
package com.devbrackets.android.exomedia.listener;

public interface OnErrorListener {
    /** Returns whether the error was handled. */
    boolean onError(Exception e);
}
