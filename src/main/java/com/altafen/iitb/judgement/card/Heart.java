/*
 * Empty Card subclass; only its class sets it apart from Card.
 */
package com.altafen.iitb.judgement.card;

public class Heart<T> extends Card<T> {}
