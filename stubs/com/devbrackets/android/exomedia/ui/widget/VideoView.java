// Stands in for the video library's player view: a plain android.widget.VideoView that takes the
// library's listener types and methods.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;

import com.devbrackets.android.exomedia.core.video.scale.ScaleType;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

public class VideoView extends android.widget.VideoView {

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreparedListener(final OnPreparedListener listener) {
        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                listener.onPrepared();
            }
        });
    }

    public void setOnCompletionListener(final OnCompletionListener listener) {
        super.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                listener.onCompletion();
            }
        });
    }

    public void setOnErrorListener(final OnErrorListener listener) {
        super.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return listener.onError(new Exception("Media error " + what + ", " + extra));
            }
        });
    }

    /** android.widget.VideoView always keeps the video's aspect ratio. */
    public void setMeasureBasedOnAspectRatioEnabled(boolean enabled) {
    }

    /** android.widget.VideoView always fits the video in the centre, so FIT_CENTER is what it does. */
    public void setScaleType(ScaleType scaleType) {
    }

    /** Resets the player, dropping the video being played. */
    public void reset() {
        stopPlayback();
    }
}
