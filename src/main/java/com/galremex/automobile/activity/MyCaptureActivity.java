/*
 * Subclass of CaptureActivity that adds nothing of its own.
 */
package com.galremex.automobile.activity;

import com.myuluo.zxing.CaptureActivity;

public class MyCaptureActivity extends CaptureActivity {
}
