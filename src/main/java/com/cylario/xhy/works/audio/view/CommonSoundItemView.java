/*
 * A static field shared by all instances marks the one view whose note is playing: startPlay sets
 * it, and stopPlay, completion, rebinding and detaching clear it. Going back to idle is done in
 * showIdle, which picks the label from soundData alone, so it can run at any time.
 */
package com.cylario.xhy.works.audio.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylario.xhy.R;
import com.cylario.xhy.util.MediaManager;
import com.cylario.xhy.works.audio.entity.AudioEntity;

/**
 * Shows one voice note as a play icon with its length; a tap plays it through MediaManager and a
 * second tap stops it. Only one note plays at a time: starting one stops the note another view
 * was playing.
 */
public class CommonSoundItemView extends LinearLayout {

    /**
     * The view whose note MediaManager is playing now, or null.
     */
    private static CommonSoundItemView playingView;

    private ImageView ivSoundPlay;
    private TextView tvSoundDuration;
    private AudioEntity soundData;

    public CommonSoundItemView(Context context) {
        this(context, null);
    }

    public CommonSoundItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonSoundItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The layout is inflated with attachToRoot set to true, so its children become children of
        // this LinearLayout and the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_common_sound_item, this, true);
        ivSoundPlay = (ImageView) findViewById(R.id.iv_sound_play);
        tvSoundDuration = (TextView) findViewById(R.id.tv_sound_duration);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the playing view stops it. A tap on any other view starts that view's
                // note, even while another note is playing.
                if (playingView == CommonSoundItemView.this) {
                    stopPlay();
                } else {
                    startPlay();
                }
            }
        });
    }

    /**
     * Shows the note; its duration is in seconds, 0 when unknown.
     */
    public void setSoundData(AudioEntity entity) {
        // Stopping first keeps the old note from playing on under the new note's label, and it
        // clears the static mark.
        if (playingView == this) {
            stopPlay();
        }
        soundData = entity;
        showIdle();
    }

    public AudioEntity getSoundData() {
        return soundData;
    }

    /**
     * Stops the note if it plays and forgets it.
     */
    public void clearData() {
        if (playingView == this) {
            stopPlay();
        }
        soundData = null;
        tvSoundDuration.setText("");
    }

    private void startPlay() {
        // With no note, or an empty URL, the tap does nothing, and whatever is playing is left
        // alone.
        if (soundData == null || TextUtils.isEmpty(soundData.getUrl())) {
            return;
        }
        // Here the previous view only gets its label reset; the static mark then moves to this
        // view.
        if (playingView != null) {
            playingView.showIdle();
        }
        playingView = this;
        ivSoundPlay.setAlpha(0.5f);
        tvSoundDuration.setText("播放中...");
        // The check inside the listener keeps the mark if another view has taken over before this
        // note ends. For example, A starts, then B starts, then A's completion fires: the mark
        // stays on B and only A's label is reset.
        MediaManager.playSound(soundData.getUrl(), new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (playingView == CommonSoundItemView.this) {
                    playingView = null;
                }
                showIdle();
            }
        });
    }

    private void stopPlay() {
        // This releases whatever MediaManager is playing. It is only called when this view holds
        // the mark, so the sound released is this view's note.
        MediaManager.release();
        playingView = null;
        showIdle();
    }

    private void showIdle() {
        ivSoundPlay.setAlpha(1f);
        if (soundData == null) {
            tvSoundDuration.setText("");
        } else if (soundData.getDuration() > 0) {
            // The duration is in seconds; for example, 12 shows as 12''. A duration of 0 or less
            // falls through to the tap-to-play label.
            tvSoundDuration.setText(soundData.getDuration() + "''");
        } else {
            tvSoundDuration.setText("点击播放");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping here keeps the static field from pointing to a view that has left the window.
        if (playingView == this) {
            stopPlay();
        }
        super.onDetachedFromWindow();
    }
}
