/*
 * Confirms the stored Google profile with the server and, when the server reports the user as
 * unknown, offers registration with an optional invite code. onCreate calls loadUser, which reads
 * a device id on an I/O thread and sends it, with the profile and Firebase token, to the login
 * call. On success it marks the user logged in, merges the returned user and opens MainActivity;
 * on failure it maps the parsed error code to the register card or to a dialog that returns to
 * LoginActivity. submitRegistration sends the register call, shows the outcome and runs loadUser
 * again, so the two flags set by registration reach MainActivity as intent extras.
 */
package com.jalratix.app.login;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.CardView;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.jalratix.app.AppComponent;
import com.jalratix.app.BaseActivity;
import com.jalratix.app.MainActivity;
import com.jalratix.app.ResourceIds;
import com.jalratix.app.api.ApiService;
import com.jalratix.app.api.rewards.ApiErrors;
import com.jalratix.app.security.EmulatorDetector;
import com.jalratix.app.extensions.AnimationExtensionsKt;
import com.jalratix.app.invite.LoginPreference;
import com.jalratix.app.invite.UserManager;
import com.jalratix.app.invite.User;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.rbxdev.jalratix.R;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Checks the signed-in user against the server and lets a new user register with an invite code.
 */
public final class ValidateActivity extends BaseActivity {

    public static final Companion COMPANION = new Companion(null);
    private static final String SHARED_ELEMENT = "shared_element";

    /**
     * These public fields are set from outside the class; the code reads them through the getters
     * below, and each getter throws UninitializedPropertyAccessException while its field is still
     * null.
     */
    public ApiService mApiService;

    public UserManager mUserManager;

    public GoogleApiClient mGoogleApiClient;

    public LoginPreference loginPreference;

    /**
     * Fallback device id, read only when ANDROID_ID is null or reading it throws.
     */
    public String deviceId;

    /**
     * Set only when registration returns 5, and passed to MainActivity as the
     * registeredWithInvitation extra.
     */
    private boolean registeredWithInvitation;

    /**
     * Set by any successful registration response and passed to MainActivity as the register
     * extra; both flags start false, so a login without registration sends false for both.
     */
    private boolean registered;
    /**
     * Map from view id to the result of findViewById, created on first use and shared by every
     * getCachedView call.
     */
    private HashMap viewCache;

    /**
     * The first call for an id runs findViewById and stores the result, and later calls return the
     * stored view. A lookup that finds nothing stores null, and because a null entry reads the
     * same as a missing one, the next call searches again.
     */
    public View getCachedView(final int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        final View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            final View viewById = this.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), viewById);
            return viewById;
        }
        return view;
    }

    @Override
    protected void inject(final AppComponent appComponent) {
        // Throws if the component is null; otherwise the component is asked to inject this
        // activity.
        Intrinsics.checkParameterIsNotNull(appComponent, "component");
        appComponent.injectValidateActivity(this);
    }

    /**
     * Throws UninitializedPropertyAccessException naming the field instead of returning null; the
     * getters below follow the same rule for their own fields.
     */
    public final ApiService getApiService() {
        if (this.mApiService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mApiService");
        }
        return this.mApiService;
    }

    public final UserManager getUserManager() {
        if (this.mUserManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUserManager");
        }
        return this.mUserManager;
    }

    public final GoogleApiClient getGoogleApiClient() {
        if (this.mGoogleApiClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGoogleApiClient");
        }
        return this.mGoogleApiClient;
    }

    public final LoginPreference getLoginPreference() {
        if (this.loginPreference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginPreference");
        }
        return this.loginPreference;
    }

    /**
     * Consulted only as the fallback inside the two device id callables, after ANDROID_ID gave
     * null or threw.
     */
    public final String getInjectedDeviceId() {
        if (this.deviceId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceId");
        }
        return this.deviceId;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before loadUser and the lookups below, because they all find
        // their views in it.
        this.setContentView(R.layout.activity_validate);
        // loadUser may call finish when no profile is stored, but onCreate still continues and
        // wires the register button.
        this.loadUser();
        final EditText editText = (EditText) this.getCachedView(ResourceIds.Ids.inviteCodeEditText);
        Intrinsics.checkExpressionValueIsNotNull(editText, "inviteCodeEditText");
        // AllCaps turns typed letters to upper case, so the code read on click is already upper
        // case; setFilters replaces any filters the layout declared.
        final InputFilter[] filters = new InputFilter[]{new InputFilter.AllCaps()};
        editText.setFilters(filters);
        final Button button = (Button) this.getCachedView(ResourceIds.Ids.registerButton);
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                // The text is read at click time, so it holds whatever was typed after the
                // register card appeared.
                final EditText editText = (EditText) ValidateActivity.this.getCachedView(ResourceIds.Ids.inviteCodeEditText);
                Intrinsics.checkExpressionValueIsNotNull(editText, "inviteCodeEditText");
                ValidateActivity.this.submitRegistration(editText.getText().toString());
            }
        };
        button.setOnClickListener(onClickListener);
    }

    @SuppressLint({"HardwareIds"})
    private void loadUser() {
        if (this.mUserManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUserManager");
        }
        // With no stored profile there is nothing to log in with, so the activity closes without
        // starting a request.
        if (this.mUserManager.getProfile() == null) {
            this.finish();
            return;
        }
        // The profile is read when this runs, after the device id step. The read throws if the
        // profile has become null by then.
        final Func1<String, Observable<? extends User>> login = new Func1<String, Observable<? extends User>>() {
            public final Observable<? extends User> loginAfterDeviceId(final String deviceId) {
                final ApiService apiService = ValidateActivity.this.getApiService();
                // The profile is read again here on the I/O thread, not captured from the check
                // above.
                final User profile = ValidateActivity.this.getUserManager().getProfile();
                Intrinsics.checkExpressionValueIsNotNull(profile, "mUserManager.user");
                final String token = profile.getToken();
                final String userId = profile.getId();
                final FirebaseInstanceId instance = FirebaseInstanceId.getInstance();
                Intrinsics.checkExpressionValueIsNotNull(instance, "FirebaseInstanceId.getInstance()");
                final String firebaseId = instance.getToken();
                // Passed as the versionCode argument of the login call as a fixed value.
                final Integer versionCode = 10;
                final String displayName = profile.getDisplayName();
                final String photoUrl = profile.getPhotoUrl();
                // Only the country of the default locale is sent; for example, a default locale of
                // en_US sends US.
                final Locale locale = Locale.getDefault();
                Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
                // flatMap subscribes to the returned Observable, so the login request starts only
                // after the device id has been read.
                return apiService.login(token, userId, firebaseId, versionCode, displayName, photoUrl, deviceId, locale.getCountry());
            }

            @Override
            public Observable<? extends User> call(final String deviceId) {
                return this.loginAfterDeviceId(deviceId);
            }
        };
        // Uses the injected deviceId when ANDROID_ID is null or reading it throws. getInjectedDeviceId
        // itself throws if deviceId was never injected.
        final Callable<String> readDeviceId = new Callable<String>() {
            public final String getDeviceIdOrFallback() {
                // ANDROID_ID is used when it is readable; a null result or any exception from the
                // lookup falls back to the injected id.
                try {
                    final String androidId = Settings.Secure.getString(ValidateActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);
                    if (androidId != null) {
                        return androidId;
                    }
                    return ValidateActivity.this.getInjectedDeviceId();
                } catch (Exception ex) {
                    return ValidateActivity.this.getInjectedDeviceId();
                }
            }

            @Override
            public String call() {
                return this.getDeviceIdOrFallback();
            }
        };
        // The chain first reads the device id and then logs in. doOnSubscribe and doOnTerminate
        // sit above subscribeOn, so they run on the I/O thread, and both post their view work with
        // runOnUiThread. observeOn delivers the user or the error on the main thread. Nothing runs
        // until subscribe is called at the end of this method.
        final Observable<User> userRequest = Observable.fromCallable(readDeviceId).flatMap(login).doOnSubscribe(new Action0() {
            @Override
            public final void call() {
                ValidateActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        final FrameLayout frameLayout = (FrameLayout) ValidateActivity.this.getCachedView(ResourceIds.Ids.progressContent);
                        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "progressContent");
                        // The progress overlay fades in when the request starts and fades out when
                        // it completes or fails.
                        AnimationExtensionsKt.fadeIn(frameLayout);
                    }
                });
            }
        }).doOnTerminate(new Action0() {
            @Override
            public final void call() {
                ValidateActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        final FrameLayout frameLayout = (FrameLayout) ValidateActivity.this.getCachedView(ResourceIds.Ids.progressContent);
                        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "progressContent");
                        AnimationExtensionsKt.fadeOut(frameLayout);
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        final Action1<User> onUser = new Action1<User>() {
            public final void handleUser(final User user) {
                final String value = String.valueOf(user);
                Intrinsics.checkExpressionValueIsNotNull(user, "user");
                timber.log.Timber.d("Received user: " + value + " total earned: " + user.getTotalPointsEarned());
                // Marks the session as logged in before merging the server's user into the stored
                // profile.
                ValidateActivity.this.getLoginPreference().setLoggedIn(true);
                ValidateActivity.this.getUserManager().mergeProfile(user);
                // This activity finishes before MainActivity is started with
                // FLAG_ACTIVITY_NEW_TASK.
                ValidateActivity.this.finish();
                final Intent intent = new Intent(ValidateActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // After registration both flags reach MainActivity; for example, a register
                // response of 5 sends true for both extras, while 4 sends false and true.
                intent.putExtra("registeredWithInvitation", ValidateActivity.this.registeredWithInvitation);
                intent.putExtra("register", ValidateActivity.this.registered);
                ValidateActivity.this.startActivity(intent);
            }

            @Override
            public void call(final User user) {
                this.handleUser(user);
            }
        };
        final Action1 onError = new Action1<Throwable>() {
            public final void handleError(final Throwable t) {
                // The logged-in flag is cleared on every error, even when the activity is already
                // finishing and no dialog is shown.
                ValidateActivity.this.getLoginPreference().setLoggedIn(false);
                t.printStackTrace();
                timber.log.Timber.e("Error", t);
                if (!ValidateActivity.this.isFinishing()) {
                    // parseErrorCode turns the throwable into a numeric code. The value -1 takes
                    // the else branch below, which shows the throwable's own message.
                    final int parseErrorCode = ApiErrors.parseErrorCode(t, ValidateActivity.this.getApplicationContext());
                    final String logMessage;
                    if (parseErrorCode != -1) {
                        // Code 0 is the only code that keeps the user on this screen: it reveals
                        // the registration card and returns without a dialog or a log line.
                        if (parseErrorCode == 0) {
                            timber.log.Timber.e("User not registered!");
                            ValidateActivity.this.showRegisterViewFor();
                            return;
                        }
                        if (parseErrorCode == 2) {
                            // Access is revoked only while the client is connected; the
                            // session-expired dialog is shown either way.
                            if (ValidateActivity.this.getGoogleApiClient().isConnected()) {
                                Auth.GoogleSignInApi.revokeAccess(ValidateActivity.this.getGoogleApiClient());
                            }
                            // Codes 2, 23, 24 and 22 each show their own message and return early,
                            // so they skip the final log line. Dismissing any of these dialogs
                            // opens the login screen.
                            final MessageDialog messageDialog = new MessageDialog(ValidateActivity.this);
                            String message = ValidateActivity.this.getString(R.string.login_session_expired);
                            Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.login_session_expired)");
                            messageDialog.setText(message);
                            final DialogInterface.OnDismissListener onDismissListener = new DialogInterface
                                    .OnDismissListener() {
                                public final void onDismiss(final DialogInterface dialogInterface) {
                                    ValidateActivity.this.openLoginScreen();
                                }
                            };
                            messageDialog.setOnDismissListener(onDismissListener);
                            messageDialog.show();
                            return;
                        }
                        if (parseErrorCode == 23) {
                            final MessageDialog messageDialog = new MessageDialog(ValidateActivity.this);
                            String message = ValidateActivity.this.getString(R.string.login_banned);
                            Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.login_banned)");
                            messageDialog.setText(message);
                            final DialogInterface.OnDismissListener onDismissListener = new DialogInterface
                                    .OnDismissListener() {
                                public final void onDismiss(final DialogInterface dialogInterface) {
                                    ValidateActivity.this.openLoginScreen();
                                }
                            };
                            messageDialog.setOnDismissListener(onDismissListener);
                            messageDialog.show();
                            return;
                        }
                        if (parseErrorCode == 24) {
                            final MessageDialog messageDialog = new MessageDialog(ValidateActivity.this);
                            final String message = ValidateActivity.this.getString(R.string.login_max_ip_reached);
                            Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.login_max_ip_reached)");
                            messageDialog.setText(message);
                            final DialogInterface.OnDismissListener onDismissListener = new DialogInterface
                                    .OnDismissListener() {
                                public final void onDismiss(final DialogInterface dialogInterface) {
                                    ValidateActivity.this.openLoginScreen();
                                }
                            };
                            messageDialog.setOnDismissListener(onDismissListener);
                            messageDialog.show();
                            return;
                        }
                        if (parseErrorCode == 22) {
                            final MessageDialog messageDialog = new MessageDialog(ValidateActivity.this);
                            final String message = ValidateActivity.this.getString(R.string.login_max_registrations_reached);
                            Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.login\u2026ax_registrations_reached)");
                            messageDialog.setText(message);
                            final DialogInterface.OnDismissListener onDismissListener = new DialogInterface
                                    .OnDismissListener() {
                                public final void onDismiss(final DialogInterface dialogInterface) {
                                    ValidateActivity.this.openLoginScreen();
                                }
                            };
                            messageDialog.setOnDismissListener(onDismissListener);
                            messageDialog.show();
                            return;
                        }
                        // Any code not matched above, other than -1, is formatted into the
                        // login_error text; for example, code 7 becomes the single format
                        // argument.
                        final MessageDialog messageDialog = new MessageDialog(ValidateActivity.this);
                        String message = ValidateActivity.this.getString(R.string.login_error);
                        Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.login_error)");
                        final Object[] args = {parseErrorCode};
                        message = String.format(message, Arrays.copyOf(args, args.length));
                        Intrinsics.checkExpressionValueIsNotNull(message, "java.lang.String.format(format, *args)");
                        messageDialog.setText(message);
                        messageDialog.setOnDismissListener(new DialogInterface
                                .OnDismissListener() {
                            public final void onDismiss(final DialogInterface dialogInterface) {
                                ValidateActivity.this.openLoginScreen();
                            }
                        });
                        messageDialog.show();
                        logMessage = "GoogleAuth error!";
                    } else {
                        // For code -1 the dialog text is the throwable's message, and the log line
                        // is the throwable's string form.
                        final MessageDialog messageDialog = new MessageDialog(ValidateActivity.this);
                        final DialogInterface.OnDismissListener onDismissListener = new DialogInterface
                                .OnDismissListener() {
                            public final void onDismiss(final DialogInterface dialogInterface) {
                                ValidateActivity.this.openLoginScreen();
                            }
                        };
                        messageDialog.setOnDismissListener(onDismissListener);
                        messageDialog.setText("Problem with connecting to server: " + t.getMessage());
                        messageDialog.show();
                        logMessage = "" + t.toString();
                    }
                    // Only the generic-code branch and the -1 branch reach this log line.
                    timber.log.Timber.e(logMessage);
                }
            }

            @Override
            public void call(final Throwable t) {
                this.handleError(t);
            }
        };
        // Starts the request; the cast gives the raw onError action the type subscribe expects,
        // and the third argument is the completion callback.
        userRequest.subscribe(onUser, (Action1<Throwable>) onError, EmptyAction.INSTANCE);
    }

    /**
     * This is the only path to the invite form, taken when login fails with code 0.
     */
    private void showRegisterViewFor() {
        final CardView cardView = (CardView) this.getCachedView(ResourceIds.Ids.registerContent);
        Intrinsics.checkExpressionValueIsNotNull(cardView, "registerContent");
        cardView.setVisibility(View.VISIBLE);
    }

    private void submitRegistration(final String typedCode) {
        final EditText editText = (EditText) this.getCachedView(ResourceIds.Ids.inviteCodeEditText);
        Intrinsics.checkExpressionValueIsNotNull(editText, "inviteCodeEditText");
        // Disables the field so the code cannot be edited while the request runs.
        editText.setEnabled(false);
        final String invitationCode;
        // On a device that EmulatorDetector reports as an emulator, the typed code is replaced
        // with an empty string, so registration is sent without an invite code.
        if (EmulatorDetector.isEmulator()) {
            invitationCode = "";
        } else {
            invitationCode = typedCode;
        }
        // Same fallback as in loadUser: ANDROID_ID first, then the injected id.
        final Callable<String> readDeviceId = new Callable<String>() {
            public final String getDeviceIdOrFallback() {
                try {
                    final String androidId = Settings.Secure.getString(ValidateActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);
                    if (androidId != null) {
                        return androidId;
                    }
                    return ValidateActivity.this.getInjectedDeviceId();
                } catch (Exception ex) {
                    return ValidateActivity.this.getInjectedDeviceId();
                }
            }

            @Override
            public String call() {
                return this.getDeviceIdOrFallback();
            }
        };
        final Func1<String, Observable<? extends Integer>> register = new Func1<String, Observable<? extends Integer>>() {
            public final Observable<? extends Integer> registerAfterDeviceId(final String deviceId) {
                final ApiService apiService = ValidateActivity.this.getApiService();
                // The profile is read when the request is built on the I/O thread, and this check
                // throws if it is null at that point.
                final User profile = ValidateActivity.this.getUserManager().getProfile();
                Intrinsics.checkExpressionValueIsNotNull(profile, "mUserManager.user");
                final String token = profile.getToken();
                final String userId = profile.getId();
                final String displayName = profile.getDisplayName();
                final FirebaseInstanceId instance = FirebaseInstanceId.getInstance();
                Intrinsics.checkExpressionValueIsNotNull(instance, "FirebaseInstanceId.getInstance()");
                final String firebaseId = instance.getToken();
                final Locale locale = Locale.getDefault();
                Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
                // invitationCode is captured from the enclosing method, so it is already empty on
                // emulators.
                return apiService.register(token, userId, displayName, invitationCode, firebaseId, deviceId, locale.getCountry()).subscribeOn(Schedulers.io());
            }

            @Override
            public Observable<? extends Integer> call(final String deviceId) {
                return this.registerAfterDeviceId(deviceId);
            }
        };
        final Observable registerRequest = Observable.fromCallable(readDeviceId).flatMap(register);
        // Here doOnSubscribe sits below subscribeOn, so it runs on the thread that subscribes,
        // while doOnTerminate sees events on the thread that emits them; runOnUiThread keeps both
        // view changes on the main thread.
        registerRequest.subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public final void call() {
                ValidateActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        final FrameLayout frameLayout = (FrameLayout) ValidateActivity.this.getCachedView(ResourceIds.Ids.progressContent);
                        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "progressContent");
                        AnimationExtensionsKt.fadeIn(frameLayout);
                    }
                });
            }
        }).doOnTerminate(new Action0() {
            @Override
            public final void call() {
                ValidateActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        final FrameLayout frameLayout = (FrameLayout) ValidateActivity.this.getCachedView(ResourceIds.Ids.progressContent);
                        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "progressContent");
                        AnimationExtensionsKt.fadeOut(frameLayout);
                    }
                });
            }
        }).timeout(30L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(final Throwable t) {
                Intrinsics.checkParameterIsNotNull(t, "e");
                timber.log.Timber.e("Error", t);
                String message = ValidateActivity.this.getString(R.string.register_error);
                // Register errors map differently from login errors: 22 picks register_max_ip and
                // 25 picks login_banned, and every other code, including -1, keeps register_error.
                final int code = ApiErrors.parseErrorCode(t, ValidateActivity.this.getApplicationContext());
                if (code == 22) {
                    message = ValidateActivity.this.getString(R.string.register_max_ip);
                } else if (code == 25) {
                    message = ValidateActivity.this.getString(R.string.login_banned);
                }
                // The dialog is skipped while the activity is finishing, but the error is logged
                // in either case.
                if (!ValidateActivity.this.isFinishing()) {
                    final MessageDialog messageDialog = new MessageDialog(ValidateActivity.this);
                    Intrinsics.checkExpressionValueIsNotNull(message, "message");
                    messageDialog.setText(message);
                    final DialogInterface.OnDismissListener onDismissListener = new DialogInterface
                            .OnDismissListener() {
                        public final void onDismiss(final DialogInterface dialogInterface) {
                            ValidateActivity.this.openLoginScreen();
                        }
                    };
                    messageDialog.setOnDismissListener(onDismissListener);
                    messageDialog.show();
                }
                t.printStackTrace();
                timber.log.Timber.e("" + t.toString());
            }

            @Override
            public void onNext(final Integer n) {
                // Any onNext value counts as a successful registration.
                ValidateActivity.this.registered = true;
                final MessageDialog messageDialog = new MessageDialog(ValidateActivity.this);
                messageDialog.setState(MessageDialog.Companion.getSuccessState());
                String string = null;
                // The returned value picks the text: 4 and 12 both show register_ok, and 5 shows
                // register_ok_invite_ok and also sets registeredWithInvitation. Other values set
                // no text here.
                if (n != null && n == 4) {
                    string = ValidateActivity.this.getString(R.string.register_ok);
                    Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.register_ok)");
                    messageDialog.setText(string);
                    timber.log.Timber.d("Registration OK!");
                } else if (n != null && n == 5) {
                    ValidateActivity.this.registeredWithInvitation = true;
                    final String string2 = ValidateActivity.this.getString(R.string.register_ok_invite_ok);
                    Intrinsics.checkExpressionValueIsNotNull(string2, "getString(R.string.register_ok_invite_ok)");
                    messageDialog.setText(string2);
                    timber.log.Timber.d("INVITE_POINTS CODE ACCEPTED!");
                } else if (n != null && n == 12) {
                    string = ValidateActivity.this.getString(R.string.register_ok);
                    Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.register_ok)");
                    messageDialog.setText(string);
                    timber.log.Timber.d("INVITE_POINTS CODE NOT FOUND, USER REGISTERED!");
                }
                messageDialog.show();
                // Runs the login flow again; if it succeeds, it opens MainActivity with the flags
                // set above.
                ValidateActivity.this.loadUser();
            }
        });
    }

    /**
     * Starts LoginActivity and then finishes this activity.
     */
    private void openLoginScreen() {
        this.startActivity(new Intent(this.getApplicationContext(), LoginActivity.class));
        this.finish();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(final DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
