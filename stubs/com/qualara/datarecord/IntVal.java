// Stand-in for the analytic server's API.
package com.qualara.datarecord;

@SuppressWarnings("serial")
public class IntVal extends DataVal {
	public IntVal(int value) {
		super(value);
	}
}
