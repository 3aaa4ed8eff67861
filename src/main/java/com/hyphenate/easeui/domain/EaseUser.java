package com.hyphenate.easeui.domain;

/**
 * A chat user, known by user name.
 */
public class EaseUser {

    private final String username;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
