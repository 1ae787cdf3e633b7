package com.belrelia.sdk.ui.activities.flashseats;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.belrelia.sdk.core.analytics.AnalyticsManager;
import com.belrelia.sdk.core.events.flashseats.OnLogoutListener;
import com.belrelia.sdk.core.managers.ConnectionManager;
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.LogoutResponse;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.activities.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * This is the base screen for the sign-out, terms and privacy menu items. It sets no layout of its
 * own.
 */
public class FlashSeatsActivity extends BaseActivity {


	//region Constants
	private static final String KEY_TITLE = "TITLE";
	private static final String KEY_URL = "URL";
	//endregion

	//region Private Methods

	/**
	 * This method logs out the user and navigates to the login activity. If there is no connection or the
	 * log out fails, we execute handleOfflineScenario
	 */
	private void logoutUser(){

		// When offline, no server logout is attempted and handleOfflineScenario takes over.
		if (!ConnectionManager.getInstance().isConnected()) {
			handleOfflineScenario();
			return;
		}
		UserManager.getInstance().logout(new OnLogoutListener() {
			@Override
			public void onLogoutFailure(LogoutResponse logoutResponse) {
				handleOfflineScenario();
			}

			@Override
			public void onLogoutSuccess(LogoutResponse logoutResponse) {
				// Local user data is cleared only after the server confirms the logout.
				UserManager.getInstance().clearUserData();
				Intent loginIntent = new Intent(FlashSeatsActivity.this, LoginActivity.class);
				// NEW_TASK with CLEAR_TASK empties the task, so Back cannot return to signed-in
				// screens.
				loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(loginIntent);
			}
		});


	}

	/**
	 * This method shows the webview activity with the details in the method parameter
	 * @param url
	 * @param title
	 */
	private void showWebView(String url, String title){
		Intent webViewIntent = new Intent(BaseActivity.getCurrentInstance(), WebViewActivity.class);
		// NO_HISTORY drops the web page from the back stack once it is left.
		webViewIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		webViewIntent.putExtra(KEY_URL, url);
		webViewIntent.putExtra(KEY_TITLE, title);
		BaseActivity.getCurrentInstance().startActivity(webViewIntent);
	}
	//endregion

	//region BaseActivity Overrides
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}


	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// This always returns true, so the menu is shown every time.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();

		if(id == R.id.menu_terms_and_conditions){
			showWebView("http://mobile-terms.ticketing.example/mobiletermsandconditions.html", getResources().getString(R.string.title_menu_item_t_and_c));
			return true;
		}

		if(id == R.id.menu_privacy_policy){
			showWebView("https://www.ticketing.example/PrivacyPolicy.aspx?ss=0", getResources().getString(R.string.title_menu_item_privacy_policy));
			return true;
		}

		if (id == R.id.menu_sign_out) {

			//Tracking of the sign out event
			Map<String, String> data = new HashMap<String, String>();
			data.put("events", "event162");

			// The event is tracked before the logout attempt, so it is recorded even when logout
			// fails or the device is offline.
			AnalyticsManager.getInstance().trackPageView("top navigation bar", data);

			logoutUser();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	//endregion
}
