/*
 * Model for the "detail_view" template. It holds a thumbnail that reuses CardTemplate.Group and a
 * Detail made of a label plus rows, where each row is a list of DetailItem pairs. Every pair holds
 * a left and a right CardTemplate.CardItem.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.BaseTemplate;
import com.qiyukf.JsonModel;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;
import com.qiyukf.JsonField;

import java.util.List;

@TmpId("detail_view")
public class CardDetailTemplate extends BaseTemplate {

    @JsonField("detail")
    private Detail detail;

    @JsonField("thumbnail")
    private CardTemplate.Group thumbnail;

    public Detail getDetail() {
        return detail;
    }

    public CardTemplate.Group getThumbnail() {
        return thumbnail;
    }

    public static class Detail implements JsonModel {

        @JsonField("label")
        private String label;

        /**
         * The outer list holds rows and the inner list holds the DetailItem pairs in one row.
         */
        @JsonField("list")
        private List<List<DetailItem>> list;

        public String getLabel() {
            return label;
        }

        public List<List<DetailItem>> getList() {
            return list;
        }

        public static class DetailItem implements JsonModel {

            @JsonField("left")
            private CardTemplate.CardItem left;

            @JsonField("right")
            private CardTemplate.CardItem right;

            /**
             * Builds a new two-element array on each call, with left at index 0 and right at index
             * 1. The fields are placed in it as they are, so a side that was never set comes back
             * as null in its slot.
             */
            public CardTemplate.CardItem[] getCardItems() {
                return new CardTemplate.CardItem[]{left, right};
            }
        }
    }
}
