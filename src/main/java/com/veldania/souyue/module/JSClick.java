/*
 * Declares an empty class; DialogPlusHelper takes it as a parameter.
 */
package com.veldania.souyue.module;

public class JSClick {
}
