/*
 * Lists the operations a channel user manager provides: login, logout and account change; role
 * creation, upgrade and operation reports; extended data; the user centre; and the float menu. Two
 * boolean queries report support for account change and for a user centre.
 */
package com.bririrex.game.interf;

import android.app.Activity;
import android.os.Bundle;

import com.bririrex.game.model.SGRoleParam;

public interface SGUserManagerInf {
	void login(Activity activity, Bundle bundle);

	void logout(Activity activity, Bundle bundle);

	void changeAccount(Activity activity, Bundle bundle);

	boolean isSupportChangeAccount();

	void setUserListener(Activity activity, SGUserListenerInf listener);

	void reportOptData(Activity activity, SGRoleParam param);

	void roleCreate(Activity activity, SGRoleParam param);

	void roleUpgrade(Activity activity, SGRoleParam param);

	void submitExtendData(Activity activity, Bundle bundle);

	void userCenter(Activity activity);

	boolean isHasUserCenter();

	void showFloatMenu(Activity activity);

	void hideFloatMenu(Activity activity);
}
