package com.lorrevex.marathonappforandroid.model;

import com.lorrevex.marathonappforandroid.model.enums.AccountType;

import java.io.Serializable;

/**
 * The user a third-party platform (QQ, WeChat, Weibo) answered a login with: its open id there,
 * nickname and avatar.
 */
public class UserInfoObject implements Serializable {
    private final AccountType type;
    private final String open_id;
    private final String nick;
    private final String head;

    public UserInfoObject(AccountType type, String open_id, String nick, String head) {
        this.type = type;
        this.open_id = open_id;
        this.nick = nick;
        this.head = head;
    }

    public AccountType getType() {
        return type;
    }

    public String getOpen_id() {
        return open_id;
    }

    public String getNick() {
        return nick;
    }

    public String getHead() {
        return head;
    }
}
