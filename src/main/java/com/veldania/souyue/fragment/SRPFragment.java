/*
 * Declares a callback interface that receives a boolean attach-top flag.
 */
package com.veldania.souyue.fragment;

public class SRPFragment {
	public interface OnAttachTopListener {
		void onAttachTop(boolean attachTop);
	}
}
