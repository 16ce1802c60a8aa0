// Stand-in for ihsanbal LoggingInterceptor: the log levels callers pass to the builder.
package com.ihsanbal.logging;

public enum Level {
    NONE, BASIC, HEADERS, BODY
}
