package com.google.appinventor.components.runtime;

import android.widget.TextView;

/** Stand-in for the framework's Label: a text in its container. */
public class Label implements Component {
  private final TextView view;

  public Label(ComponentContainer container) {
    view = new TextView(container.layout().getContext());
    container.layout().addView(view);
  }

  public void Text(String text) {
    view.setText(text);
  }

  public void FontSize(float size) {
    view.setTextSize(size);
  }
}
