/*
 * Builds the support screen in onCreate: it inflates the layout, fills the linked help text,
 * configures the toolbar and the two contact buttons, and makes the T-shirt text open
 * TShirtUrlActivity. Every view is fetched through findCachedViewById. The toolbar is set up by
 * nested function objects, and its back button ends in onBackPressed.
 */
package com.jalratix.app.help;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.jalratix.app.AppComponent;
import com.jalratix.app.BaseActivity;
import com.jalratix.app.ResourceIds;
import com.jalratix.app.invite.UserManager;
import com.jalratix.app.ui.base.BaseToolbar;
import com.jalratix.app.ui.base.BaseToolbar.ButtonConfig;
import com.jalratix.app.ui.base.BaseToolbar.ToolbarConfig;
import com.rbxdev.jalratix.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Support screen with linked help text, a toolbar with a back button, and buttons that open other
 * screens. userManager is filled by SupportActivityMembersInjector.
 */
public final class SupportActivity extends BaseActivity {
  /**
   * Created lazily by findCachedViewById; it maps view ids to the views found for them.
   */
  private HashMap viewCache;

  /**
   * Public and non-final so the injector can assign it after construction; it stays null until
   * that happens.
   */
  public UserManager userManager;

  private final void setupTShirtLink() {
    TextView textView = (TextView) findCachedViewById(ResourceIds.Ids.tshirtText);
    textView.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        Intent intent = new Intent(SupportActivity.this, TShirtUrlActivity.class);
        SupportActivity.this.startActivity(intent);
      }
    });
  }

  private final void setupSupportButtons() {
    // The argument 1 passed to Lambda is the function's arity; configure holds the body, and
    // invoke only adapts it to Function1 by returning Unit.
    final class ToolbarConfigAction extends Lambda<Unit> implements Function1<ToolbarConfig, Unit> {
      ToolbarConfigAction() {
        super(1);
      }

      public final void configure(ToolbarConfig toolbar) {
        final class TitleProvider extends Lambda<String> implements Function0<String> {
          TitleProvider() {
            super(0);
          }

          public final String getTitle() {
            return SupportActivity.this.getString(R.string.support);
          }

          @Override public String invoke() {
            return getTitle();
          }
        }
        // The title goes in as a provider, so getString runs only when the toolbar invokes it.
        toolbar.setTitle(new TitleProvider());
        final class BackButtonAction extends Lambda<Unit> implements Function1<ButtonConfig, Unit> {
          BackButtonAction() {
            super(1);
          }

          public final void configure(ButtonConfig button) {
            final class BackClickAction extends Lambda<Unit> implements Function0<Unit> {
              BackClickAction() {
                super(0);
              }

              public final void goBack() {
                SupportActivity.this.onBackPressed();
              }

              @Override public Unit invoke() {
                goBack();
                return Unit.INSTANCE;
              }
            }
            button.setBackAction(new BackClickAction());
          }

          @Override public Unit invoke(ButtonConfig buttonConfig) {
            configure(buttonConfig);
            return Unit.INSTANCE;
          }
        }
        toolbar.setLeftButton(new BackButtonAction());
      }

      @Override public Unit invoke(ToolbarConfig toolbarConfig) {
        configure(toolbarConfig);
        return Unit.INSTANCE;
      }
    }
    ((BaseToolbar) findCachedViewById(ResourceIds.Ids.supportToolbar)).configure(new ToolbarConfigAction());
    TextView textView = (TextView) findCachedViewById(ResourceIds.Ids.facebook_button);
    textView.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // getIntent returns the intent that launched this activity, so this tap starts another
        // SupportActivity with the same extras.
        SupportActivity.this.startActivity(SupportActivity.this.getIntent());
      }
    });
    TextView textView2 = (TextView) findCachedViewById(ResourceIds.Ids.email_button);
    textView2.setOnClickListener(NoOpClickListener.INSTANCE);
  }

  private final void setupHelpText() {
    TextView textView = (TextView) findCachedViewById(ResourceIds.Ids.helpText);
    // LinkMovementMethod makes taps on the link spans built by Html.fromHtml open their links;
    // without it they would show but not respond.
    textView.setMovementMethod(LinkMovementMethod.getInstance());
    TextView textView2 = (TextView) findCachedViewById(ResourceIds.Ids.helpText);
    textView2.setText(Html.fromHtml(getString(R.string.support_text_2)));
  }

  @Override protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Must run before the setup calls, because findViewById searches only the inflated layout and
    // would return null here otherwise.
    setContentView(R.layout.activity_support);
    setupHelpText();
    setupSupportButtons();
    setupTShirtLink();
  }

  @Override
  protected void inject(AppComponent component) {
    // Uses the activity-specific entry because userManager is declared only in this class.
    component.injectSupportActivity(this);
  }

  public View findCachedViewById(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    // Example: the first call for helpText misses, so it calls findViewById and stores the view,
    // and the second lookup in setupHelpText returns it from the map. A null result is stored too,
    // but because get then returns null, the lookup is repeated on the next call.
    View view = (View) this.viewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      this.viewCache.put(id, view);
    }
    return view;
  }
}
