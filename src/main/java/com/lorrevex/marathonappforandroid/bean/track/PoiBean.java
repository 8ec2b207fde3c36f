package com.lorrevex.marathonappforandroid.bean.track;

import java.util.List;

/**
 * A point of a route: a scene (type 0) or a supply point, its place and the voice clips
 * announced there (prefix, subtypes, then its own clip named by id).
 */
public class PoiBean {
    private String id;
    private int type;
    private int seq;
    private int prefix;
    private List<String> subtypes;
    private Loc loc;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getSeq() {
        return seq;
    }

    public int getPrefix() {
        return prefix;
    }

    public List<String> getSubtypes() {
        return subtypes;
    }

    public Loc getLoc() {
        return loc;
    }

    public static class Loc {
        private double lat;
        private double lon;

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }
    }
}
