/*
 * Offers the service GST rate choices: five of the buttons send a value to showProducts, and the 0
 * percent button opens an exempted-services search. showProducts writes the value to the system
 * property "percentage" and resets "ITC" to the text "NULL". Only then does it start
 * DisplayServiceRateActivity, the same screen SelectITCActivity opens with the roles of the two
 * properties swapped. Rates are whole numbers such as "12", not "12.0".
 */
package com.quaranor.gstrates;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

public class SelectServicePercentageActivity extends BaseActivity {
    private Button btnSameRate;
    private Button btnPercentage0;
    private Button btnPercentage5;
    private Button btnPercentage12;
    private Button btnPercentage18;
    private Button btnPercentage28;

    /**
     * Both properties are written before startActivity, so they are already set when the Intent is
     * sent.
     */
    public void showProducts(String percentage){
        System.setProperty("percentage",percentage);
        System.setProperty("ITC","NULL");
        Intent i = new Intent(context, DisplayServiceRateActivity.class);
        startActivity(i);
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_service_percentage);
        btnSameRate=(Button)findViewById(R.id.btnSameRate);
        btnPercentage0=(Button)findViewById(R.id.btnPercentage0);
        btnPercentage5=(Button)findViewById(R.id.btnPercentage5);
        btnPercentage12=(Button)findViewById(R.id.btnPercentage12);
        btnPercentage18=(Button)findViewById(R.id.btnPercentage18);
        btnPercentage28=(Button)findViewById(R.id.btnPercentage28);

        validateLicenseDate();
        showAd();

        // button view related code
        btnSameRate.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // This value is a label, not a number. It is stored under "percentage", while
                // SelectITCActivity stores the same label under "ITC".
                showProducts("Same rate of GST and compensation cess as on supply of similar goods");
            }
        });
        // The 0 percent button skips showProducts, so neither "percentage" nor "ITC" changes
        // before the exempted-services search opens.
        btnPercentage0.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, SearchExemptedServicesActivity.class);
                startActivity(i);
            }
        });
        btnPercentage5.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                showProducts("5");
            }
        });
        btnPercentage12.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                showProducts("12");
            }
        });
        btnPercentage18.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                showProducts("18");
            }
        });
        btnPercentage28.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                showProducts("28");
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        menuDisplayControl(menu);
        // Returning true lets the menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Delegates to BaseActivity with the shared psdDbHelper.
        return accessMenu(item,psdDbHelper);
    }
}
