/*
 * Server subclass whose initialize gets the ZaldarioServiceImpl singleton, passing itself as the
 * Context. getBinder hands that singleton out, and returns null until initialize has run.
 */
package zaldario.com.service;

import android.os.IBinder;
import android.util.Log;

import com.global.Communication.Server;

public class ZaldarioService extends Server
{
	ZaldarioServiceImpl impl = null;

	@Override
	public final IBinder getBinder() 
	{
		return impl;
	}
	
	@Override
	public final void initialize()
	{
		Log.e("SafcService","Create()");
		impl = ZaldarioServiceImpl.getInstance(this);
	}
}
