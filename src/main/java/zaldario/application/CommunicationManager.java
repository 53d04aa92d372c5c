/*
 * Adds nothing to Communicator; it only passes the context and response listener to the superclass
 * constructor.
 */
package zaldario.application;

import android.content.Context;

import com.global.Communication.Communicator;
import com.global.Communication.ResponseListener;

public final class CommunicationManager extends Communicator {

	public CommunicationManager(final Context context, ResponseListener cb) {
		super(context, cb);
	}

}
