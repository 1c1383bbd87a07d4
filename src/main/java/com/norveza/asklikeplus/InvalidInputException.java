/*
 * Defines an unchecked exception for bad input, with or without a message.
 */
package com.norveza.asklikeplus;

public class InvalidInputException extends IllegalArgumentException {

    public InvalidInputException(String s) {
        super(s);
    }

    public InvalidInputException() {
    }

}
