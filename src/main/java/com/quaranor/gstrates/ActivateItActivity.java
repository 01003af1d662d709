/*
 * Lets the user unlock the paid features with an email address and a numeric activation code, or
 * through the automatic route in showAutoActivation. A press on the activate button checks the
 * email with psdDbHelper.emailValidator, then the code with integerValidator, and only when both
 * pass does it ask activateIt whether the pair is accepted. On acceptance it writes free_version =
 * 0 through updateSetting and calls restartNotification. Each outcome colours tvStatus, red for
 * failures and green for success, and shows the same message both there and in a toast.
 */
package com.quaranor.gstrates;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class ActivateItActivity extends BaseActivity {

	EditText txtEmailId = null,txtActivationCode=null;
	Button btnActivateIt = null, btnShareIt = null, btnRateIt = null, btnAutoActivate=null;
	TextView tvStatus = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activate_it);

		btnAutoActivate=(Button)findViewById(R.id.btnAutoActivate);
		txtEmailId = (EditText) findViewById(R.id.txtEmailId);
		txtActivationCode = (EditText) findViewById(R.id.txtActivationCode);
		btnActivateIt = (Button) findViewById(R.id.btnActivateIt);
		btnShareIt = (Button) findViewById(R.id.btnShareIt);
		btnRateIt = (Button) findViewById(R.id.btnRateIt);
		tvStatus = (TextView) findViewById(R.id.tvStatus);

		showAd();

		
		// if user has premium access already 
		if (freeVersion == 0) {
			// move to main activity
			Intent intent = new Intent(context, MainActivity.class);
			// startActivity does not end this activity, so onCreate carries on and still wires the
			// buttons below.
			startActivity(intent);
		}
		
		btnShareIt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				shareIt();
			}
		});
		
		btnRateIt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				rateIt();
			}
		});
		
		btnActivateIt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				boolean activationFlag=false;
				// Both inputs are trimmed first, so " 1234 " is validated and passed on as "1234".
				String email=txtEmailId.getText().toString().trim(),activationCode=txtActivationCode.getText().toString().trim();
				int result=0;
				
				// validate email
				if(!psdDbHelper.emailValidator(email))
				{
					tvStatus.setTextColor(Color.RED);
					Toast
					.makeText(context, getString(R.string.Msg_Enter_Valid_Email),
							Toast.LENGTH_LONG).show();
					tvStatus.setText(getString(R.string.Msg_Enter_Valid_Email));
				}
				// validate activation code
				else if(!psdDbHelper.integerValidator(activationCode))
				{
					tvStatus.setTextColor(Color.RED);
					Toast
					.makeText(context, getString(R.string.Msg_Wrong_code),
							Toast.LENGTH_LONG).show();
					tvStatus.setText(getString(R.string.Msg_Wrong_code));
				}
				else
				{
					// activateIt runs only after both format checks pass.
					activationFlag = activateIt(email,activationCode);
					if(activationFlag){
						// update setting in database
						result=psdDbHelper.updateSetting("free_version", "0");
						
						// Only a return of exactly 1 counts as success; any other value takes the
						// error branch even though activateIt accepted the code.
						if(result==1)
						{
							// show success status
							tvStatus.setTextColor(Color.GREEN);
							Toast
							.makeText(context, getString(R.string.Msg_Free_Success),
									Toast.LENGTH_LONG).show();
							tvStatus.setText(getString(R.string.Msg_Free_Success));
							
							restartNotification();
						}
						else{
							tvStatus.setTextColor(Color.RED);
							Toast
							.makeText(context, getString(R.string.Msg_Something_Wrong),
									Toast.LENGTH_LONG).show();
							tvStatus.setText(getString(R.string.Msg_Something_Wrong));
						}
					}
					// show error
					else{
						tvStatus.setTextColor(Color.RED);
						Toast
						.makeText(context, getString(R.string.Msg_Invalid_Code),
								Toast.LENGTH_LONG).show();
						tvStatus.setText(getString(R.string.Msg_Invalid_Code));
					}
				}
			}
		});
		
		btnAutoActivate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// This route skips the email and code fields entirely.
				showAutoActivation();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {	
		getMenuInflater().inflate(R.menu.menu, menu);
		menuDisplayControl(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return accessMenu(item, psdDbHelper);
	}
}
