// Stand-in for Facebook login: the answer to a Graph request.
package com.facebook;

public class GraphResponse {
    GraphResponse() {
    }
}
