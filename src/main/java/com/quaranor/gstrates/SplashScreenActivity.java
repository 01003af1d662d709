/*
 * Shows a splash layout with an ad and opens MainActivity when OK is tapped. It writes no
 * selection properties.
 */
package com.quaranor.gstrates;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class SplashScreenActivity extends BaseActivity {
    Button btnOK;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        btnOK = (Button) findViewById(R.id.btnOK);
        // Unlike the selection screens, this one does not call validateLicenseDate; it only shows
        // the ad.
        showAd();
        btnOK.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Each tap of OK starts MainActivity again.
                Intent i = new Intent(context, MainActivity.class);
                startActivity(i);
            }
        });

    }
}
