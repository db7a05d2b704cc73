/*
 * Job experience form: the enter label copies company name, location, job title and description
 * into StaticInfo under the "exp_" keys, then replaces this screen with TemplatesActivity. Preview
 * later reads the same four keys and uses "exp_job_title" both in its header and in the experience
 * entry.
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

public class Experience extends AppCompatActivity {

    EditText comp_name,location,jobtitle,descrip;
    String Scomp_name,Slocation,Sjob_title,Sdescrip;
    TextView enter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience);
        // Same status bar tinting as the other forms, applied only on API 21 and up, where
        // setStatusBarColor exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.statusbarcolor));
        }
        comp_name=(EditText)findViewById(R.id.edt_company_name);
        location=(EditText)findViewById(R.id.edt_location);
        jobtitle=(EditText)findViewById(R.id.edt_job_titlle);
        descrip=(EditText)findViewById(R.id.edt_discrip);
        enter=(TextView) findViewById(R.id.tv_enter);
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are taken when tapped and saved as typed, empty text included. Each
                // saveData call uses its own key, so a later submit replaces the earlier value.
                Scomp_name=comp_name.getText().toString();
                Slocation=location.getText().toString();
                Sjob_title=jobtitle.getText().toString();
                Sdescrip=descrip.getText().toString();
                StaticInfo.saveData("exp_comp_name",Scomp_name,Experience.this);
                StaticInfo.saveData("exp_location",Slocation,Experience.this);
                StaticInfo.saveData("exp_job_title",Sjob_title,Experience.this);
                StaticInfo.saveData("exp_descrip",Sdescrip,Experience.this);

                // Calling finish() after starting the next screen drops this form from the back
                // stack, so Back does not return to it.
                startActivity(new Intent(Experience.this,TemplatesActivity.class));
                finish();
            }
        });

    }



}
