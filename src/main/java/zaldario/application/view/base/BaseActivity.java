/*
 * Base activity that slides screens in and out: every startActivity call and every finish runs
 * through these methods to add a transition. finish picks the transition by finishMode, which
 * defaults to the pop slide.
 */
package zaldario.application.view.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import zaldario.application.ui.R;

public abstract class BaseActivity extends Activity {

    private FinishMode finishMode = FinishMode.FINISH_POP;

    protected final String tag;

    {
        // Runtime class name, so each subclass gets its own name.
        tag = getClass().getName();
    }

    public final void finishWithAnimation() {
        // Calls super.finish directly, since the overridden finish would route back here.
        super.finish();
        overridePendingTransition(R.anim.slide_in_left,
                R.anim.slide_out_right);
    }


    public final void startWithAnimation(Intent intent) {
        // Uses the superclass method, because startActivity below calls this one.
        super.startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_left);
    }

    public final void setFinishMode(FinishMode mode) {
        this.finishMode = mode;
    }

	@Override
    public void finish() {
        switch (finishMode) {
            case FINISH_POP:
                finishWithAnimation();
                break;
            case FINISH_DISMISS:
                super.finish();
                overridePendingTransition(R.anim.none,
                        R.anim.slide_out_bottom);
                break;
            // Any other mode finishes with the system's default transition.
            default:
                super.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void startActivity(Intent intent) {
        startWithAnimation(intent);
    }
}
