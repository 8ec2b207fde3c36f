/*
 * Holds one timed service-operation record for the BaseEventExtension event model: result code,
 * operation type, target, description, success flag, start and end time. It can be compared
 * strictly with equals or loosely with isSame, copied through an Android Parcel, and flattened to
 * a property map. Callers set startTime and endTime through the setters, and toMap derives the
 * reported duration from them.
 */
package com.qiyukf;

import android.os.Parcel;

import com.qiyukf.nimlib.apm.model.BaseEventExtension;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public abstract class OperationEvent extends BaseEventExtension {


    public OperationEvent() {
    }

    public OperationEvent(Integer code, String operationType, String target, String description, boolean succeed) {
        this.code = code;
        this.operationType = operationType;
        this.target = target;
        this.description = description;
        this.succeed = succeed;
    }

    /**
     * 服务请求结果码。
     */
    private Integer code = null;
    /**
     * 服务操作类型。
     */
    private String operationType = null;
    /**
     * 服务操作对象。
     */
    private String target = null;
    /**
     * 服务请求的描述。
     */
    private String description = null;
    /**
     * 服务请求是否成功。
     */
    private boolean succeed = false;
    /**
     * 请求开始时间
     */
    private long startTime = 0;
    /**
     * 请求结束时间
     */
    private long endTime = 0;

    /**
     * Takes a primitive int, so once this is called the code is non-null and is included in toMap.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    /**
     * 判断两个事件是否一样的标准为2个事件的所有字段完全相等。 如果完全相同，则返回true。
     *
     * @param o
     *            另一个事件。
     * @return 如果两个事件完全相同，返回true。
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass is compared rather than instanceof, so instances of two different subclasses
        // are never equal even with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OperationEvent that = (OperationEvent) o;
        return Objects.equals(code, that.code) && succeed == that.succeed && startTime == that.startTime &&
                endTime == that.endTime && Objects.equals(operationType, that.operationType) &&
                Objects.equals(target, that.target) && Objects.equals(description, that.description);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal events get equal hash codes.
        return Objects.hash(code, operationType, target, description, succeed, this.startTime, this.endTime);
    }

    /**
     * 判断两个事件是否相近事件 比较标准为code、succeed、operationType、target 和 description 如果相同，则返回true。
     *
     * @param event 比较的事件
     * @return 如果相似，则返回true。
     */
    @Override
    public boolean isSame(BaseEventExtension event) {
        if (event instanceof OperationEvent) {
            OperationEvent ev = (OperationEvent) event;
            if (this.equals(ev)) {
                return true;
            } else {
                // Falls back to comparing every field except startTime and endTime, so two runs of
                // the same operation at different times count as the same; unlike equals, the
                // instanceof check lets different subclasses match here.
                return Objects.equals(code, ev.code) && succeed == ev.succeed && Objects.equals(target, ev.target) &&
                        Objects.equals(operationType, ev.operationType) && Objects.equals(description, ev.description);
            }
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match readFromParcel field for field; writeValue records a
        // type tag, so a null code survives the round trip.
        dest.writeValue(this.code);
        dest.writeString(this.operationType);
        dest.writeString(this.target);
        dest.writeString(this.description);
        // The boolean goes out as one byte, 1 or 0, and is read back with any nonzero byte meaning
        // true.
        dest.writeByte(this.succeed ? (byte) 1 : (byte) 0);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
    }

    /**
     * Rebuilds an event from a Parcel filled by writeToParcel, delegating to readFromParcel.
     */
    public OperationEvent(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public void readFromParcel(Parcel in) {
        this.code = (Integer) in.readValue(Integer.class.getClassLoader());
        this.operationType = in.readString();
        this.target = in.readString();
        this.description = in.readString();
        this.succeed = in.readByte() != 0;
        this.startTime = in.readLong();
        this.endTime = in.readLong();
    }

    @Override
    public Map<String, Object> toMap() {
        // Only succeed and duration are always present; the other keys appear only when their
        // field is non-null.
        HashMap<String, Object> properties = new HashMap<>(10);
        properties.put("succeed", this.succeed);
        if (code != null) {
            properties.put("code", code);
        }
        if (operationType != null) {
            properties.put("operation_type", operationType);
        }
        if (target != null) {
            properties.put("target", target);
        }
        if (description != null) {
            properties.put("description", description);
        }
        // Duration is endTime minus startTime, e.g. start 1000 and end 1250 give 250; with neither
        // set it is 0.
        properties.put("duration", endTime - startTime);
        return properties;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
