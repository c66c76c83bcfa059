/*
 * The gift box data, with nested Gift entries, both holding only public fields.
 */
package net.duohuo.magappx.main.user.model;

import java.util.List;

/**
 * The gifts a user received, for the gift box of the user's home page: how many in all, and the
 * gifts with their picture and count.
 */
public class GiftBean {

    /**
     * Kept apart from list, not summed from each Gift's num.
     */
    public int total;

    public List<Gift> list;

    /**
     * One kind of gift received: its picture and how many.
     */
    public static class Gift {

        /**
         * The picture of one kind of gift, as given.
         */
        public String pic;

        public int num;
    }
}
