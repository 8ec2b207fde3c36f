package com.lorrevex.marathonappforandroid.bean.route;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A route sent by the server, a push or a QR code: the screens to open, in order.
 */
public class RouterEntity implements Serializable {
    private List<JumpEntity> jumpList;

    public List<JumpEntity> getJumpList() {
        return jumpList;
    }

    public void setJumpList(List<JumpEntity> jumpList) {
        this.jumpList = jumpList;
    }

    public static class JumpEntity implements Serializable {
        private String pattern;
        private Map<String, String> param;

        public String getPattern() {
            return pattern;
        }

        public void setPattern(String pattern) {
            this.pattern = pattern;
        }

        public Map<String, String> getParam() {
            return param;
        }

        public void setParam(Map<String, String> param) {
            this.param = param;
        }
    }
}
