package com.jalratix.app.api;

import com.jalratix.app.api.rewards.Exchange;
import com.jalratix.app.api.rewards.Item;
import com.jalratix.app.api.rewards.Raffle;
import com.jalratix.app.api.rewards.Reward;
import com.jalratix.app.earn.Offer;
import com.jalratix.app.feed.EarningUser;
import com.jalratix.app.feed.TransactionUser;
import com.jalratix.app.message.Message;
import com.jalratix.app.invite.User;

import f.c.i;
import f.c.o;
import f.c.t;

import java.util.List;

/**
 * Paths are relative to the base value passed in ApiClientFactory, so they carry no leading slash.
 */
public interface ApiService {


    @f.c.f_2(a = "vpn")
    g.c_2<Boolean> getVpnStatus();

    @f.c.f_2(a = "items")
    g.c_2<List<Item>> getItems();

    @f.c.f_2(a = "transactions")
    g.c_2<List<TransactionUser>> getTransactions();

    @f.c.f_2(a = "top/week")
    g.c_2<List<EarningUser>> getTopWeek();

    @f.c.f_2(a = "top/today")
    g.c_2<List<EarningUser>> getTopToday();

    @f.c.f_2(a = "giveaway/available")
    g.c_2<List<Raffle>> getAvailableGiveaways();

    @f.c.f_2(a = "giveaway/my")
    g.c_2<List<Raffle>> getMyGiveaways();

    @f.c.f_2(a = "user/app_rate")
    g.c_2<Boolean> getAppRate();

    @f.c.f_2(a = "user/daily_check_in")
    g.c_2<Integer> getDailyCheckIn();

    @f.c.f_2(a = "messages")
    g.c_2<List<Message>> getMessages();


    @f.c.f_2(a = "user/values")
    g.c_2<List<UserValue>> getUserValues();

    @f.c.f_2(a = "user/earnings")
    g.c_2<List<Reward>> getUserEarnings();

    @f.c.f_2(a = "user/transactions")
    g.c_2<List<Exchange>> getUserTransactions();

    @f.c.f_2(a = "user/info")
    g.c_2<User> getUserInfo();

    @f.c.f_2(a = "offerwall")
    g.c_2<Boolean> getOfferwall(@t(a = "id") String offerwallId);

    /**
     * Giveaway ids are long here and in getGiveawayInfo, while transaction ids are sent as
     * Strings.
     */
    @o(a = "giveaway/join")
    @f.c.e_2
    g.c_2<Integer> joinGiveaway(
            @f.c.c_2(a = "giveawayId") long id
    );

    /**
     * Sent as an int, not a boolean.
     */
    @o(a = "user/email_subscription")
    @f.c.e_2
    g.c_2<Integer> updateEmailSubscription(
            @f.c.c_2(a = "subscribe") int isSubscribed
    );

    @f.c.f_2(a = "version")
    g.c_2<Long> getVersion();


    /**
     * register and login send the Google OAuth token under the name Google-OAuth, apart from the
     * named values.
     */
    @o(a = "register")
    @f.c.e_2
    g.c_2<Integer> register(
            @i(a = "Google-OAuth") String googleOAuth,
            @f.c.c_2(a = "email") String email,
            @f.c.c_2(a = "name") String name,
            @f.c.c_2(a = "invitationCode") String invitationCode,
            @f.c.c_2(a = "notificationToken") String notificationToken,
            @f.c.c_2(a = "deviceId") String deviceId,
            @f.c.c_2(a = "countryCode") String countryCode
    );

    @o(a = "login")
    @f.c.e_2
    g.c_2<User> login(
            @i(a = "Google-OAuth") String googleOAuth,
            @f.c.c_2(a = "email") String email,
            @f.c.c_2(a = "notificationToken") String notificationToken,
            @f.c.c_2(a = "versionCode") Integer versionCode,
            @f.c.c_2(a = "name") String name,
            @f.c.c_2(a = "photoUrl") String photoUrl,
            @f.c.c_2(a = "deviceId") String deviceId,
            @f.c.c_2(a = "countryCode") String countryCode
    );

    @o(a = "items/exchange")
    @f.c.e_2
    g.c_2<Integer> exchangeItem(@f.c.c_2(a = "url") String url, @f.c.c_2(a = "itemId") String itemId);

    @o(a = "user/transactions/refund")
    @f.c.e_2
    g.c_2<Integer> refundTransaction(
            @f.c.c_2(a = "id") String transactionId
    );

    @f.c.f_2(a = "giveaway/info")
    g.c_2<Raffle> getGiveawayInfo(@t(a = "giveawayId") long giveawayId);

    @f.c.f_2(a = "offers")
    g.c_2<List<Offer>> getOffers();

    /**
     * Sent as an int, not a boolean.
     */
    @o(a = "user/hide_data")
    @f.c.e_2
    g.c_2<Integer> hideData(
            @f.c.c_2(a = "hide") int hide
    );

}
