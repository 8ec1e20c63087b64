/*
 * Holds the current customer-service settings in one static slot. A Builder collects values, and
 * build() creates a new config, copies each field CSConfig declares and installs it as the current
 * instance. Every build therefore replaces the previous settings, including any clearUserData
 * applied to them. CSHelper fetches getInstance() on each open rather than keeping a reference.
 */
package com.jalvivel.cs.model.entity;

/**
 * 客服的配置：由Builder建好后成为当前配置（getInstance）。
 */
public class CSConfig {

    /**
     * Starts as an empty config so getInstance never returns null; volatile so an instance
     * installed by build on one thread is seen by others.
     */
    private static volatile CSConfig instance = new CSConfig();

    private String faqUrl;
    private String faqVer;
    private String gameId;
    private String passport;
    private String productId;
    private String sdkId;
    private String sdkVersion;
    private String userId;
    private String roleId;
    private String roleName;
    private String serverId;
    private String serverName;
    private String serviceCustomDomain;

    public static CSConfig getInstance() {
        return instance;
    }

    /** 切换账号时清掉账号与角色信息。 */
    public void clearUserData() {
        // Only these six fields are nulled; the FAQ, game, product, SDK and domain values stay, so
        // the page can still open with fewer parameters.
        passport = null;
        userId = null;
        roleId = null;
        roleName = null;
        serverId = null;
        serverName = null;
    }

    /**
     * Each getter returns null for a field never given to the Builder.
     */
    public String getFaqUrl() { return faqUrl; }
    public String getFaqVer() { return faqVer; }
    public String getGameId() { return gameId; }
    public String getPassport() { return passport; }
    public String getProductId() { return productId; }
    public String getSdkId() { return sdkId; }
    public String getSdkVersion() { return sdkVersion; }
    public String getUserId() { return userId; }
    public String getRoleId() { return roleId; }
    public String getRoleName() { return roleName; }
    public String getServerId() { return serverId; }
    public String getServerName() { return serverName; }
    public String getServiceCustomDomain() { return serviceCustomDomain; }

    /**
     * Every Builder field starts null or false; setters overwrite and return this for chaining,
     * and one Builder may call build more than once, each time installing a new config.
     */
    public static class Builder {

        private String questionFooterContact;
        private String faqUrl;
        private String faqVer;
        private String gameId;
        private String passport;
        private String productId;
        private String requestGameServerAndRoleUrl;
        private String sdkId;
        private String sdkVersion;
        private String userId;
        private String roleId;
        private String roleName;
        private String serverId;
        private String serverName;
        private boolean isOversea;
        private boolean isShowHotQuestion;
        private String serviceCustomDomain;

        public Builder questionFooterContact(String questionFooterContact) {
            this.questionFooterContact = questionFooterContact;
            return this;
        }

        public Builder faqUrl(String faqUrl) {
            this.faqUrl = faqUrl;
            return this;
        }

        public Builder faqVer(String faqVer) {
            this.faqVer = faqVer;
            return this;
        }

        public Builder gameId(String gameId) {
            this.gameId = gameId;
            return this;
        }

        public Builder passport(String passport) {
            this.passport = passport;
            return this;
        }

        public Builder productId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder requestGameServerAndRoleUrl(String requestGameServerAndRoleUrl) {
            this.requestGameServerAndRoleUrl = requestGameServerAndRoleUrl;
            return this;
        }

        public Builder sdkId(String sdkId) {
            this.sdkId = sdkId;
            return this;
        }

        public Builder sdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder roleId(String roleId) {
            this.roleId = roleId;
            return this;
        }

        public Builder roleName(String roleName) {
            this.roleName = roleName;
            return this;
        }

        public Builder serverId(String serverId) {
            this.serverId = serverId;
            return this;
        }

        public Builder serverName(String serverName) {
            this.serverName = serverName;
            return this;
        }

        public Builder isOversea(boolean isOversea) {
            this.isOversea = isOversea;
            return this;
        }

        public Builder isShowHotQuestion(boolean isShowHotQuestion) {
            this.isShowHotQuestion = isShowHotQuestion;
            return this;
        }

        public Builder serviceCustomDomain(String serviceCustomDomain) {
            this.serviceCustomDomain = serviceCustomDomain;
            return this;
        }

        /**
         * Builder().faqUrl(u).build() leaves serviceCustomDomain null, so CSHelper then opens u.
         */
        public CSConfig build() {
            // A new object each time, so configs returned earlier keep their values.
            CSConfig config = new CSConfig();
            config.faqUrl = faqUrl;
            config.faqVer = faqVer;
            config.gameId = gameId;
            config.passport = passport;
            config.productId = productId;
            config.sdkId = sdkId;
            config.sdkVersion = sdkVersion;
            config.userId = userId;
            config.roleId = roleId;
            config.roleName = roleName;
            config.serverId = serverId;
            config.serverName = serverName;
            config.serviceCustomDomain = serviceCustomDomain;
            // Installed only after every field is copied, so a reader that sees the new instance
            // sees its values.
            instance = config;
            return config;
        }
    }
}
