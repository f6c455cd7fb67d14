package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the framework's Form: the Activity that is a screen, its components in a column.
 * The compiled screen builds itself in $define and takes its components' events.
 */
public abstract class Form extends Activity implements ComponentContainer, HandlesEventDispatching {
  private static Form activeForm;
  private LinearLayout layout;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    activeForm = this;
    $define();
  }

  public static Form getActiveForm() {
    return activeForm;
  }

  public abstract void $define();

  @Override
  public ViewGroup layout() {
    return layout;
  }

  public void Title(String title) {
    setTitle(title);
  }

  public void ScreenOrientation(String orientation) {
    setRequestedOrientation("portrait".equals(orientation)
        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
  }

  /** Shows the named asset as the screen's icon, beside its title. */
  public void Icon(String asset) throws IOException {
    try (InputStream in = getAssets().open(asset)) {
      getActionBar().setIcon(Drawable.createFromStream(in, asset));
    }
    getActionBar().setDisplayShowHomeEnabled(true);
  }

  /** A toast may show while the screen is not ending. */
  public boolean toastAllowed() {
    return !isFinishing();
  }

  /** Runs the component's own initialization, once all its properties are set. */
  public void callInitialize(Object component) {
    ((Component) component).Initialize();
  }
}
