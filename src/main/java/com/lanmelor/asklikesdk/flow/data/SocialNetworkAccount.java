package com.lanmelor.asklikesdk.flow.data;

public class SocialNetworkAccount {

    /**
     * Shared instance with an empty id. equals is not overridden, so checks against it must
     * compare references.
     */
    public static final SocialNetworkAccount EMPTY = new SocialNetworkAccount("");

    private String accountId;

    /**
     * Create account info for your social network account.
     *
     * @param accountId account id.
     */
    public SocialNetworkAccount(String accountId) {
        // The id is stored as given, with no null or empty check.
        this.accountId = accountId;

    }

    public String getAccountId() {
        return accountId;
    }

    @Override
    public String toString() {
        return "SocialNetworkAccount{" +
                "accountId='" + accountId + '\'' +
                '}';
    }
}
