/*
 * Runs activities embedded through LocalActivityManager as separate Robolectric controllers, one
 * per id. The first startActivity for an id builds the activity and takes it through create,
 * start, postCreate and resume, then stores it. Later calls with the same id reuse it, and each
 * call makes that controller current. Resume, pause and stop go only to the current activity.
 * Destroy reaches every child and forgets them all.
 */
package zaldario;
import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Test host: Robolectric runs no activities embedded by LocalActivityManager; this starts each one as its own controller. */
@Implements(LocalActivityManager.class)
public class ShadowLocalActivityManager {
  private final Map<String, ActivityController<? extends Activity>> children = new HashMap<>();
  private ActivityController<? extends Activity> current;

  @Implementation
  protected Window startActivity(String id, Intent intent) {
    ActivityController<? extends Activity> c = children.get(id);
    if (c == null) {
      // A new intent for an id already started is ignored; the stored activity is returned as it
      // is.
      c = Robolectric.buildActivity(intent.getComponent() == null ? null : load(intent), intent).create().start().postCreate(null).resume();
      children.put(id, c);
    }
    current = c;
    // The embedded activity's window is handed back for the host to show.
    return c.get().getWindow();
  }

  @SuppressWarnings("unchecked")
  private static Class<? extends Activity> load(Intent intent) {
    try { return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()); }
    catch (ClassNotFoundException e) { throw new RuntimeException(e); }
  }

  @Implementation protected Activity getActivity(String id) { ActivityController<? extends Activity> c = children.get(id); return c == null ? null : c.get(); }
  @Implementation protected Activity getCurrentActivity() { return current == null ? null : current.get(); }
  @Implementation protected void dispatchResume() { if (current != null) current.resume(); }
  @Implementation protected void dispatchPause(boolean finishing) { if (current != null) current.pause(); }
  @Implementation protected void dispatchStop() { if (current != null) current.stop(); }
  /**
   * After the map is cleared, a later startActivity with the same id builds a fresh activity.
   */
  @Implementation protected void dispatchDestroy(boolean finishing) { for (ActivityController<? extends Activity> c : children.values()) c.destroy(); children.clear(); }
}
