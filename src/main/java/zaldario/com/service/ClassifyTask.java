package zaldario.com.service;

import com.zaldario.ZaldarioClassify;

final class ClassifyTask
        implements Runnable
{
    final ZaldarioServiceImpl owner;

    ClassifyTask(ZaldarioServiceImpl hiservice)
    {
        owner = hiservice;
    }

    @Override
    public final void run()
    {
        int result = ZaldarioClassify.a(owner.bitmap);
        owner.callback.send((byte)21, Integer.valueOf(result));
    }
}
