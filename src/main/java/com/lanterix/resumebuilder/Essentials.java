/*
 * Second form screen: when the enter label is tapped, it stores the typed skills and languages
 * through StaticInfo under the keys "skill" and "languages", which Preview reads back. It then
 * opens Project and closes itself.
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

import com.google.android.gms.ads.MobileAds;

public class Essentials extends AppCompatActivity {
    EditText skill, languages;
    String Sskill, Slanguage;
    TextView enter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_essentials);
        // setStatusBarColor exists only from API 21. The window must also draw system bar
        // backgrounds and stop being translucent, or the color has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.statusbarcolor));
        }
        MobileAds.initialize(this,getString(R.string.app_id));
        skill=(EditText)findViewById(R.id.edt_skills);
        languages=(EditText)findViewById(R.id.edt_languages);
        enter=(TextView) findViewById(R.id.tv_enter);
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, so empty boxes are stored as empty strings; nothing stops an
                // empty form from being submitted.
                Sskill=skill.getText().toString();
                Slanguage=languages.getText().toString();
                StaticInfo.saveData("skill",Sskill,Essentials.this);
                StaticInfo.saveData("languages",Slanguage,Essentials.this);

                startActivity(new Intent(Essentials.this,Project.class));
                finish();
            }
        });

    }
}
