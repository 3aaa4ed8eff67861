package com.hyphenate.chat;

/** Stand-in for the Hyphenate SDK's EMGroupManager, written from the app's callers: no local groups to load. */
public class EMGroupManager {
    public void loadAllGroups() {
    }
}
