/*
 * Shows the about screen and wires its share and rate buttons to the shareIt and rateIt methods
 * inherited from BaseActivity. The options menu is inflated from R.menu.menu and adjusted by
 * menuDisplayControl, and each menu selection is passed to accessMenu with the inherited
 * psdDbHelper.
 */
package com.quaranor.gstrates;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

public class AboutApplicationActivity extends BaseActivity {
    
	Button btnShareIt,btnRateIt;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls below, because they look up views
        // inside it.
        setContentView(R.layout.activity_about_application);
         
        btnShareIt=(Button)findViewById(R.id.btnShareIt);
        btnRateIt=(Button)findViewById(R.id.btnRateIt);
        showAd();
        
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
    }
	
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {	
		getMenuInflater().inflate(R.menu.menu, menu);
		menuDisplayControl(menu);
		return true;
	}
 
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Whatever accessMenu returns is passed back to Android as the "handled" result.
		return accessMenu(item, psdDbHelper);
		
	}
}
