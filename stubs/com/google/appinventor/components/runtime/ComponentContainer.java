package com.google.appinventor.components.runtime;

import android.view.ViewGroup;

/** Stand-in: what a component is made in, the Form or an arrangement, and the layout it goes to. */
public interface ComponentContainer {
  ViewGroup layout();
}
