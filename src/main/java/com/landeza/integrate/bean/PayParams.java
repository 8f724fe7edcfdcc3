package com.landeza.integrate.bean;

/**
 * 支付参数
 */
public class PayParams {

    private String orderId;
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String roleVIPLevel;
    private String roleParty;
    private String money;
    private String coinType;
    private String productId;
    private String productName;
    private String productDesc;
    private String channelProductId;
    private String oExInfo;
    private String rExInfo;
    private String notifyUrl;
    private int count;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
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

    public void setRoleVIPLevel(String roleVIPLevel) {
        this.roleVIPLevel = roleVIPLevel;
    }

    public void setRoleParty(String roleParty) {
        this.roleParty = roleParty;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getChannelProductId() {
        return channelProductId;
    }

    public void setChannelProductId(String channelProductId) {
        this.channelProductId = channelProductId;
    }

    public void setoExInfo(String oExInfo) {
        this.oExInfo = oExInfo;
    }

    public String getrExInfo() {
        return rExInfo;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return "PayParams{orderId=" + orderId + ", serverId=" + serverId + ", serverName=" + serverName
                + ", roleId=" + roleId + ", roleName=" + roleName + ", roleLevel=" + roleLevel
                + ", roleVIPLevel=" + roleVIPLevel + ", roleParty=" + roleParty + ", money=" + money
                + ", coinType=" + coinType + ", productId=" + productId + ", productName=" + productName
                + ", productDesc=" + productDesc + ", channelProductId=" + channelProductId
                + ", oExInfo=" + oExInfo + ", rExInfo=" + rExInfo + ", notifyUrl=" + notifyUrl
                + ", count=" + count + "}";
    }
}
