package com.google.appinventor.components.runtime;

import android.util.Log;

/** Stand-in for the framework's ReplApplication: here only its report of a failure, to the log. */
public class ReplApplication {
  public static void reportError(Exception exception) {
    Log.e("ReplApplication", "Runtime failure", exception);
  }
}
