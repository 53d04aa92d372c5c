package zaldario.application.view.base;

/**
 * Scroll phases; the gesture handler reports touch scroll on every scroll event.
 */
public enum ScrollState {

     /**
      * There is no scrolling going on currently.
      */
	SCROLL_STATE_IDLE,
     /**
      * Currently touch scrolling
      */
	SCROLL_STATE_TOUCH_SCROLL,
     /**
      * Fling on its way
      */
	SCROLL_STATE_FLING

}
