// Stand-in for the analytic server's API.
package com.qualara.datamodel;

public enum Role {
	INPUT
}
