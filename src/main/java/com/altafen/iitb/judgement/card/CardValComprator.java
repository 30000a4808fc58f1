/*
 * Orders cards of the same suit by value, highest first.
 */
package com.altafen.iitb.judgement.card;

import java.util.Comparator;

public class CardValComprator<card> implements Comparator<Card> {
    @Override
    public int compare(Card obj1, Card obj2) {
        //descending order of value within the same suit
        if(obj1!=null && obj2 !=null) {
            // Cards of different suits return 0, so a stable sort such as List.sort keeps their
            // existing relative order.
            if (obj1.getCardSuit().getValue() == obj2.getCardSuit().getValue() && obj1.value.getValue()>obj2.value.getValue())
                return -1;
            else if (obj1.getCardSuit().getValue() == obj2.getCardSuit().getValue() && obj1.value.getValue()<obj2.value.getValue())
                return 1;
            else
                return 0;
        }
        return 0;
    }
}
