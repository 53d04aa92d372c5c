package zaldario.application.view.ui;

/**
 * All page-change callbacks are left empty, so the guide pager has no indicator.
 */
final class GuideViewPageChangeListener implements android.support.v4.view.bo {
	GuideViewPageChangeListener(GuideView guideView) {
		super();
		this.guideView = guideView;
	}

	public final void a(int arg0) {
	}
	
	public final void a(int arg0, float arg1) {
	}

	public final void b(int arg0) {
	}

	final GuideView guideView;
}
