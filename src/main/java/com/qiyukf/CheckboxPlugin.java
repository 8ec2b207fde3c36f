/*
 * Turns list items that start with "[ ]" or "[x]" into a CheckboxMarker followed by the rest of
 * the text; the visitor checks only the first text node of the first paragraph, then visits the
 * item's children.
 */
package com.qiyukf;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CheckboxPlugin implements NodePostProcessor {
    /**
     * "[x] buy milk" gives group 1 "x" and group 2 "buy milk"; at least one whitespace must follow
     * the closing bracket.
     */
    private static final Pattern CHECKBOX_PATTERN = Pattern.compile("^\\[([xX\\s])]\\s+(.*)");

    public static Pattern getCheckboxPattern() {
        return CHECKBOX_PATTERN;
    }

    @Override
    public RangeHolder apply(RangeHolder xr) {
        xr.accept(new CheckboxVisitor());
        return xr;
    }

    public static class CheckboxVisitor extends AbstractNodeVisitor {
        private CheckboxVisitor() {
        }

        @Override
        public void visit(ListItemNode listItem) {
            RangeHolder block = listItem.getFirstChild();
            if (block instanceof ParagraphNode) {
                RangeHolder paragraph = block.getFirstChild();
                if (paragraph instanceof TextNode) {
                    TextNode text = (TextNode) paragraph;

                    Matcher matcher = getCheckboxPattern().matcher(text.getLiteral());
                    if (matcher.matches()) {
                        String checked = matcher.group(1);

                        // Only x or X marks the box checked; a space or tab inside the brackets
                        // gives an unchecked marker.
                        boolean checkboxChecked = (Objects.equals(checked, "X")
                            || Objects.equals(checked, "x"));

                        CheckboxMarker inlineCheckbox = new CheckboxMarker(checkboxChecked);
                        listItem.prependChild(inlineCheckbox);

                        String afterCheckbox = matcher.group(2);
                        // Drops the marker characters, leaving only the text after them.
                        text.setLiteral(afterCheckbox);
                    }
                }
            }

            visitChildren(listItem);
        }
    }
}
