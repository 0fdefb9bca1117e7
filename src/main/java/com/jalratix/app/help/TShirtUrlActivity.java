/*
 * Shows the T-shirt screen: onCreate inflates its layout, then configures its toolbar with a fixed
 * title and a back button that calls onBackPressed. Views come from the same per-id lookup cache
 * that SupportActivity uses.
 */
package com.jalratix.app.help;

import android.os.Bundle;
import android.view.View;

import com.jalratix.app.AppComponent;
import com.jalratix.app.BaseActivity;
import com.jalratix.app.ResourceIds;
import com.jalratix.app.ui.base.BaseToolbar;
import com.jalratix.app.ui.base.BaseToolbar.ButtonConfig;
import com.jalratix.app.ui.base.BaseToolbar.ToolbarConfig;
import com.rbxdev.jalratix.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TShirtUrlActivity extends BaseActivity {
  private HashMap viewCache;

  private final void setupToolbar() {
    ((BaseToolbar) findCachedViewById(ResourceIds.Ids.tshirtToolbar)).configure(new ToolbarConfigAction());
  }

  @Override protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Must come before setupToolbar, so that the toolbar id resolves in the inflated layout.
    setContentView(R.layout.activity_tshirt_url);
    setupToolbar();
  }

  @Override
  protected void inject(AppComponent component) {
    // Uses the base entry because this class declares no fields of its own to inject.
    component.injectBaseActivity(this);
  }

  public View findCachedViewById(int id) {
    if (this.viewCache == null)
      this.viewCache = new HashMap();
    // On a miss it falls back to findViewById and stores the result for later calls with the same
    // id.
    View view = (View) this.viewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      this.viewCache.put(id, view);
    }
    return view;
  }

  /**
   * A new instance is made on each setupToolbar call; the super(1) arity matches Function1.
   */
  private final class ToolbarConfigAction extends Lambda<Unit> implements Function1<ToolbarConfig, Unit> {
    ToolbarConfigAction() {
      super(1);
    }

    public final void configure(ToolbarConfig toolbar) {
      // Reuses the stateless shared title function instead of creating one per configuration.
      toolbar.setTitle(TShirtLabelFunction.INSTANCE);
      final class BackButtonAction extends Lambda<Unit> implements Function1<ButtonConfig, Unit> {
        BackButtonAction() {
          super(1);
        }

        public final void configure(ButtonConfig button) {
          final class BackClickAction extends Lambda<Unit> implements Function0<Unit> {
            BackClickAction() {
              super(0);
            }

            /**
             * Go back when the "back" button is clicked.
             */
            public final void goBack() {
              TShirtUrlActivity.this.onBackPressed();
            }

            @Override public Unit invoke() {
              goBack();
              return Unit.INSTANCE;
            }
          }
          // Passes the back action to the button config; invoking it runs goBack and returns Unit.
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
}
