/*
 * Checks, under Robolectric, how the app's model hands messages and events to presenters, using
 * the app's own screens and probes that record each event code. One test starts the model once for
 * two guide screens. One test sends exactly one backend request for a view's request. One test
 * delivers a worker-thread event on the main thread only to registered probes. Each test opens a
 * fresh sandbox first and closes it afterwards.
 */
package com.mvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zaldario.AppSandbox;
import zaldario.application.AppModel;
import zaldario.application.view.ui.GuideActivity;
import zaldario.application.view.ui.HomeActivity;

/** The framework's rules, through the app's own model and screens. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {
    @Before
    public void open() throws Exception {
        // Runs before any screen is built, so each test sees a new backend and cleared singletons.
        AppSandbox.open();
    }

    @After
    public void close() {
        AppSandbox.close();
    }

    @Test
    public void startMessageFromGuideActivityStartsTheModelOnce() {
        AppSandbox.Probe probe = AppSandbox.Probe.attach();
        // The guide screen is built twice, but code 0 must still be counted only once.
        Robolectric.buildActivity(GuideActivity.class).setup();
        Robolectric.buildActivity(GuideActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, probe.count(0));
    }

    @Test
    public void aViewsRequestReachesTheBackendOnceNotTwice() throws Exception {
        Robolectric.buildActivity(GuideActivity.class).setup();
        AppSandbox.Probe probe = AppSandbox.Probe.attach();
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Waiting until both codes appear, then sleeping and idling again, gives a second copy of
        // the request time to arrive before each count is checked as exactly one.
        AppSandbox.idleUntil(() -> probe.count(41) > 0 && probe.count(70) + probe.count(71) > 0);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, probe.count(41));
        assertEquals(1, probe.count(70) + probe.count(71));
    }

    @Test
    public void anEventFromAWorkerThreadReachesRegisteredPresentersOnTheMainThreadOnly() throws Exception {
        AppSandbox.Probe registered = AppSandbox.Probe.attach();
        AppSandbox.Probe gone = AppSandbox.Probe.attach();
        // The second unregister must not disturb the registered probe.
        gone.onHide();
        gone.onHide();
        Thread worker = new Thread(() -> AppModel.getHandler().sendEvent(5));
        worker.start();
        // Joining, then idling the main looper, runs whatever the handler posted from the worker.
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, registered.count(5));
        assertTrue(registered.allOnMainThread);
        assertEquals(0, gone.events.size());
    }
}
