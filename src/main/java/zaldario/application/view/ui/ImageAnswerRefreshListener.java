/*
 * Drives paging of the answer list from pull gestures. A pull-down resets detailView.sortOrder to
 * 1 and a pull-up advances it. Each sends a "Photo.getImageAnswerList" request for ten answers of
 * the static DetailViewPlus.imageId as message 24. DetailViewPlusHandler replaces the list for
 * page 1 and appends for later pages.
 */
package zaldario.application.view.ui;

import android.os.Build;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import zaldario.com.data.AdSlot;

final class ImageAnswerRefreshListener implements
        PullToRefreshBase.OnRefreshListener2 {
    final DetailViewPlus detailView;

    ImageAnswerRefreshListener(DetailViewPlus detailViewPlus) {
        this.detailView = detailViewPlus;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

        AdSlot adSlot = new AdSlot(
                "Photo.getImageAnswerList",
                Build.MODEL);
        detailView.sortOrder = 1;

        adSlot.setImageUrl(DetailViewPlus.imageId);
        adSlot.setPage(detailView.sortOrder);
        adSlot.setPageSize(10);

        detailView.sendMessage(
                (byte) 24, adSlot);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        AdSlot adSlot = new AdSlot(
                "Photo.getImageAnswerList",
                Build.MODEL);
        adSlot.setImageUrl(DetailViewPlus.imageId);
        // Incremented before the request is built, so from page 1 a pull-up asks for page 2.
        detailView.sortOrder++;
        adSlot.setPage(detailView.sortOrder);
        adSlot.setPageSize(10);

        detailView.sendMessage(
                (byte) 24, adSlot);
    }
}
