/*
 * Service base that runs the subclass's setup when the service is created and gives every binding
 * client the subclass's binder.
 */
package com.global.Communication;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Base of a bound in-process service. */
public abstract class Server extends Service {
    public abstract IBinder getBinder();

    public abstract void initialize();

    @Override
    public void onCreate() {
        super.onCreate();
        initialize();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return getBinder();
    }
}
