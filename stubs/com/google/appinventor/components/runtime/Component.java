package com.google.appinventor.components.runtime;

/** Stand-in for the framework's Component: a part of a screen, bound there under its name. */
public interface Component {
  /** Runs once every property of the component is set; see Form.callInitialize. */
  default void Initialize() {
  }
}
