package valvadex.ai_peterwonkowhitehouse.timer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does the host's part, as Android would, under Robolectric. It launches the activity
 * that the manifest names as the launcher and prints what the screen shows: its title, then each
 * visible text in layout order. No test.
 */
@RunWith(RobolectricTestRunner.class)
public class Screen1Launch {
  static Activity launch() throws ClassNotFoundException {
    Context app = RuntimeEnvironment.getApplication();
    // This gives null when the manifest names no launcher activity, and the next line then throws
    // NullPointerException.
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    // setup() takes the activity through create, start and resume. The screen's $define has
    // therefore run, and its views exist, before get returns.
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  /** Each visible text in the view, in layout order. */
  static List<String> texts(View view) {
    List<String> texts = new ArrayList<>();
    // An invisible or gone view hides its whole subtree, so its children are not visited.
    if (view.getVisibility() != View.VISIBLE) {
      return texts;
    }
    // Button extends TextView, so button captions are collected as well.
    if (view instanceof TextView) {
      texts.add(((TextView) view).getText().toString());
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
      }
    }
    return texts;
  }

  @Test
  public void start() throws Exception {
    Activity screen = launch();
    System.out.println(screen.getTitle());
    texts(screen.findViewById(android.R.id.content)).forEach(System.out::println);
  }
}
