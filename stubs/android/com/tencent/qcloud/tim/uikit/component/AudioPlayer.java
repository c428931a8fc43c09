package com.tencent.qcloud.tim.uikit.component;

/**
 * Stand-in for TUIKit's voice-message player. The chat of this stand-in has text and custom
 * messages only, so nothing is ever playing and stopPlay has nothing to stop.
 */
public class AudioPlayer {
    private static final AudioPlayer instance = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return instance;
    }

    public void stopPlay() {
    }
}
