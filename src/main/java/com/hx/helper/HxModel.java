package com.hx.helper;

/**
 * Chat notification settings: whether new messages notify, and with sound / vibration.
 */
public class HxModel {

    private boolean msgNotification = true;
    private boolean msgSound = true;
    private boolean msgVibrate = true;

    public void setSettingMsgNotification(boolean on) {
        msgNotification = on;
    }

    public void setSettingMsgSound(boolean on) {
        msgSound = on;
    }

    public void setSettingMsgVibrate(boolean on) {
        msgVibrate = on;
    }
}
