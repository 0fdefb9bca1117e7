/*
 * Retrofit interface whose methods become HTTP calls on the base URL set in ApiClientFactory. Each
 * returns an RxJava Observable, Gson converts the JSON body into the declared type, and no request
 * is sent until that Observable is subscribed.
 */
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

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

import java.util.List;

public interface ApiService {


    /**
     * Paths are relative, so "vpn" resolves against the base URL; the auth and cookie interceptors
     * add their headers to every call here.
     */
    @GET("vpn")
    Observable<Boolean> getVpnStatus();

    @GET("items")
    Observable<List<Item>> getItems();

    @GET("transactions")
    Observable<List<TransactionUser>> getTransactions();

    @GET("top/week")
    Observable<List<EarningUser>> getTopWeek();

    @GET("top/today")
    Observable<List<EarningUser>> getTopToday();

    @GET("giveaway/available")
    Observable<List<Raffle>> getAvailableGiveaways();

    @GET("giveaway/my")
    Observable<List<Raffle>> getMyGiveaways();

    @GET("user/app_rate")
    Observable<Boolean> getAppRate();

    @GET("user/daily_check_in")
    Observable<Integer> getDailyCheckIn();

    @GET("messages")
    Observable<List<Message>> getMessages();


    @GET("user/values")
    Observable<List<UserValue>> getUserValues();

    @GET("user/earnings")
    Observable<List<Reward>> getUserEarnings();

    @GET("user/transactions")
    Observable<List<Exchange>> getUserTransactions();

    @GET("user/info")
    Observable<User> getUserInfo();

    /**
     * The argument is sent as the query parameter id, giving offerwall?id=abc for "abc".
     */
    @GET("offerwall")
    Observable<Boolean> getOfferwall(@Query("id") String offerwallId);

    /**
     * FormUrlEncoded methods send their Field values as a form-encoded POST body, for example
     * giveawayId=42.
     */
    @POST("giveaway/join")
    @FormUrlEncoded
    Observable<Integer> joinGiveaway(
            @Field("giveawayId") long id
    );

    @POST("user/email_subscription")
    @FormUrlEncoded
    Observable<Integer> updateEmailSubscription(
            @Field("subscribe") int isSubscribed
    );

    @GET("version")
    Observable<Long> getVersion();


    /**
     * The Google-OAuth value is sent as a request header for this call only, while the other
     * arguments go into the form body.
     */
    @POST("register")
    @FormUrlEncoded
    Observable<Integer> register(
            @Header("Google-OAuth") String googleOAuth,
            @Field("email") String email,
            @Field("name") String name,
            @Field("invitationCode") String invitationCode,
            @Field("notificationToken") String notificationToken,
            @Field("deviceId") String deviceId,
            @Field("countryCode") String countryCode
    );

    /**
     * versionCode is a boxed Integer, and Retrofit leaves a null Field out of the body, as it does
     * with the other null arguments.
     */
    @POST("login")
    @FormUrlEncoded
    Observable<User> login(
            @Header("Google-OAuth") String googleOAuth,
            @Field("email") String email,
            @Field("notificationToken") String notificationToken,
            @Field("versionCode") Integer versionCode,
            @Field("name") String name,
            @Field("photoUrl") String photoUrl,
            @Field("deviceId") String deviceId,
            @Field("countryCode") String countryCode
    );

    /**
     * Both url and itemId are form-encoded, so characters such as & or = in the url are escaped
     * and do not split the body.
     */
    @POST("items/exchange")
    @FormUrlEncoded
    Observable<Integer> exchangeItem(@Field("url") String url, @Field("itemId") String itemId);

    @POST("user/transactions/refund")
    @FormUrlEncoded
    Observable<Integer> refundTransaction(
            @Field("id") String transactionId
    );

    /**
     * Decodes a single Raffle, while the other giveaway endpoints return lists.
     */
    @GET("giveaway/info")
    Observable<Raffle> getGiveawayInfo(@Query("giveawayId") long giveawayId);

    @GET("offers")
    Observable<List<Offer>> getOffers();

    @POST("user/hide_data")
    @FormUrlEncoded
    Observable<Integer> hideData(
            @Field("hide") int hide
    );

}
