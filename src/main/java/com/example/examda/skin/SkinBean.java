package com.example.examda.skin;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The skin's config file (JSON, read with Gson): the bottom bar's background image and colour and
 * one item per home tab with its normal and selected icon file names, its title and the title's
 * colours.
 */
public class SkinBean implements Serializable {
    /**
     * Gson fills fields by name, so each field name must stay equal to its JSON key,
     * "selecttitleColor" included. A key absent from the file leaves its field null.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String bgImageName;
        private String bgImageColorName;
        private ArrayList<ItemsBean> items;

        public String getBgImageName() {
            return bgImageName;
        }

        public String getBgImageColorName() {
            return bgImageColorName;
        }

        /**
         * Null when the config has no "items" key, so callers must check before iterating.
         */
        public ArrayList<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean implements Serializable {
            private String normal;
            private String selectImg;
            private String titleName;
            private String titleColor;
            private String selecttitleColor;

            public String getNormal() {
                return normal;
            }

            public String getSelectImg() {
                return selectImg;
            }

            public String getTitleName() {
                return titleName;
            }

            public String getTitleColor() {
                return titleColor;
            }

            public String getSelecttitleColor() {
                return selecttitleColor;
            }
        }
    }
}
