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

    public abstract void start2();
    public abstract void stop();
    public abstract Boolean isRunning();

    public abstract void dispatchCommand(AdSlot request);

    public abstract void setBitmap(Bitmap bitmap);

    public abstract ArrayList getRecords();
}
