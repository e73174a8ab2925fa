package com.u8.sdk;

/** Stand-in for the host framework's PayParams: one order, as the game fills it in. */
public class PayParams {
    /**
     * The host framework's PayParams has setters; here only package code can set these.
     */
    String productId;
    String productName;
    String productDesc;
    int price;
    String orderID;
    String extension;
    String roleId;
    String roleName;
    String serverId;
    String serverName;

    public String getProductId() { return productId; }
    public String getProductName() { return productName; }
    public String getProductDesc() { return productDesc; }
    public int getPrice() { return price; }
    public String getOrderID() { return orderID; }
    public String getExtension() { return extension; }
    public String getRoleId() { return roleId; }
    public String getRoleName() { return roleName; }
    public String getServerId() { return serverId; }
    public String getServerName() { return serverName; }
}
