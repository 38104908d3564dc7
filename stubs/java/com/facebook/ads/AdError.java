// Stand-in for the Audience Network SDK's AdError: the error given to onError. This stand-in never
// fails a load, so nothing creates one unless a test does.
package com.facebook.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
