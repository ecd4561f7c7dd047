// Stand-in for the Facebook SDK's GraphResponse: nothing beyond the answer's JSON is read.
package com.facebook;

public class GraphResponse {
}
