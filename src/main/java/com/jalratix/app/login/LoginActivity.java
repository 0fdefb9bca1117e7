/*
 * Login screen that first decides between an update prompt and Google sign-in, then hands a
 * signed-in user on to ValidateActivity. onCreate shows a progress view and hides the sign-in
 * controls, then runs a version check on an IO thread. The check's result, or its error, leads
 * either to the update dialog or to a silent sign-in when the login preference marks the user as
 * logged in; otherwise the sign-in controls are revealed. A manual sign-in needs both policy
 * checkboxes ticked, and its result comes back through onActivityResult. Every sign-in result goes
 * through handleSignInResult, which builds a User and stores it in UserManager. Views are looked
 * up through a per-activity id-to-View cache.
 */
package com.jalratix.app.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.jalratix.app.AppComponent;
import com.jalratix.app.BaseActivity;
import com.jalratix.app.ResourceIds;
import com.jalratix.app.api.ApiService;
import com.jalratix.app.extensions.AnimationExtensionsKt;
import com.jalratix.app.extensions.ThreadExtensionsKt;
import com.jalratix.app.update.UpdateChecker;
import com.jalratix.app.update.UpdateDialog;
import com.jalratix.app.invite.LoginPreference;
import com.jalratix.app.invite.UserManager;
import com.jalratix.app.invite.User;
import com.jalratix.app.util.BooleanPreference;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.Status;
import com.rbxdev.jalratix.R;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginActivity extends BaseActivity {

    /**
     * Lets other code read the intent extra key that marks a relogin launch.
     */
    public static final Companion Companion = new Companion();

    /**
     * Request code for the Google sign-in intent, matched in onActivityResult.
     */
    private static int RC_SIGN_IN = 10;
    /**
     * When this extra is true, showSessionExpiredIfNeeded reveals the sign-in controls at once and
     * shows a session-expired toast.
     */
    private static String EXTRA_RELOGIN = "RELOGIN";

    public static final class Companion {

        private Companion() {
        }

        public final String getReloginExtra() {
            return EXTRA_RELOGIN;
        }
    }

    /**
     * Map from view id to View, created on first lookup and filled only by findCachedViewById.
     */
    private HashMap<Integer, View> viewCache;
    // The update check from onCreate, ended in onDestroy.
    private rx.Subscription updateCheck;

    /**
     * Built on first access, because the preference needs this activity as its context; it stores
     * acceptance under "TermsAndConditions".
     */
    private final Lazy<BooleanPreference> termsPreference = LazyKt.lazy(new Function0<BooleanPreference>() {
        @Override
        public BooleanPreference invoke() {
            return createTermsPreference();
        }

        public final BooleanPreference createTermsPreference() {
            return new BooleanPreference(LoginActivity.this, "TermsAndConditions");
        }
    });
    /**
     * Same lazy pattern as the terms preference, stored under "PrivacyPolicy".
     */
    private final Lazy<BooleanPreference> privacyPreference = LazyKt.lazy(new Function0<BooleanPreference>() {
        @Override
        public BooleanPreference invoke() {
            return createPrivacyPreference();
        }

        public final BooleanPreference createPrivacyPreference() {
            return new BooleanPreference(LoginActivity.this, "PrivacyPolicy");
        }
    });

    @Inject
    public GoogleApiClient googleApiClient;

    @Inject
    public LoginPreference loginPreference;

    @Inject
    public UserManager userManager;

    @Inject
    public ApiService apiService;

    @Inject
    public SharedPreferences sharedPreferences;

    @Override
    protected void inject(AppComponent component) {
        // Fills the @Inject fields below from the app component.
        component.injectLoginActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Progress is shown and sign-in hidden until the update check chooses what to reveal.
        AnimationExtensionsKt.show(findCachedViewById(ResourceIds.Ids.progressContent));
        findCachedViewById(ResourceIds.Ids.signInContent).setVisibility(View.INVISIBLE);
        findCachedViewById(ResourceIds.Ids.signInButton).setOnClickListener(view -> attemptSignIn());
        // When another activity sits below this one in its task, the screen closes before the
        // policy setup, update check or sign-in start.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        // Policy setup runs before the update check, so the checkboxes already show their stored
        // values when sign-in becomes possible.
        setupPolicyLinks();
        showSessionExpiredIfNeeded();
        checkUpdateAndSilentSignIn();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the version check so its callbacks do not touch views after destruction.
        if (updateCheck != null) {
            updateCheck.unsubscribe();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Connects on every start; attemptSignIn signs out only when this client reports it is
        // connected.
        googleApiClient.connect();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results are ignored, leaving the sign-in controls as they are.
        if (requestCode == RC_SIGN_IN && resultCode == Activity.RESULT_OK) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);

            handleSignInResult(result);
        }
    }

    private void showSessionExpiredIfNeeded() {
        if (getIntent().getBooleanExtra(EXTRA_RELOGIN, false)) {
            findCachedViewById(ResourceIds.Ids.progressContent).setVisibility(View.GONE);
            AnimationExtensionsKt.fadeIn(findCachedViewById(ResourceIds.Ids.signInContent));
            Toast.makeText(this, R.string.login_session_expired, Toast.LENGTH_SHORT).show();
        }
    }

    private void setupPolicyLinks() {
        SpannableString acceptText = new SpannableString("I accept ");

        ForegroundColorSpan accentColor = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent));
        acceptText.setSpan(accentColor, 0, acceptText.length(), 0);
        SpannableStringBuilder privacyBuilder = new SpannableStringBuilder();
        SpannableString privacyText = new SpannableString("Privacy Policy");
        ForegroundColorSpan whiteColor = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.white));
        privacyText.setSpan(whiteColor, 0, privacyText.length(), 0);

        privacyBuilder.append(acceptText);
        privacyBuilder.append(privacyText);

        ((TextView) findCachedViewById(ResourceIds.Ids.privacyPolicy)).setText(privacyBuilder);

        SpannableStringBuilder termsBuilder = new SpannableStringBuilder();
        SpannableString termsText = new SpannableString("Terms and Conditions");
        termsText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.white)), 0, termsText.length(), 0);
        termsBuilder.append(acceptText);
        termsBuilder.append(termsText);
        ((TextView) findCachedViewById(ResourceIds.Ids.termsAndConditions)).setText(termsBuilder);

        findCachedViewById(ResourceIds.Ids.privacyPolicy).setOnClickListener(view -> openPrivacyPage());
        findCachedViewById(ResourceIds.Ids.termsAndConditions).setOnClickListener(view -> openTermsPage());
        ((CheckBox) findCachedViewById(ResourceIds.Ids.privacyPolicyCheckBox)).setChecked(getPrivacyPreference().getValue());
        ((CheckBox) findCachedViewById(ResourceIds.Ids.termsCheckBox)).setChecked(getTermsPreference().getValue());
    }

    // Shows the update dialog when an update is available, otherwise tries a silent Google sign-in.
    private void checkUpdateAndSilentSignIn() {
        // defer decides on each subscription whether to call the API: when no check is due it
        // emits false, which goes straight to the sign-in logic. Progress is shown on subscribe
        // and hidden on terminate, the work runs on an IO thread, and results are handled on the
        // main thread.
        updateCheck = rx.Observable.defer(new rx.functions.Func0() {
            @Override
            public Object call() {
                return UpdateChecker.shouldCheckForUpdate(getSharedPreferences())
                        ? getApiService().getVersion().map(new LongThresholdFilter<Long>())
                        : rx.Observable.just(Boolean.valueOf(false));
            }
        })
                .doOnSubscribe(() -> runOnUiThread(() -> findCachedViewById(ResourceIds.Ids.progressContent).setVisibility(View.VISIBLE)))
                .doOnTerminate(() -> runOnUiThread(() -> findCachedViewById(ResourceIds.Ids.progressContent).setVisibility(View.INVISIBLE)))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        // True when the fetched version number is greater than 10, as mapped by
                        // LongThresholdFilter.
                        boolean updateAvailable = (Boolean) o;
                        // When an update is available, the sign-in controls are revealed beneath
                        // the update dialog and no silent sign-in is tried.
                        if (updateAvailable) {
                            AnimationExtensionsKt.fadeIn(findCachedViewById(ResourceIds.Ids.signInContent));
                            timber.log.Timber.d("update is available");
                            new UpdateDialog(LoginActivity.this).show();
                        } else {
                            // A silent sign-in is tried only when both login-preference checks
                            // return true.
                            if (getLoginPreference().isLoggedIn() && getLoginPreference().getLoggedIn()) {
                                OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(getGoogleApiClient());
                                // A result that is already available is handled at once; otherwise
                                // the controls are shown while the callback waits for the result.
                                if (opr.isDone()) {
                                    GoogleSignInResult result = opr.get();
                                    handleSignInResult(result);
                                } else {
                                    AnimationExtensionsKt.fadeIn(findCachedViewById(ResourceIds.Ids.signInContent));
                                    opr.setResultCallback(it -> handleSignInResult(it));
                                }
                            } else {
                                AnimationExtensionsKt.fadeIn(findCachedViewById(ResourceIds.Ids.signInContent));
                            }
                        }
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        // A failed version check falls back to the same sign-in decision as the
                        // no-update case, so login is not blocked. Exceptions from that fallback
                        // are printed and swallowed before the original error is printed.
                        Throwable error = (Throwable) o;
                        try {
                            if (getLoginPreference().isLoggedIn() && getLoginPreference().getLoggedIn()) {
                                OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(getGoogleApiClient());
                                if (opr.isDone()) {
                                    GoogleSignInResult result = opr.get();
                                    handleSignInResult(result);
                                } else {
                                    AnimationExtensionsKt.fadeIn(findCachedViewById(ResourceIds.Ids.signInContent));
                                    opr.setResultCallback(it -> handleSignInResult(it));
                                }
                            } else {
                                AnimationExtensionsKt.fadeIn(findCachedViewById(ResourceIds.Ids.signInContent));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        error.printStackTrace();
                    }
                }, new EmptyAction());
    }

    private void attemptSignIn() {
        // Sign-in goes ahead only when both the terms and the privacy boxes are ticked.
        if (((CheckBox) findCachedViewById(ResourceIds.Ids.termsCheckBox)).isChecked()
                && ((CheckBox) findCachedViewById(ResourceIds.Ids.privacyPolicyCheckBox)).isChecked()) {
            // Acceptance is stored before sign-in starts, so it persists even if the sign-in is
            // then canceled.
            getPrivacyPreference().setValue(true);
            getTermsPreference().setValue(true);
            // The sign-out runs asynchronously and its callback only logs; the sign-in intent
            // below starts without waiting for it.
            if (googleApiClient.isConnected()) {
                Auth.GoogleSignInApi.signOut(googleApiClient)
                        .setResultCallback(new SignOutCallback<Status>());
            }
            timber.log.Timber.d("SignIn clicked!");
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
            // The result returns through onActivityResult under RC_SIGN_IN.
            startActivityForResult(signInIntent, RC_SIGN_IN);
        } else {
            Snackbar snackbar = Snackbar.make(findCachedViewById(ResourceIds.Ids.parentView),
                    "You must accept Privacy Policy and Terms and Conditions to login.", Snackbar.LENGTH_LONG);
            snackbar.getView().setBackgroundColor(Color.WHITE);
            snackbar.show();
        }
    }

    private void handleSignInResult(GoogleSignInResult result) {
        timber.log.Timber.d("handleSignInResult:" + result.isSuccess());
        // A failed result is only logged, and the screen stays as it is.
        if (result.isSuccess()) {

            GoogleSignInAccount acct = result.getSignInAccount();
            User user = new User();
            // A missing display name becomes "Unnamed", and a missing photo URL is stored as null.
            // The account email becomes the user id.
            user.setDisplayName(acct.getDisplayName() != null ? acct.getDisplayName() : "Unnamed");
            user.setId(acct.getEmail());
            user.setAuthCode(acct.getServerAuthCode());
            user.setToken(acct.getIdToken());
            user.setPhotoUrl(acct.getPhotoUrl() != null ? String.valueOf(acct.getPhotoUrl()) : null);
            // The profile is stored before ValidateActivity starts.
            userManager.setProfile(user);

            startActivity(new Intent(this, ValidateActivity.class));
            finish();

            ThreadExtensionsKt.postDelayed(500L, () -> {
                finish();
                return Unit.INSTANCE;
            });

        } else {
            timber.log.Timber.d(result.getStatus().toString());
        }
    }

    private void openTermsPage() {
        Intent webIntent = new Intent(this, WebActivity.class);
        webIntent.putExtra("url", "http://policies.example/terms.html");
        startActivity(webIntent);
    }

    private void openPrivacyPage() {
        Intent webIntent = new Intent(this, WebActivity.class);
        webIntent.putExtra("url", "http://policies.example/privacy.html");
        startActivity(webIntent);
    }

    /**
     * Reading the value creates the preference on its first use.
     */
    private BooleanPreference getTermsPreference() {
        return termsPreference.getValue();
    }

    private BooleanPreference getPrivacyPreference() {
        return privacyPreference.getValue();
    }

    /**
     * The first call for an id uses findViewById and stores the result; later calls return the
     * stored View. For example, two calls with progressContent perform one findViewById. A null
     * result is stored too, but because get then returns null, that id is searched again on the
     * next call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Getters used from the anonymous callbacks in checkUpdateAndSilentSignIn.
     */
    public final GoogleApiClient getGoogleApiClient() {
        return googleApiClient;
    }

    public final LoginPreference getLoginPreference() {
        return loginPreference;
    }

    public final ApiService getApiService() {
        return apiService;
    }

    public final SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

}
