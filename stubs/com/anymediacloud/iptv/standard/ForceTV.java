// Stand-in for the ForceTV P2P engine (anymediacloud's SDK over the native libforcetv; not served):
// the program only starts it, and this one then moves no data.
package com.anymediacloud.iptv.standard;

public class ForceTV {

    /** Starts the engine's local proxy on a port. */
    public void start(int port) {
    }
}
