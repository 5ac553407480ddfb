/*
 * Reports whether a user is logged in by delegating to UserStateUtils, which checks for a
 * non-empty user id.
 */
package account;

import com.veldania.souyue.utils.UserStateUtils;

public class LoginChecker {
	public static boolean isLogin() {
		return UserStateUtils.isLogin();
	}
}
