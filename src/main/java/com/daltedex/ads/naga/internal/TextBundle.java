/*
 * Plain holder for a title, a subtitle and a list of text items, with no behaviour of its own.
 */
package com.daltedex.ads.naga.internal;

import java.util.List;

public class TextBundle {
    public String title;
    public String subtitle;
    public List<String> items;
}
