/*
 * Runs the body of each ModuleMethod made on this frame: ModuleMethod.applyN casts its module to
 * ModuleMethod.Applier and passes itself here, and the switch on the selector picks which Screen1
 * method gets the argument array. Bodies that yield no value return Values.empty. Instance bodies
 * go through $main, while the static init and setup bodies do not.
 */
package valvadex.ai_peterwonkowhitehouse.timer;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * Runs the body that each ModuleMethod of Screen1 names by its selector. The numbers are the ones
 * Screen1's constructor gives; 4 is unused.
 */
public class Screen1$frame extends ModuleBody implements ModuleMethod.Applier {
  /**
   * The screen whose instance methods run here; it must be set before any selector that calls
   * through it runs, or that call fails with a NullPointerException.
   */
  Screen1 $main;

  @Override
  public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
    switch (method.selector) {
      case 1:
        $main.androidLogForm(args[0]);
        return Values.empty;
      case 2:
        $main.addToFormEnvironment((Symbol) args[0], args[1]);
        return Values.empty;
      case 3:
        // Selector 3 takes one or two arguments. With two, the second is what comes back for a
        // name that is not bound. With one, the one-argument lookup runs, which the tests show
        // gives Boolean.FALSE for an unbound name.
        return args.length == 1 ? $main.lookupInFormEnvironment((Symbol) args[0]) : $main.lookupInFormEnvironment((Symbol) args[0], args[1]);
      case 5:
        return $main.isBoundInFormEnvironment((Symbol) args[0]);
      case 6:
        $main.addToGlobalVarEnvironment((Symbol) args[0], args[1]);
        return Values.empty;
      case 7:
        $main.addToEvents(args[0], args[1]);
        return Values.empty;
      case 8:
        $main.addToComponents(args[0], args[1], args[2], args[3]);
        return Values.empty;
      case 9:
        $main.addToGlobalVars(args[0], args[1]);
        return Values.empty;
      case 10:
        $main.addToFormDoAfterCreation(args[0]);
        return Values.empty;
      case 11:
        $main.processException(args[0]);
        return Values.empty;
      case 12:
        // The arguments are cast, so they must be a component, two strings and an argument array,
        // in that order, or a ClassCastException is thrown; the boolean result comes back boxed.
        return $main.dispatchEvent((Component) args[0], (String) args[1], (String) args[2], (Object[]) args[3]);
      case 13:
        return $main.lookupHandler(args[0], args[1]);
      case 14:
        return Screen1.initNull();
      case 15:
        $main.$define();
        return Values.empty;
      case 16:
        return Screen1.initSecs();
      case 17:
        return Screen1.initMins();
      case 18:
        return Screen1.initHrs();
      case 19:
        return Screen1.setupForm();
      case 20:
        return Screen1.setupVerticalArrangementRepl();
      case 21:
        return Screen1.setupVerticalArrangement();
      case 22:
        return Screen1.setupLabel1Repl();
      case 23:
        return Screen1.setupLabel1();
      case 24:
        return Screen1.setupHorizontalArrangementRepl();
      case 25:
        return Screen1.setupHorizontalArrangement();
      case 26:
        return Screen1.setupLabHoursRepl();
      case 27:
        return Screen1.setupLabHours();
      case 28:
        return Screen1.setupColon1Repl();
      case 29:
        return Screen1.setupColon1();
      case 30:
        return Screen1.setupLabMinsRepl();
      case 31:
        return Screen1.setupLabMins();
      case 32:
        return Screen1.setupColon2Repl();
      case 33:
        return Screen1.setupColon2();
      case 34:
        return Screen1.setupLabSecsRepl();
      case 35:
        return Screen1.setupLabSecs();
      case 36:
        return Screen1.setupBtnStartStopRepl();
      case 37:
        return Screen1.setupBtnStartStop();
      case 38:
        // The Click and Timer handler bodies are instance methods, so they need $main, and their
        // results are returned unchanged.
        return $main.btnStartStop$Click();
      case 39:
        return Screen1.setupBtnResetRepl();
      case 40:
        return Screen1.setupBtnReset();
      case 41:
        return $main.btnReset$Click();
      case 42:
        return Screen1.setupTimerRepl();
      case 43:
        return Screen1.setupTimer();
      case 44:
        return $main.timer$Timer();
      default:
        // Any selector without a case fails here, and the message carries that selector.
        throw new IllegalArgumentException("No body for selector " + method.selector);
    }
  }
}
