package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the framework's EventDispatcher: which forms take which component's events, and the
 * call by which a component raises one.
 */
public class EventDispatcher {
  /** Event name, then component name, then the forms registered for the two. */
  private static final Map<String, Map<String, Set<HandlesEventDispatching>>> delegations = new LinkedHashMap<>();

  public static void registerEventForDelegation(HandlesEventDispatching form, String componentName, String eventName) {
    delegations.computeIfAbsent(eventName, event -> new LinkedHashMap<>())
        .computeIfAbsent(componentName, component -> new LinkedHashSet<>()).add(form);
  }

  public static void unregisterEventForDelegation(HandlesEventDispatching form, String componentName, String eventName) {
    Set<HandlesEventDispatching> forms = delegations.getOrDefault(eventName, Map.of()).get(componentName);
    if (forms != null) {
      forms.remove(form);
    }
  }

  /** The name that the handler of a component's event is bound under. */
  public static String makeFullEventName(String componentName, String eventName) {
    return componentName + "$" + eventName;
  }

  /**
   * Offers the event to each form registered for it, under the registered component name, until
   * one handles it. The form itself checks that the name stands for this very component.
   */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    for (Map.Entry<String, Set<HandlesEventDispatching>> entry
        : new ArrayList<>(delegations.getOrDefault(eventName, Map.of()).entrySet())) {
      for (HandlesEventDispatching form : new ArrayList<>(entry.getValue())) {
        if (form.dispatchEvent(component, entry.getKey(), eventName, args)) {
          return true;
        }
      }
    }
    return false;
  }
}
