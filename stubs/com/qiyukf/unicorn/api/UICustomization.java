// Stand-in for the Qiyu SDK's UICustomization: the members this app calls.
package com.qiyukf.unicorn.api;

/** Look of the service screen. */
public class UICustomization {
    public boolean hideAudioWithRobot;
    /** Centres the service screen's title. */
    public boolean titleCenter;
}
