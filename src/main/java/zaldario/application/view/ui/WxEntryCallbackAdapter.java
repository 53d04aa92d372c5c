/*
 * Holds a DetailViewPlus as an ActivityCallback implementation that declares no methods of its
 * own.
 */
package zaldario.application.view.ui;

import zaldario.application.ui.wxapi.ActivityCallback;

final class WxEntryCallbackAdapter implements ActivityCallback {
    final DetailViewPlus detailView;

    WxEntryCallbackAdapter(DetailViewPlus detailView) {
        this.detailView = detailView;
    }

}
