package com.galremex.automobile.service;

import cn.jpush.android.service.JCommonService;

/**
 * Inherits all behaviour from JPush's JCommonService and adds none.
 */
public class PushService extends JCommonService {}
