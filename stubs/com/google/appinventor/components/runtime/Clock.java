package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the framework's Clock: no view; once initialized and while enabled, it raises
 * Timer every 1000 ms on the main looper.
 */
public class Clock implements Component {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable tick = this::tick;
  private boolean enabled = true;
  private boolean initialized;

  public Clock(ComponentContainer container) {
  }

  @Override
  public void Initialize() {
    initialized = true;
    TimerEnabled(enabled);
  }

  public boolean TimerEnabled() {
    return enabled;
  }

  public void TimerEnabled(boolean enabled) {
    this.enabled = enabled;
    handler.removeCallbacks(tick);
    if (enabled && initialized) {
      handler.postDelayed(tick, 1000);
    }
  }

  private void tick() {
    handler.postDelayed(tick, 1000);
    EventDispatcher.dispatchEvent(this, "Timer");
  }
}
