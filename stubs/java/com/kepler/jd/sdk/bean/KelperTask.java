/* Stand-in for the JD Kepler SDK: handle of a page-open request (the request finishes at once here, so it has nothing to cancel). */
package com.kepler.jd.sdk.bean;

public class KelperTask {
}
