package zaldario;
import android.widget.ViewAnimator;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Test host: replaces Robolectric's own ViewAnimator shadow, which keeps its own displayed child, so that Android's ViewAnimator code runs. */
@Implements(ViewAnimator.class)
public class ShadowViewAnimator extends ShadowViewGroup {
}
