/*
 * Empty Card subclass; only its class sets it apart from Card.
 */
package com.altafen.iitb.judgement.card;

public class Diamond<T> extends Card<T>{}
