package com.landeza.integrate.bean;

/**
 * 角色数据上报参数
 */
public class SubmitExtraDataParams {

    // 1：进入游戏，2：创建角色，3：穿越次元，4：退出游戏
    private int submitType;
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String roleVIPLevel;
    private String roleBalance;
    private String society;
    private String rExInfo;

    public int getSubmitType() {
        return submitType;
    }

    public void setSubmitType(int submitType) {
        this.submitType = submitType;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getRoleVIPLevel() {
        return roleVIPLevel;
    }

    public void setRoleVIPLevel(String roleVIPLevel) {
        this.roleVIPLevel = roleVIPLevel;
    }

    public void setRoleBalance(String roleBalance) {
        this.roleBalance = roleBalance;
    }

    public String getSociety() {
        return society;
    }

    public void setSociety(String society) {
        this.society = society;
    }

    public void setrExInfo(String rExInfo) {
        this.rExInfo = rExInfo;
    }

    @Override
    public String toString() {
        return "SubmitExtraDataParams{submitType=" + submitType + ", serverId=" + serverId
                + ", serverName=" + serverName + ", roleId=" + roleId + ", roleName=" + roleName
                + ", roleLevel=" + roleLevel + ", roleVIPLevel=" + roleVIPLevel
                + ", roleBalance=" + roleBalance + ", society=" + society + ", rExInfo=" + rExInfo + "}";
    }
}
