/*
 * Declares a type with no members, usable only as a marker.
 */
package com.daltedex.ads.naga.internal;

public interface AdMarker
{
}
