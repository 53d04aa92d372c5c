package zaldario.application.ui.wxapi;

/** Marks a receiver of share results; the shares report none back. */
public interface ActivityCallback {
}
