/*
 * First form of the resume flow: it collects name, title, two address lines, phone and email. When
 * the enter label is tapped, it stores each value through StaticInfo under its own key, then moves
 * on to Essentials and closes. Preview later fills its header and contact fields from these keys,
 * and shows phone, email and name in two places each.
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

public class MainActivity extends AppCompatActivity {
    /**
     * Holders for the last submitted values; they are filled only inside the click handler.
     */
    String sname,stitle,saddressline1,saddressline2,sphone,semail;
    EditText name,title,addressline,addressline2,phone,email;
    TextView enter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Tinting the status bar needs API 21; below that the default bar is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.statusbarcolor));
        }
        name=(EditText)findViewById(R.id.edt_name);
        title=(EditText)findViewById(R.id.edt_title);
        addressline=(EditText)findViewById(R.id.edt_addressline1);
        addressline2=(EditText)findViewById(R.id.edt_addressline2);
        phone=(EditText)findViewById(R.id.edt_phone);
        email=(EditText)findViewById(R.id.edt_email);
        enter=(TextView) findViewById(R.id.tv_enter);
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each EditText is read when tapped. Blank inputs become empty strings and are
                // saved without checks, replacing any value stored earlier under the same key.
                sname=name.getText().toString();
                stitle=title.getText().toString();
                saddressline1=addressline.getText().toString();
                saddressline2=addressline2.getText().toString();
                sphone=phone.getText().toString();
                semail=email.getText().toString();
                StaticInfo.saveData("name",sname,MainActivity.this);
                StaticInfo.saveData("title",stitle,MainActivity.this);
                StaticInfo.saveData("addressline1",saddressline1,MainActivity.this);
                StaticInfo.saveData("addressline2",saddressline2,MainActivity.this);
                StaticInfo.saveData("phone",sphone,MainActivity.this);
                StaticInfo.saveData("email",semail,MainActivity.this);

                // Finishing after startActivity keeps Back from returning here. Preview starts
                // this activity again after a save, which begins a new round of entries.
                startActivity(new Intent(MainActivity.this,Essentials.class));
                finish();
            }
        });


    }

}
