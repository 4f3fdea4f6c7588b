/*
 * Turns a rating into five star characters: filled for the first num positions and hollow for the
 * rest.
 */
package com.dradator.utils.tools;

/**
 * transfer number to *
 */
public class JStar {

    public static String parser(int num) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < 5; i++) {
            // For example, num 3 gives ★★★☆☆. Zero or less gives five hollow stars, and 5 or more
            // gives five filled ones.
            stringBuffer.append(i < num ? "\u2605" : "\u2606");
        }
        return stringBuffer.toString();
    }
}
