/*
 * Builds an AgentInfo from JSON, using the no-argument constructor when the object is null.
 */
package com.hyphenate.easeui.model;

import org.json.JSONObject;

public class ContentFactory {

    /**
     * 创建agentinfo的实例
     */
    public static AgentInfo createAgentInfo(JSONObject jsonObject){
        if(jsonObject == null){
            return new AgentInfo();
        }
        return new AgentInfo(jsonObject);
    }
}
