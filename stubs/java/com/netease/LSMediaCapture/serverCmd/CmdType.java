// Stand-in for the NetEase live-capture SDK (com.netease.LSMediaCapture.serverCmd.CmdType): the kinds of server command.
package com.netease.LSMediaCapture.serverCmd;

public enum CmdType {
    PING,
    TRACEROUTE
}
