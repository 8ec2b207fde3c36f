/*
 * Event carrying either a badge count with display text for one tab type (TYPE_MATCH or TYPE_MINE)
 * or only a refresh flag; the constructor used decides which fields are filled.
 */
package com.lorrevex.marathonappforandroid.eventbus;

public class BadgeNumberUpdateEvent {
    public static final int TYPE_MATCH = 0;
    public static final int TYPE_MINE = 1;

    public int type;
    public int number;
    public String content;
    public boolean refresh;

    public BadgeNumberUpdateEvent() {
    }

    public BadgeNumberUpdateEvent(int type, int number) {
        this.type = type;
        this.number = number;
        // Defaults the text to the number in decimal; for example, 12 gives "12".
        this.content = String.valueOf(number);
    }

    public BadgeNumberUpdateEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public BadgeNumberUpdateEvent(int type, int number, String content) {
        this(type, number);
        // Runs the two-argument constructor first, then replaces its default text with content,
        // which need not match the number.
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public int getNumber() {
        return number;
    }

    public int getType() {
        return type;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void setType(int type) {
        this.type = type;
    }
}
