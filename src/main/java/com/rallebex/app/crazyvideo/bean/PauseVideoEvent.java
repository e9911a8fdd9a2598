/*
 * Event that carries one boolean, fixed by the constructor and read through isPlayOrPause.
 */
package com.rallebex.app.crazyvideo.bean;

public class PauseVideoEvent {

    public boolean playOrPause;

    public PauseVideoEvent(boolean playOrPause) {
        this.playOrPause = playOrPause;
    }

    public boolean isPlayOrPause() {
        return playOrPause;
    }
}
