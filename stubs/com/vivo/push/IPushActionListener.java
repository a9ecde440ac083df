// Stand-in for the vivo push SDK type com.vivo.push.IPushActionListener (not served here): only the members this tree calls.
package com.vivo.push;

public interface IPushActionListener {

    void onStateChanged(int state);
}
