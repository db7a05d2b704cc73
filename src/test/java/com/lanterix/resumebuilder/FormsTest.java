/*
 * Runs each form activity under Robolectric and checks that it hands its input to the next screen.
 * The shared enter helper types "v" plus each key into its field, clicks tv_enter, then reads
 * every key back through StaticInfo.getSavedData, checks the next started activity and checks that
 * the form is finishing. The last test instead checks that the template screen opens Preview and
 * stays open.
 */
package com.lanterix.resumebuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each form saves its fields under Preview's keys and hands on to the next screen. */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {

    /** Types "v" + key into each field, clicks tv_enter and checks the keys, the next screen and finish. */
    private void enter(Activity form, Class<?> next, Object... idsAndKeys) {
        // The varargs alternate an Integer view id and a String key, so the count must be even;
        // each field gets "v" plus its key, e.g. edt_proj_name gets "vproj_name".
        for (int i = 0; i < idsAndKeys.length; i += 2) {
            ((EditText) form.findViewById((Integer) idsAndKeys[i])).setText("v" + idsAndKeys[i + 1]);
        }
        // The click runs the form's save-and-navigate listener synchronously, so the assertions
        // below can follow it directly.
        form.findViewById(R.id.tv_enter).performClick();
        // Starting at 1 and stepping by 2 visits only the keys.
        for (int i = 1; i < idsAndKeys.length; i += 2) {
            assertEquals("v" + idsAndKeys[i], StaticInfo.getSavedData((String) idsAndKeys[i], form));
        }
        // Robolectric records the intent passed to startActivity instead of launching it.
        Intent started = shadowOf(form).getNextStartedActivity();
        assertEquals(next.getName(), started.getComponent().getClassName());
        assertTrue(form.isFinishing());
    }

    @Test
    public void personalDetailsFormIsTheLauncherAndOpensEssentials() {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so this proves MainActivity
        // is the entry screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup runs create, start and resume with the launch intent before any fields are typed.
        enter(Robolectric.buildActivity(MainActivity.class, launch).setup().get(), Essentials.class,
                R.id.edt_name, "name", R.id.edt_title, "title", R.id.edt_addressline1, "addressline1",
                R.id.edt_addressline2, "addressline2", R.id.edt_phone, "phone", R.id.edt_email, "email");
    }

    @Test
    public void skillsFormInitialisesAdsAndOpensProject() {
        Activity form = Robolectric.setupActivity(Essentials.class);
        // MobileAds.initialize stores the id it is given in appId, so equality shows Essentials
        // passed the app_id string resource.
        assertEquals(form.getString(R.string.app_id), MobileAds.appId);
        // The skills field is saved under "skill", not "skills".
        enter(form, Project.class, R.id.edt_skills, "skill", R.id.edt_languages, "languages");
    }

    @Test
    public void projectFormOpensEducation() {
        enter(Robolectric.setupActivity(Project.class), Education.class, R.id.edt_proj_name, "proj_name",
                R.id.edt_proj_detail, "proj_detail", R.id.edt_proj_descrip, "proj_descrip");
    }

    @Test
    public void educationFormOpensExperience() {
        enter(Robolectric.setupActivity(Education.class), Experience.class,
                R.id.edt_school_name, "school_name", R.id.edt_school_location, "school_location",
                R.id.edt_school_degree, "school_degree", R.id.edt_school_descrip, "school_descrip");
    }

    @Test
    public void experienceFormOpensTemplates() {
        // The view id is spelled edt_job_titlle in the layout, and its key is exp_job_title.
        enter(Robolectric.setupActivity(Experience.class), TemplatesActivity.class,
                R.id.edt_company_name, "exp_comp_name", R.id.edt_location, "exp_location",
                R.id.edt_job_titlle, "exp_job_title", R.id.edt_discrip, "exp_descrip");
    }

    @Test
    public void choosingTheTemplateOpensPreviewAndStays() {
        Activity templates = Robolectric.setupActivity(TemplatesActivity.class);
        templates.findViewById(R.id.template).performClick();
        assertEquals(Preview.class.getName(),
                shadowOf(templates).getNextStartedActivity().getComponent().getClassName());
        // Unlike the forms, the template screen does not finish, so Back from Preview returns to
        // it.
        assertFalse(templates.isFinishing());
    }
}
