/*
 * Orders cards by suit value alone, ascending; cards of the same suit compare equal.
 */
package com.altafen.iitb.judgement.card;

import java.util.Comparator;

public class CardComprator<card> implements Comparator<Card> {
    @Override
    public int compare(Card obj1, Card obj2) {
        //ascending order
        if(obj1!=null && obj2 !=null) {
            if (obj1.getCardSuit().getValue() > obj2.getCardSuit().getValue())
                return 1;
            else if (obj1.getCardSuit().getValue() < obj2.getCardSuit().getValue())
                return -1;
            else
                return 0;
        }
        // A null on either side compares equal to everything.
        return 0;
    }
}
