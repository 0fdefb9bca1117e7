/*
 * Shows the signed-in user's profile screen: name, id, invite code, point totals, invite count,
 * avatar and an online-user count. Its cards open settings, transactions, earnings, support or an
 * invite dialog, or sign the user out. Services reach the public fields through
 * inject(AppComponent), and the getters throw if read before that has run. onViewCreated binds
 * whatever UserManager already holds, onStart then fetches a fresh profile, and pull-to-refresh
 * repeats both network loads; each success is stored in UserManager and shown on the main thread.
 * Views are looked up once through findCachedView, and onDestroyView drops both that cache and the
 * RxJava subscriptions.
 */
package com.jalratix.app.invite;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalratix.app.AppComponent;
import com.jalratix.app.BaseFragment;
import com.jalratix.app.ResourceIds;
import com.jalratix.app.api.ApiService;
import com.jalratix.app.api.UserValue;
import com.jalratix.app.earnings.EarningsActivity;
import com.jalratix.app.extensions.AnimationExtensionsKt;
import com.jalratix.app.extensions.ExtensionsKt;
import com.jalratix.app.help.SupportActivity;
import com.jalratix.app.login.LoginActivity;
import com.jalratix.app.settings.SettingsActivity;
import com.jalratix.app.transactions.TransactionsActivity;
import com.jalratix.app.ui.base.BaseToolbar;
import com.jalratix.app.util.AppnextAdLoader;
import com.jalratix.app.util.BorderTransformation;
import com.jalratix.app.util.DensityUtils;
import com.jalratix.app.util.EventBus;
import com.jalratix.app.util.ThemePreferences;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.rbxdev.jalratix.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import rx.Subscription;

public final class UserFragment extends BaseFragment {
    /**
     * Shared by Companion.getInstance, which creates the fragment on the first request. Nothing in
     * this class resets it, so later requests get the same fragment.
     */
    private static UserFragment instance;
    // Metadata for the lazily created themePreference property.
    static final KProperty[] propertyDelegates = {(KProperty) kotlin.jvm.internal.Reflection.property1(new PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UserFragment.class), "themePreference", "getThemePreference()Lcom/jalratix/app/utils/ThemePreference;"))};
    public static final Companion companion = new Companion(null);

    public ApiService apiService;
    /**
     * Holds the ThemePreference built by ThemePreferenceFactory from sharedPreferences, so that
     * field must be injected before first access.
     */
    private final Lazy themePreferenceLazy = kotlin.LazyKt.lazy((Function0) new ThemePreferenceFactory());
    public SharedPreferences sharedPreferences;
    /**
     * Collects the subscriptions from loadOnlineUsers and fetchUser. onDestroyView calls clear(),
     * which unsubscribes them but keeps this object usable, so later loads can still add to it.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    public EventBus rxBus;
    public UserManager mUserManager;
    /**
     * Maps view ids to views found under getView(). findCachedView creates and fills it on demand,
     * and clearViewCache empties it when the view hierarchy is destroyed.
     */
    private HashMap viewCache;

    public GoogleApiClient mGoogleApiClient;
    public LoginPreference loginPreference;
    public AppnextAdLoader appnextAdLoader;

    /**
     * Supplies the toolbar title from the nav_profile string resource. It reads through the
     * fragment's getString, so the fragment must be attached when the title is requested.
     */
    final class ProfileTitleProvider extends Lambda implements Function0 {
        ProfileTitleProvider() {
            super(0);
        }

        public final String getProfileTitle() {
            String string = UserFragment.this.getString(R.string.nav_profile);
            Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.nav_profile)");
            return string;
        }

        @Override
        public Object invoke() {
            return getProfileTitle();
        }
    }

    /**
     * Given the toolbar's config object, sets its title provider. setupToolbar passes it to
     * BaseToolbar.configure.
     */
    final class ToolbarConfigurator extends Lambda implements Function1 {
        ToolbarConfigurator() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            // The untyped Function1 entry point casts its argument, forwards it to the typed
            // overload and returns Unit, as Kotlin function types require.
            invoke((BaseToolbar.ToolbarConfig) o);
            return Unit.INSTANCE;
        }

        public final void invoke(BaseToolbar.ToolbarConfig config) {
            Intrinsics.checkParameterIsNotNull(config, "receiver$0");
            config.setTitle(new ProfileTitleProvider());
        }
    }

    /**
     * Pull-to-refresh action. It starts the online-count request and then the profile request; the
     * two run independently, so their results may arrive in either order.
     */
    final class RefreshAction extends Lambda implements Function0 {
        RefreshAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            refresh();
            return Unit.INSTANCE;
        }

        public final void refresh() {
            UserFragment.access$loadOnlineUsers(UserFragment.this);
            UserFragment.access$fetchUser(UserFragment.this);
        }
    }

    /**
     * Static bridges through which the inner lambda and subscriber classes reach this fragment's
     * private methods.
     */
    public static final void access$loadOnlineUsers(UserFragment $this) {
        $this.loadOnlineUsers();
    }

    public static final void access$fetchUser(UserFragment $this) {
        $this.fetchUser();
    }

    public static final void access$bindUserViews(UserFragment $this) {
        $this.bindUserViews();
    }

    /**
     * These two accessors read and write the static instance on behalf of Companion.
     */
    public static final void access$setInstance$cp(UserFragment userFragment) {
        instance = userFragment;
    }

    public static final UserFragment access$getInstance$cp() {
        return instance;
    }

    private final void setupToolbar() {
        ((BaseToolbar) findCachedView(ResourceIds.Ids.userToolbar)).configure(new ToolbarConfigurator());
    }

    /**
     * Must run after the view exists, because before then findCachedView returns null and the card
     * lookups below would fail on the setOnClickListener calls.
     */
    private final void setupClickListeners() {
        ((CardView) findCachedView(ResourceIds.Ids.settingsContent)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UserFragment fragment = UserFragment.this;
                fragment.startActivity(new Intent(fragment.getActivity(), SettingsActivity.class));
            }
        });
        ((CardView) findCachedView(ResourceIds.Ids.signOutContent)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                try {
                    Auth.GoogleSignInApi.signOut(UserFragment.this.getGoogleApiClient());
                } catch (Exception e) {
                    // A failed Google sign-out does not stop the local logout.
                }
                // Clears the stored LOGIN flag, so LoginPreference reports the user as logged out
                // from here on, whether or not the Google sign-out above succeeded.
                UserFragment.this.getLoginPreference().setLoggedIn(false);
                Intent intent = new Intent(UserFragment.this.getContext(), LoginActivity.class);
                // The activity is finished first and then asked to start LoginActivity; Android
                // allows a finishing activity to start another one. Both steps are skipped when
                // the fragment is detached and getActivity() returns null.
                FragmentActivity activity = UserFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                FragmentActivity activity1 = UserFragment.this.getActivity();
                if (activity1 != null) {
                    activity1.startActivity(intent);
                }
            }
        });
        ((CardView) findCachedView(ResourceIds.Ids.transactionsContent)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(UserFragment.this.getContext(), TransactionsActivity.class);
                UserFragment.this.startActivity(intent);
            }
        });
        ((CardView) findCachedView(ResourceIds.Ids.earningsContent)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(UserFragment.this.getContext(), EarningsActivity.class);
                UserFragment.this.startActivity(intent);
            }
        });
        ((CardView) findCachedView(ResourceIds.Ids.supportContent)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(UserFragment.this.getContext(), SupportActivity.class);
                UserFragment.this.startActivity(intent);
            }
        });
        TextView usersIcon = (TextView) findCachedView(ResourceIds.Ids.usersIcon);
        Intrinsics.checkExpressionValueIsNotNull(usersIcon, "usersIcon");
        ExtensionsKt.applyIconFont(usersIcon);
        ((CardView) findCachedView(ResourceIds.Ids.invitationsContent)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A detached fragment fails here with a NullPointerException rather than opening
                // the dialog.
                FragmentActivity activity = UserFragment.this.getActivity();
                if (activity == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                InviteDialog inviteDialog = new InviteDialog(activity);
                // These checks throw IllegalStateException if UserManager holds no profile or the
                // profile has no invite code.
                User user = UserFragment.this.getUserManager().getProfile();
                Intrinsics.checkExpressionValueIsNotNull(user, "mUserManager.user");
                String inviteCode = user.getInviteCode();
                Intrinsics.checkExpressionValueIsNotNull(inviteCode, "mUserManager.user.inviteCode");
                // The reward reaches the dialog as text. For example, a reward of 50 becomes "50".
                inviteDialog.setInviteInfo(inviteCode, String.valueOf(UserFragment.this.getUserManager().getInviteReward()));
            }
        });
        SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) findCachedView(ResourceIds.Ids.swipeToRefresh);
        Intrinsics.checkExpressionValueIsNotNull(swipeToRefresh, "swipeToRefresh");
        AnimationExtensionsKt.setThrottledRefreshListener(swipeToRefresh, new RefreshAction());
    }

    /**
     * Asks the server for user values on the io scheduler and handles the result on the main
     * thread, where views may be touched. The list is stored in UserManager as offers, and the
     * count shown is whatever getOnlineCount derives from it.
     */
    private final void loadOnlineUsers() {
        ApiService apiService = this.apiService;
        if (apiService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiService");
        }
        Subscription subscription = apiService.getUserValues().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe((rx.Subscriber) new rx.Subscriber<List<? extends UserValue>>() {
            @Override
            public void onError(Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                // An error is only logged, so onlineUsersCount keeps whatever text it already had.
                timber.log.Timber.e("Error when getting values", e);
                e.printStackTrace();
            }

            @Override
            public void onNext(List<? extends UserValue> mobValues) {
                Intrinsics.checkParameterIsNotNull(mobValues, "mobValues");
                UserFragment.this.getUserManager().setOffers((List) mobValues);
                // onDestroyView clears this subscription, so it is not expected to run after the
                // view is gone. If it did, findCachedView would return null and the check below
                // would throw.
                TextView onlineUsersCount = (TextView) UserFragment.this.findCachedView(ResourceIds.Ids.onlineUsersCount);
                Intrinsics.checkExpressionValueIsNotNull(onlineUsersCount, "onlineUsersCount");
                onlineUsersCount.setText(String.valueOf(UserFragment.this.getUserManager().getOnlineCount()));
            }

            @Override
            public void onCompleted() {
            }
        });
        this.subscriptions.add(subscription);
    }

    /**
     * Loads the profile photo URL into userPhoto through Picasso with a BorderTransformation drawn
     * in white.
     */
    private final void loadAvatar() {
        Picasso picasso = Picasso.with(getActivity());
        UserManager userManager = this.mUserManager;
        if (userManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUserManager");
        }
        User profile = userManager.getProfile();
        // Without a stored user bindUserViews has already sent the user to the login screen.
        if (profile == null) {
            return;
        }
        Intrinsics.checkExpressionValueIsNotNull(profile, "mUserManager.user");
        RequestCreator request = picasso.load(profile.getPhotoUrl());
        // The border width is converted from 0 dp, which gives 0 px at any screen density, so the
        // transformation adds no visible border width.
        int borderWidth = DensityUtils.dpToPx(0.0f, getActivity());
        Context context = getContext();
        // Without a context this throws NullPointerException before the color resource is read.
        if (context == null) {
            Intrinsics.throwNpe();
        }
        int borderColor = ContextCompat.getColor(context, R.color.white);
        request.transform(new BorderTransformation(borderWidth, borderColor)).into((AppCompatImageView) findCachedView(ResourceIds.Ids.userPhoto));
    }

    /**
     * Fetches the profile on every onStart and on each pull-to-refresh. On success the profile
     * replaces the one in UserManager and the views are rebound. Any error, including a network
     * failure, goes to the relogin path in onError.
     */
    private final void fetchUser() {
        ApiService apiService = this.apiService;
        if (apiService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiService");
        }
        Subscription subscription = apiService.getUserInfo().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe((rx.Subscriber) new rx.Subscriber<User>() {
            @Override
            public void onNext(User user) {
                Intrinsics.checkParameterIsNotNull(user, "user");
                UserFragment.this.getUserManager().setProfile(user);
                UserFragment.access$bindUserViews(UserFragment.this);
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                // Starts LoginActivity with the relogin extra set to true, then finishes the host
                // activity if the fragment is still attached.
                Intent intent = new Intent(UserFragment.this.getContext(), LoginActivity.class);
                intent.putExtra(LoginActivity.Companion.getReloginExtra(), true);
                UserFragment.this.startActivity(intent);
                FragmentActivity activity = UserFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                timber.log.Timber.d(e, "Error");
            }

            @Override
            public void onCompleted() {
            }
        });
        this.subscriptions.add(subscription);
    }

    /**
     * Writes the stored profile into six text views and then decides whether this screen may stay.
     * It is called from onViewCreated with whatever UserManager already holds, and again after
     * each successful fetch.
     */
    private final void bindUserViews() {
        // Without a stored user the fields are skipped and only the redirect below runs.
        if (getUserManager().getProfile() != null) {
            TextView textView = (TextView) findCachedView(ResourceIds.Ids.userName);
            // A missing view in the layout fails here with NullPointerException, before any text
            // is set.
            if (textView == null) {
                Intrinsics.throwNpe();
            }
            User user = getUserManager().getProfile();
            Intrinsics.checkExpressionValueIsNotNull(user, "mUserManager.user");
            textView.setText(user.getDisplayName());
            TextView textView2 = (TextView) findCachedView(ResourceIds.Ids.userEmailText);
            if (textView2 == null) {
                Intrinsics.throwNpe();
            }
            User user2 = getUserManager().getProfile();
            Intrinsics.checkExpressionValueIsNotNull(user2, "mUserManager.user");
            // The text shown in userEmailText is the user's id.
            textView2.setText(user2.getId());
            TextView textView3 = (TextView) findCachedView(ResourceIds.Ids.invitedUsers);
            if (textView3 == null) {
                Intrinsics.throwNpe();
            }
            User user3 = getUserManager().getProfile();
            Intrinsics.checkExpressionValueIsNotNull(user3, "mUserManager.user");
            // The long counters are shown as decimal text. For example, 12 invited users display
            // as "12".
            textView3.setText(String.valueOf(user3.getTotalInvited()));
            TextView textView4 = (TextView) findCachedView(ResourceIds.Ids.user_points);
            if (textView4 == null) {
                Intrinsics.throwNpe();
            }
            User user4 = getUserManager().getProfile();
            Intrinsics.checkExpressionValueIsNotNull(user4, "mUserManager.user");
            textView4.setText(String.valueOf(user4.getPoints()));
            TextView textView5 = (TextView) findCachedView(ResourceIds.Ids.user_total_earned);
            if (textView5 == null) {
                Intrinsics.throwNpe();
            }
            User user5 = getUserManager().getProfile();
            Intrinsics.checkExpressionValueIsNotNull(user5, "mUserManager.user");
            textView5.setText(String.valueOf(user5.getTotalPointsEarned()));
            TextView inviteCode = (TextView) findCachedView(ResourceIds.Ids.inviteCode);
            Intrinsics.checkExpressionValueIsNotNull(inviteCode, "inviteCode");
            User user6 = getUserManager().getProfile();
            Intrinsics.checkExpressionValueIsNotNull(user6, "mUserManager.user");
            inviteCode.setText(user6.getInviteCode());
        }
        // Only a user with a non-null id stays on this screen. This check runs after the fields
        // have been written from a stored user.
        if (getUserManager().getProfile() != null) {
            User user7 = getUserManager().getProfile();
            Intrinsics.checkExpressionValueIsNotNull(user7, "mUserManager.user");
            if (user7.getId() != null) {
                return;
            }
        }
        // Without a signed-in user, start over at the login screen in a fresh task.
        Intent intent = new Intent(getContext(), LoginActivity.class);
        // setFlags replaces any flags the intent already had, and addFlags then adds NEW_TASK.
        // CLEAR_TASK only takes effect together with NEW_TASK, so both flags are needed to clear
        // the existing task before LoginActivity starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Looks up each view under the fragment's root once and caches it by id. Returns null while
     * getView() is null, which is before onCreateView has returned or after the view is destroyed.
     * An id that is not found is cached as null, so the next call looks it up again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Throws UninitializedPropertyAccessException if inject has not filled mUserManager yet. The
     * other getters below follow the same rule for their fields.
     */
    public final UserManager getUserManager() {
        UserManager userManager = this.mUserManager;
        if (userManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUserManager");
        }
        return userManager;
    }

    @Override
    public void inject(AppComponent appComponent) {
        Intrinsics.checkParameterIsNotNull(appComponent, "component");
        appComponent.injectUserFragment(this);
    }

    public final LoginPreference getLoginPreference() {
        LoginPreference loginPreference = this.loginPreference;
        if (loginPreference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginPreference");
        }
        return loginPreference;
    }

    public final SharedPreferences getSharedPreferences() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        }
        return sharedPreferences;
    }

    public final GoogleApiClient getGoogleApiClient() {
        GoogleApiClient googleApiClient = this.mGoogleApiClient;
        if (googleApiClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGoogleApiClient");
        }
        return googleApiClient;
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_user, container, false);
    }

    @Override
    public void onDestroyView() {
        // Clearing the subscriptions stops pending callbacks from writing to views that no longer
        // exist. The cache is emptied because its views belong to the destroyed hierarchy, and the
        // next onCreateView inflates new ones.
        super.onDestroyView();
        this.subscriptions.clear();
        clearViewCache();
    }

    @Override
    public void onStart() {
        // Refetches the profile each time the fragment starts, so coming back to this screen
        // refreshes the data. A failed fetch redirects to login.
        super.onStart();
        fetchUser();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Log.d("UserFragment", "onViewCreated!");
        setupToolbar();
        bindUserViews();
        setupClickListeners();
        loadAvatar();
        loadOnlineUsers();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates the fragment on the first call and returns that same object on every later call.
         */
        public final UserFragment getInstance() {
            if (UserFragment.access$getInstance$cp() == null) {
                UserFragment.access$setInstance$cp(new UserFragment());
            }
            UserFragment userFragment = UserFragment.access$getInstance$cp();
            if (userFragment == null) {
                Intrinsics.throwNpe();
            }
            return userFragment;
        }
    }

    /**
     * Builds the ThemePreference held by themePreferenceLazy from the injected sharedPreferences.
     */
    final class ThemePreferenceFactory extends Lambda implements Function0 {
        ThemePreferenceFactory() {
            super(0);
        }

        /**
         * Called by the lazy delegate on the first access only; later accesses reuse the same
         * ThemePreferences object.
         */
        public final ThemePreferences createThemePreference() {
            return new ThemePreferences(UserFragment.this.getSharedPreferences());
        }

        @Override
        public Object invoke() {
            return createThemePreference();
        }
    }
}
