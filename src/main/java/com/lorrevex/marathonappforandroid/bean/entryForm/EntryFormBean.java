/*
 * Nests three levels: a list of EntryFormList wrappers, each holding one EntryFormEntityBean with
 * id, name, identCard and isDefault. Every nested type implements Serializable, so the whole tree
 * can go through Java serialization; a nested field whose type did not implement it would make
 * writing the object throw NotSerializableException.
 */
package com.lorrevex.marathonappforandroid.bean.entryForm;

import java.io.Serializable;
import java.util.List;

public class EntryFormBean implements Serializable {
    private List<EntryFormList> entryFormList;

    public List<EntryFormList> getEntryFormList() {
        return entryFormList;
    }

    public static class EntryFormList implements Serializable {
        private EntryFormEntityBean entryFormEntity;

        public EntryFormEntityBean getEntryFormEntity() {
            return entryFormEntity;
        }

        public static class EntryFormEntityBean implements Serializable {
            private String id;
            private String name;
            private String identCard;
            /**
             * Integer rather than int, so it can be null when unset; unboxing getIsDefault() into
             * an int then throws NullPointerException.
             */
            private Integer isDefault;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public String getIdentCard() {
                return identCard;
            }

            public Integer getIsDefault() {
                return isDefault;
            }

            public void setIsDefault(Integer isDefault) {
                this.isDefault = isDefault;
            }
        }
    }
}
