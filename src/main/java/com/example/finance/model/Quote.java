/*
 * Holds an immutable pair of a quote's author and its text.
 */
package com.example.finance.model;

public final class Quote {

    public Quote(String author, String text) {
        this.author = author;
        this.text = text;
    }

    public final String author;
    public final String text;
}
