/*
 * Android Handler bound to the service instance; its no-argument Handler constructor ties it to
 * the Looper of the thread that builds it.
 */
package zaldario.com.service;

import android.os.Handler;
import android.os.Message;

final class MessageHandler extends Handler
{
    final ZaldarioServiceImpl owner;

    MessageHandler(ZaldarioServiceImpl service)
    {
        super();
        owner = service;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        switch (msg.what)
        {
            default:
                break;
        }
    }
}
