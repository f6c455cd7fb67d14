/*
 * Checks the stopwatch end to end, with a fresh Screen1 launched from the manifest before each
 * test. A test clicks buttons found by their text and moves the main looper's clock forward. It
 * then compares the screen's visible texts, joined into one line. The Clock posts a tick every
 * 1000 ms on that looper, so moving the clock by N seconds while the clock is enabled raises
 * exactly N Timer events.
 */
package valvadex.ai_peterwonkowhitehouse.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.appinventor.components.runtime.EventDispatcher;

import gnu.mapping.Symbol;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The stopwatch's jobs, each through Screen1 as the app launches it from its manifest. */
@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
  private Screen1 screen;

  @Before
  public void open() throws Exception {
    // The launch runs onCreate, and through it $define, so every component and global exists
    // before a test starts.
    screen = (Screen1) Screen1Launch.launch();
  }

  private String shown() {
    // Visible texts are joined with single spaces, for example the title label, the hours, minutes
    // and seconds with their colons, and both button captions.
    return String.join(" ", Screen1Launch.texts(screen.findViewById(android.R.id.content)));
  }

  private void click(String button) {
    ArrayList<View> found = new ArrayList<>();
    // findViewsWithText matches any view whose text contains the given text, ignoring case. Labels
    // can match too, so only Buttons are kept, and get() throws if no button matches.
    screen.findViewById(android.R.id.content).findViewsWithText(found, button, View.FIND_VIEWS_WITH_TEXT);
    found.stream().filter(view -> view instanceof Button).findFirst().get().performClick();
  }

  private void seconds(int seconds) {
    // Only posts that fall due within the span run, and each tick reposts itself 1000 ms on. For
    // example, three seconds after Start runs ticks at 1, 2 and 3 seconds, for a count of 3.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
  }

  @Test
  public void opensTheScreen() {
    assertEquals("sampleTIMER", screen.getTitle().toString());
    // Hours show unpadded, while minutes and seconds always show two digits.
    assertEquals("Stopwatch Prototype 0 : 00 : 00 Start Reset", shown());
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
    ViewGroup actionBar = screen.findViewById(screen.getResources().getIdentifier("action_bar", "id", "android"));
    assertEquals(48, ((ImageView) actionBar.getChildAt(0)).getDrawable().getIntrinsicWidth());
    ViewGroup column = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    // The path is the content view, then the Form's column, then the VerticalArrangement, then its
    // second child, the HorizontalArrangement, which comes after Label1. The first two children of
    // that arrangement are the hours label and the first colon.
    LinearLayout arrangement = (LinearLayout) ((ViewGroup) column.getChildAt(0)).getChildAt(1);
    assertEquals(100, arrangement.getLayoutParams().height);
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, arrangement.getLayoutParams().width);
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, column.getChildAt(0).getLayoutParams().width);
    // The gravity is masked because it can also carry vertical bits.
    assertEquals(Gravity.CENTER_HORIZONTAL, arrangement.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    assertEquals(34, ((TextView) arrangement.getChildAt(0)).getTextSize(), 0);
    assertEquals(24, ((TextView) arrangement.getChildAt(1)).getTextSize(), 0);
    for (String global : new String[] {"secs", "mins", "hrs"}) {
      assertEquals(0, ((Number) screen.globalVarEnvironment.get(global, null)).intValue());
    }
    // Five seconds with no tick shows the Clock is disabled until Start is clicked.
    seconds(5);
    assertEquals("the clock starts disabled", "Stopwatch Prototype 0 : 00 : 00 Start Reset", shown());
  }

  @Test
  public void startsAndStops() {
    click("Start");
    seconds(3);
    assertEquals("Stopwatch Prototype 0 : 00 : 03 Stop Reset", shown());
    click("Stop");
    seconds(5);
    assertEquals("Stopwatch Prototype 0 : 00 : 03 Start Reset", shown());
  }

  @Test
  public void countsWithCarriesAndPadding() {
    click("Start");
    seconds(5);
    assertEquals("Stopwatch Prototype 0 : 00 : 05 Stop Reset", shown());
    seconds(60);
    assertEquals("Stopwatch Prototype 0 : 01 : 05 Stop Reset", shown());
    seconds(545);
    assertEquals("Stopwatch Prototype 0 : 10 : 10 Stop Reset", shown());
    seconds(2990);
    assertEquals("Stopwatch Prototype 1 : 00 : 00 Stop Reset", shown());
  }

  @Test
  public void resetsWhileRunning() {
    click("Start");
    seconds(65);
    click("Reset");
    seconds(5);
    assertEquals("Stopwatch Prototype 0 : 00 : 00 Start Reset", shown());
    click("Start");
    seconds(2);
    assertEquals("Stopwatch Prototype 0 : 00 : 02 Stop Reset", shown());
  }

  @Test
  public void reportsAFailingHandler() {
    // "abc" can't be coerced to a number, so the first tick's + raises a YailRuntimeError. Its
    // type becomes the alert title and its message becomes the alert text.
    screen.addToGlobalVarEnvironment(Symbol.valueOf("secs"), "abc");
    click("Start");
    seconds(1);
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Bad arguments to +", shadowOf(alert).getTitle().toString());
    assertEquals("The operation + cannot accept the argument: abc", shadowOf(alert).getMessage().toString());
    Button end = alert.getButton(AlertDialog.BUTTON_POSITIVE);
    assertEquals("End Application", end.getText().toString());
    // A failing handler makes dispatchEvent return false instead of throwing.
    assertFalse(screen.dispatchEvent(screen.timer, "timer", "Timer", new Object[0]));
    assertFalse(screen.isFinishing());
    end.performClick();
    // The finish requested by the button click only shows once the looper has run its pending
    // work.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void titlesAnyOtherFailureRuntimeError() {
    // A failure that is not a YailRuntimeError gets the title "Runtime Error" and keeps its own
    // message.
    screen.processException(new IllegalStateException("boom"));
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
    assertEquals("boom", shadowOf(alert).getMessage().toString());
  }

  @Test
  public void routesEventsOnlyToTheComponentBoundToTheName() {
    // The name "timer" is bound to another component, so the screen refuses the event and nothing
    // changes.
    assertFalse(screen.dispatchEvent(screen.btnReset, "timer", "Timer", new Object[0]));
    assertEquals("Stopwatch Prototype 0 : 00 : 00 Start Reset", shown());
    // ghost is not bound on the screen: its Click delegation is dropped at the first event.
    EventDispatcher.registerEventForDelegation(screen, "ghost", "Click");
    assertFalse(EventDispatcher.dispatchEvent(screen.timer, "Click"));
    // The name is bound to the timer, and the handler name is built as component$event, using
    // btnStartStop's click method.
    screen.addToFormEnvironment(Symbol.valueOf("ghost"), screen.timer);
    screen.addToFormEnvironment(Symbol.valueOf("ghost$Click"), screen.btnStartStopClickMethod);
    assertFalse(EventDispatcher.dispatchEvent(screen.timer, "Click"));
    assertEquals("Stopwatch Prototype 0 : 00 : 00 Start Reset", shown());
    EventDispatcher.registerEventForDelegation(screen, "ghost", "Click");
    // Once registered again, a Click raised by the timer runs btnStartStop's handler, which flips
    // the button to Stop.
    assertTrue(EventDispatcher.dispatchEvent(screen.timer, "Click"));
    assertEquals("Stopwatch Prototype 0 : 00 : 00 Stop Reset", shown());
  }

  @Test
  public void appendsSymbols() throws Throwable {
    // The names are concatenated in argument order: "a" and "b" give "ab".
    assertEquals("ab", Screen1.symbolAppend(new Object[] {Symbol.valueOf("a"), Symbol.valueOf("b")}).getName());
  }

  @Test
  public void looksUpTheDefaultBeforeRunAndForUnboundNames() {
    Symbol unbound = Symbol.valueOf("unbound");
    // A Screen1 that was never launched has had no $define, yet the lookup still returns the
    // default.
    assertEquals("default", new Screen1().lookupInFormEnvironment(unbound, "default"));
    assertEquals("default", screen.lookupInFormEnvironment(unbound, "default"));
    assertEquals(Boolean.FALSE, screen.lookupInFormEnvironment(unbound));
  }
}
