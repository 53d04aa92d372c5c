/*
 * Applies message-list results to MessageView. Event 68 delivers a page of messages and event 69 a
 * failure with an error text; each is read from the model under the same code, and both end the
 * list's refresh indicator. onShow registers the callback and then calls view.self.onChanged(),
 * while onHide only unregisters it.
 */
package zaldario.application.view.ui;


import com.mvc.ViewPresenter;

import zaldario.com.util.Logger;

import java.util.ArrayList;
import java.util.List;

final class MessageViewCallback extends ViewPresenter
{
  final MessageView view;

  MessageViewCallback(MessageView view)
  {
    this.view = view;
  }

  @Override
  public final ViewPresenter getPresenter()
  {
    return this.view.messageCallback;
  }

  @Override
  public final void onDataChanged(int event)
  {
    switch (event)
    {
    case 68:
      {
        Logger.debug(this.view.tag, "DATA_GET_APPMESSAGE_SUCCESSFUL");
        List list = (List)this.view.messageCallback.getPresenter().getModel().getData(68);
        Logger.debug(this.view.tag, "listAppMessage:" + list);
        // A null list leaves the adapter unchanged, but the adapter is still notified and the
        // refresh still ends. With pageNumber 1 the messages are replaced; with pageNumber 3 a
        // page of 10 is added to the rows already shown.
        if (list != null)
        {
          if (this.view.pageNumber == 1)
            this.view.adapter.setMessages(list);
          else
            this.view.adapter.addMessages(list);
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
        String error = (String)this.view.messageCallback.getPresenter().getModel().getData(69);
        Logger.debug(this.view.tag, "error:" + error);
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
