/*
 * Declares an empty class for online hand data.
 */
package com.altafen.iitb.judgement.state;

public class OnlineHandInfo {
}
