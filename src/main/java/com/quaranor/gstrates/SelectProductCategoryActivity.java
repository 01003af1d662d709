/*
 * Lists the cess product categories and opens DisplayCessRateActivity for the one tapped. Each
 * listener looks up a string resource with getString and passes its text to showProducts.
 * showProducts starts the activity and then stores that text in the system property "category".
 * Unlike the two rate screens, it resets no other property, so "percentage", "chapter" and "ITC"
 * keep whatever values earlier screens left.
 */
package com.quaranor.gstrates;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

public class SelectProductCategoryActivity extends BaseActivity {
    private Button btnPanMasala;
    private Button btnAeratedWaters;
    private Button btnTobaccoProducts;
    private Button btnCigarettesNonFilter;
    private Button btnCigarettesFilter;
    private Button btnOtherTobaccoProducts;
    private Button btnMotorVehicles;
    private Button btnOthers;

    /**
     * The stored value is the resource text itself. Editing that string resource or its
     * translation changes the value saved under "category".
     */
    public void showProducts(String category){
        Intent i = new Intent(context, DisplayCessRateActivity.class);
        startActivity(i);
        // This is written after startActivity returns. The new activity is created only after this
        // click handler finishes, so the value is set by then.
        System.setProperty("category",category);
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_product_category);
        btnPanMasala=(Button)findViewById(R.id.btnPanMasala);
        btnAeratedWaters=(Button)findViewById(R.id.btnAeratedWaters);
        btnTobaccoProducts=(Button)findViewById(R.id.btnTobaccoProducts);
        btnCigarettesNonFilter=(Button)findViewById(R.id.btnCigarettesNonFilter);
        btnCigarettesFilter=(Button)findViewById(R.id.btnCigarettesFilter);
        btnOtherTobaccoProducts=(Button)findViewById(R.id.btnOtherTobaccoProducts);
        btnMotorVehicles=(Button)findViewById(R.id.btnMotorVehicles);
        btnOthers=(Button)findViewById(R.id.btnOthers);

        // The license check and the ad run after all eight buttons are bound and before any
        // listener exists.
        validateLicenseDate();
        showAd();

        // button view related code
        btnPanMasala.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // getString runs at click time, so the text follows the locale in effect when the
                // button is tapped.
                showProducts(getString(R.string.Pan_Masala));
            }
        });
        btnAeratedWaters.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                showProducts(getString(R.string.Aerated_waters));
            }
        });
        btnTobaccoProducts.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                showProducts(getString(R.string.Tobacco_Products));
            }
        });
        btnCigarettesNonFilter.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                showProducts(getString(R.string.Cigarettes_Non_filter));
            }
        });
        btnCigarettesFilter.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                showProducts(getString(R.string.Cigarettes_filter));
            }
        });
        btnOtherTobaccoProducts.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                showProducts(getString(R.string.Other_tobacco_products));
            }
        });
        btnMotorVehicles.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                showProducts(getString(R.string.Motor_Vehicles));
            }
        });
        btnOthers.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // "Others" is sent as its resource text like every other category; it has no
                // special catch-all value.
                showProducts(getString(R.string.Others));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        menuDisplayControl(menu);
        // Returning true lets the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu actions go through the shared BaseActivity handler with psdDbHelper.
        return accessMenu(item,psdDbHelper);
    }
}
