// Stand-in for the analytic server's API.
package com.qualara.ae.asl;

public interface AslCompilerMessages {
	String EXPECT_TYPE = "Expected a %s, got: %s";
}
