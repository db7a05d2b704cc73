/*
 * Collects one project entry from three text fields and, when tv_enter is tapped, stores each
 * value through StaticInfo.saveData under a proj_ key that Preview reads back. It then opens
 * Education and finishes itself, so the form does not remain on the back stack.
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
 * Third form of the flow, reached from Essentials. It saves one project, then moves on to
 * Education.
 */
public class Project extends AppCompatActivity {
    EditText name, detail, descrip;
    TextView enter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project);
        // setStatusBarColor needs API 21; the flag changes let the chosen colour take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.statusbarcolor));
        }
        name=(EditText)findViewById(R.id.edt_proj_name);
        detail=(EditText)findViewById(R.id.edt_proj_detail);
        descrip=(EditText)findViewById(R.id.edt_proj_descrip);
        enter=(TextView) findViewById(R.id.tv_enter);
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each save replaces the value kept under that key, so an empty field leaves ""
                // and not the previous entry.
                StaticInfo.saveData("proj_name",name.getText().toString(),Project.this);
                StaticInfo.saveData("proj_detail",detail.getText().toString(),Project.this);
                StaticInfo.saveData("proj_descrip",descrip.getText().toString(),Project.this);

                startActivity(new Intent(Project.this,Education.class));
                // Called after startActivity so Education opens while this form leaves the back
                // stack.
                finish();
            }
        });
    }
}
