// Stand-in for the analytic server's API.
package com.qualara.datarecord;

import java.io.Serializable;

public interface Record extends Serializable {
	DataVal getField(int pos);

	int getNumFields();
}
