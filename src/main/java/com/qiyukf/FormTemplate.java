/*
 * Maps a form definition from JSON through JsonField keys: its id, title, guide prompt, and the
 * field list under the "fields" key. Each nested FormField carries an id, name, required flag,
 * numeric type, description and show order.
 */
package com.qiyukf;

import java.util.List;

public class FormTemplate implements JsonModel {

    @JsonField("id")
    private long id;

    @JsonField("title")
    private String title;

    @JsonField("guidePrompt")
    private String guidePrompt;

    /**
     * The JSON key is "fields" but the Java name is formFields, so renaming this field must keep
     * the annotation value.
     */
    @JsonField("fields")
    private List<FormField> formFields;

    public List<FormField> getFormFields() {
        return formFields;
    }

    public String getGuidePrompt() {
        return guidePrompt;
    }

    public String getTitle() {
        return title;
    }

    public long getId() {
        return id;
    }

    public static class FormField implements JsonModel {

        @JsonField("id")
        private long id;

        @JsonField("name")
        private String name;

        @JsonField("required")
        private boolean required;

        @JsonField("type")
        private int type;

        @JsonField("description")
        private String description;

        @JsonField("showOrder")
        private int showOrder;

        public String getDescription() {
            return description;
        }

        public boolean isRequired() {
            return required;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }
    }
}
