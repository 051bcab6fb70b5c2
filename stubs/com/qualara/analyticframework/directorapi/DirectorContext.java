// Stand-in for the analytic server's API.
package com.qualara.analyticframework.directorapi;

public interface DirectorContext {
}
