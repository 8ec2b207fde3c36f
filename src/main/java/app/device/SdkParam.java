/*
 * Holds the rule values that SystemInfo.parseSdkParam reads from a server reply.
 */
package app.device;

public class SdkParam {
    public int uploadLog = 0;
    public boolean speedTest = false;
    public boolean resSwitch = false;
    public int qosType;
    public String cmds;
}
