// Stand-in for the channel SDK's role data: holds what My185 sets, shown in the SDK's log.
package com.ssy185.sdk;

public class UserExtraData {
    private String roleID, roleName, roleLevel, serverName, vip;
    private int serverID, moneyNum, dataType;
    private long roleCreateTime, roleLevelUpTime;

    public void setRoleID(String roleID) { this.roleID = roleID; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public void setServerID(int serverID) { this.serverID = serverID; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public void setMoneyNum(int moneyNum) { this.moneyNum = moneyNum; }
    public void setRoleCreateTime(long roleCreateTime) { this.roleCreateTime = roleCreateTime; }
    public void setRoleLevelUpTime(long roleLevelUpTime) { this.roleLevelUpTime = roleLevelUpTime; }
    public void setVip(String vip) { this.vip = vip; }
    public void setDataType(int dataType) { this.dataType = dataType; }

    @Override
    public String toString() {
        return "UserExtraData{roleID=" + roleID + ", roleName=" + roleName + ", roleLevel="
                + roleLevel + ", serverID=" + serverID + ", serverName=" + serverName
                + ", moneyNum=" + moneyNum + ", roleCreateTime=" + roleCreateTime
                + ", roleLevelUpTime=" + roleLevelUpTime + ", vip=" + vip + ", dataType="
                + dataType + "}";
    }
}
