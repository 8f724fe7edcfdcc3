package com.landeza.integrate.bean;

/**
 * 邀请参数
 */
public class InviteParams {

    private int inviteChannel;
    private String inviteImageUrl;
    private String inviteUrl;

    public void setInviteChannel(int inviteChannel) {
        this.inviteChannel = inviteChannel;
    }

    public void setInviteImageUrl(String inviteImageUrl) {
        this.inviteImageUrl = inviteImageUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    @Override
    public String toString() {
        return "InviteParams{inviteChannel=" + inviteChannel + ", inviteImageUrl=" + inviteImageUrl
                + ", inviteUrl=" + inviteUrl + "}";
    }
}
