/*
 * Collects one school entry from four text fields and, when tv_enter is tapped, stores each value
 * through StaticInfo.saveData under a school_ key, the same keys Preview reads back. It then
 * starts Experience and finishes itself, so Back from Experience skips this form. The status bar
 * is tinted only on Lollipop and later.
 */
package com.lanterix.resumebuilder;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Fourth form of the flow, reached from Project. It saves one school entry, then moves on to
 * Experience.
 */
public class Education extends AppCompatActivity {
    /**
     * Bound in onCreate after setContentView; the click listener reads them later, so they must
     * stay fields rather than locals.
     */
    EditText name, location, degree, descrip;
    TextView enter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education);
        // setStatusBarColor exists only from API 21, so older devices keep the default bar; the
        // colour shows only with system-bar drawing on and the translucent flag cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.statusbarcolor));
        }
        name=(EditText)findViewById(R.id.edt_school_name);
        location=(EditText)findViewById(R.id.edt_school_location);
        degree=(EditText)findViewById(R.id.edt_school_degree);
        descrip=(EditText)findViewById(R.id.edt_school_descrip);
        enter=(TextView) findViewById(R.id.tv_enter);
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field is stored as "", which overwrites any value saved earlier under
                // the same key.
                StaticInfo.saveData("school_name",name.getText().toString(),Education.this);
                StaticInfo.saveData("school_location",location.getText().toString(),Education.this);
                StaticInfo.saveData("school_degree",degree.getText().toString(),Education.this);
                StaticInfo.saveData("school_descrip",descrip.getText().toString(),Education.this);

                startActivity(new Intent(Education.this,Experience.class));
                // Finishing after startActivity removes the form from the back stack.
                finish();
            }
        });
    }
}
