// Stand-in for the vivo push SDK: told how a push switch request ended (0 = done).
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
