package com.google.appinventor.components.runtime;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** Stand-in for what the framework's arrangements share: a line of components, in its container. */
public abstract class HVArrangement implements Component, ComponentContainer {
  private final LinearLayout layout;

  HVArrangement(ComponentContainer container, int orientation) {
    layout = new LinearLayout(container.layout().getContext());
    layout.setOrientation(orientation);
    container.layout().addView(layout);
  }

  @Override
  public ViewGroup layout() {
    return layout;
  }

  /** 3 centres the content. */
  public void AlignHorizontal(int alignment) {
    layout.setGravity(alignment == 3 ? Gravity.CENTER_HORIZONTAL : Gravity.START);
  }

  public void Width(int width) {
    layout.getLayoutParams().width = size(width);
    layout.requestLayout();
  }

  public void Height(int height) {
    layout.getLayoutParams().height = size(height);
    layout.requestLayout();
  }

  /** -2 fills the parent, a positive value is pixels. */
  private static int size(int size) {
    return size == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : size > 0 ? size : ViewGroup.LayoutParams.WRAP_CONTENT;
  }
}
