/*
 * Answers whether the logged-in user holds a module power with a substring test on the
 * "USER_POWER" setting. The setting is read fresh on every call, so a newly saved value takes
 * effect at once. The singleton itself holds only the edit power text, which its setter keeps
 * non-null.
 */
package com.galremex.automobile.util;

/**
 * 用户权限。HomeActivity saves the home_power answer (the names of the modules the user may
 * work in, e.g. "洗车,预约,维修,美容") under "USER_POWER"; a power is held when that text names
 * it, the same test HomeActivity uses to build its module menu.
 */
public class PowerUtil {

    public static final String WASH = "洗车";
    public static final String APPOINT = "预约";
    public static final String REPAIR = "维修";
    public static final String BEAUTY = "美容";
    public static final String SELL = "销售";
    public static final String MEMBER = "会员";
    /**
     * 接收线上预约单的权限
     */
    public static final String APPOINT_CONFIRM = "预约确认";

    private static final PowerUtil INSTANCE = new PowerUtil();

    /**
     * 员工编辑权限，serviceUser_edit_power 的结果；空串表示没有
     */
    private String editPower = "";

    private PowerUtil() {
    }

    public static PowerUtil getInstance() {
        return INSTANCE;
    }

    private boolean has(String name) {
        String power = PreferencesHelper.getSettingString("USER_POWER");
        // contains is a substring match, so a saved value of only "预约确认" also satisfies
        // appointPower. An unsaved setting reads as "" and holds none of the powers.
        return power != null && power.contains(name);
    }

    public boolean washPower() {
        return has(WASH);
    }

    public boolean appointPower() {
        return has(APPOINT);
    }

    public boolean repairPower() {
        return has(REPAIR);
    }

    public boolean beautyPower() {
        return has(BEAUTY);
    }

    public boolean sellPower() {
        return has(SELL);
    }

    public boolean memberPower() {
        return has(MEMBER);
    }

    public boolean appointConfirmPower() {
        return has(APPOINT_CONFIRM);
    }

    public void setEditPower(String editPower) {
        // null is stored as "", so the field always holds a string.
        this.editPower = editPower == null ? "" : editPower;
    }
}
