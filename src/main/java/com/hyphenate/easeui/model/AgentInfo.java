package com.hyphenate.easeui.model;

import org.json.JSONObject;

/**
 * The customer-service agent of a chat: nickname and avatar, read from the agent JSON.
 */
public class AgentInfo {

    private String nickname;
    private String avatar;

    public AgentInfo() {
    }

    public AgentInfo(JSONObject json) {
        nickname = json.optString("nickname");
        avatar = json.optString("avatar");
    }
}
