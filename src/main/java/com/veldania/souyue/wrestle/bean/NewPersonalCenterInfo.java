/*
 * Profile data that Gson fills from the user/info response. Each private field is matched to a
 * JSON key of the same name, and absent keys leave 0 or null.
 */
package com.veldania.souyue.wrestle.bean;

public class NewPersonalCenterInfo {
	private int followers, following, isFans;
	private String nickname, signature, head_img;

	public int getFollowers() { return followers; }
	public int getFollowing() { return following; }
	public String getNickname() { return nickname; }
	public String getSignature() { return signature; }
	public int getIsFans() { return isFans; }
	public String getHead_img() { return head_img; }
}
