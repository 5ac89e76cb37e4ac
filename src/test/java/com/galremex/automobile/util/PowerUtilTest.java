/*
 * Checks that PowerUtil reads module permissions from the comma-separated USER_POWER setting. The
 * three listed names turn washPower, repairPower and appointConfirmPower on, and every unlisted
 * module stays off.
 */
package com.galremex.automobile.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PowerUtilTest {

    @Test
    public void powersFollowTheStoredHomePower() {
        PreferencesHelper.setSettingString("USER_POWER", "洗车,维修,预约确认");
        PowerUtil power = PowerUtil.getInstance();

        assertTrue(power.washPower());
        assertTrue(power.repairPower());
        assertTrue(power.appointConfirmPower());
        assertFalse(power.beautyPower());
        assertFalse(power.sellPower());
        assertFalse(power.memberPower());
    }
}
