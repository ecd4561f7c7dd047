package com.facebook;

// Stand-in for the Facebook SDK's GraphResponse: nothing beyond the answer's JSON is read.
public class GraphResponse {
}
