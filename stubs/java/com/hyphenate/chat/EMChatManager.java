package com.hyphenate.chat;

/** Stand-in for the Hyphenate SDK's EMChatManager, written from the app's callers: no local conversations to load. */
public class EMChatManager {
    public void loadAllConversations() {
    }
}
