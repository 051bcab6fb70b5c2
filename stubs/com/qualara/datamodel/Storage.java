// Stand-in for the analytic server's API.
package com.qualara.datamodel;

public enum Storage {
	INT, DOUBLE, STRING
}
