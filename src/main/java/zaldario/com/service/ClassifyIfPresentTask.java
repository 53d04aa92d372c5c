/*
 * Runnable that classifies the service's current bitmap, if there is one, with ZaldarioClassify.a
 * and sends the integer result to the service callback under code 21.
 */
package zaldario.com.service;

import com.zaldario.ZaldarioClassify;

final class ClassifyIfPresentTask
        implements Runnable
{
    final ZaldarioServiceImpl owner;

    ClassifyIfPresentTask(ZaldarioServiceImpl service)
    {
        owner = service;
    }

    @Override
    public final void run()
    {
        // When no bitmap is held, nothing is sent.
        if (owner.bitmap != null)
        {
            int result = ZaldarioClassify.a(owner.bitmap);
            owner.callback.send((byte)21, Integer.valueOf(result));
            return;
        }
    }
}
