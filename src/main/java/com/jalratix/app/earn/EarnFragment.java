/*
 * Runs the earn screen. Each provider button opens an offerwall, some behind an info dialog. A
 * daily check-in button switches between an enabled state and a one-second countdown. Two video
 * buttons share one pending flag. Most loads use the same RxJava chain: it reads a per-provider
 * VPN switch, may ask ApiService for VPN status, times out after six seconds, and then opens the
 * provider SDK or shows an emulator or unavailable message. All subscriptions go into one
 * CompositeSubscription, and views come from an id cache; onDestroyView empties both. A static
 * Factory hands out one shared fragment instance.
 */
package com.jalratix.app.earn;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldara.android.SeldaRa;
import com.appnext.appnextsdk.API.AppnextAd;
import com.ayetstudios.publishersdk.AyetSdk;
import com.jalratix.app.AppComponent;
import com.jalratix.app.BaseFragment;
import com.jalratix.app.ResourceIds;
import com.jalratix.app.ads.AppnextAdDialog;
import com.jalratix.app.ads.AppnextNativeAdView;
import com.jalratix.app.api.ApiService;
import com.jalratix.app.api.rewards.Reward;
import com.jalratix.app.extensions.AnimationExtensionsKt;
import com.jalratix.app.extensions.ExtensionsKt;
import com.jalratix.app.extensions.ThreadExtensionsKt;
import com.jalratix.app.help.SupportActivity;
import com.jalratix.app.invite.InviteDialog;
import com.jalratix.app.invite.UserManager;
import com.jalratix.app.invite.User;
import com.jalratix.app.login.MessageDialog;
import com.jalratix.app.security.EmulatorDetector;
import com.jalratix.app.ui.base.BaseToolbar;
import com.jalratix.app.util.AppnextAdLoader;
import com.jalratix.app.util.EventBus;
import com.jalratix.app.util.TimeFormat;
import com.fyber.ads.AdFormat;
import com.fyber.requesters.OfferWallRequester;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.fyber.requesters.RewardedVideoRequester;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Views are wired in onViewCreated and torn down in onDestroyView. Every click path goes through
 * the private methods below, which read the injected fields through throwing getters.
 */
public final class EarnFragment extends BaseFragment {
   /**
    * Passed to every info dialog constructor, together with the context, before the dialog decides
    * whether it appears.
    */
   @Inject
   public SharedPreferences preferences;
   @Inject
   public ApiService apiService;
   /**
    * Source of the debounced events that observeRxBus subscribes to for the lifetime of the view.
    */
   @Inject
   public EventBus rxBus;
   /**
    * Supplies both the random ad stream shown in the card and the single ad picked after a
    * successful check-in.
    */
   @Inject
   public AppnextAdLoader appnext;
   /**
    * Holds the cached user profile and the per-provider VPN switches that each load method reads
    * before deciding whether to ask the server about VPN use.
    */
   @Inject
   public UserManager userManager;
   /**
    * Guard shared by both video buttons. It is set when a tap starts a request and cleared by the
    * video callbacks, by showVideoUnavailable and by onDestroyView. While it is true, further taps
    * are ignored.
    */
   private boolean videoRequestPending;
   private boolean adRequestPending;
   /**
    * Owns every subscription this fragment starts. clear() in onDestroyView unsubscribes them all
    * but, unlike unsubscribe(), keeps the composite usable for chains started by a later view.
    */
   private final CompositeSubscription disposables = new CompositeSubscription();
   /**
    * Obtained once through the SDK's getInstance when the fragment is constructed, then reused to
    * load and to show the wall in openAdgateOffers.
    */
   private final com.ixtevel.sdk.classes.AdGateMedia adGateManager = com.ixtevel.sdk.classes.AdGateMedia.getInstance();
   /**
    * The one shared fragment handed out by Factory.get. It stays null until the first get or
    * setInstance call.
    */
   private static EarnFragment sInstance;
   /**
    * Static, so it outlives fragment instances. onStart treats a positive value as an outstanding
    * app review and sets it back to 0 once the review request has been sent.
    */
   private static long pendingReviewTime;
   /**
    * Assigned in the static initializer, so it already exists when any caller first reads it.
    */
   public static final EarnFragment.Factory factory;
   /**
    * Maps view ids to views found under getView(). findViewCached creates it lazily, and
    * clearViewCache empties it when the view is destroyed.
    */
   private HashMap viewCache;

   /**
    * Accessor that throws an uninitialized-property exception instead of returning null when
    * injection has not filled the field. getApiService, getAppnext and getUserManager below follow
    * the same rule.
    */
   public final SharedPreferences getPreferences() {
      SharedPreferences preferences = this.preferences;
      if (preferences == null) {
         Intrinsics.throwUninitializedPropertyAccessException("preferences");
      }

      return preferences;
   }

   public final ApiService getApiService() {
      ApiService apiService = this.apiService;
      if (apiService == null) {
         Intrinsics.throwUninitializedPropertyAccessException("apiService");
      }

      return apiService;
   }

   public final AppnextAdLoader getAppnext() {
      AppnextAdLoader appnext = this.appnext;
      if (appnext == null) {
         Intrinsics.throwUninitializedPropertyAccessException("appnext");
      }

      return appnext;
   }

   public final UserManager getUserManager() {
      UserManager userManager = this.userManager;
      if (userManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("userManager");
      }

      return userManager;
   }

   @Override
   protected void injectDependencies(AppComponent component) {
      Intrinsics.checkParameterIsNotNull(component, "component");
      component.injectEarnFragment(this);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      Log.d("Earn", "OnActivityResult: " + requestCode + ' ' + resultCode);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      return inflater.inflate(com.rbxdev.jalratix.R.layout.fragment_earn, container, false);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Stops every running chain: countdown, check-in request, VPN checks, ad stream and bus.
      // Without this, late callbacks would touch views that no longer exist.
      this.disposables.clear();
      // A video request ended here never reaches its callbacks, so the buttons are freed here.
      this.videoRequestPending = false;
      // Drops the cached views so a recreated view is searched afresh instead of reusing children
      // of the destroyed one.
      this.clearViewCache();
   }

   @Override
   public void onStart() {
      super.onStart();
      Log.d("Fragment", "OnStart");
      // A positive value marks an outstanding review. Example: a time set 60 seconds ago is below
      // now plus 4000 ms, so the request is sent. A time 10 seconds ahead fails the test, and only
      // the delayed error toast appears.
      long reviewTime = pendingReviewTime;
      if (reviewTime > 0L) {
         if (reviewTime < System.currentTimeMillis() + 4000L) {
            // Reset before the request starts, so the review is reported at most once even if
            // onStart runs again while it is still in flight.
            pendingReviewTime = 0L;
            ApiService apiService = this.apiService;
            if (apiService == null) {
               Intrinsics.throwUninitializedPropertyAccessException("apiService");
            }

            // The request runs on the io scheduler and reports on the main thread. Any emitted
            // Boolean, true or false, shows the 24-hour notice; only an error shows the failure
            // toast.
            Subscription subscription = apiService.getAppRate().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
               @Override
               public void onNext(Boolean result) {
                  Toast.makeText(EarnFragment.this.getContext(), "Thanks! Points will be added after checking your review (about 24 hours)", Toast.LENGTH_LONG).show();
               }

               @Override
               public void onError(Throwable e) {
                  Intrinsics.checkParameterIsNotNull(e, "e");
                  Toast.makeText(EarnFragment.this.getContext(), "Error occurred.", Toast.LENGTH_LONG).show();
               }

               @Override
               public void onCompleted() {
               }
            });
            Intrinsics.checkExpressionValueIsNotNull(subscription, "apiService.appR()\n      \u2026                       })");
            ExtensionsKt.addTo(subscription, this.disposables);
         } else {
            // This branch leaves pendingReviewTime unchanged, so the same test and toast repeat on
            // every later onStart. The Handler is bound to the looper of the thread running
            // onStart, here the main thread, and fires after one second.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
               @Override
               public final void run() {
                  Toast.makeText(EarnFragment.this.getContext(), "Error occurred, please try again.", Toast.LENGTH_LONG).show();
               }
            }, 1000L);
         }
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Every setup call reaches its views through findViewCached, which needs getView() to be
      // non-null. By the time onViewCreated runs, the root from onCreateView is in place, so
      // wiring happens here.
      this.setupSupportButton();
      this.setupFyberButton();
      this.setupTapjoyButton();
      this.setupSeldaraButton();
      this.setupAdgateButton();
      // The starting check-in state is chosen once per view from the cached profile: enabled now,
      // or disabled with a countdown.
      this.setupCheckIn();
      this.initVideoOffers();
      this.setupPlaceholder();
      this.observeRxBus();
      // Starts listening for random ads; the ad card stays hidden until an ad arrives and both
      // conditions in loadAppnextAd pass.
      this.loadAppnextAd();
      this.setupInviteButton();
      this.setupAyetButton();
      // The toolbar receives a configuration function that is given a ToolbarConfig. The title is
      // handed over as a further function that reads the earn_collect_points string each time it
      // is invoked.
      BaseToolbar toolbar = (BaseToolbar) this.findViewCached(ResourceIds.Ids.earnToolbar);
      Function1 toolbarSetup = new Function1() {
         public final void configure(BaseToolbar.ToolbarConfig config) {
            Intrinsics.checkParameterIsNotNull(config, "receiver$0");
            config.setTitle(new Function0() {
               public final String title() {
                  String title = EarnFragment.this.getString(com.rbxdev.jalratix.R.string.earn_collect_points);
                  Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.earn_collect_points)");
                  return title;
               }

               @Override
               public Object invoke() {
                  return this.title();
               }
            });
         }

         @Override
         public Object invoke(Object config) {
            this.configure((BaseToolbar.ToolbarConfig) config);
            return Unit.INSTANCE;
         }
      };
      toolbar.configure(toolbarSetup);
   }

   @Override
   public void onViewStateRestored(Bundle savedInstanceState) {
      super.onViewStateRestored(savedInstanceState);
      Log.d("Fragment", "onViewStateRestored");
   }

   private final void setupSeldaraButton() {
      // The SeldaRa info dialog appears while isShowAgain is true, and the offer load then starts on
      // dismiss. When the dialog is suppressed, the load starts at once.
      LinearLayout button = (LinearLayout) this.findViewCached(ResourceIds.Ids.earnSeldaRa);
      View.OnClickListener listener = new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Context context = EarnFragment.this.getContext();
            if (context == null) {
               Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            SharedPreferences preferences = EarnFragment.this.getPreferences();
            SeldaRaInfoDialog dialog = new SeldaRaInfoDialog(context, preferences);
            if (dialog.isShowAgain()) {
               dialog.show();
               dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                  @Override
                  public final void onDismiss(DialogInterface dialogInterface) {
                     // Routes through the static helper, which calls loadSeldaraOffers exactly as
                     // the branch without a dialog does.
                     EarnFragment.onSeldaraDismissed(EarnFragment.this);
                  }
               });
            } else {
               EarnFragment.this.loadSeldaraOffers();
            }

         }
      };
      button.setOnClickListener(listener);
   }

   private final void setupAdgateButton() {
      // Same pattern as the SeldaRa button: either the info dialog's dismiss or the direct path
      // leads to checkAdgateOffers.
      LinearLayout button = (LinearLayout) this.findViewCached(ResourceIds.Ids.earn_adgate);
      View.OnClickListener listener = new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Context context = EarnFragment.this.getContext();
            if (context == null) {
               Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            SharedPreferences preferences = EarnFragment.this.getPreferences();
            AdGateInfoDialog dialog = new AdGateInfoDialog(context, preferences);
            if (dialog.isShowAgain()) {
               dialog.show();
               dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                  @Override
                  public final void onDismiss(DialogInterface dialogInterface) {
                     // Runs on dismissal whichever way the dialog is closed, so closing the dialog
                     // always leads to the VPN check.
                     EarnFragment.this.checkAdgateOffers();
                  }
               });
            } else {
               EarnFragment.this.checkAdgateOffers();
            }

         }
      };
      button.setOnClickListener(listener);
   }

   private final void setupFyberButton() {
      LinearLayout button = (LinearLayout) this.findViewCached(ResourceIds.Ids.earnFyber);
      View.OnClickListener listener = new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Context context = EarnFragment.this.getContext();
            if (context == null) {
               Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            SharedPreferences preferences = EarnFragment.this.getPreferences();
            FyberInfoDialog dialog = new FyberInfoDialog(context, preferences);
            // Unlike the other buttons, the dialog is shown only while the activity exists and is
            // not finishing. Otherwise control falls through to the direct load below, as when the
            // dialog is suppressed.
            if (dialog.isShowAgain()) {
               FragmentActivity activity = EarnFragment.this.getActivity();
               if (activity != null && !activity.isFinishing()) {
                  dialog.show();
                  dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                     @Override
                     public final void onDismiss(DialogInterface dialogInterface) {
                        EarnFragment.this.loadFyberOffers();
                     }
                  });
                  // Returning here leaves the load to the dismiss listener, so the offers load
                  // once and not twice.
                  return;
               }
            }

            EarnFragment.this.loadFyberOffers();
         }
      };
      button.setOnClickListener(listener);
   }

   private final void setupTapjoyButton() {
      LinearLayout button = (LinearLayout) this.findViewCached(ResourceIds.Ids.earnTapjoy);
      View.OnClickListener listener = new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Context context = EarnFragment.this.getContext();
            if (context == null) {
               Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            SharedPreferences preferences = EarnFragment.this.getPreferences();
            TapjoyInfoDialog dialog = new TapjoyInfoDialog(context, preferences);
            // This dialog decides through shouldShow rather than isShowAgain. Either way
            // loadTapjoyOffers runs, immediately or when the dialog is dismissed.
            if (dialog.shouldShow()) {
               dialog.show();
               dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                  @Override
                  public final void onDismiss(DialogInterface dialogInterface) {
                     EarnFragment.this.loadTapjoyOffers();
                  }
               });
            } else {
               EarnFragment.this.loadTapjoyOffers();
            }

         }
      };
      button.setOnClickListener(listener);
   }

   private final void setupAyetButton() {
      // The click listener is attached only if a context exists while the view is being set up.
      // Without one, the button has no handler for this view's lifetime.
      if (this.getContext() != null) {
         LinearLayout button = (LinearLayout) this.findViewCached(ResourceIds.Ids.earnAyet);
         View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               Context context = EarnFragment.this.getContext();
               if (context == null) {
                  Intrinsics.throwNpe();
               }

               Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
               SharedPreferences preferences = EarnFragment.this.getPreferences();
               AyetInfoDialog dialog = new AyetInfoDialog(context, preferences);
               if (dialog.isShowAgain()) {
                  dialog.show();
                  dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                     @Override
                     public final void onDismiss(DialogInterface dialogInterface) {
                        EarnFragment.this.loadAyetOffers();
                     }
                  });
               } else {
                  EarnFragment.this.loadAyetOffers();
               }

            }
         };
         button.setOnClickListener(listener);
      }
   }

   private final void setupInviteButton() {
      LinearLayout button = (LinearLayout) this.findViewCached(ResourceIds.Ids.earn_invite);
      View.OnClickListener listener = new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // Throws if the activity is gone at the moment of the tap.
            FragmentActivity activity = EarnFragment.this.getActivity();
            if (activity == null) {
               Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            InviteDialog dialog = new InviteDialog(activity);
            User user = EarnFragment.this.getUserManager().getProfile();
            Intrinsics.checkExpressionValueIsNotNull(user, "userManager.user");
            String inviteCode = user.getInviteCode();
            Intrinsics.checkExpressionValueIsNotNull(inviteCode, "userManager.user.inviteCode");
            // Fills the dialog with the profile's invite code and the invite reward written as a
            // decimal string.
            dialog.setInviteInfo(inviteCode, String.valueOf(EarnFragment.this.getUserManager().getInviteReward()));
         }
      };
      button.setOnClickListener(listener);
   }

   private final void setupCheckIn() {
      UserManager userManager = this.userManager;
      if (userManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("userManager");
      }

      if (userManager == null) {
         Intrinsics.throwNpe();
      }

      // canCheckIn on the cached profile picks the starting state. Later switches go through the
      // static helpers onCheckInStarted and onCountdownFinished.
      if (userManager.getProfile().canCheckIn()) {
         this.enableCheckIn();
      } else {
         this.startCheckInCountdown();
      }

   }

   private final void setupSupportButton() {
      TextView infoButton = (TextView) this.findViewCached(ResourceIds.Ids.infoButton);
      Intrinsics.checkExpressionValueIsNotNull(infoButton, "infoButton");
      // The info button's glyph comes from the icon font applied here, so its text is drawn as an
      // icon.
      ExtensionsKt.applyIconFont(infoButton);
      CardView supportContent = (CardView) this.findViewCached(ResourceIds.Ids.supportContent);
      View.OnClickListener listener = new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Context context = EarnFragment.this.getContext();
            // A tap does nothing when the fragment has no context. Otherwise SupportActivity is
            // started from that context.
            if (context != null) {
               Context intentContext = EarnFragment.this.getContext();
               context.startActivity(intentContext != null ? new Intent(intentContext, SupportActivity.class) : null);
            }

         }
      };
      supportContent.setOnClickListener(listener);
   }

   private final void initVideoOffers() {
      // Only delegates, so video buttons are wired in a single place.
      this.setupVideoButtons();
   }

   private final void setupPlaceholder() {
   }

   private final void setupVideoButtons() {
      View.OnClickListener listener = new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // Ignore taps while a video request is already running.
            if (!EarnFragment.isVideoRequestPending(EarnFragment.this)) {
               // Set before the chain is built, so a second tap on either video button during the
               // request is dropped by the check above.
               EarnFragment.setVideoRequestPending(EarnFragment.this, true);
               // The Fyber VPN switch is read inside fromCallable, so the read happens on the io
               // scheduler at subscribe time rather than on the click thread.
               Subscription subscription = Observable.fromCallable(new Callable<Boolean>() {
                  @Override
                  public Boolean call() {
                     return EarnFragment.this.getUserManager().isVpnCheckFyber();
                  }
               }).flatMap(new Func1<Boolean, Observable<Boolean>>() {
                  @Override
                  public Observable<Boolean> call(Boolean checkVpn) {
                     Intrinsics.checkExpressionValueIsNotNull(checkVpn, "it");
                     // When the switch is off, the chain continues with false and no VPN status
                     // request is made.
                     return checkVpn ? EarnFragment.this.getApiService().getVpnStatus() : Observable.just(Boolean.valueOf(false));
                  }
               }).timeout(6L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Action0() {
                  // doOnSubscribe sits after observeOn, so it runs on the thread that subscribes,
                  // the click handler's. The progress bar is shown through ThreadExtensionsKt.post
                  // and only if the view can be found.
                  @Override
                  public final void call() {
                     ThreadExtensionsKt.post(new Function0() {
                        public final void showProgress() {
                           if (EarnFragment.this.findViewCached(ResourceIds.Ids.progressBar) != null) {
                              View progressBar = EarnFragment.this.findViewCached(ResourceIds.Ids.progressBar);
                              if (progressBar != null) {
                                 AnimationExtensionsKt.show(progressBar);
                              }
                           }

                        }

                        @Override
                        public Object invoke() {
                           this.showProgress();
                           return Unit.INSTANCE;
                        }
                     });
                  }
               }).subscribe(new Action1<Boolean>() {
                  @Override
                  public final void call(Boolean vpnDetected) {
                     // Only a clean answer on a real device requests the video. A VPN answer or an
                     // emulator ends in showVideoUnavailable, which also clears the pending flag.
                     if (!vpnDetected && !EmulatorDetector.isEmulator()) {
                        EarnFragment.this.loadFyberVideo();
                     } else {
                        EarnFragment.this.showVideoUnavailable();
                     }
                  }
               }, new Action1<Throwable>() {
                  @Override
                  public final void call(Throwable error) {
                     // Any error, including the six-second timeout, still requests the video on a
                     // real device. Example: a VPN check answering after 7 seconds fails with a
                     // timeout and lands here, and loadFyberVideo runs.
                     if (!EmulatorDetector.isEmulator()) {
                        EarnFragment.this.loadFyberVideo();
                     } else {
                        EarnFragment.this.showVideoUnavailable();
                     }
                  }
               }, NoOpVideoAction.instance);
               Intrinsics.checkExpressionValueIsNotNull(subscription, "Observable.fromCallable \u2026                   }, {})");
               // Added to disposables, so destroying the view mid-request stops the chain.
               // onDestroyView then clears the flag set above.
               ExtensionsKt.addTo(subscription, EarnFragment.getDisposables(EarnFragment.this));
            }

         }
      };
      // Both video buttons get this same listener, so they share the one pending flag and cannot
      // run two requests at once.
      LinearLayout videoButton = (LinearLayout) this.findViewCached(ResourceIds.Ids.earn_video);
      if (videoButton == null) {
         Intrinsics.throwNpe();
      }

      videoButton.setOnClickListener(listener);
      LinearLayout secondVideoButton = (LinearLayout) this.findViewCached(ResourceIds.Ids.earn_video_2);
      if (secondVideoButton == null) {
         Intrinsics.throwNpe();
      }

      secondVideoButton.setOnClickListener(listener);
   }

   private final void startCheckInCountdown() {
      LinearLayout checkIn = (LinearLayout) this.findViewCached(ResourceIds.Ids.earn_check_in);
      if (checkIn == null) {
         Intrinsics.throwNpe();
      }

      // The button is made unclickable, disabled and stripped of its listener, and its icon is
      // dimmed to a quarter of full opacity, so nothing can fire until the countdown ends.
      checkIn.setClickable(false);
      LinearLayout checkInLayout = (LinearLayout) this.findViewCached(ResourceIds.Ids.earn_check_in);
      if (checkInLayout == null) {
         Intrinsics.throwNpe();
      }

      checkInLayout.setEnabled(false);
      LinearLayout checkInButton = (LinearLayout) this.findViewCached(ResourceIds.Ids.earn_check_in);
      if (checkInButton == null) {
         Intrinsics.throwNpe();
      }

      checkInButton.setOnClickListener(null);
      ImageView icon = (ImageView) this.findViewCached(ResourceIds.Ids.earnCheckInIcon);
      Intrinsics.checkExpressionValueIsNotNull(icon, "earnCheckInIcon");
      icon.setAlpha(0.25F);
      UserManager userManager = this.userManager;
      if (userManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("userManager");
      }

      if (userManager == null) {
         Intrinsics.throwNpe();
      }

      User user = userManager.getProfile();
      Intrinsics.checkExpressionValueIsNotNull(user, "userManager!!.user");
      // Captured once. Each tick subtracts elapsed time from this snapshot instead of reading the
      // profile again.
      final long millisUntilCheckIn = user.getTimeUntilCheckIn();
      // Ticks once per second and updates the remaining time until the next check-in.
      Subscription subscription = Observable.interval(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
         @Override
         public void onNext(Long seconds) {
            long remaining = millisUntilCheckIn;
            if (seconds == null) {
               Intrinsics.throwNpe();
            }

            // interval emits 0, 1, 2 and so on, starting one second after subscribing. Example:
            // with 3500 ms left, ticks 0 to 3 show 3500, 2500, 1500 and 500 ms; tick 4 gives -500,
            // which ends the countdown.
            remaining -= seconds * 1000L;
            if (remaining > 0L) {
               String countdown = TimeFormat.formatCountdown(remaining);
               // The lookup is done before the cast, so a missing text view skips the update and
               // the timer keeps running.
               if (EarnFragment.this.findViewCached(ResourceIds.Ids.earn_daily_reward_text) != null) {
                  TextView rewardText = (TextView) EarnFragment.this.findViewCached(ResourceIds.Ids.earn_daily_reward_text);
                  if (rewardText == null) {
                     Intrinsics.throwNpe();
                  }

                  rewardText.setText(countdown);
               }
            } else {
               // Unsubscribing stops further ticks before the button is re-enabled, so
               // enableCheckIn runs only once per countdown.
               this.unsubscribe();
               if (EarnFragment.this.findViewCached(ResourceIds.Ids.earn_daily_reward_text) != null) {
                  TextView rewardText = (TextView) EarnFragment.this.findViewCached(ResourceIds.Ids.earn_daily_reward_text);
                  if (rewardText == null) {
                     Intrinsics.throwNpe();
                  }

                  // Puts back the earn_daily_reward label in place of the last countdown text.
                  rewardText.setText(com.rbxdev.jalratix.R.string.earn_daily_reward);
               }

               EarnFragment.onCountdownFinished(EarnFragment.this);
            }

         }

         @Override
         public void onError(Throwable e) {
            // Errors are swallowed, which stops the countdown and leaves the button disabled.
            Intrinsics.checkParameterIsNotNull(e, "e");
         }

         @Override
         public void onCompleted() {
         }
      });
      // Held in disposables so the ticking ends together with the view.
      this.disposables.add(subscription);
   }

   private final void enableCheckIn() {
      LinearLayout checkIn = (LinearLayout) this.findViewCached(ResourceIds.Ids.earn_check_in);
      if (checkIn == null) {
         Intrinsics.throwNpe();
      }

      checkIn.setClickable(true);
      LinearLayout checkInLayout = (LinearLayout) this.findViewCached(ResourceIds.Ids.earn_check_in);
      if (checkInLayout == null) {
         Intrinsics.throwNpe();
      }

      checkInLayout.setEnabled(true);
      ImageView icon = (ImageView) this.findViewCached(ResourceIds.Ids.earnCheckInIcon);
      if (icon == null) {
         Intrinsics.throwNpe();
      }

      // Restores full icon opacity, undoing the 0.25 set by startCheckInCountdown.
      icon.setAlpha(1.0F);
      LinearLayout checkInButton = (LinearLayout) this.findViewCached(ResourceIds.Ids.earn_check_in);
      if (checkInButton == null) {
         Intrinsics.throwNpe();
      }

      checkInButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // Check-in needs valid earnings on the profile. Otherwise a message naming
            // getOfferwallEarningDays appears and the button stays enabled for another try.
            if (!EarnFragment.this.getUserManager().getProfile().hasValidEarning) {
               FragmentActivity activity = EarnFragment.this.getActivity();
               if (activity != null) {
                  String message = EarnFragment.this.getString(com.rbxdev.jalratix.R.string.daily_points_missing_earning, Long.valueOf(EarnFragment.this.getUserManager().getOfferwallEarningDays()));
                  Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.daily\u2026ger.offerwallEarningDays)");
                  ExtensionsKt.showIconMessage(activity, message, null, 2, null);
               }

               return;
            }

            LinearLayout clickedCheckIn = (LinearLayout) EarnFragment.this.findViewCached(ResourceIds.Ids.earn_check_in);
            if (clickedCheckIn == null) {
               Intrinsics.throwNpe();
            }

            // The button is locked before the request, so repeated taps cannot send a second
            // check-in while the first is in flight.
            clickedCheckIn.setClickable(false);
            LinearLayout clickedLayout = (LinearLayout) EarnFragment.this.findViewCached(ResourceIds.Ids.earn_check_in);
            if (clickedLayout == null) {
               Intrinsics.throwNpe();
            }

            clickedLayout.setEnabled(false);
            LinearLayout clickedButton = (LinearLayout) EarnFragment.this.findViewCached(ResourceIds.Ids.earn_check_in);
            if (clickedButton == null) {
               Intrinsics.throwNpe();
            }

            clickedButton.setOnClickListener(null);
            ApiService apiService = EarnFragment.this.getApiService();
            if (apiService == null) {
               Intrinsics.throwNpe();
            }

            // Joining disposables means destroying the view ends a request that is still running.
            EarnFragment.getDisposables(EarnFragment.this).add(apiService.getDailyCheckIn().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Integer>() {
               @Override
               public void onNext(Integer points) {
                  // A single points value is expected, so the subscriber detaches at once.
                  this.unsubscribe();

                  // The block is wrapped because throwNpe fires when the activity is gone. The
                  // exception is dropped, the countdown below never starts, and the button stays
                  // locked for this view.
                  try {
                     UserManager userManager = EarnFragment.this.getUserManager();
                     if (userManager == null) {
                        Intrinsics.throwNpe();
                     }

                     User user = userManager.getProfile();
                     Intrinsics.checkExpressionValueIsNotNull(user, "userManager!!.user");
                     // Records the check-in time on the cached profile. startCheckInCountdown
                     // below then reads getTimeUntilCheckIn from that same profile.
                     user.setLastCheckIn(System.currentTimeMillis());
                     FragmentActivity activity = EarnFragment.this.getActivity();
                     if (activity == null) {
                        Intrinsics.throwNpe();
                     }

                     Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                     MessageDialog dialog = new MessageDialog(activity);
                     dialog.setState(MessageDialog.getSuccessState());
                     String text = EarnFragment.this.getString(com.rbxdev.jalratix.R.string.earn_check_in_ok);
                     Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.earn_check_in_ok)");
                     dialog.setText(text);
                     dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public final void onDismiss(DialogInterface dialogInterface) {
                           // Dismissing the success dialog shows one random ad through
                           // showAppnextAd.
                           EarnFragment.onCheckInDialogDismissed(EarnFragment.this);
                        }
                     });
                     dialog.show();
                     // The countdown starts right after the dialog appears, without waiting for
                     // its dismissal.
                     EarnFragment.onCheckInStarted(EarnFragment.this);
                  } catch (Exception ignored) {
                  }

               }

               @Override
               public void onError(Throwable e) {
                  Intrinsics.checkParameterIsNotNull(e, "e");
                  Timber.e(e, "Error");
                  this.unsubscribe();
                  // On failure the button goes back through the countdown path, which reads the
                  // unchanged profile. Example: if getTimeUntilCheckIn returns 0, the first tick
                  // one second later gives 0, and the button is enabled again.
                  EarnFragment.onCheckInStarted(EarnFragment.this);
                  FragmentActivity activity = EarnFragment.this.getActivity();
                  if (activity == null) {
                     Intrinsics.throwNpe();
                  }

                  // Throws if the activity is gone before the toast can be shown.
                  Toast.makeText(activity, com.rbxdev.jalratix.R.string.earn_check_in_error, Toast.LENGTH_SHORT).show();
               }

               @Override
               public void onCompleted() {
               }
            }));
         }
      });
   }

   private final void observeRxBus() {
      EventBus rxBus = this.rxBus;
      if (rxBus == null) {
         Intrinsics.throwUninitializedPropertyAccessException("rxBus");
      }

      if (rxBus == null) {
         Intrinsics.throwNpe();
      }

      // Debounced bus events arrive on the main thread, and only EventBus.EmptyMarker events are
      // inspected. The subscription ends with the view through disposables.
      Subscription subscription = rxBus.debouncedEvents().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
         @Override
         public void onNext(Object event) {
            Intrinsics.checkParameterIsNotNull(event, "o");
            if (event instanceof EventBus.EmptyMarker) {
               EarnFragment.this.getUserVisibleHint();
            }

         }

         @Override
         public void onError(Throwable e) {
            // Errors end the stream silently, without a log or a retry.
            Intrinsics.checkParameterIsNotNull(e, "e");
         }

         @Override
         public void onCompleted() {
         }
      });
      this.disposables.add(subscription);
   }

   private final void loadAppnextAd() {
      AppnextAdLoader appnext = this.appnext;
      if (appnext == null) {
         Intrinsics.throwUninitializedPropertyAccessException("appnext");
      }

      // Each ad from observeRandomAd passes through two conditions. isAvailable is compared with
      // true through Intrinsics.areEqual, so a null answer counts as unavailable. Example: a user
      // with exactly 1000 points fails the greater-than test, and the card stays hidden.
      Subscription subscription = appnext.observeRandomAd().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<AppnextAd>() {
         @Override
         public final void call(AppnextAd appnextAd) {
            User user = EarnFragment.this.getUserManager().getProfile();
            Intrinsics.checkExpressionValueIsNotNull(user, "userManager.user");
            // Only users with more than 1000 earned points see the random ad card.
            if (user.getTotalPointsEarned() > 1000 && Intrinsics.areEqual(((AppnextNativeAdView) EarnFragment.this.findViewCached(ResourceIds.Ids.randomAd)).isAvailable(), Boolean.valueOf(true))) {
               CardView adCard = (CardView) EarnFragment.this.findViewCached(ResourceIds.Ids.earningRandomAd);
               Intrinsics.checkExpressionValueIsNotNull(adCard, "earningRandomAd");
               adCard.setVisibility(View.VISIBLE);
               AppnextNativeAdView adView = (AppnextNativeAdView) EarnFragment.this.findViewCached(ResourceIds.Ids.randomAd);
               Intrinsics.checkExpressionValueIsNotNull(appnextAd, "appnextAd");
               adView.bindAd(appnextAd);
            }

         }
      });
      this.disposables.add(subscription);
   }

   private final void showAppnextAd() {
      AppnextAdLoader appnext = this.appnext;
      if (appnext == null) {
         Intrinsics.throwUninitializedPropertyAccessException("appnext");
      }

      // pickRandomAd may return null, in which case nothing happens.
      AppnextAd ad = appnext.pickRandomAd();
      if (ad != null) {
         FragmentActivity activity = this.getActivity();
         if (activity == null) {
            Intrinsics.throwNpe();
         }

         Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
         AppnextAdDialog dialog = new AppnextAdDialog(activity);
         dialog.bindAd(ad);
         // Clicks inside the ad dialog are reported to the loader's api through adClicked.
         dialog.setAdClickListener(new Function1() {
            public final void onAdClicked(AppnextAd clickedAd) {
               Intrinsics.checkParameterIsNotNull(clickedAd, "it");
               EarnFragment.this.getAppnext().api.adClicked(clickedAd);
            }

            @Override
            public Object invoke(Object clickedAd) {
               this.onAdClicked((AppnextAd) clickedAd);
               return Unit.INSTANCE;
            }
         });
      }

   }

   private final void loadFyberOffers() {
      ApiService apiService = this.apiService;
      if (apiService == null) {
         Intrinsics.throwUninitializedPropertyAccessException("apiService");
      }

      // getOfferwall asks the server whether this provider is enabled. A false answer becomes a
      // NotFoundException so the error handler can tell "disabled" apart from other failures such
      // as timeouts.
      Subscription subscription = apiService.getOfferwall(Reward.companion.getFyber()).flatMap(new Func1<Boolean, Observable<Boolean>>() {
         @Override
         public final Observable<Boolean> call(Boolean enabled) {
            if (!enabled) {
               return Observable.error(new Resources.NotFoundException("Not enabled."));
            }

            // The Fyber VPN switch is read only after the server has reported the wall enabled.
            return Observable.just(Boolean.valueOf(EarnFragment.this.getUserManager().isVpnCheckFyber()));
         }
      }).flatMap(new Func1<Boolean, Observable<Boolean>>() {
         @Override
         public final Observable<Boolean> call(Boolean checkVpn) {
            Intrinsics.checkExpressionValueIsNotNull(checkVpn, "it");
            // With the switch off, the status request is skipped and the chain continues with
            // false.
            return checkVpn ? EarnFragment.this.getApiService().getVpnStatus() : Observable.just(Boolean.valueOf(false));
         }
      }).timeout(6L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Action0() {
         @Override
         public final void call() {
            // Progress appears as soon as the chain subscribes. Each outcome below hides it,
            // either in the message methods or in the SDK callbacks of startFyberOffers.
            ThreadExtensionsKt.post(new Function0() {
               public final void showProgress() {
                  View progressBar = EarnFragment.this.findViewCached(ResourceIds.Ids.progressBar);
                  if (progressBar != null) {
                     AnimationExtensionsKt.show(progressBar);
                  }

               }

               @Override
               public Object invoke() {
                  this.showProgress();
                  return Unit.INSTANCE;
               }
            });
         }
      }).subscribe(new Action1<Boolean>() {
         @Override
         public final void call(Boolean vpnDetected) {
            // A clean answer on a real device opens the wall. An emulator gets the emulator
            // message whatever the VPN answer. A VPN on a real device gets the unavailable
            // message.
            if (!vpnDetected && !EmulatorDetector.isEmulator()) {
               EarnFragment.this.startFyberOffers();
            } else if (EmulatorDetector.isEmulator()) {
               EarnFragment.this.showNoEmulators();
            } else {
               EarnFragment.this.showOfferwallUnavailable();
            }

         }
      }, new Action1<Throwable>() {
         @Override
         public final void call(Throwable error) {
            // A provider disabled by the server always shows unavailable. Any other error, such as
            // the six-second timeout, still opens the wall unless the device is an emulator.
            if (error instanceof Resources.NotFoundException) {
               EarnFragment.this.showOfferwallUnavailable();
            } else if (!EmulatorDetector.isEmulator()) {
               EarnFragment.this.startFyberOffers();
            } else {
               EarnFragment.this.showNoEmulators();
            }

         }
      }, NoOpFyberAction.instance);
      Intrinsics.checkExpressionValueIsNotNull(subscription, "apiService.offerwall(Mob\u2026 }\n                }, {})");
      ExtensionsKt.addTo(subscription, this.disposables);
   }

   private final void showNoEmulators() {
      FragmentActivity activity = this.getActivity();
      // Runs only while the activity exists and is not finishing; otherwise both the message and
      // the progress reset are skipped.
      if (activity != null && !activity.isFinishing()) {
         FragmentActivity currentActivity = this.getActivity();
         if (currentActivity != null) {
            String message = this.getString(com.rbxdev.jalratix.R.string.earn_no_emulators);
            Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.earn_no_emulators)");
            ExtensionsKt.showIconMessage(currentActivity, message, null, 2, null);
         }

         View progressBar = this.findViewCached(ResourceIds.Ids.progressBar);
         if (progressBar != null) {
            AnimationExtensionsKt.hide(progressBar);
         }
      }

   }

   private final void loadSeldaraOffers() {
      // Same VPN and emulator gate as loadFyberOffers, but without a server enable flag. Every
      // error except on emulators opens the offerwall.
      Subscription subscription = Observable.fromCallable(new Callable<Boolean>() {
         @Override
         public Boolean call() {
            // Reads the Seldara VPN switch on the io scheduler at subscribe time.
            return EarnFragment.this.getUserManager().isVpnCheckSeldara();
         }
      }).flatMap(new Func1<Boolean, Observable<Boolean>>() {
         @Override
         public final Observable<Boolean> call(Boolean checkVpn) {
            Intrinsics.checkExpressionValueIsNotNull(checkVpn, "it");
            return checkVpn ? EarnFragment.this.getApiService().getVpnStatus() : Observable.just(Boolean.valueOf(false));
         }
      }).timeout(6L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Action0() {
         @Override
         public final void call() {
            ThreadExtensionsKt.post(new Function0() {
               public final void showProgress() {
                  View progressBar = EarnFragment.this.findViewCached(ResourceIds.Ids.progressBar);
                  // Unlike most loaders here, this step requires the progress bar: the null check
                  // throws when the view has gone.
                  Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
                  AnimationExtensionsKt.show(progressBar);
               }

               @Override
               public Object invoke() {
                  this.showProgress();
                  return Unit.INSTANCE;
               }
            });
         }
      }).subscribe(new Action1<Boolean>() {
         @Override
         public final void call(Boolean vpnDetected) {
            if (!vpnDetected && !EmulatorDetector.isEmulator()) {
               // Reached only with a clean answer on a real device; readiness of the wall is
               // checked next.
               EarnFragment.this.showSeldaraOfferwall();
            } else if (EmulatorDetector.isEmulator()) {
               EarnFragment.this.showNoEmulators();
            } else {
               EarnFragment.this.showOfferwallUnavailable();
            }

         }
      }, new Action1<Throwable>() {
         @Override
         public final void call(Throwable error) {
            if (!EmulatorDetector.isEmulator()) {
               EarnFragment.this.showSeldaraOfferwall();
            } else {
               EarnFragment.this.showNoEmulators();
            }

         }
      }, NoOpSeldaraAction.instance);
      Intrinsics.checkExpressionValueIsNotNull(subscription, "Observable.fromCallable \u2026()\n                }, {})");
      ExtensionsKt.addTo(subscription, this.disposables);
   }

   private final void showSeldaraOfferwall() {
      if (this.findViewCached(ResourceIds.Ids.progressBar) != null) {
         View progressBar = this.findViewCached(ResourceIds.Ids.progressBar);
         if (progressBar == null) {
            Intrinsics.throwNpe();
         }

         AnimationExtensionsKt.hide(progressBar);
      }

      SeldaRa seldaRa = SeldaRa.get();
      Intrinsics.checkExpressionValueIsNotNull(seldaRa, "SeldaRa.get()");
      // The wall opens only when the SDK reports it ready; otherwise the unavailable message
      // appears. The progress bar has already been hidden either way.
      if (seldaRa.isOfferWallReady()) {
         SeldaRa.get().showOfferWall(this.getContext());
      } else {
         this.showOfferwallUnavailable();
      }

   }

   private final void showTapjoyPlacement() {
      View progressBar = this.findViewCached(ResourceIds.Ids.progressBar);
      if (progressBar != null) {
         AnimationExtensionsKt.show(progressBar);
      }

      // Requests the placement named Offerwall. Progress stays visible until a callback hides it,
      // and onContentReady shows the content as soon as it is loaded.
      new TJPlacement(this.getContext(), "Offerwall", new TJPlacementListener() {
         @Override
         public void onClick(TJPlacement tjPlacement) {
         }

         @Override
         public void onContentDismiss(TJPlacement tjPlacement) {
            Intrinsics.checkParameterIsNotNull(tjPlacement, "tjPlacement");
         }

         @Override
         public void onContentReady(TJPlacement tjPlacement) {
            Intrinsics.checkParameterIsNotNull(tjPlacement, "tjPlacement");
            View progressBar = EarnFragment.this.findViewCached(ResourceIds.Ids.progressBar);
            if (progressBar != null) {
               AnimationExtensionsKt.hide(progressBar);
            }

            tjPlacement.showContent();
         }

         @Override
         public void onContentShow(TJPlacement tjPlacement) {
            Intrinsics.checkParameterIsNotNull(tjPlacement, "tjPlacement");
         }

         @Override
         public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String productId) {
            Intrinsics.checkParameterIsNotNull(tjPlacement, "tjPlacement");
            Intrinsics.checkParameterIsNotNull(tjActionRequest, "tjActionRequest");
            Intrinsics.checkParameterIsNotNull(productId, "s");
         }

         @Override
         public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
            Intrinsics.checkParameterIsNotNull(tjPlacement, "tjPlacement");
            Intrinsics.checkParameterIsNotNull(tjError, "tjError");
            // A failed request only hides the progress bar; no message tells the user.
            if (EarnFragment.this.findViewCached(ResourceIds.Ids.progressBar) != null) {
               View progressBar = EarnFragment.this.findViewCached(ResourceIds.Ids.progressBar);
               if (progressBar != null) {
                  AnimationExtensionsKt.hide(progressBar);
               }
            }

         }

         @Override
         public void onRequestSuccess(TJPlacement tjPlacement) {
            Intrinsics.checkParameterIsNotNull(tjPlacement, "tjPlacement");
            if (EarnFragment.this.findViewCached(ResourceIds.Ids.progressBar) != null) {
               View progressBar = EarnFragment.this.findViewCached(ResourceIds.Ids.progressBar);
               if (progressBar != null) {
                  AnimationExtensionsKt.hide(progressBar);
               }
            }

         }

         @Override
         public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String itemId, int quantity) {
            Intrinsics.checkParameterIsNotNull(tjPlacement, "tjPlacement");
            Intrinsics.checkParameterIsNotNull(tjActionRequest, "tjActionRequest");
            Intrinsics.checkParameterIsNotNull(itemId, "s");
         }
      }).requestContent();
   }

   private final void loadTapjoyOffers() {
      // Same gate as loadFyberOffers, with the Tapjoy VPN switch and the provider from
      // Reward.companion.getTapjoy().
      ApiService apiService = this.apiService;
      if (apiService == null) {
         Intrinsics.throwUninitializedPropertyAccessException("apiService");
      }

      Subscription subscription = apiService.getOfferwall(Reward.companion.getTapjoy()).flatMap(new Func1<Boolean, Observable<Boolean>>() {
         @Override
         public final Observable<Boolean> call(Boolean enabled) {
            if (!enabled) {
               return Observable.error(new Resources.NotFoundException("Not enabled."));
            }

            // Reads the Tapjoy VPN switch only once the server has reported the wall enabled.
            return Observable.just(Boolean.valueOf(EarnFragment.this.getUserManager().isVpnCheckTapjoy()));
         }
      }).flatMap(new Func1<Boolean, Observable<Boolean>>() {
         @Override
         public final Observable<Boolean> call(Boolean checkVpn) {
            Intrinsics.checkExpressionValueIsNotNull(checkVpn, "it");
            return checkVpn ? EarnFragment.this.getApiService().getVpnStatus() : Observable.just(Boolean.valueOf(false));
         }
      }).timeout(6L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Action0() {
         @Override
         public final void call() {
            ThreadExtensionsKt.post(new Function0() {
               public final void showProgress() {
                  View progressBar = EarnFragment.this.findViewCached(ResourceIds.Ids.progressBar);
                  if (progressBar != null) {
                     AnimationExtensionsKt.show(progressBar);
                  }

               }

               @Override
               public Object invoke() {
                  this.showProgress();
                  return Unit.INSTANCE;
               }
            });
         }
      }).subscribe(new Action1<Boolean>() {
         @Override
         public final void call(Boolean vpnDetected) {
            if (!vpnDetected && !EmulatorDetector.isEmulator()) {
               // A clean answer on a real device requests the placement directly.
               EarnFragment.this.showTapjoyPlacement();
            } else if (EmulatorDetector.isEmulator()) {
               EarnFragment.this.showNoEmulators();
            } else {
               EarnFragment.this.showOfferwallUnavailable();
            }

         }
      }, new Action1<Throwable>() {
         @Override
         public final void call(Throwable error) {
            if (error instanceof Resources.NotFoundException) {
               EarnFragment.this.showOfferwallUnavailable();
            } else if (!EmulatorDetector.isEmulator()) {
               EarnFragment.this.showTapjoyPlacement();
            } else {
               EarnFragment.this.showNoEmulators();
            }

         }
      }, NoOpTapjoyAction.instance);
      Intrinsics.checkExpressionValueIsNotNull(subscription, "apiService.offerwall(Mob\u2026 }\n                }, {})");
      ExtensionsKt.addTo(subscription, this.disposables);
   }

   private final void checkAdgateOffers() {
      // Same VPN gate without the emulator test the other providers use. A VPN answer gives the
      // unavailable message, and every error, the timeout included, opens the wall.
      Subscription subscription = Observable.fromCallable(new Callable<Boolean>() {
         @Override
         public Boolean call() {
            // Reads the AdGate VPN switch on the io scheduler at subscribe time.
            return EarnFragment.this.getUserManager().isVpnCheckAdgate();
         }
      }).flatMap(new Func1<Boolean, Observable<Boolean>>() {
         @Override
         public final Observable<Boolean> call(Boolean checkVpn) {
            Intrinsics.checkExpressionValueIsNotNull(checkVpn, "it");
            return checkVpn ? EarnFragment.this.getApiService().getVpnStatus() : Observable.just(Boolean.valueOf(false));
         }
      }).timeout(6L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Action0() {
         @Override
         public final void call() {
            ThreadExtensionsKt.post(new Function0() {
               public final void showProgress() {
                  View progressBar = EarnFragment.this.findViewCached(ResourceIds.Ids.progressBar);
                  if (progressBar != null) {
                     AnimationExtensionsKt.show(progressBar);
                  }

               }

               @Override
               public Object invoke() {
                  this.showProgress();
                  return Unit.INSTANCE;
               }
            });
         }
      }).subscribe(new Action1<Boolean>() {
         @Override
         public final void call(Boolean vpnDetected) {
            if (!vpnDetected) {
               EarnFragment.this.openAdgateOffers();
            } else {
               EarnFragment.this.showOfferwallUnavailable();
            }

         }
      }, new Action1<Throwable>() {
         @Override
         public final void call(Throwable error) {
            EarnFragment.this.openAdgateOffers();
         }
      }, NoOpAdgateAction.instance);
      Intrinsics.checkExpressionValueIsNotNull(subscription, "Observable.fromCallable \u2026()\n                }, {})");
      ExtensionsKt.addTo(subscription, this.disposables);
   }

   private final void openAdgateOffers() {
      // Throws at once if the activity is null when the wall is requested.
      FragmentActivity activity = this.getActivity();
      if (activity == null) {
         Intrinsics.throwNpe();
      }

      UserManager userManager = this.userManager;
      if (userManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("userManager");
      }

      if (userManager == null) {
         Intrinsics.throwNpe();
      }

      User user = userManager.getProfile();
      Intrinsics.checkExpressionValueIsNotNull(user, "userManager!!.user");
      // Loads the wall for the profile's user id. Progress stays visible until the success
      // callback hides it or the failure path shows the message.
      this.adGateManager.loadOfferWall(activity, "YOUR_ADGATE_WALL_CODE", user.getId(), null, new com.ixtevel.sdk.network.OnOfferWallLoadSuccess() {
         @Override
         public final void onOfferWallLoadSuccess() {
            // The activity is checked again because the load finishes later, when the fragment may
            // no longer be attached.
            if (EarnFragment.this.getActivity() != null) {
               FragmentActivity activity = EarnFragment.this.getActivity();
               if (activity != null && !activity.isFinishing()) {
                  View progressBar = EarnFragment.this.findViewCached(ResourceIds.Ids.progressBar);
                  if (progressBar != null) {
                     AnimationExtensionsKt.hide(progressBar);
                  }

                  com.ixtevel.sdk.classes.AdGateMedia manager = EarnFragment.getAdgateManager(EarnFragment.this);
                  FragmentActivity currentActivity = EarnFragment.this.getActivity();
                  if (currentActivity == null) {
                     Intrinsics.throwNpe();
                  }

                  // Closing the wall is ignored through the shared NoOpAdgateCloseListener.
                  manager.showOfferWall(currentActivity, NoOpAdgateCloseListener.instance);
               }
            }
         }
      }, new com.ixtevel.sdk.network.OnOfferWallLoadFailed() {
         @Override
         public final void onOfferWallLoadFailed(String error) {
            // On failure the unavailable message, which also hides progress, is shown only while
            // the activity is alive.
            if (EarnFragment.this.getActivity() != null) {
               FragmentActivity activity = EarnFragment.this.getActivity();
               if (activity != null && !activity.isFinishing()) {
                  EarnFragment.this.showOfferwallUnavailable();
               }
            }
         }
      });
   }

   private final void loadAyetOffers() {
      // Same VPN and emulator gate as loadSeldaraOffers, with the VPN switch for this provider.
      Subscription subscription = Observable.fromCallable(new Callable<Boolean>() {
         @Override
         public Boolean call() {
            // Reads the Ayet VPN switch on the io scheduler at subscribe time.
            return EarnFragment.this.getUserManager().isVpnCheckAyet();
         }
      }).flatMap(new Func1<Boolean, Observable<Boolean>>() {
         @Override
         public final Observable<Boolean> call(Boolean checkVpn) {
            Intrinsics.checkExpressionValueIsNotNull(checkVpn, "it");
            return checkVpn ? EarnFragment.this.getApiService().getVpnStatus() : Observable.just(Boolean.valueOf(false));
         }
      }).timeout(6L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Action0() {
         @Override
         public final void call() {
            ThreadExtensionsKt.post(new Function0() {
               public final void showProgress() {
                  View progressBar = EarnFragment.this.findViewCached(ResourceIds.Ids.progressBar);
                  // As in loadSeldaraOffers, the null check throws when the progress bar view is
                  // missing.
                  Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
                  AnimationExtensionsKt.show(progressBar);
               }

               @Override
               public Object invoke() {
                  this.showProgress();
                  return Unit.INSTANCE;
               }
            });
         }
      }).subscribe(new Action1<Boolean>() {
         @Override
         public final void call(Boolean vpnDetected) {
            if (!vpnDetected && !EmulatorDetector.isEmulator()) {
               EarnFragment.this.showAyetOfferwall();
            } else if (EmulatorDetector.isEmulator()) {
               EarnFragment.this.showNoEmulators();
            } else {
               EarnFragment.this.showOfferwallUnavailable();
            }

         }
      }, new Action1<Throwable>() {
         @Override
         public final void call(Throwable error) {
            if (!EmulatorDetector.isEmulator()) {
               EarnFragment.this.showAyetOfferwall();
            } else {
               EarnFragment.this.showNoEmulators();
            }

         }
      }, NoOpAyetAction.instance);
      Intrinsics.checkExpressionValueIsNotNull(subscription, "Observable.fromCallable \u2026()\n                }, {})");
      ExtensionsKt.addTo(subscription, this.disposables);
   }

   private final void showAyetOfferwall() {
      // Opens the wall only when the SDK has been initialized, passing the Application rather than
      // the activity; otherwise the unavailable message appears.
      if (AyetSdk.isInitialized()) {
         View progressBar = this.findViewCached(ResourceIds.Ids.progressBar);
         // Throws through the null check if the progress bar view has gone.
         Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
         AnimationExtensionsKt.hide(progressBar);
         FragmentActivity activity = this.getActivity();
         if (activity == null) {
            Intrinsics.throwNpe();
         }

         Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
         AyetSdk.showOfferwall(activity.getApplication());
      } else {
         this.showOfferwallUnavailable();
      }

   }

   private final void showOfferwallUnavailable() {
      FragmentActivity activity = this.getActivity();
      // This is the negative outcome for every offerwall provider. The message is shown and
      // progress hidden only while the activity is alive.
      if (activity != null && !activity.isFinishing()) {
         FragmentActivity currentActivity = this.getActivity();
         if (currentActivity != null) {
            String message = this.getString(com.rbxdev.jalratix.R.string.earn_offerwall_not_available);
            Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.earn_offerwall_not_available)");
            ExtensionsKt.showIconMessage(currentActivity, message, null, 2, null);
         }

         View progressBar = this.findViewCached(ResourceIds.Ids.progressBar);
         if (progressBar != null) {
            AnimationExtensionsKt.hide(progressBar);
         }
      }

   }

   private final void startFyberOffers() {
      // The SDK answers with an Intent for the wall, which is started from this fragment. No ad
      // and a request error both give the unavailable message.
      OfferWallRequester.create(new RequestCallback() {
         @Override
         public void onAdAvailable(Intent intent) {
            Intrinsics.checkParameterIsNotNull(intent, "intent");
            View progressBar = EarnFragment.this.findViewCached(ResourceIds.Ids.progressBar);
            if (progressBar != null) {
               AnimationExtensionsKt.hide(progressBar);
            }

            EarnFragment.this.startActivity(intent);
         }

         @Override
         public void onAdNotAvailable(AdFormat adFormat) {
            Intrinsics.checkParameterIsNotNull(adFormat, "adFormat");
            EarnFragment.this.showOfferwallUnavailable();
         }

         @Override
         public void onRequestError(RequestError requestError) {
            Intrinsics.checkParameterIsNotNull(requestError, "requestError");
            EarnFragment.this.showOfferwallUnavailable();
         }
      }).request(this.getContext());
   }

   private final void loadFyberVideo() {
      // Each callback clears videoRequestPending and hides progress only while the activity is
      // present and not finishing. If the activity is gone, onDestroyView clears the flag.
      // Requesting throws if the activity is null.
      RequestCallback callback = new RequestCallback() {
         @Override
         public void onAdAvailable(Intent intent) {
            Intrinsics.checkParameterIsNotNull(intent, "intent");
            if (EarnFragment.this.getActivity() != null) {
               FragmentActivity activity = EarnFragment.this.getActivity();
               if (activity != null && !activity.isFinishing()) {
                  // Cleared before the video activity starts, so both buttons accept taps again
                  // once it returns.
                  EarnFragment.setVideoRequestPending(EarnFragment.this, false);
                  View progressBar = EarnFragment.this.findViewCached(ResourceIds.Ids.progressBar);
                  if (progressBar != null) {
                     AnimationExtensionsKt.hide(progressBar);
                  }

                  EarnFragment.this.startActivity(intent);
               }
            }

         }

         @Override
         public void onAdNotAvailable(AdFormat adFormat) {
            Intrinsics.checkParameterIsNotNull(adFormat, "adFormat");
            if (EarnFragment.this.getActivity() != null) {
               FragmentActivity activity = EarnFragment.this.getActivity();
               if (activity != null && !activity.isFinishing()) {
                  EarnFragment.setVideoRequestPending(EarnFragment.this, false);
                  View progressBar = EarnFragment.this.findViewCached(ResourceIds.Ids.progressBar);
                  if (progressBar != null) {
                     AnimationExtensionsKt.hide(progressBar);
                  }

                  EarnFragment.this.showVideoUnavailable();
               }
            }

         }

         @Override
         public void onRequestError(RequestError requestError) {
            Intrinsics.checkParameterIsNotNull(requestError, "requestError");
            if (EarnFragment.this.getActivity() != null) {
               FragmentActivity activity = EarnFragment.this.getActivity();
               if (activity != null && !activity.isFinishing()) {
                  EarnFragment.setVideoRequestPending(EarnFragment.this, false);
                  View progressBar = EarnFragment.this.findViewCached(ResourceIds.Ids.progressBar);
                  if (progressBar != null) {
                     AnimationExtensionsKt.hide(progressBar);
                  }

                  EarnFragment.this.showVideoUnavailable();
               }
            }

         }
      };
      RewardedVideoRequester requester = RewardedVideoRequester.create(callback);
      FragmentActivity activity = this.getActivity();
      if (activity == null) {
         Intrinsics.throwNpe();
      }

      requester.request(activity);
   }

   private final void showVideoUnavailable() {
      // Both flags are cleared before the activity check, so taps work again even when no message
      // can be shown.
      this.videoRequestPending = false;
      this.adRequestPending = false;
      FragmentActivity activity = this.getActivity();
      if (activity != null && !activity.isFinishing()) {
         FragmentActivity currentActivity = this.getActivity();
         if (currentActivity != null) {
            String message = this.getString(com.rbxdev.jalratix.R.string.earn_video_not_available);
            Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.earn_video_not_available)");
            ExtensionsKt.showIconMessage(currentActivity, message, null, 2, null);
         }

         View progressBar = this.findViewCached(ResourceIds.Ids.progressBar);
         if (progressBar != null) {
            AnimationExtensionsKt.hide(progressBar);
         }
      }

   }

   /**
    * Empties the cache if one was created; the next findViewCached call searches the view again.
    */
   public void clearViewCache() {
      HashMap viewCache = this.viewCache;
      if (viewCache != null) {
         viewCache.clear();
      }

   }

   // Looks up views by id once and keeps them until the view is destroyed.
   public View findViewCached(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // A null entry counts as a miss, so an id not found before is searched again on every call.
      View view = (View) this.viewCache.get(id);
      if (view == null) {
         // Without a root view nothing is stored. Example: a call before onCreateView returns
         // null, and a later call after the view exists still finds the real view.
         View root = this.getView();
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   static {
      // Runs when the class loads, so factory is never null for any caller.
      factory = new EarnFragment.Factory(null);
   }

   /**
    * These static bridges let the anonymous listeners and outside callers reach private members.
    * Each only forwards, so the guards and flags of the target method apply unchanged.
    */
   public static final void onCheckInDialogDismissed(EarnFragment fragment) {
      fragment.showAppnextAd();
   }

   public static final void onSeldaraDismissed(EarnFragment fragment) {
      fragment.loadSeldaraOffers();
   }

   public static final void onAyetDismissed(EarnFragment fragment) {
      fragment.loadAyetOffers();
   }

   public static final void onTapjoyDismissed(EarnFragment fragment) {
      fragment.loadTapjoyOffers();
   }

   public static final void onFyberDismissed(EarnFragment fragment) {
      fragment.loadFyberOffers();
   }

   /**
    * Used by the video listener to set the guard before a request, and by the video callbacks to
    * clear it afterwards.
    */
   public static final void setVideoRequestPending(EarnFragment fragment, boolean pending) {
      fragment.videoRequestPending = pending;
   }

   public static final boolean isVideoRequestPending(EarnFragment fragment) {
      return fragment.videoRequestPending;
   }

   /**
    * Gives listeners the fragment's composite, so chains they start also end when onDestroyView
    * clears it.
    */
   public static final CompositeSubscription getDisposables(EarnFragment fragment) {
      return fragment.disposables;
   }

   public static final com.ixtevel.sdk.classes.AdGateMedia getAdgateManager(EarnFragment fragment) {
      return fragment.adGateManager;
   }

   /**
    * The outcome forwarders below each call one private method. Their behavior matches the direct
    * call, including the activity checks and the throwing null checks inside it.
    */
   public static final void onFyberFailed(EarnFragment fragment) {
      fragment.startFyberOffers();
   }

   public static final void onFyberVideoFailed(EarnFragment fragment) {
      fragment.loadFyberVideo();
   }

   public static final void onVideoUnavailable(EarnFragment fragment) {
      fragment.showVideoUnavailable();
   }

   public static final void onEmulatorDetected(EarnFragment fragment) {
      fragment.showNoEmulators();
   }

   public static final void onSeldaraOfferwallRequested(EarnFragment fragment) {
      fragment.showSeldaraOfferwall();
   }

   public static final void onTapjoyFailed(EarnFragment fragment) {
      fragment.showTapjoyPlacement();
   }

   public static final void onOfferwallUnavailable(EarnFragment fragment) {
      fragment.showOfferwallUnavailable();
   }

   /**
    * Restarts the locked countdown from the profile's current getTimeUntilCheckIn.
    */
   public static final void onCheckInStarted(EarnFragment fragment) {
      fragment.startCheckInCountdown();
   }

   public static final void onCountdownFinished(EarnFragment fragment) {
      fragment.enableCheckIn();
   }

   public static final void onAyetFailed(EarnFragment fragment) {
      fragment.showAyetOfferwall();
   }

   public static final void onAdgateFailed(EarnFragment fragment) {
      fragment.openAdgateOffers();
   }

   public static final void onAdgateDismissed(EarnFragment fragment) {
      fragment.checkAdgateOffers();
   }

   /**
    * Returns null until Factory.get or setInstance has stored a fragment.
    */
   public static final EarnFragment getInstance() {
      return sInstance;
   }

   /**
    * Replaces the fragment that Factory.get returns. Passing null makes the next get build a fresh
    * one.
    */
   public static final void setInstance(EarnFragment fragment) {
      sInstance = fragment;
   }

   /**
    * Holder for the shared fragment. The public constructor takes a DefaultConstructorMarker,
    * which the static initializer passes as null.
    */
   public static final class Factory {
      private Factory() {
      }

      public Factory(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Creates the fragment on the first call and returns the same object afterwards. Example:
       * two calls in a row return the identical fragment; after setInstance(null) the next call
       * builds a new one.
       */
      public final EarnFragment get() {
         if (EarnFragment.getInstance() == null) {
            EarnFragment.setInstance(new EarnFragment());
         }

         EarnFragment instance = EarnFragment.getInstance();
         if (instance == null) {
            Intrinsics.throwNpe();
         }

         return instance;
      }
   }
}
