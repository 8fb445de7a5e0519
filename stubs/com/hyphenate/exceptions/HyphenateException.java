/*
 * Stand-in for the Hyphenate chat SDK (not served): a failed call to the chat service.
 */
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    public HyphenateException(String description) {
        super(description);
    }
}
