package com.google.appinventor.components.runtime;

/** Stand-in for the framework's HandlesEventDispatching: a screen that takes its components' events. */
public interface HandlesEventDispatching {
  boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
