// Stand-in for the DSBridge library: the answer of a page function native code called.
package wendu.dsbridge;

public interface OnReturnValue {
    void onValue(String retValue);
}
