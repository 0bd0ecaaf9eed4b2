package com.hk.pelderix.ui.widget;

/**
 * Runs a WaveView's wave: c() starts it when the page resumes, d() is called when it pauses.
 */
public final class WaveAnimator {
    private final WaveView waveView;

    public WaveAnimator(WaveView waveView) {
        this.waveView = waveView;
    }

    public final void c() {
        waveView.startAnimation(true);
    }

    /**
     * WaveView draws a still wave and has no way to stop, so there is nothing to pause.
     */
    public final void d() {
    }
}
