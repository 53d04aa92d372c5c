/*
 * Abstract Binder that also implements IOSBase and declares the operations ZaldarioServiceImpl
 * provides. These are state and version queries, first-run flags, logout, command dispatch,
 * setting a bitmap and gallery record lookup.
 */
package zaldario.com.service;

import android.graphics.Bitmap;
import android.os.Binder;

import com.global.Communication.IOSBase;

import zaldario.com.data.AdSlot;

import java.util.ArrayList;

public abstract class ServiceBase extends Binder
    implements IOSBase
{

    public abstract int getState();
    public abstract int getVersion();

    public abstract void logout();
    public abstract void markFirstRun();
    public abstract Boolean isFirstRunDone();

    public abstract void dispatchCommand(AdSlot request);

    public abstract void setBitmap(Bitmap bitmap);

    public abstract ArrayList getRecords();
}
