// Stand-in for net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor (MagicIndicator): which edge of the title's content a badge is placed from.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    CONTENT_LEFT,
    CONTENT_TOP,
    CONTENT_RIGHT,
    CONTENT_BOTTOM
}
