/*
 * Empty Card subclass; only its class sets it apart from Card.
 */
package com.altafen.iitb.judgement.card;

public class Spade<T> extends Card<T> {

}
