/*
 * Gives every subclass one injection hook. onCreate fetches the component from the hosting
 * activity's application and passes it to inject, whose default forwards to an empty
 * injectDependencies. A subclass overriding either one gets its fields set before its view is
 * created.
 */
package com.jalratix.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Common base of the main screen's fragments: injects them through the app component in onCreate,
 * before their views are made. Subclasses override inject or injectDependencies.
 */
public abstract class BaseFragment extends Fragment {
  public void inject(AppComponent component) {
    this.injectDependencies(component);
  }

  protected void injectDependencies(AppComponent component) {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Requires an attached activity whose application is a JalratixApplication; otherwise the cast
    // throws ClassCastException.
    this.inject(((JalratixApplication) this.getActivity().getApplication()).getComponent());
  }
}
