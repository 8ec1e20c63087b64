/*
 * A purchase result filled by the channel for EventManage.zhifuFinish; money and count are kept as
 * text, so nothing is parsed or rounded on the way to the game.
 */
package com.dratetor.router.model;

/**
 * A finished purchase as the channel reports it.
 */
public class PurchaseInfo {

    private String money = "";
    private String type = "";
    private String name = "";
    /**
     * Sent to the game under the key productId, while name goes under productName and channel
     * under payChannel.
     */
    private String contentId = "";
    private String count = "";
    private String channel = "";
    private String currency = "";

    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getContentId() { return contentId; }
    public void setContentId(String contentId) { this.contentId = contentId; }
    public String getCount() { return count; }
    public void setCount(String count) { this.count = count; }
    public String getChannel() { return channel; }
    public void setChannel(String channel) { this.channel = channel; }
    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }
}
