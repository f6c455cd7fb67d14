/*
 * Builds and runs one stopwatch screen: a column holding a caption, a row of hour, minute and
 * second labels split by two colon labels, Start/Stop and Reset buttons, and a Clock. run declares
 * the globals, form properties, components and event handlers; when the runtime flag
 * $Stthis$Mnis$Mnthe$Mnrepl$St is not FALSE each takes effect at once (the immediate path),
 * otherwise it is only queued on this instance's lists (the queued path). $define calls run, then
 * drains the queues in a fixed order: events, global variables, form setup, then component
 * creation, property thunks and initialization. Events come back through dispatchEvent, which
 * finds the handler bound in the form environment; the tick handler advances the shared secs, mins
 * and hrs globals and redraws the labels.
 */
package valvadex.ai_peterwonkowhitehouse.timer;

import android.widget.Toast;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.ReplApplication;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Location;
import gnu.mapping.Procedure;
import gnu.mapping.Promise;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.ThreadLocation;
import gnu.mapping.Values;
import gnu.math.DFloNum;
import gnu.math.IntNum;

import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.ports;
import kawa.lib.kawa.mstrings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * Overrides Form's $define and dispatchEvent, and implements Runnable so that run() can execute
 * the module body through run(CallContext) with its output discarded.
 */
public class Screen1 extends Form implements Runnable {
  /**
   * Static handle to the live screen; run clears it to null and $define sets it to this only after
   * run returns, so anything reading it while run executes sees null.
   */
  public static Screen1 Screen1;
  /**
   * Zero-argument ModuleMethod thunks handed to addToGlobalVars, addToFormDoAfterCreation and
   * addToComponents; they stay null until a Screen1 is constructed, and every construction
   * replaces them, so run must not execute before the constructor has.
   */
  static ModuleMethod nullValueThunk = null;
  static ModuleMethod verticalArrangementReplInit = null;
  static ModuleMethod verticalArrangementInit = null;
  static ModuleMethod label1ReplInit = null;
  static ModuleMethod label1Init = null;
  static ModuleMethod horizontalArrangementReplInit = null;
  static ModuleMethod horizontalArrangementInit = null;
  static ModuleMethod labHoursReplInit = null;
  static ModuleMethod labHoursInit = null;
  static ModuleMethod colon1ReplInit = null;
  static ModuleMethod colon1Init = null;
  static ModuleMethod labMinsReplInit = null;
  static ModuleMethod labMinsInit = null;
  static ModuleMethod colon2ReplInit = null;
  static ModuleMethod colon2Init = null;
  static ModuleMethod labSecsReplInit = null;
  static ModuleMethod labSecsInit = null;
  static ModuleMethod btnStartStopReplInit = null;
  static ModuleMethod btnStartStopInit = null;
  static ModuleMethod btnResetReplInit = null;
  static ModuleMethod btnResetInit = null;
  static ModuleMethod timerReplInit = null;
  static ModuleMethod timerInit = null;
  static ModuleMethod secsThunk = null;
  static ModuleMethod minsThunk = null;
  static ModuleMethod hrsThunk = null;
  static ModuleMethod formSetupThunk = null;
  /**
   * Symbols naming runtime procedures, dynamic variables, components, properties, events and type
   * tags; components and handlers are looked up in the form environment by these symbols, so each
   * must spell its name exactly.
   */
  static final SimpleSymbol anySymbol;
  static final SimpleSymbol closeBracketSymbol;
  static final SimpleSymbol resultIndicatorSymbol;
  static final SimpleSymbol failureSymbol;
  static final SimpleSymbol returnTagEnderSymbol;
  static final SimpleSymbol blockIdIndicatorSymbol;
  static final SimpleSymbol openBracketSymbol;
  static final SimpleSymbol lookupHandlerSymbol;
  static final SimpleSymbol dispatchEventSymbol;
  static final SimpleSymbol processExceptionSymbol;
  static final SimpleSymbol addToFormDoAfterCreationSymbol;
  static final SimpleSymbol addToGlobalVarsSymbol;
  static final SimpleSymbol addToComponentsSymbol;
  static final SimpleSymbol addToEventsSymbol;
  static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
  static final SimpleSymbol isBoundInFormEnvironmentSymbol;
  static final SimpleSymbol lookupInFormEnvironmentSymbol;
  static final SimpleSymbol addToFormEnvironmentSymbol;
  static final SimpleSymbol androidLogFormSymbol;
  static final SimpleSymbol timerEventSymbol;
  static final SimpleSymbol timerTimerSymbol;
  static final SimpleSymbol textSymbol;
  /**
   * Two-element type lists passed to callYailPrimitive, one tag per argument: text for the padding
   * joins, number for the additions and comparisons, any for the Start/Stop equality test. The
   * extra string and integer arguments only give each pair a source position.
   */
  static final PairWithPosition secsJoinTypes;
  static final SimpleSymbol numberSymbol;
  static final PairWithPosition secsPadCheckTypes;
  static final PairWithPosition minsJoinTypes;
  static final PairWithPosition minsPadCheckTypes;
  /**
   * Bounds used by timer$Timer: a unit rolls over once it exceeds fiftyNine, and a minute or
   * second value below ten gets a leading zero.
   */
  static final IntNum ten;
  static final PairWithPosition hrsIncrementTypes;
  static final PairWithPosition minsOverflowTypes;
  static final PairWithPosition minsIncrementTypes;
  static final PairWithPosition secsOverflowTypes;
  static final IntNum fiftyNine;
  static final PairWithPosition secsIncrementTypes;
  /**
   * Increment added to a counter on each tick.
   */
  static final IntNum one;
  /**
   * Fully qualified class names held as strings; component creation in $define instantiates the
   * class named here, and the plain and Repl variants carry the same name.
   */
  static final FString timerType;
  static final FString timerReplType;
  static final SimpleSymbol btnResetClickSymbol;
  static final FString btnResetType;
  static final SimpleSymbol btnResetSymbol;
  static final FString btnResetReplType;
  static final SimpleSymbol clickSymbol;
  static final SimpleSymbol btnStartStopClickSymbol;
  static final SimpleSymbol booleanSymbol;
  static final PairWithPosition startStopCompareTypes;
  static final SimpleSymbol timerEnabledSymbol;
  static final SimpleSymbol timerSymbol;
  static final FString btnStartStopType;
  static final SimpleSymbol btnStartStopSymbol;
  static final FString btnStartStopReplType;
  static final FString labSecsType;
  /**
   * Font sizes: the three digit labels use 34 and the two colon labels 24, so the separators
   * render smaller than the digits.
   */
  static final DFloNum labSecsFontSize;
  static final SimpleSymbol labSecsSymbol;
  static final FString labSecsReplType;
  static final FString colon2Type;
  static final DFloNum colon2FontSize;
  static final SimpleSymbol colon2Symbol;
  static final FString colon2ReplType;
  static final FString labMinsType;
  static final DFloNum labMinsFontSize;
  static final SimpleSymbol labMinsSymbol;
  static final FString labMinsReplType;
  static final FString colon1Type;
  static final DFloNum colon1FontSize;
  static final SimpleSymbol colon1Symbol;
  static final FString colon1ReplType;
  static final FString labHoursType;
  static final DFloNum labHoursFontSize;
  static final SimpleSymbol fontSizeSymbol;
  static final SimpleSymbol labHoursSymbol;
  static final FString labHoursReplType;
  static final FString horizontalArrangementType;
  /**
   * Height given to the row of digit labels by its setup methods.
   */
  static final IntNum hundred;
  static final SimpleSymbol heightSymbol;
  static final SimpleSymbol horizontalArrangement1Symbol;
  static final FString horizontalArrangementReplType;
  static final FString label1Type;
  static final SimpleSymbol textPropertySymbol;
  static final SimpleSymbol label1Symbol;
  static final FString label1ReplType;
  static final FString verticalArrangementType;
  /**
   * Passed as the Width of both arrangements, while alignCenter is passed as their
   * AlignHorizontal; what each value means is decided by the runtime's property coercion, not by
   * this class.
   */
  static final IntNum fillParent;
  static final SimpleSymbol widthSymbol;
  static final IntNum alignCenter;
  static final SimpleSymbol alignHorizontalSymbol;
  static final SimpleSymbol verticalArrangement1Symbol;
  static final FString verticalArrangementReplType;
  static final SimpleSymbol titleSymbol;
  static final SimpleSymbol screenOrientationSymbol;
  static final SimpleSymbol iconSymbol;
  static final SimpleSymbol hrsSymbol;
  static final SimpleSymbol minsSymbol;
  static final IntNum zero;
  static final SimpleSymbol secsSymbol;
  static final SimpleSymbol theNullValueSymbol;
  static final SimpleSymbol getSymbol;
  static final SimpleSymbol showSymbol;
  static final SimpleSymbol getMessageSymbol;
  static final SimpleSymbol makeTextSymbol;
  /**
   * Class invoked by name in processException to build the on-screen error message on the
   * immediate path.
   */
  static final Class toastClass;
  static final SimpleSymbol replSymbol;
  static final SimpleSymbol screen1Symbol;
  /**
   * Thread-local locations of the bracket and tag dynamic variables; processException reads each
   * with get at the moment of failure, so the values current on the failing thread are used.
   */
  static final Location openBracketLocation;
  static final Location blockIdIndicatorLocation;
  static final Location returnTagEnderLocation;
  static final Location failureLocation;
  static final Location resultIndicatorLocation;
  static final Location closeBracketLocation;
  /**
   * Procedure used for the digit padding in timer$Timer, for processException's bracketed report
   * and for symbolAppend.
   */
  static final Procedure stringAppend;
  public Boolean debugForm;
  /**
   * Component fields start null in run and are filled in $define by SlotSet.setField using the
   * component's symbol as the field name, so each field name must match its symbol exactly, e.g.
   * field labHours for symbol labHours.
   */
  public HorizontalArrangement HorizontalArrangement1;
  public Label Label1;
  public VerticalArrangement VerticalArrangement1;
  public Button btnReset;
  public Button btnStartStop;
  public Label colon1;
  public Label colon2;
  /**
   * Queue of (container type name init-thunk) lists, newest first because addToComponents conses
   * onto the front; $define reverses it so components are built in declaration order.
   */
  public LList componentsToCreate;
  /**
   * Queue of (component . event) pairs, newest first; $define walks it without reversing, so
   * events are registered in the reverse of the order run added them.
   */
  public LList eventsToRegister;
  /**
   * Queue of promises or thunks forced by $define after global variables are bound and before any
   * component exists.
   */
  public LList formDoAfterCreation;
  /**
   * Holds bindings for the screen itself, every component, the repl flag and each event handler;
   * dispatchEvent and component creation resolve names here.
   */
  public Environment formEnvironment;
  public Symbol formNameSymbol;
  /**
   * Separate environment for global variables, named after the screen symbol with -global-vars
   * appended; $define fills it with the result of each queued thunk.
   */
  public Environment globalVarEnvironment;
  /**
   * Queue of (name thunk) lists, newest first; $define reverses it and binds each name to its
   * thunk's result.
   */
  public LList globalVarsToCreate;
  public Label labHours;
  public Label labMins;
  public Label labSecs;
  public Clock timer;
  /**
   * ModuleMethod wrappers over this instance's frame, each with its own index; the last three are
   * what run binds under btnStartStop$Click, btnReset$Click and timer$Timer.
   */
  public final ModuleMethod androidLogFormMethod;
  public final ModuleMethod addToFormEnvironmentMethod;
  public final ModuleMethod lookupInFormEnvironmentMethod;
  public final ModuleMethod isBoundInFormEnvironmentMethod;
  public final ModuleMethod addToGlobalVarEnvironmentMethod;
  public final ModuleMethod addToEventsMethod;
  public final ModuleMethod addToComponentsMethod;
  public final ModuleMethod addToGlobalVarsMethod;
  public final ModuleMethod addToFormDoAfterCreationMethod;
  public final ModuleMethod processExceptionMethod;
  public final ModuleMethod dispatchEventMethod;
  public final ModuleMethod lookupHandlerMethod;
  public final ModuleMethod defineMethod;
  public final ModuleMethod btnStartStopClickMethod;
  public final ModuleMethod btnResetClickMethod;
  public final ModuleMethod timerTimerMethod;

  static {
    try {
      // readResolve swaps each new SimpleSymbol for its canonical interned instance, so these are
      // the same symbol objects the runtime uses for the same names.
      anySymbol = (SimpleSymbol) new SimpleSymbol("any").readResolve();
      closeBracketSymbol = (SimpleSymbol) new SimpleSymbol("*close-bracket*").readResolve();
      resultIndicatorSymbol = (SimpleSymbol) new SimpleSymbol("*result-indicator*").readResolve();
      failureSymbol = (SimpleSymbol) new SimpleSymbol("*failure*").readResolve();
      returnTagEnderSymbol = (SimpleSymbol) new SimpleSymbol("*return-tag-ender*").readResolve();
      blockIdIndicatorSymbol = (SimpleSymbol) new SimpleSymbol("*block-id-indicator*").readResolve();
      openBracketSymbol = (SimpleSymbol) new SimpleSymbol("*open-bracket*").readResolve();
      lookupHandlerSymbol = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      dispatchEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      processExceptionSymbol = (SimpleSymbol) new SimpleSymbol("process-exception").readResolve();
      addToFormDoAfterCreationSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      addToGlobalVarsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      addToComponentsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      addToEventsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      addToGlobalVarEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      isBoundInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      lookupInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      addToFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      androidLogFormSymbol = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      timerEventSymbol = (SimpleSymbol) new SimpleSymbol("Timer").readResolve();
      timerTimerSymbol = (SimpleSymbol) new SimpleSymbol("timer$Timer").readResolve();
      textSymbol = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      // The inner make builds the second element and the outer make prepends the first, giving the
      // list (text text).
      secsJoinTypes = PairWithPosition.make(textSymbol, PairWithPosition.make(textSymbol, LList.Empty, "/tmp/1363499097217_0.9512039920474153-0/youngandroidproject/../src/valvadex/ai_sampleuser/timer/Screen1.yail", 659466), "/tmp/1363499097217_0.9512039920474153-0/youngandroidproject/../src/valvadex/ai_sampleuser/timer/Screen1.yail", 659459);
      numberSymbol = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      secsPadCheckTypes = PairWithPosition.make(numberSymbol, PairWithPosition.make(numberSymbol, LList.Empty, "/tmp/1363499097217_0.9512039920474153-0/youngandroidproject/../src/valvadex/ai_sampleuser/timer/Screen1.yail", 643084), "/tmp/1363499097217_0.9512039920474153-0/youngandroidproject/../src/valvadex/ai_sampleuser/timer/Screen1.yail", 643075);
      minsJoinTypes = PairWithPosition.make(textSymbol, PairWithPosition.make(textSymbol, LList.Empty, "/tmp/1363499097217_0.9512039920474153-0/youngandroidproject/../src/valvadex/ai_sampleuser/timer/Screen1.yail", 589834), "/tmp/1363499097217_0.9512039920474153-0/youngandroidproject/../src/valvadex/ai_sampleuser/timer/Screen1.yail", 589827);
      minsPadCheckTypes = PairWithPosition.make(numberSymbol, PairWithPosition.make(numberSymbol, LList.Empty, "/tmp/1363499097217_0.9512039920474153-0/youngandroidproject/../src/valvadex/ai_sampleuser/timer/Screen1.yail", 573452), "/tmp/1363499097217_0.9512039920474153-0/youngandroidproject/../src/valvadex/ai_sampleuser/timer/Screen1.yail", 573443);
      ten = IntNum.make(10);
      hrsIncrementTypes = PairWithPosition.make(numberSymbol, PairWithPosition.make(numberSymbol, LList.Empty, "/tmp/1363499097217_0.9512039920474153-0/youngandroidproject/../src/valvadex/ai_sampleuser/timer/Screen1.yail", 516108), "/tmp/1363499097217_0.9512039920474153-0/youngandroidproject/../src/valvadex/ai_sampleuser/timer/Screen1.yail", 516099);
      minsOverflowTypes = PairWithPosition.make(numberSymbol, PairWithPosition.make(numberSymbol, LList.Empty, "/tmp/1363499097217_0.9512039920474153-0/youngandroidproject/../src/valvadex/ai_sampleuser/timer/Screen1.yail", 499724), "/tmp/1363499097217_0.9512039920474153-0/youngandroidproject/../src/valvadex/ai_sampleuser/timer/Screen1.yail", 499715);
      minsIncrementTypes = PairWithPosition.make(numberSymbol, PairWithPosition.make(numberSymbol, LList.Empty, "/tmp/1363499097217_0.9512039920474153-0/youngandroidproject/../src/valvadex/ai_sampleuser/timer/Screen1.yail", 454668), "/tmp/1363499097217_0.9512039920474153-0/youngandroidproject/../src/valvadex/ai_sampleuser/timer/Screen1.yail", 454659);
      secsOverflowTypes = PairWithPosition.make(numberSymbol, PairWithPosition.make(numberSymbol, LList.Empty, "/tmp/1363499097217_0.9512039920474153-0/youngandroidproject/../src/valvadex/ai_sampleuser/timer/Screen1.yail", 438284), "/tmp/1363499097217_0.9512039920474153-0/youngandroidproject/../src/valvadex/ai_sampleuser/timer/Screen1.yail", 438275);
      fiftyNine = IntNum.make(59);
      secsIncrementTypes = PairWithPosition.make(numberSymbol, PairWithPosition.make(numberSymbol, LList.Empty, "/tmp/1363499097217_0.9512039920474153-0/youngandroidproject/../src/valvadex/ai_sampleuser/timer/Screen1.yail", 413708), "/tmp/1363499097217_0.9512039920474153-0/youngandroidproject/../src/valvadex/ai_sampleuser/timer/Screen1.yail", 413699);
      one = IntNum.make(1);
      timerType = new FString("com.google.appinventor.components.runtime.Clock");
      timerReplType = new FString("com.google.appinventor.components.runtime.Clock");
      btnResetClickSymbol = (SimpleSymbol) new SimpleSymbol("btnReset$Click").readResolve();
      btnResetType = new FString("com.google.appinventor.components.runtime.Button");
      btnResetSymbol = (SimpleSymbol) new SimpleSymbol("btnReset").readResolve();
      btnResetReplType = new FString("com.google.appinventor.components.runtime.Button");
      clickSymbol = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
      btnStartStopClickSymbol = (SimpleSymbol) new SimpleSymbol("btnStartStop$Click").readResolve();
      booleanSymbol = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      startStopCompareTypes = PairWithPosition.make(anySymbol, PairWithPosition.make(anySymbol, LList.Empty, "/tmp/1363499097217_0.9512039920474153-0/youngandroidproject/../src/valvadex/ai_sampleuser/timer/Screen1.yail", 233481), "/tmp/1363499097217_0.9512039920474153-0/youngandroidproject/../src/valvadex/ai_sampleuser/timer/Screen1.yail", 233475);
      timerEnabledSymbol = (SimpleSymbol) new SimpleSymbol("TimerEnabled").readResolve();
      timerSymbol = (SimpleSymbol) new SimpleSymbol("timer").readResolve();
      btnStartStopType = new FString("com.google.appinventor.components.runtime.Button");
      btnStartStopSymbol = (SimpleSymbol) new SimpleSymbol("btnStartStop").readResolve();
      btnStartStopReplType = new FString("com.google.appinventor.components.runtime.Button");
      labSecsType = new FString("com.google.appinventor.components.runtime.Label");
      labSecsFontSize = DFloNum.make(34);
      labSecsSymbol = (SimpleSymbol) new SimpleSymbol("labSecs").readResolve();
      labSecsReplType = new FString("com.google.appinventor.components.runtime.Label");
      colon2Type = new FString("com.google.appinventor.components.runtime.Label");
      colon2FontSize = DFloNum.make(24);
      colon2Symbol = (SimpleSymbol) new SimpleSymbol("colon2").readResolve();
      colon2ReplType = new FString("com.google.appinventor.components.runtime.Label");
      labMinsType = new FString("com.google.appinventor.components.runtime.Label");
      labMinsFontSize = DFloNum.make(34);
      labMinsSymbol = (SimpleSymbol) new SimpleSymbol("labMins").readResolve();
      labMinsReplType = new FString("com.google.appinventor.components.runtime.Label");
      colon1Type = new FString("com.google.appinventor.components.runtime.Label");
      colon1FontSize = DFloNum.make(24);
      colon1Symbol = (SimpleSymbol) new SimpleSymbol("colon1").readResolve();
      colon1ReplType = new FString("com.google.appinventor.components.runtime.Label");
      labHoursType = new FString("com.google.appinventor.components.runtime.Label");
      labHoursFontSize = DFloNum.make(34);
      fontSizeSymbol = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
      labHoursSymbol = (SimpleSymbol) new SimpleSymbol("labHours").readResolve();
      labHoursReplType = new FString("com.google.appinventor.components.runtime.Label");
      horizontalArrangementType = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      hundred = IntNum.make(100);
      heightSymbol = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
      horizontalArrangement1Symbol = (SimpleSymbol) new SimpleSymbol("HorizontalArrangement1").readResolve();
      horizontalArrangementReplType = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      label1Type = new FString("com.google.appinventor.components.runtime.Label");
      textPropertySymbol = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
      label1Symbol = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
      label1ReplType = new FString("com.google.appinventor.components.runtime.Label");
      verticalArrangementType = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
      fillParent = IntNum.make(-2);
      widthSymbol = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
      alignCenter = IntNum.make(3);
      alignHorizontalSymbol = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
      verticalArrangement1Symbol = (SimpleSymbol) new SimpleSymbol("VerticalArrangement1").readResolve();
      verticalArrangementReplType = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
      titleSymbol = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      screenOrientationSymbol = (SimpleSymbol) new SimpleSymbol("ScreenOrientation").readResolve();
      iconSymbol = (SimpleSymbol) new SimpleSymbol("Icon").readResolve();
      hrsSymbol = (SimpleSymbol) new SimpleSymbol("hrs").readResolve();
      minsSymbol = (SimpleSymbol) new SimpleSymbol("mins").readResolve();
      zero = IntNum.make(0);
      secsSymbol = (SimpleSymbol) new SimpleSymbol("secs").readResolve();
      theNullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      getSymbol = (SimpleSymbol) new SimpleSymbol("get").readResolve();
      showSymbol = (SimpleSymbol) new SimpleSymbol("show").readResolve();
      getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      makeTextSymbol = (SimpleSymbol) new SimpleSymbol("makeText").readResolve();
      toastClass = Toast.class;
      replSymbol = (SimpleSymbol) new SimpleSymbol("repl").readResolve();
      screen1Symbol = (SimpleSymbol) new SimpleSymbol("Screen1").readResolve();
      // Built after their symbols, which they wrap; the order of this block matters because each
      // location needs its symbol to be non-null already.
      openBracketLocation = new ThreadLocation(openBracketSymbol);
      blockIdIndicatorLocation = new ThreadLocation(blockIdIndicatorSymbol);
      returnTagEnderLocation = new ThreadLocation(returnTagEnderSymbol);
      failureLocation = new ThreadLocation(failureSymbol);
      resultIndicatorLocation = new ThreadLocation(resultIndicatorSymbol);
      closeBracketLocation = new ThreadLocation(closeBracketSymbol);
      // Kawa keeps string-append in a field whose name is no Java identifier.
      stringAppend = (Procedure) mstrings.class.getField("string-append").get(null);
    } catch (Throwable undeclared) {
      // Any failure during static setup, including a missing string-append field, is rethrown
      // without wrapping, so class loading fails instead of leaving these constants null.
      throw rethrow(undeclared);
    }
  }

  /**
   * Module body: declares the screen's globals, properties, components and handlers. Each
   * declaration tests the runtime flag; on the immediate path the effect happens now and any value
   * goes to the context's consumer, on the queued path it only waits for $define. A container is
   * always declared before the components placed in it, which $define relies on once the queue is
   * reversed.
   */
  public final void run(CallContext context) throws Throwable {
    Consumer result = context.consumer;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    this.debugForm = Boolean.FALSE;
    // Both environments are named from the screen symbol, giving one named Screen1 and one named
    // Screen1-global-vars.
    this.formEnvironment = Environment.make(misc.symbol$To$String(screen1Symbol).toString());
    this.globalVarEnvironment = Environment.make(mstrings.stringAppend(misc.symbol$To$String(screen1Symbol), "-global-vars").toString());
    Screen1 = null;
    this.formNameSymbol = screen1Symbol;
    // Each queue starts empty, so a second run does not replay declarations left from an earlier
    // one.
    this.eventsToRegister = LList.Empty;
    this.componentsToCreate = LList.Empty;
    this.globalVarsToCreate = LList.Empty;
    this.formDoAfterCreation = LList.Empty;
    // Binds repl to FALSE in this form's own environment; processException reads it later to
    // choose between a toast and an alert dialog.
    addToFormEnvironment(replSymbol, Boolean.FALSE);
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    // Counters secs, then mins and hrs: on the immediate path each is set to zero in the current
    // form at once, on the queued path only its name and starting thunk are recorded.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(secsSymbol, zero), result);
    }
    else {
      addToGlobalVars(secsSymbol, Screen1.secsThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(minsSymbol, zero), result);
    }
    else {
      addToGlobalVars(minsSymbol, Screen1.minsThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(hrsSymbol, zero), result);
    }
    else {
      addToGlobalVars(hrsSymbol, Screen1.hrsThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(screen1Symbol, iconSymbol, "BT-emoticon-catalog-1137.jpg", textSymbol);
      runtime.setAndCoerceProperty$Ex(screen1Symbol, screenOrientationSymbol, "portrait", textSymbol);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(screen1Symbol, titleSymbol, "sampleTIMER", textSymbol), result);
    }
    else {
      // The form properties are wrapped in a Promise so $define can force them once after the
      // globals exist; the immediate branch above sets the same three properties directly.
      addToFormDoAfterCreation(new Promise(Screen1.formSetupThunk));
    }
    // VerticalArrangement1 and timer are placed in Screen1; Label1, HorizontalArrangement1 and
    // both buttons go in VerticalArrangement1, and the five digit and colon labels in
    // HorizontalArrangement1.
    this.VerticalArrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, verticalArrangementReplType, verticalArrangement1Symbol, Screen1.verticalArrangementReplInit), result);
    }
    else {
      addToComponents(screen1Symbol, verticalArrangementType, verticalArrangement1Symbol, Screen1.verticalArrangementInit);
    }
    this.Label1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement1Symbol, label1ReplType, label1Symbol, Screen1.label1ReplInit), result);
    }
    else {
      addToComponents(verticalArrangement1Symbol, label1Type, label1Symbol, Screen1.label1Init);
    }
    this.HorizontalArrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement1Symbol, horizontalArrangementReplType, horizontalArrangement1Symbol, Screen1.horizontalArrangementReplInit), result);
    }
    else {
      addToComponents(verticalArrangement1Symbol, horizontalArrangementType, horizontalArrangement1Symbol, Screen1.horizontalArrangementInit);
    }
    // These five are created in declaration order, labHours, colon1, labMins, colon2, labSecs,
    // once $define reverses the queue.
    this.labHours = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, labHoursReplType, labHoursSymbol, Screen1.labHoursReplInit), result);
    }
    else {
      addToComponents(horizontalArrangement1Symbol, labHoursType, labHoursSymbol, Screen1.labHoursInit);
    }
    this.colon1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, colon1ReplType, colon1Symbol, Screen1.colon1ReplInit), result);
    }
    else {
      addToComponents(horizontalArrangement1Symbol, colon1Type, colon1Symbol, Screen1.colon1Init);
    }
    this.labMins = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, labMinsReplType, labMinsSymbol, Screen1.labMinsReplInit), result);
    }
    else {
      addToComponents(horizontalArrangement1Symbol, labMinsType, labMinsSymbol, Screen1.labMinsInit);
    }
    this.colon2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, colon2ReplType, colon2Symbol, Screen1.colon2ReplInit), result);
    }
    else {
      addToComponents(horizontalArrangement1Symbol, colon2Type, colon2Symbol, Screen1.colon2Init);
    }
    this.labSecs = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, labSecsReplType, labSecsSymbol, Screen1.labSecsReplInit), result);
    }
    else {
      addToComponents(horizontalArrangement1Symbol, labSecsType, labSecsSymbol, Screen1.labSecsInit);
    }
    this.btnStartStop = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement1Symbol, btnStartStopReplType, btnStartStopSymbol, Screen1.btnStartStopReplInit), result);
    }
    else {
      addToComponents(verticalArrangement1Symbol, btnStartStopType, btnStartStopSymbol, Screen1.btnStartStopInit);
    }
    // The handler is bound under btnStartStop$Click, the name lookupHandler later rebuilds from
    // the component and event names; on the immediate path the binding goes to the runtime's
    // current form instead of this instance's environment.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(btnStartStopClickSymbol, this.btnStartStopClickMethod);
    }
    else {
      addToFormEnvironment(btnStartStopClickSymbol, this.btnStartStopClickMethod);
    }
    // On the immediate path delegation is registered right away against the runtime's current
    // form; otherwise the (btnStartStop . Click) pair waits in eventsToRegister.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "btnStartStop", "Click");
    }
    else {
      addToEvents(btnStartStopSymbol, clickSymbol);
    }
    this.btnReset = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement1Symbol, btnResetReplType, btnResetSymbol, Screen1.btnResetReplInit), result);
    }
    else {
      addToComponents(verticalArrangement1Symbol, btnResetType, btnResetSymbol, Screen1.btnResetInit);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(btnResetClickSymbol, this.btnResetClickMethod);
    }
    else {
      addToFormEnvironment(btnResetClickSymbol, this.btnResetClickMethod);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "btnReset", "Click");
    }
    else {
      addToEvents(btnResetSymbol, clickSymbol);
    }
    this.timer = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, timerReplType, timerSymbol, Screen1.timerReplInit), result);
    }
    else {
      addToComponents(screen1Symbol, timerType, timerSymbol, Screen1.timerInit);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(timerTimerSymbol, this.timerTimerMethod);
    }
    else {
      addToFormEnvironment(timerTimerSymbol, this.timerTimerMethod);
    }
    // Last declaration; only here does the immediate branch return early, after initializing the
    // runtime, so each path calls initRuntime exactly once.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "timer", "Timer");
      runtime.initRuntime();
      return;
    }
    // Queued last, so this pair sits at the head of eventsToRegister and is the first event
    // $define registers.
    addToEvents(timerSymbol, timerEventSymbol);
    runtime.initRuntime();
  }

  /**
   * Starting value for the seconds counter; btnReset$Click writes the same zero back.
   */
  static IntNum initSecs() {
    return zero;
  }

  /**
   * Starting value for the minutes counter.
   */
  static IntNum initMins() {
    return zero;
  }

  /**
   * Starting value for the hours counter.
   */
  static IntNum initHrs() {
    return zero;
  }

  /**
   * Sets the screen's icon, orientation and title; the immediate branch in run sets the same three
   * values, so a change must be made in both places.
   */
  static Object setupForm() throws Throwable {
    runtime.setAndCoerceProperty$Ex(screen1Symbol, iconSymbol, "BT-emoticon-catalog-1137.jpg", textSymbol);
    runtime.setAndCoerceProperty$Ex(screen1Symbol, screenOrientationSymbol, "portrait", textSymbol);
    return runtime.setAndCoerceProperty$Ex(screen1Symbol, titleSymbol, "sampleTIMER", textSymbol);
  }

  /**
   * Each plain setup method below and its Repl twin set identical properties; when one of a pair
   * is edited, the other must be kept in step.
   */
  static Object setupVerticalArrangement() throws Throwable {
    runtime.setAndCoerceProperty$Ex(verticalArrangement1Symbol, alignHorizontalSymbol, alignCenter, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(verticalArrangement1Symbol, widthSymbol, fillParent, numberSymbol);
  }

  static Object setupVerticalArrangementRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(verticalArrangement1Symbol, alignHorizontalSymbol, alignCenter, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(verticalArrangement1Symbol, widthSymbol, fillParent, numberSymbol);
  }

  /**
   * Caption text shown above the digit row.
   */
  static Object setupLabel1Repl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(label1Symbol, textPropertySymbol, "Stopwatch Prototype", textSymbol);
  }

  static Object setupLabel1() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(label1Symbol, textPropertySymbol, "Stopwatch Prototype", textSymbol);
  }

  /**
   * The row gets a fixed height of hundred and the same Width value as the column.
   */
  static Object setupHorizontalArrangement() throws Throwable {
    runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, alignHorizontalSymbol, alignCenter, numberSymbol);
    runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, heightSymbol, hundred, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, widthSymbol, fillParent, numberSymbol);
  }

  static Object setupHorizontalArrangementRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, alignHorizontalSymbol, alignCenter, numberSymbol);
    runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, heightSymbol, hundred, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, widthSymbol, fillParent, numberSymbol);
  }

  /**
   * Initial text is 0 for hours but 00 for minutes and seconds, matching what timer$Timer and
   * btnReset$Click write: hours are never padded, the other two are.
   */
  static Object setupLabHours() throws Throwable {
    runtime.setAndCoerceProperty$Ex(labHoursSymbol, fontSizeSymbol, labHoursFontSize, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(labHoursSymbol, textPropertySymbol, "0", textSymbol);
  }

  static Object setupLabHoursRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(labHoursSymbol, fontSizeSymbol, labHoursFontSize, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(labHoursSymbol, textPropertySymbol, "0", textSymbol);
  }

  /**
   * The colon labels only separate the digits; no handler here changes their text after setup.
   */
  static Object setupColon1() throws Throwable {
    runtime.setAndCoerceProperty$Ex(colon1Symbol, fontSizeSymbol, colon1FontSize, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(colon1Symbol, textPropertySymbol, ":", textSymbol);
  }

  static Object setupColon1Repl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(colon1Symbol, fontSizeSymbol, colon1FontSize, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(colon1Symbol, textPropertySymbol, ":", textSymbol);
  }

  static Object setupLabMins() throws Throwable {
    runtime.setAndCoerceProperty$Ex(labMinsSymbol, fontSizeSymbol, labMinsFontSize, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(labMinsSymbol, textPropertySymbol, "00", textSymbol);
  }

  static Object setupLabMinsRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(labMinsSymbol, fontSizeSymbol, labMinsFontSize, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(labMinsSymbol, textPropertySymbol, "00", textSymbol);
  }

  static Object setupColon2() throws Throwable {
    runtime.setAndCoerceProperty$Ex(colon2Symbol, fontSizeSymbol, colon2FontSize, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(colon2Symbol, textPropertySymbol, ":", textSymbol);
  }

  static Object setupColon2Repl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(colon2Symbol, fontSizeSymbol, colon2FontSize, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(colon2Symbol, textPropertySymbol, ":", textSymbol);
  }

  static Object setupLabSecs() throws Throwable {
    runtime.setAndCoerceProperty$Ex(labSecsSymbol, fontSizeSymbol, labSecsFontSize, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(labSecsSymbol, textPropertySymbol, "00", textSymbol);
  }

  static Object setupLabSecsRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(labSecsSymbol, fontSizeSymbol, labSecsFontSize, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(labSecsSymbol, textPropertySymbol, "00", textSymbol);
  }

  /**
   * The button starts labelled Start, consistent with setupTimer leaving the clock disabled.
   */
  static Object setupBtnStartStop() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(btnStartStopSymbol, textPropertySymbol, "Start", textSymbol);
  }

  static Object setupBtnStartStopRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(btnStartStopSymbol, textPropertySymbol, "Start", textSymbol);
  }

  /**
   * Toggles the clock, with the button text naming the next action: if the clock was on it ends
   * off with text Start, if it was off it ends on with text Stop.
   */
  public Object btnStartStop$Click() throws Throwable {
    // Each handler in this class calls setThisForm before touching properties or globals.
    runtime.setThisForm();
    // TimerEnabled is compared with true by the runtime's equality primitive, both arguments
    // tagged any; any result other than FALSE counts as enabled.
    if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.getProperty$1(timerSymbol, timerEnabledSymbol), Boolean.TRUE), startStopCompareTypes, "=") != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(timerSymbol, timerEnabledSymbol, Boolean.FALSE, booleanSymbol);
      return runtime.setAndCoerceProperty$Ex(btnStartStopSymbol, textPropertySymbol, "Start", textSymbol);
    }
    runtime.setAndCoerceProperty$Ex(timerSymbol, timerEnabledSymbol, Boolean.TRUE, booleanSymbol);
    return runtime.setAndCoerceProperty$Ex(btnStartStopSymbol, textPropertySymbol, "Stop", textSymbol);
  }

  static Object setupBtnReset() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(btnResetSymbol, textPropertySymbol, "Reset", textSymbol);
  }

  static Object setupBtnResetRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(btnResetSymbol, textPropertySymbol, "Reset", textSymbol);
  }

  /**
   * Stops and zeroes the stopwatch: counters are reset first, then the labels get the same texts
   * their setup methods use, the button goes back to Start and the clock is disabled.
   */
  public Object btnReset$Click() throws Throwable {
    runtime.setThisForm();
    runtime.addGlobalVarToCurrentFormEnvironment(hrsSymbol, zero);
    runtime.addGlobalVarToCurrentFormEnvironment(minsSymbol, zero);
    runtime.addGlobalVarToCurrentFormEnvironment(secsSymbol, zero);
    runtime.setAndCoerceProperty$Ex(labHoursSymbol, textPropertySymbol, "0", textSymbol);
    runtime.setAndCoerceProperty$Ex(labMinsSymbol, textPropertySymbol, "00", textSymbol);
    runtime.setAndCoerceProperty$Ex(labSecsSymbol, textPropertySymbol, "00", textSymbol);
    runtime.setAndCoerceProperty$Ex(btnStartStopSymbol, textPropertySymbol, "Start", textSymbol);
    // With TimerEnabled false the clock stays idle until btnStartStop turns it on again.
    return runtime.setAndCoerceProperty$Ex(timerSymbol, timerEnabledSymbol, Boolean.FALSE, booleanSymbol);
  }

  /**
   * The clock starts disabled, so counting begins only when btnStartStop is pressed.
   */
  static Object setupTimer() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(timerSymbol, timerEnabledSymbol, Boolean.FALSE, booleanSymbol);
  }

  static Object setupTimerRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(timerSymbol, timerEnabledSymbol, Boolean.FALSE, booleanSymbol);
  }

  /**
   * Tick handler: adds one second, carries into minutes and hours, then redraws the three labels.
   * Worked example: at hrs 0, mins 59, secs 59, secs becomes 60, which exceeds 59, so mins becomes
   * 60 and secs 0; mins 60 also exceeds 59, so hrs becomes 1 and mins 0; the labels then read 1,
   * 00 and 00.
   */
  public Object timer$Timer() throws Throwable {
    runtime.setThisForm();
    // Each global read passes the runtime's null value as the default for an unbound name; the
    // addition goes through callYailPrimitive with number tags so both operands are coerced first.
    runtime.addGlobalVarToCurrentFormEnvironment(secsSymbol, runtime.callYailPrimitive(AddOp.PLUS, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(secsSymbol, runtime.$Stthe$Mnnull$Mnvalue$St), one), secsIncrementTypes, "+"));
    // The carry test runs after the increment, so secs holds at most 59 between ticks: 59 becomes
    // 60, passes the greater-than test and is reset to 0.
    if (runtime.callYailPrimitive(Scheme.numGrt, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(secsSymbol, runtime.$Stthe$Mnnull$Mnvalue$St), fiftyNine), secsOverflowTypes, ">") != Boolean.FALSE) {
      runtime.addGlobalVarToCurrentFormEnvironment(minsSymbol, runtime.callYailPrimitive(AddOp.PLUS, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(minsSymbol, runtime.$Stthe$Mnnull$Mnvalue$St), one), minsIncrementTypes, "+"));
      runtime.addGlobalVarToCurrentFormEnvironment(secsSymbol, zero);
    }
    // Checked after the seconds carry, so a minute added on this tick can roll into hours on the
    // same tick.
    if (runtime.callYailPrimitive(Scheme.numGrt, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(minsSymbol, runtime.$Stthe$Mnnull$Mnvalue$St), fiftyNine), minsOverflowTypes, ">") != Boolean.FALSE) {
      runtime.addGlobalVarToCurrentFormEnvironment(hrsSymbol, runtime.callYailPrimitive(AddOp.PLUS, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(hrsSymbol, runtime.$Stthe$Mnnull$Mnvalue$St), one), hrsIncrementTypes, "+"));
      runtime.addGlobalVarToCurrentFormEnvironment(minsSymbol, zero);
    }
    // Hours are written unpadded and with no upper bound, so 9 shows as 9 and 100 as 100.
    runtime.setAndCoerceProperty$Ex(labHoursSymbol, textPropertySymbol, runtime.lookupGlobalVarInCurrentFormEnvironment(hrsSymbol, runtime.$Stthe$Mnnull$Mnvalue$St), textSymbol);
    // Minutes below ten get a leading zero: 7 is joined after zero as text to show 07, while 10
    // and above are written as they are.
    if (runtime.callYailPrimitive(Scheme.numLss, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(minsSymbol, runtime.$Stthe$Mnnull$Mnvalue$St), ten), minsPadCheckTypes, "<") != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(labMinsSymbol, textPropertySymbol, runtime.callYailPrimitive(stringAppend, LList.list2(zero, runtime.lookupGlobalVarInCurrentFormEnvironment(minsSymbol, runtime.$Stthe$Mnnull$Mnvalue$St)), minsJoinTypes, "join"), textSymbol);
    }
    else {
      runtime.setAndCoerceProperty$Ex(labMinsSymbol, textPropertySymbol, runtime.lookupGlobalVarInCurrentFormEnvironment(minsSymbol, runtime.$Stthe$Mnnull$Mnvalue$St), textSymbol);
    }
    // Same padding rule for seconds, written as a conditional expression whose value is the result
    // of whichever property set runs; 0 shows as 00 and 45 as 45.
    return (runtime.callYailPrimitive(Scheme.numLss, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(secsSymbol, runtime.$Stthe$Mnnull$Mnvalue$St), ten), secsPadCheckTypes, "<") != Boolean.FALSE) ? runtime.setAndCoerceProperty$Ex(labSecsSymbol, textPropertySymbol, runtime.callYailPrimitive(stringAppend, LList.list2(zero, runtime.lookupGlobalVarInCurrentFormEnvironment(secsSymbol, runtime.$Stthe$Mnnull$Mnvalue$St)), secsJoinTypes, "join"), textSymbol) : runtime.setAndCoerceProperty$Ex(labSecsSymbol, textPropertySymbol, runtime.lookupGlobalVarInCurrentFormEnvironment(secsSymbol, runtime.$Stthe$Mnnull$Mnvalue$St), textSymbol);
  }

  /**
   * Empty body, so every message built for it, including the formatted strings in the add methods,
   * is discarded, though callers still do the formatting.
   */
  public void androidLogForm(Object message) {
  }

  /**
   * Binds or rebinds name in the form environment; a later put under the same symbol replaces the
   * earlier value.
   */
  public void addToFormEnvironment(Symbol name, Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.formEnvironment, object));
    this.formEnvironment.put(name, object);
  }

  /**
   * Used for the repl flag, component names, container names and handler names.
   */
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    // Falls back to the default when there is no environment yet or the name is unbound.
    boolean bound = this.formEnvironment != null && this.formEnvironment.isBound(name);
    return bound ? this.formEnvironment.get(name) : defaultValue;
  }

  /**
   * Unlike lookupInFormEnvironment, this reads formEnvironment without a null check, so run must
   * have created the environment before it is called.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return this.formEnvironment.isBound(name);
  }

  /**
   * Binds a global variable during $define, with the same replace-on-duplicate behaviour as
   * addToFormEnvironment.
   */
  public void addToGlobalVarEnvironment(Symbol name, Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.globalVarEnvironment, object));
    this.globalVarEnvironment.put(name, object);
  }

  /**
   * Prepends a (component . event) pair; $define turns both parts back into strings for
   * EventDispatcher.
   */
  public void addToEvents(final Object component, final Object eventName) {
    this.eventsToRegister = lists.cons(lists.cons(component, eventName), this.eventsToRegister);
  }

  /**
   * Prepends one four-element descriptor; the container is a symbol resolved only during $define,
   * so it needs to be queued earlier, not built yet.
   */
  public void addToComponents(final Object container, final Object type, final Object name, final Object initThunk) {
    this.componentsToCreate = lists.cons(LList.list4(container, type, name, initThunk), this.componentsToCreate);
  }

  /**
   * Prepends a (name thunk) list; the thunk runs in $define, not here.
   */
  public void addToGlobalVars(final Object name, final Object thunk) {
    this.globalVarsToCreate = lists.cons(LList.list2(name, thunk), this.globalVarsToCreate);
  }

  /**
   * Prepends a promise or thunk; $define forces each one in the order added.
   */
  public void addToFormDoAfterCreation(final Object thunk) {
    this.formDoAfterCreation = lists.cons(thunk, this.formDoAfterCreation);
  }

  /**
   * Handles a failure from startup or from an event handler. The error is reported to
   * ReplApplication first; then, if repl is bound to something other than FALSE, a toast and a
   * bracketed report go out, otherwise a dialog with an End Application button is shown.
   */
  public void processException(final Object exception) {
    try {
      ReplApplication.reportError((Exception) exception);
      // repl is bound to FALSE in run and the one-argument lookup also yields FALSE when it is
      // unbound, so unless something rebinds it this takes the dialog branch.
      if (this.lookupInFormEnvironment(replSymbol) != Boolean.FALSE) {
        // When toasts are not allowed this branch does nothing beyond the report already sent.
        if (this.toastAllowed()) {
          // Calls Toast.makeText on this screen with the exception's message, then show on the
          // resulting toast, all through lookup by name.
          Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(Invoke.invokeStatic.applyN(new Object[] { toastClass, makeTextSymbol, this, Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, getMessageSymbol)), 5 }), showSymbol));
          // Report the failure to the blocks editor in its bracketed result format.
          ports.display(stringAppend.applyN(new Object[] {
              Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(openBracketLocation.get(), getSymbol)),
              "Problem",
              Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(blockIdIndicatorLocation.get(), getSymbol)),
              "0",
              Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(returnTagEnderLocation.get(), getSymbol)),
              Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(failureLocation.get(), getSymbol)),
              Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(resultIndicatorLocation.get(), getSymbol)),
              Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, getMessageSymbol)),
              Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(closeBracketLocation.get(), getSymbol)) }));
          // Flushes the port so the report is delivered now rather than left in a buffer.
          ports.forceOutput();
        }
      }
      else {
        // A null message is passed on as null rather than as text; the dialog title is the error
        // type of a YailRuntimeError, else Runtime Error.
        final Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, getMessageSymbol));
        RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), (exception instanceof YailRuntimeError) ? ((YailRuntimeError) exception).getErrorType() : "Runtime Error", "End Application");
      }
    }
    catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Routes a runtime event to its handler. Returns true only when the handler ran without
   * throwing; false when the name is bound to a different object, when the handler throws, or when
   * the name is unbound, in which last case delegation for that component and event is also
   * removed.
   */
  @Override
  public boolean dispatchEvent(final Component component, final String componentName, final String eventName, final Object[] args) {
    final SimpleSymbol symbol = misc.string$To$Symbol(componentName);
    if (this.isBoundInFormEnvironment(symbol)) {
      // Identity check: the event must come from the very object bound under that name, so an
      // older object carrying the same name is ignored.
      if (this.lookupInFormEnvironment(symbol) == component) {
        // Handler lookup uses the full event name, which for the handlers bound in run must come
        // out as names such as btnReset$Click.
        final Object handler = this.lookupHandler(componentName, eventName);
        try {
          // Event arguments become a Scheme list spread as the handler's arguments; the three
          // handler methods here declare no parameters.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          return true;
        }
        catch (Throwable ex) {
          // Failures are logged, printed and handed to processException instead of propagating to
          // the caller.
          this.androidLogForm(ex.getMessage());
          ex.printStackTrace();
          this.processException(ex);
          return false;
        }
      }
      return false;
    }
    // Nothing by that name exists in this form, so the dispatcher is told to stop sending this
    // event here.
    EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
    return false;
  }

  /**
   * A null component or event name is passed through as null rather than as the text null.
   */
  public Object lookupHandler(final Object componentName, final Object eventName) {
    return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName((componentName != null) ? componentName.toString() : null, (eventName != null) ? eventName.toString() : null)));
  }

  /**
   * Startup sequence whose steps must keep this order: run, binding the screen, event
   * registration, global variables, form setup, then components built, configured and initialized
   * in three separate passes.
   */
  @Override
  public void $define() {
    try {
      // Makes Scheme the default language before the module body runs.
      Language.setDefaults(Scheme.getInstance());
      try {
        // An Exception from run is reported and startup continues with whatever run had queued
        // before it failed.
        run();
      }
      catch (Exception exception) {
        androidLogForm(exception.getMessage());
        processException(exception);
      }
      // The screen must be bound under Screen1 before components are created. VerticalArrangement1
      // and timer name Screen1 as their container, and the first pass below looks containers up by
      // name.
      Screen1 = this;
      addToFormEnvironment(screen1Symbol, this);
      // eventsToRegister is walked head first, so the timer event queued last is registered first
      // and btnStartStop's Click last.
      for (Object events = this.eventsToRegister; events != LList.Empty; events = ((Pair) events).getCdr()) {
        Object eventInfo = ((Pair) events).getCar();
        Object componentName = lists.car.apply1(eventInfo);
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
      }
      try {
        // The null value is queued last, so after the reverse below the queue is (secs mins hrs
        // *the-null-value*) and it is bound after the three counters.
        addToGlobalVars(theNullValueSymbol, Screen1.nullValueThunk);
        for (Object varValPairs = lists.reverse(this.globalVarsToCreate); varValPairs != LList.Empty; varValPairs = ((Pair) varValPairs).getCdr()) {
          Object varVal = ((Pair) varValPairs).getCar();
          Object var = lists.car.apply1(varVal);
          Object valThunk = lists.cadr.apply1(varVal);
          // A thunk that throws a YailRuntimeError stops the rest of startup, since this whole
          // block shares the catch below.
          addToGlobalVarEnvironment((Symbol) var, Scheme.applyToArgs.apply1(valThunk));
        }
        // Form properties are set here, before any component is created.
        for (Object thunks = lists.reverse(this.formDoAfterCreation); thunks != LList.Empty; thunks = ((Pair) thunks).getCdr()) {
          misc.force(((Pair) thunks).getCar());
        }
        // Each descriptor is (container type name init-thunk).
        LList componentDescriptors = lists.reverse(this.componentsToCreate);
        // First pass creates every component and binds it both as a field and in the form
        // environment; each container lookup needs that container created in an earlier iteration,
        // which declaration order gives for this screen.
        for (Object descriptors = componentDescriptors; descriptors != LList.Empty; descriptors = ((Pair) descriptors).getCdr()) {
          Object componentInfo = ((Pair) descriptors).getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object componentContainer = lookupInFormEnvironment((Symbol) lists.car.apply1(componentInfo));
          // Instantiates the class named by componentType, passing the container to its
          // constructor.
          Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          // Writes the public field whose name is the component symbol.
          SlotSet.setField.apply3(this, componentName, componentObject);
          // Binding the new component here is what lets later descriptors in this same pass use it
          // as their container.
          addToFormEnvironment((Symbol) componentName, componentObject);
        }
        // Second pass runs property thunks only after every component exists, so a thunk may refer
        // to any component by name.
        for (Object descriptors = componentDescriptors; descriptors != LList.Empty; descriptors = ((Pair) descriptors).getCdr()) {
          Object componentInfo = ((Pair) descriptors).getCar();
          Object initThunk = lists.cadddr.apply1(componentInfo);
          // A descriptor may carry FALSE in place of a thunk to skip property setup; every
          // descriptor queued by run here has a thunk.
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }
        // Third pass calls callInitialize on each component, again in declaration order, after all
        // properties have been set.
        for (Object descriptors = componentDescriptors; descriptors != LList.Empty; descriptors = ((Pair) descriptors).getCdr()) {
          Object componentInfo = ((Pair) descriptors).getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          callInitialize(SlotGet.field.apply2(this, componentName));
        }
      }
      catch (YailRuntimeError exception) {
        // Only YailRuntimeError is handled here; any other Throwable reaches the outer catch and
        // is rethrown.
        processException(exception);
      }
    }
    catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Joins the names of the given symbols into one symbol, e.g. symbols a and bc give abc. Names
   * are collected newest first by prepending, then reverseInPlace restores argument order before
   * string-append; an argument that is not a Symbol fails the cast.
   */
  public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
    LList symbols = LList.makeList(argsArray, 0);
    LList names = LList.Empty;
    Object rest = symbols;
    while (rest != LList.Empty) {
      Pair pair = (Pair) rest;
      rest = pair.getCdr();
      names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
    }
    Object joined = Scheme.apply.apply2(stringAppend, LList.reverseInPlace(names));
    return misc.string$To$Symbol((CharSequence) joined);
  }

  static Object initNull() {
    return null;
  }

  /**
   * Registers the module and builds every ModuleMethod over one shared frame whose $main field
   * points back at this instance, giving each method a distinct index.
   */
  public Screen1() {
    ModuleInfo.register(this);
    Screen1$frame frame = new Screen1$frame();
    frame.$main = this;
    // Instance wrappers for the form's helper procedures, each named by its symbol.
    this.androidLogFormMethod = new ModuleMethod(frame, 1, androidLogFormSymbol, 4097);
    this.addToFormEnvironmentMethod = new ModuleMethod(frame, 2, addToFormEnvironmentSymbol, 8194);
    this.lookupInFormEnvironmentMethod = new ModuleMethod(frame, 3, lookupInFormEnvironmentSymbol, 8193);
    this.isBoundInFormEnvironmentMethod = new ModuleMethod(frame, 5, isBoundInFormEnvironmentSymbol, 4097);
    this.addToGlobalVarEnvironmentMethod = new ModuleMethod(frame, 6, addToGlobalVarEnvironmentSymbol, 8194);
    this.addToEventsMethod = new ModuleMethod(frame, 7, addToEventsSymbol, 8194);
    this.addToComponentsMethod = new ModuleMethod(frame, 8, addToComponentsSymbol, 16388);
    this.addToGlobalVarsMethod = new ModuleMethod(frame, 9, addToGlobalVarsSymbol, 8194);
    this.addToFormDoAfterCreationMethod = new ModuleMethod(frame, 10, addToFormDoAfterCreationSymbol, 4097);
    this.processExceptionMethod = new ModuleMethod(frame, 11, processExceptionSymbol, 4097);
    this.dispatchEventMethod = new ModuleMethod(frame, 12, dispatchEventSymbol, 16388);
    this.lookupHandlerMethod = new ModuleMethod(frame, 13, lookupHandlerSymbol, 8194);
    // Static thunks are reassigned by every constructor, so once two screens are built they all
    // belong to the newer one's frame.
    Screen1.nullValueThunk = new ModuleMethod(frame, 14, null, 0);
    Screen1.nullValueThunk.setProperty("source-location", "/tmp/runtime6621653348906665392.scm:546");
    this.defineMethod = new ModuleMethod(frame, 15, "$define", 0);
    Screen1.secsThunk = new ModuleMethod(frame, 16, null, 0);
    Screen1.minsThunk = new ModuleMethod(frame, 17, null, 0);
    Screen1.hrsThunk = new ModuleMethod(frame, 18, null, 0);
    Screen1.formSetupThunk = new ModuleMethod(frame, 19, null, 0);
    Screen1.verticalArrangementReplInit = new ModuleMethod(frame, 20, null, 0);
    Screen1.verticalArrangementInit = new ModuleMethod(frame, 21, null, 0);
    Screen1.label1ReplInit = new ModuleMethod(frame, 22, null, 0);
    Screen1.label1Init = new ModuleMethod(frame, 23, null, 0);
    Screen1.horizontalArrangementReplInit = new ModuleMethod(frame, 24, null, 0);
    Screen1.horizontalArrangementInit = new ModuleMethod(frame, 25, null, 0);
    Screen1.labHoursReplInit = new ModuleMethod(frame, 26, null, 0);
    Screen1.labHoursInit = new ModuleMethod(frame, 27, null, 0);
    Screen1.colon1ReplInit = new ModuleMethod(frame, 28, null, 0);
    Screen1.colon1Init = new ModuleMethod(frame, 29, null, 0);
    Screen1.labMinsReplInit = new ModuleMethod(frame, 30, null, 0);
    Screen1.labMinsInit = new ModuleMethod(frame, 31, null, 0);
    Screen1.colon2ReplInit = new ModuleMethod(frame, 32, null, 0);
    Screen1.colon2Init = new ModuleMethod(frame, 33, null, 0);
    Screen1.labSecsReplInit = new ModuleMethod(frame, 34, null, 0);
    Screen1.labSecsInit = new ModuleMethod(frame, 35, null, 0);
    Screen1.btnStartStopReplInit = new ModuleMethod(frame, 36, null, 0);
    Screen1.btnStartStopInit = new ModuleMethod(frame, 37, null, 0);
    // Handler wrappers keep their handler symbol as name, unlike the unnamed setup thunks around
    // them.
    this.btnStartStopClickMethod = new ModuleMethod(frame, 38, btnStartStopClickSymbol, 0);
    Screen1.btnResetReplInit = new ModuleMethod(frame, 39, null, 0);
    Screen1.btnResetInit = new ModuleMethod(frame, 40, null, 0);
    this.btnResetClickMethod = new ModuleMethod(frame, 41, btnResetClickSymbol, 0);
    Screen1.timerReplInit = new ModuleMethod(frame, 42, null, 0);
    Screen1.timerInit = new ModuleMethod(frame, 43, null, 0);
    this.timerTimerMethod = new ModuleMethod(frame, 44, timerTimerSymbol, 0);
  }

  /**
   * One-argument form: returns FALSE for an unbound name or a missing environment.
   */
  public Object lookupInFormEnvironment(Symbol name) {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  /**
   * Runs the module body with output discarded: the thread's consumer is swapped for VoidConsumer,
   * so values written on the immediate path go nowhere, and ModuleBody.runCleanup receives the
   * saved consumer along with any failure.
   */
  @Override
  public void run() {
    final CallContext instance = CallContext.getInstance();
    final Consumer consumer = instance.consumer;
    instance.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      this.run(instance);
      failure = null;
    }
    catch (Throwable t) {
      failure = t;
    }
    // Reached whether run(CallContext) returned or threw; a failure is passed in here instead of
    // being thrown from the catch.
    ModuleBody.runCleanup(instance, failure, consumer);
  }

  /**
   * Throws any Throwable, checked or not, without wrapping or declaring it; the RuntimeException
   * return type only lets callers write throw rethrow(t), and it never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
