package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleBody;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.ProcedureN;
import gnu.mapping.Symbol;

import java.util.Objects;

import kawa.lib.numbers;
import kawa.standard.Scheme;

/**
 * Stand-in for the YAIL runtime that compiled screens run on: the current form and its global
 * variables, component properties set and read by name, and primitives applied to arguments
 * coerced to the types that the screen gives.
 */
public class runtime extends ModuleBody implements Runnable {
  /** Held here, so that require finds this one instance and does not run the module again. */
  public static final runtime $instance = new runtime();
  /** A built app is no REPL. */
  public static final Boolean $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  public static Form $Stthis$Mnform$St;
  public static final Object $Stthe$Mnnull$Mnvalue$St = null;
  /** Compares two values: numbers by value, other values by equality. */
  public static final Procedure yail$Mnequal$Qu = new ProcedureN("yail-equal?") {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      return args[0] instanceof Number && args[1] instanceof Number
          ? Scheme.numEqu.apply2(args[0], args[1]) : Boolean.valueOf(Objects.equals(args[0], args[1]));
    }
  };

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static void initRuntime() {
    setThisForm();
  }

  public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
    Invoke.invoke.applyN(new Object[] { $Stthis$Mnform$St, "addToGlobalVarEnvironment", name, value });
    return null;
  }

  public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) throws Throwable {
    Environment globals = (Environment) SlotGet.field.apply2($Stthis$Mnform$St, "globalVarEnvironment");
    return globals.isBound(name) ? globals.get(name) : defaultValue;
  }

  public static Object addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
    return Invoke.invoke.applyN(new Object[] { $Stthis$Mnform$St, "addToFormEnvironment", name, value });
  }

  /** Makes the component in its container, binds it under its name and sets its properties. */
  public static Object addComponentWithinRepl(Object containerName, Object type, Object name, Object initThunk) throws Throwable {
    addToCurrentFormEnvironment((Symbol) name, Invoke.make.apply2(type, lookupComponent(containerName)));
    return Scheme.applyToArgs.apply1(initThunk);
  }

  /** Gives the value, coerced to the type, to the component's setter named after the property. */
  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
    return Invoke.invoke.apply3(lookupComponent(component), property.toString(), coerce(value, type, property.toString()));
  }

  public static Object getProperty$1(Object component, Object property) throws Throwable {
    return Invoke.invoke.apply2(lookupComponent(component), property.toString());
  }

  /** Applies the procedure to the arguments, each coerced to its type in the list. */
  public static Object callYailPrimitive(Object procedure, Object args, Object types, Object name) throws Throwable {
    Object[] coerced = ((LList) args).toArray();
    Object type = types;
    for (int i = 0; i < coerced.length; i++, type = ((Pair) type).getCdr()) {
      coerced[i] = coerce(coerced[i], ((Pair) type).getCar(), name.toString());
    }
    return ((Procedure) procedure).applyN(coerced);
  }

  /** The component that the symbol names in the current form's environment. */
  private static Object lookupComponent(Object name) throws Throwable {
    return Invoke.invoke.apply3($Stthis$Mnform$St, "lookupInFormEnvironment", name);
  }

  /** The value as the type (text, number, boolean or any) takes it; else a failure of the operation. */
  private static Object coerce(Object value, Object type, String operation) {
    switch (type.toString()) {
      case "text":
        if (value instanceof CharSequence || value instanceof Number) {
          return value.toString();
        }
        break;
      case "number":
        Object number = value instanceof CharSequence ? numbers.string$To$Number((CharSequence) value) : value;
        if (number instanceof Number) {
          return number;
        }
        break;
      case "boolean":
        if (value instanceof Boolean) {
          return value;
        }
        break;
      case "any":
        return value;
    }
    throw new YailRuntimeError("The operation " + operation + " cannot accept the argument: " + value, "Bad arguments to " + operation);
  }
}
