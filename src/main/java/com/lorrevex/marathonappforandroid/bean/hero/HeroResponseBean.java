/*
 * Groups a HeroBean, a RunStatBean, a nested MoneyAccount and a RouterEntity for that account into
 * one holder. No getter substitutes a default, so any part that was not set reads back as null.
 */
package com.lorrevex.marathonappforandroid.bean.hero;

import com.lorrevex.marathonappforandroid.bean.route.RouterEntity;

public class HeroResponseBean {
    private HeroBean hero;

    private RunStatBean statistics;

    private MoneyAccount account;

    /**
     * Holds an int amount, which is 0 when unset, and a title that is returned as null when unset,
     * unlike the mall beans' String getters.
     */
    public static class MoneyAccount {

        private int accountMoney;

        private String accountTitle;

        public int getAccountMoney() {
            return accountMoney;
        }

        public String getAccountTitle() {
            return accountTitle;
        }

        public void setAccountMoney(int accountMoney) {
            this.accountMoney = accountMoney;
        }

        public void setAccountTitle(String accountTitle) {
            this.accountTitle = accountTitle;
        }
    }

    private RouterEntity accountRoute;

    public MoneyAccount getAccount() {
        return account;
    }

    public RouterEntity getAccountRoute() {
        return accountRoute;
    }

    public HeroBean getHero() {
        return hero;
    }

    public RunStatBean getStatistics() {
        return statistics;
    }

    public void setAccount(MoneyAccount account) {
        this.account = account;
    }

    public void setAccountRoute(RouterEntity accountRoute) {
        this.accountRoute = accountRoute;
    }

    public void setHero(HeroBean hero) {
        this.hero = hero;
    }

    public void setStatistics(RunStatBean statistics) {
        this.statistics = statistics;
    }
}
