package com.universalvideoview;

/**
 * Stand-in (the video library is not served): playback callbacks. a() pause, b() start, c()
 * buffering starts, d() buffering ends, a(fullscreen) scale change.
 */
public interface t {
    void a();

    void b();

    void c();

    void d();

    void a(boolean isFullscreen);
}
