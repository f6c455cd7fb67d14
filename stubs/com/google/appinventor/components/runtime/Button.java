package com.google.appinventor.components.runtime;

/** Stand-in for the framework's Button: a button in its container, whose click raises Click. */
public class Button implements Component {
  private final android.widget.Button view;

  public Button(ComponentContainer container) {
    view = new android.widget.Button(container.layout().getContext());
    view.setOnClickListener(clicked -> EventDispatcher.dispatchEvent(this, "Click"));
    container.layout().addView(view);
  }

  public void Text(String text) {
    view.setText(text);
  }
}
