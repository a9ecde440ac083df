package com.daltedex.lamech.common.model;

/**
 * Base of a request body the push SDK sends to its server.
 */
public class SimpleRequest extends LamechPOJO {
    private static final long serialVersionUID = 1L;
}
