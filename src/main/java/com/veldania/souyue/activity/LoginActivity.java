// Stand-in for the sign-in service: the user id typed here becomes the logged-in user.
package com.veldania.souyue.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.veldania.souyue.utils.UserManager;

public class LoginActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EditText userId = new EditText(this);
		userId.setSingleLine();
		userId.setOnEditorActionListener((view, action, event) -> {
			UserManager.getInstance().setUserId(view.getText().toString());
			finish();
			return true;
		});
		setContentView(userId);
	}
}
