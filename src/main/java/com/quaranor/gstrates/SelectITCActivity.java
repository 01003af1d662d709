/*
 * Shows four input-tax-credit choices and opens DisplayServiceRateActivity for the one tapped.
 * Each button listener passes a fixed label to showProducts, so the stored value is the exact
 * display text rather than a code. showProducts puts that label in the JVM-wide system property
 * "ITC" and resets "percentage" to the text "NULL". SelectServicePercentageActivity does the
 * reverse for the same target.
 */
package com.quaranor.gstrates;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

public class SelectITCActivity extends BaseActivity {
    private Button btnITCInput;
    private Button btnNoITC;
    private Button btnFullITC;
    private Button btnSameRate;

    /**
     * The Intent carries no extras, so the choice travels only through system properties, which
     * last for the whole process until something overwrites them. startActivity returns before the
     * new activity is created, so the values written after it are in place by then.
     */
    public void showProducts(String ITC){
        Intent i = new Intent(context, DisplayServiceRateActivity.class);
        startActivity(i);
        System.setProperty("ITC",ITC);
        System.setProperty("percentage","NULL");
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_itc);
        btnITCInput=(Button)findViewById(R.id.btnITCInput);
        btnNoITC=(Button)findViewById(R.id.btnNoITC);
        btnFullITC=(Button)findViewById(R.id.btnFullITC);
        btnSameRate=(Button)findViewById(R.id.btnSameRate);
        // Both helpers come from BaseActivity and run after every button is bound but before any
        // listener is attached.
        validateLicenseDate();
        showAd();

        // button view related code
        btnITCInput.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                showProducts("ITC of input services");
            }
        });
        btnNoITC.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                showProducts("No ITC");
            }
        });
        btnFullITC.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                showProducts("Full ITC");
            }
        });
        btnSameRate.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // SelectServicePercentageActivity sends the same label, but this screen stores it
                // under "ITC" while that one stores it under "percentage".
                showProducts("Same rate of GST and compensation cess as on supply of similar goods");
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        menuDisplayControl(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu handling is passed to BaseActivity along with the inherited database helper
        // psdDbHelper.
        return accessMenu(item,psdDbHelper);
    }
}
