/*
 * Empty class with no fields, methods or constants, so it adds no behavior to the package.
 */
package com.daltedex.ads.naga.internal;

public class AdConstants {
}
