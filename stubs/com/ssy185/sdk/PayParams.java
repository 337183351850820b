// Stand-in for the channel SDK's payment order: holds what My185 sets, shown in the SDK's log.
package com.ssy185.sdk;

public class PayParams {
    private String productId, productName, productDesc, roleId, roleName, vip, serverId,
            serverName, extension;
    private float price;
    private int roleLevel, coinNum, buyNum;

    public void setProductId(String productId) { this.productId = productId; }
    public void setProductName(String productName) { this.productName = productName; }
    public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
    public void setPrice(float price) { this.price = price; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
    public void setCoinNum(int coinNum) { this.coinNum = coinNum; }
    public void setVip(String vip) { this.vip = vip; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public void setExtension(String extension) { this.extension = extension; }
    public void setBuyNum(int buyNum) { this.buyNum = buyNum; }

    @Override
    public String toString() {
        return "PayParams{productId=" + productId + ", productName=" + productName
                + ", productDesc=" + productDesc + ", price=" + price + ", roleId=" + roleId
                + ", roleName=" + roleName + ", roleLevel=" + roleLevel + ", coinNum=" + coinNum
                + ", vip=" + vip + ", serverId=" + serverId + ", serverName=" + serverName
                + ", extension=" + extension + ", buyNum=" + buyNum + "}";
    }
}
