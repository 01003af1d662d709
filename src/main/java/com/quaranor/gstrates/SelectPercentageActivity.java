/*
 * Offers the goods GST rate slabs and opens DisplayProductRatesActivity for the one tapped. Each
 * listener passes a fixed rate string to showProducts. showProducts starts the activity, then
 * writes the rate to the system property "percentage" and resets "chapter" to the text "NULL".
 * Rates have one decimal place, for example "5.0", unlike the whole numbers such as "5" that the
 * services screen writes.
 */
package com.quaranor.gstrates;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

public class SelectPercentageActivity extends BaseActivity {
    private Button btnPercentage0;
    private Button btnPercentage5;
    private Button btnPercentage3;
    private Button btnPercentage25;
    private Button btnPercentage12;
    private Button btnPercentage18;
    private Button btnPercentage28;

    /**
     * System properties are process-wide, so a "chapter" value set by an earlier screen would stay
     * set after a rate is chosen. Writing "NULL" replaces it.
     */
    public void showProducts(String percentage){
        Intent i = new Intent(context, DisplayProductRatesActivity.class);
        startActivity(i);
        System.setProperty("percentage",percentage);
        System.setProperty("chapter","NULL");
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_percentage);
        btnPercentage0=(Button)findViewById(R.id.btnPercentage0);
        btnPercentage5=(Button)findViewById(R.id.btnPercentage5);
        // The button ids follow the rate without its decimal point. btnPercentage25 is the 0.25
        // slab and btnPercentage3 is the 3 slab.
        btnPercentage3=(Button)findViewById(R.id.btnPercentage3);
        btnPercentage25=(Button)findViewById(R.id.btnPercentage25);
        btnPercentage12=(Button)findViewById(R.id.btnPercentage12);
        btnPercentage18=(Button)findViewById(R.id.btnPercentage18);
        btnPercentage28=(Button)findViewById(R.id.btnPercentage28);

        validateLicenseDate();
        showAd();

        // button view related code
        btnPercentage0.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                showProducts("0.0");
            }
        });
        btnPercentage5.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                showProducts("5.0");
            }
        });
        btnPercentage12.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                showProducts("12.0");
            }
        });
        btnPercentage18.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                showProducts("18.0");
            }
        });
        btnPercentage28.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                showProducts("28.0");
            }
        });
        // These two listeners are attached after the others, out of the binding order. Order has
        // no effect, since each fires only on its own button.
        btnPercentage3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                showProducts("3.0");
            }
        });
        btnPercentage25.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The id suffix 25 means 0.25, so this sends "0.25", not "25.0".
                showProducts("0.25");
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        menuDisplayControl(menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Delegates to BaseActivity with the shared psdDbHelper, like the other selection screens.
        return accessMenu(item,psdDbHelper);
    }
}
