// Stand-in for ihsanbal LoggingInterceptor: adds every header given to addHeader to each request.
package com.ihsanbal.logging;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {
    private final Map<String, String> headers;

    private LoggingInterceptor(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.addHeader(header.getKey(), header.getValue());
        }
        return chain.proceed(request.build());
    }

    public static class Builder {
        // A name given twice keeps its last value.
        private final Map<String, String> headers = new LinkedHashMap<>();

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        /**
         * Level, loggable, log type and tags are ignored; this stub logs nothing and only adds
         * headers.
         */
        public Builder setLevel(Level level) {
            return this;
        }

        public Builder loggable(boolean isDebug) {
            return this;
        }

        public Builder log(int type) {
            return this;
        }

        public Builder request(String tag) {
            return this;
        }

        public Builder response(String tag) {
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(new LinkedHashMap<>(headers));
        }
    }
}
