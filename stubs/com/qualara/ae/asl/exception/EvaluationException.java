// Stand-in for the analytic server's API.
package com.qualara.ae.asl.exception;

import com.qualara.utilities.i18n.LocMsg;

@SuppressWarnings("serial")
public class EvaluationException extends RuntimeException {
	public EvaluationException(LocMsg msg) {
		super(msg.toString());
	}
}
