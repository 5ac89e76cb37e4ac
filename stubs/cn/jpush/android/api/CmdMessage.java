// Stand-in for the push SDK: result of an SDK command (the app reads none of its data).
package cn.jpush.android.api;

/**
 * Empty in this stub, whereas the real SDK's class carries the command result's code and message.
 */
public class CmdMessage {
}
