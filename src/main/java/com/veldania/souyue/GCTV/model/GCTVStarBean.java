/*
 * Declares an empty model class with no fields or behaviour.
 */
package com.veldania.souyue.GCTV.model;

public class GCTVStarBean {
}
