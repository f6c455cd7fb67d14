package com.google.appinventor.components.runtime;

import android.widget.LinearLayout;

/** Stand-in for the framework's VerticalArrangement: its components one below the other. */
public class VerticalArrangement extends HVArrangement {
  public VerticalArrangement(ComponentContainer container) {
    super(container, LinearLayout.VERTICAL);
  }
}
