package zaldario.application.view.ui;

import android.os.Message;

import com.mvc.ViewPresenter;

import zaldario.com.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies message list results to the pull-to-refresh list.
 */
final class MessageViewCallback extends ViewPresenter
{
  final MessageView view;

  MessageViewCallback(MessageView paramMessageView)
  {
    this.view = paramMessageView;
  }

  @Override
  public final ViewPresenter getPresenter()
  {
    return this.view.messageCallback;
  }

  @Override
  public final void onDataChanged(int paramInt)
  {
    Message.obtain();
    switch (paramInt)
    {
    case 68:
      {
        Logger.debug(this.view.tag, "DATA_GET_APPMESSAGE_SUCCESSFUL");
        List localList = (List)this.view.messageCallback.getPresenter().getModel().getData(68);
        Logger.debug(this.view.tag, "listAppMessage:" + localList);
        // On success, page 1 replaces the adapter items and later pages are appended. A null list
        // leaves the items unchanged.
        if (localList != null)
        {
          if (this.view.pageNumber == 1)
            this.view.adapter.setMessages(localList);
          else
            this.view.adapter.addMessages(localList);
        }
        this.view.adapter.notifyDataSetChanged();
        this.view.listView.onRefreshComplete();
        break;
      }
    case 69:
      {
        Logger.debug(this.view.tag, "DATA_GET_APPMESSAGE_FAILURE");
        // If page 1 fails, the list is emptied, and later pages are appended to it. If a later
        // page fails, the rows already shown are kept.
        if (this.view.pageNumber == 1)
          this.view.adapter.setMessages(new ArrayList());
        this.view.adapter.notifyDataSetChanged();
        this.view.listView.onRefreshComplete();
        String str = (String)this.view.messageCallback.getPresenter().getModel().getData(69);
        Logger.debug(this.view.tag, "error:" + str);
        this.view.listView.onRefreshComplete();
        break;
      }
    default:
      break;
    }
  }

  @Override
  public final void onHide()
  {
    this.view.messageCallback.unregister();
  }

  @Override
  public final void onShow()
  {
    this.view.messageCallback.register();
    this.view.self.onChanged();
  }
}
