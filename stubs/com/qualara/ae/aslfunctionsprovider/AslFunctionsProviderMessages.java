// Stand-in for the analytic server's API.
package com.qualara.ae.aslfunctionsprovider;

public interface AslFunctionsProviderMessages {
	String MISSING_PARAMETER = "Missing parameter: %s";
	String INVALID_PARAMETER = "Invalid parameter: %s";
	String INVALID_FIELD_NAME = "Invalid field name: %s";
}
