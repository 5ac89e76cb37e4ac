package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * Serializable result of the ID card recognition. Nothing reads its fields yet.
 */
public class M_IDCard implements Serializable {
}
