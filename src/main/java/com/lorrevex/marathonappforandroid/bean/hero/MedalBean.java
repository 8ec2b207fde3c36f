/*
 * Holds one medal's identity, text, images and obtain state, with a getter and setter for every
 * field. The thirteen-argument constructor sets all fields in declaration order, starting with
 * dbId. The no-argument constructor leaves every field at its default. Callers of the long
 * constructor must pass arguments in that exact order, because several neighbouring parameters
 * share a type and a swap still compiles.
 */
package com.lorrevex.marathonappforandroid.bean.hero;

/**
 * A medal; also a greenDAO entity (MedalBeanDao), dbId being its row id.
 */
public class MedalBean {
    /**
     * dbId is a primitive long, so it is never null and starts at 0 with the no-argument
     * constructor.
     */
    private long dbId;
    private String id;
    private String name;
    private int type;
    private int weight;
    private int status;
    private String img;
    private String unlockDesc;
    private String comment;
    private String typeName;
    private int obtain;
    private String icon;
    private String obtainTime;
    public MedalBean() {
    }

    /**
     * Parameters of the same type sit next to each other (type, weight and status as ints; img,
     * unlockDesc, comment and typeName as strings), so mixing up their order compiles but stores
     * wrong values.
     */
    public MedalBean(long dbId, String id, String name, int type, int weight, int status, String img,
                     String unlockDesc, String comment, String typeName, int obtain, String icon, String obtainTime) {
        this.dbId = dbId;
        this.id = id;
        this.name = name;
        this.type = type;
        this.weight = weight;
        this.status = status;
        this.img = img;
        this.unlockDesc = unlockDesc;
        this.comment = comment;
        this.typeName = typeName;
        this.obtain = obtain;
        this.icon = icon;
        this.obtainTime = obtainTime;
    }

    /**
     * obtain is 1 once the medal is won.
     */
    public boolean isObtain() {
        // Any value other than exactly 1, including 0, 2 or a negative, gives false; for example,
        // obtain 2 returns false.
        return 1 == obtain;
    }

    public long getDbId() {
        return dbId;
    }

    public void setDbId(long dbId) {
        this.dbId = dbId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUnlockDesc() {
        return unlockDesc;
    }

    public void setUnlockDesc(String unlockDesc) {
        this.unlockDesc = unlockDesc;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getObtain() {
        return obtain;
    }

    public void setObtain(int obtain) {
        this.obtain = obtain;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getObtainTime() {
        return obtainTime;
    }

    public void setObtainTime(String obtainTime) {
        this.obtainTime = obtainTime;
    }
}
