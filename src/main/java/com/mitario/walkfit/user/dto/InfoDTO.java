package com.mitario.walkfit.user.dto;

import java.io.Serializable;

/**
 * Reply of a login or registration: the session token and the user's profile.
 */
public class InfoDTO implements Serializable {
    private String token;
    private Info info;

    public String getToken() {
        return token;
    }

    public Info getInfo() {
        return info;
    }
}
