/*
 * Plain holder for an order awaiting payment: serial, product, count and amount, plus the server
 * and role it belongs to. Nothing is validated; unset strings stay null and count and money stay
 * 0.
 */
package com.zaltador.bjsdk_mainland_new.model.entity;

/**
 * 待支付的订单信息，实名认证通过后继续支付时使用
 */
public class ChargeInfo {

    private String orderSerial;
    private String productId;
    private String productName;
    private int count;
    /**
     * Amount held as a float; no currency or unit is recorded with it.
     */
    private float money;
    private String serverId;
    private String roleId;

    public String getOrderSerial() {
        return orderSerial;
    }

    public void setOrderSerial(String orderSerial) {
        this.orderSerial = orderSerial;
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }
}
