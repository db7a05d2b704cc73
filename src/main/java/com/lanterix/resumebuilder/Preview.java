/*
 * Shows the finished resume and saves it as an image. onCreate reads every value the forms stored
 * through StaticInfo and puts it into the layout's TextViews. Tapping print checks the storage
 * write permission; if it is missing, the app asks for it and the permission callback replays the
 * tap once it is granted. With permission, the scroll view's full content is drawn into a bitmap
 * and written as a PNG at the root of external storage. On success the flow restarts at
 * MainActivity.
 */
package com.lanterix.resumebuilder;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class Preview extends AppCompatActivity {
    /**
     * Views of the rendered resume. Phone, email and name each appear twice, so two views share
     * one saved value.
     */
    TextView phone, email, name1, name2, jobtitle1, addressline1, addressline2, phone2, email2,
            skill1, language1, exp_com_name, exp_location, exp_jobtitle, exp_descrip,
            school_name, school_location, school_degree, school_descrip, proj_name, proj_detail, proj_descrip,print;
    /**
     * Values are read from StaticInfo once in onCreate; a change saved elsewhere afterwards shows
     * only when the activity is created again.
     */
    String sphone1, semail1, sname1, sjobtitle1, saddressline1, saddressline2,
            Sskill1, Slanguage1, Sexp_com_name, Sexp_location, Sexp_jobtitle, Sexp_descrip,
            Sschool_name, Sschool_location, Sschool_degree, Sschool_descrip, Spro_name, Sproj_detail, Sproj_descrip;
    private ScrollView scrollView;
    /**
     * Static and public, so the last captured image stays referenced after this activity finishes,
     * until the next capture replaces it.
     */
    public static Bitmap bitScroll;
    /**
     * Request code passed with the permission request and matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * The whole array goes to requestPermissions; the result callback looks only at the write
     * permission.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.statusbarcolor));
        }
        phone = (TextView) findViewById(R.id.phone1);
        email = (TextView) findViewById(R.id.email1);
        name1 = (TextView) findViewById(R.id.name1);
        jobtitle1 = (TextView) findViewById(R.id.jobtitle1);
        name2 = (TextView) findViewById(R.id.name2);
        addressline1 = (TextView) findViewById(R.id.addressline1);
        addressline2 = (TextView) findViewById(R.id.addressline2);
        phone2 = (TextView) findViewById(R.id.phone2);
        email2 = (TextView) findViewById(R.id.email2);
        skill1 = (TextView) findViewById(R.id.skill1);
        language1 = (TextView) findViewById(R.id.language1);
        exp_com_name = (TextView) findViewById(R.id.exp_comp_name);
        exp_location = (TextView) findViewById(R.id.exp_location);
        exp_jobtitle = (TextView) findViewById(R.id.exp_title);
        exp_descrip = (TextView) findViewById(R.id.exp_descrip);
        school_name = (TextView) findViewById(R.id.school_name);
        school_location = (TextView) findViewById(R.id.school_location);
        school_degree = (TextView) findViewById(R.id.school_dgree);
        school_descrip = (TextView) findViewById(R.id.school_descrip);
        proj_name = (TextView) findViewById(R.id.proj_name);
        proj_detail = (TextView) findViewById(R.id.proj_detail);
        proj_descrip = (TextView) findViewById(R.id.proj_descrip);
        print=(TextView) findViewById(R.id.print);
        // The first child of this scroll view gives the size of the full resume, not only the part
        // shown on screen.
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        sphone1 = StaticInfo.getSavedData("phone", getApplicationContext());
        semail1 = StaticInfo.getSavedData("email", getApplicationContext());
        sname1 = StaticInfo.getSavedData("name", getApplicationContext());
        // Reads "exp_job_title", the key Experience writes, which is the same key read into
        // Sexp_jobtitle below.
        sjobtitle1 = StaticInfo.getSavedData("exp_job_title", getApplicationContext());
        saddressline1 = StaticInfo.getSavedData("addressline1", getApplicationContext());
        saddressline2 = StaticInfo.getSavedData("addressline2", getApplicationContext());

        Sskill1 = StaticInfo.getSavedData("skill", getApplicationContext());
        Slanguage1 = StaticInfo.getSavedData("languages", getApplicationContext());

        Sexp_com_name = StaticInfo.getSavedData("exp_comp_name", getApplicationContext());
        Sexp_location = StaticInfo.getSavedData("exp_location", getApplicationContext());
        Sexp_jobtitle = StaticInfo.getSavedData("exp_job_title", getApplicationContext());
        Sexp_descrip = StaticInfo.getSavedData("exp_descrip", getApplicationContext());

        Sschool_name = StaticInfo.getSavedData("school_name", getApplicationContext());
        Sschool_location = StaticInfo.getSavedData("school_location", getApplicationContext());
        Sschool_degree = StaticInfo.getSavedData("school_degree", getApplicationContext());
        Sschool_descrip = StaticInfo.getSavedData("school_descrip", getApplicationContext());

        Spro_name = StaticInfo.getSavedData("proj_name", getApplicationContext());
        Sproj_detail = StaticInfo.getSavedData("proj_detail", getApplicationContext());
        Sproj_descrip = StaticInfo.getSavedData("proj_descrip", getApplicationContext());


        phone.setText(sphone1);
        email.setText(semail1);
        jobtitle1.setText(sjobtitle1);
        name1.setText(sname1);
        name2.setText(sname1);
        addressline1.setText(saddressline1);
        addressline2.setText(saddressline2);
        phone2.setText(sphone1);
        email2.setText(semail1);
        skill1.setText(Sskill1);
        language1.setText(Slanguage1);

        exp_com_name.setText(Sexp_com_name);
        exp_location.setText(Sexp_location);
        exp_jobtitle.setText(Sexp_jobtitle);
        exp_descrip.setText(Sexp_descrip);

        school_name.setText(Sschool_name);
        school_location.setText(Sschool_location);
        school_degree.setText(Sschool_degree);
        school_descrip.setText(Sschool_descrip);

        proj_name.setText(Spro_name);
        proj_detail.setText(Sproj_detail);
        proj_descrip.setText(Sproj_descrip);

        print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden before any other step. Each failure path below shows it again, while a
                // successful save leaves the activity.
                print.setVisibility(View.GONE);
                if (!verifyStoragePermissions(Preview.this)) {
                    // The answer comes later, in onRequestPermissionsResult, which taps print again
                    // once writing is granted.
                    print.setVisibility(View.VISIBLE);
                    return;
                }


                // Height is passed before width, and getBitmapFromView creates the bitmap as width
                // by height. If the content has not been laid out, a zero size makes
                // Bitmap.createBitmap throw.
                bitScroll = getBitmapFromView(scrollView, scrollView.getChildAt(0).getHeight(), scrollView.getChildAt(0).getWidth());
                // A failed write keeps the user on this screen with the button visible again, so
                // print can be tapped once more.
                if (!saveBitmap(bitScroll)) {
                    Toast.makeText(getApplicationContext(), "The Resume could not be saved", Toast.LENGTH_LONG).show();
                    print.setVisibility(View.VISIBLE);
                    return;
                }

                Toast.makeText(getApplicationContext(), "The Resume has saved in your gallery", Toast.LENGTH_LONG).show();
                // After success the flow starts over at the first form and this preview is closed.
                startActivity( new Intent(Preview.this,MainActivity.class));
                finish();
            }
        });
    }
/**
 * Only the write permission is checked. Nothing is requested when it is already granted. Returns
 * whether it is granted now.
 */
public static boolean verifyStoragePermissions(Activity activity) {
    int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    if (permission != PackageManager.PERMISSION_GRANTED) {
        // The request is asynchronous: the method still returns false this time, and the answer
        // reaches onRequestPermissionsResult with request code 1.
        ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
    }
    return permission == PackageManager.PERMISSION_GRANTED;
}

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the live permission instead of grantResults, so a denial or a dismissed prompt
        // does nothing; the click handler has already made the button visible again.
        if (requestCode == REQUEST_EXTERNAL_STORAGE && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // The replayed click passes the permission check this time and goes straight to
            // capture and save.
            print.performClick();
        }
    }
    public void showCustomDialog(final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater layoutInflater
                = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View promptView = layoutInflater.inflate(R.layout.mydialog, null, false);
        Button button_ok = (Button) promptView.findViewById(R.id.button_ok);

        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setDrawingCacheEnabled(true);
                dialog.cancel();
            }
        });
        ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialog.setContentView(promptView);
        Window window = dialog.getWindow();
        // Set after setContentView: the dialog spans the screen width and is as tall as its
        // content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.white);
        window.setGravity(Gravity.CENTER);
        dialog.show();
    }

    private Bitmap getBitmapFromView(View view, int height, int width) {
        // ARGB_8888 keeps an alpha channel and starts fully transparent, so the background step
        // below decides what shows behind the content.
        Bitmap returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        // With no background drawable the canvas is filled white; otherwise transparent areas
        // would stay transparent in the PNG.
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        // The view then draws itself and its children over that background into the bitmap.
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Writes to the root of external storage and returns whether the image was written. The file
     * name joins the formatted date with epoch milliseconds, so two saves in different milliseconds
     * never share a name.
     */
    public boolean saveBitmap(Bitmap bitmap) {
        Date date = new Date();
        // hh is the 12-hour clock, so the stamp alone could repeat twice a day; the appended
        // millisecond count keeps the names apart.
        CharSequence stamp = DateFormat.format("yyyy-MM-dd_hh-mm-ss", date);

        // The name is the stamp, then the millisecond count with no separator, then ".png", placed
        // directly under the external storage root.
        String path = Environment.getExternalStorageDirectory().toString() + "/" + stamp + System.currentTimeMillis() + ".png";
        File imagePath = new File(path);
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(imagePath);


            // compress returns false when the bitmap could not be written. flush and close still
            // run, and that result, not the log below, is what the caller gets.
            boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            Log.e("ImageSave", "Saveimage");
            return written;
        } catch (FileNotFoundException e) {
            Log.e("GREC", e.getMessage(), e);
        } catch (IOException e) {
            Log.e("GREC", e.getMessage(), e);
        }
        return false;
    }

    @Override
    public void onBackPressed() {

        // finish() runs before the superclass handling, so Back always ends this activity,
        // whatever the superclass then does.
        finish();

        super.onBackPressed();
    }
}
