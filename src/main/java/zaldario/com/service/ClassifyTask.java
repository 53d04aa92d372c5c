/*
 * Runnable started by setBitmap on a new thread; it classifies owner.bitmap with
 * ZaldarioClassify.a and sends the boxed integer result under code 21.
 */
package zaldario.com.service;

import com.zaldario.ZaldarioClassify;

final class ClassifyTask
        implements Runnable
{
    final ZaldarioServiceImpl owner;

    ClassifyTask(ZaldarioServiceImpl service)
    {
        owner = service;
    }

    @Override
    public final void run()
    {
        // Reads the bitmap when the thread runs, not when the task was built.
        int result = ZaldarioClassify.a(owner.bitmap);
        owner.callback.send((byte)21, Integer.valueOf(result));
    }
}
