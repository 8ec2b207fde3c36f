/*
 * One eagerly created instance holds a single Config, which in turn holds one TextColorConfig;
 * getConfig returns the same object on every call, so all callers share it.
 */
package com.qiyukf;

/**
 * 界面主题颜色；未下发自定义主题时使用默认颜色
 */
public class ThemeConfigHolder {

    private static final ThemeConfigHolder instance = new ThemeConfigHolder();

    private final Config config = new Config();

    public static ThemeConfigHolder getInstance() {
        return instance;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        private final TextColorConfig textColorConfig = new TextColorConfig();
        /**
         * Fields are private with no setters in this class, so nothing here changes these
         * defaults.
         */
        private String backgroundColor = "#FFFFFF";

        public TextColorConfig getTextColorConfig() {
            return textColorConfig;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }
    }

    public static class TextColorConfig {
        private String mainTextColor = "#222222";
        private String subTextColor = "#999999";

        public String getMainTextColor() {
            return mainTextColor;
        }

        public String getSubTextColor() {
            return subTextColor;
        }
    }
}
