// Stand-in for ExoPlayer's PlayerView (com.google.android.exoplayer:exoplayer-ui, not served here): a
// plain frame that holds the player it shows; it renders no video.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import d.d.a.c.d3;

public class PlayerView extends FrameLayout {

    private d3 player;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public d3 getPlayer() {
        return player;
    }

    public void setPlayer(d3 player) {
        this.player = player;
    }
}
