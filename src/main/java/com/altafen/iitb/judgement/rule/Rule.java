/*
 * Declares an empty rule class with no fields or behaviour.
 */
package com.altafen.iitb.judgement.rule;

public class Rule {
}
