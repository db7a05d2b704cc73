/*
 * Exercises Preview under Robolectric: it fills its text views from the keys the forms save, saves
 * its scrolled content as a PNG once write permission is granted, reports a failed write, finishes
 * on Back and shows and dismisses a custom dialog. The print tests follow the permission flow,
 * first asking, then delivering the grant through onRequestPermissionsResult, and check the saved
 * file, the toast and the restart at MainActivity.
 */
package com.lanterix.resumebuilder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The preview shows what the forms saved, saves itself as an image, goes back, and shows its dialog. */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    /**
     * The exact pair, in this order, that Preview is expected to request when printing.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private Preview open() {
        return Robolectric.setupActivity(Preview.class);
    }

    private String text(Preview preview, int id) {
        return ((TextView) preview.findViewById(id)).getText().toString();
    }

    @Test
    public void showsEverySavedFieldInItsView() {
        // keys and views are parallel arrays: views[i] lists every view that must show keys[i],
        // e.g. "name" appears in both name1 and name2.
        String[] keys = {"name", "phone", "email", "exp_job_title", "addressline1", "addressline2", "skill",
                "languages", "exp_comp_name", "exp_location", "exp_descrip", "school_name", "school_location",
                "school_degree", "school_descrip", "proj_name", "proj_detail", "proj_descrip"};
        for (String key : keys) {
            StaticInfo.saveData(key, "v" + key, RuntimeEnvironment.getApplication());
        }
        Preview preview = open();
        int[][] views = {{R.id.name1, R.id.name2}, {R.id.phone1, R.id.phone2}, {R.id.email1, R.id.email2},
                {R.id.jobtitle1, R.id.exp_title}, {R.id.addressline1}, {R.id.addressline2}, {R.id.skill1},
                {R.id.language1}, {R.id.exp_comp_name}, {R.id.exp_location}, {R.id.exp_descrip},
                {R.id.school_name}, {R.id.school_location}, {R.id.school_dgree}, {R.id.school_descrip},
                {R.id.proj_name}, {R.id.proj_detail}, {R.id.proj_descrip}};
        for (int i = 0; i < keys.length; i++) {
            for (int id : views[i]) {
                assertEquals("v" + keys[i], text(preview, id));
            }
        }
    }

    /**
     * Each step checks the state the previous one left, so their order matters.
     */
    @Test
    public void printSavesTheWholeResumeAsAnImageOnceWriteIsGrantedAndStartsOver() {
        Preview preview = open();
        View print = preview.findViewById(R.id.print);
        print.performClick();

        // Without the grant, the first click only requests permission: nothing is written and the
        // preview stays open.
        assertArrayEquals(PERMISSIONS, shadowOf(preview).getLastRequestedPermission().requestedPermissions);
        assertEquals(0, Environment.getExternalStorageDirectory().list().length);
        assertFalse(preview.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Delivers the result directly, with request code 1 and both permissions granted, as the
        // system would after the dialog.
        preview.onRequestPermissionsResult(1, PERMISSIONS, new int[] {PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED});

        // After a successful save the print button is gone.
        assertEquals(View.GONE, print.getVisibility());
        // Only .png files are counted, and exactly one non-empty file must exist.
        File[] saved = Environment.getExternalStorageDirectory().listFiles((dir, n) -> n.endsWith(".png"));
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        // The bitmap must match the scroll view's single child, i.e. the full resume rather than
        // only the visible part.
        View content = ((ScrollView) preview.findViewById(R.id.scrollView)).getChildAt(0);
        assertEquals(content.getWidth(), Preview.bitScroll.getWidth());
        assertEquals(content.getHeight(), Preview.bitScroll.getHeight());
        // On success Preview reports with a toast, restarts the flow at MainActivity and finishes.
        assertEquals("The Resume has saved in your gallery", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(),
                shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        assertTrue(preview.isFinishing());
    }

    @Test
    public void printAsksNoPermissionOnceWriteIsGranted() {
        // Granting before the click means Preview writes at once and records no permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Preview preview = open();
        preview.findViewById(R.id.print).performClick();
        assertNull(shadowOf(preview).getLastRequestedPermission());
    }

    @Test
    public void printReportsAFailedWriteAndStaysOpen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Redirects external storage to another path, under which the write is expected to fail.
        ShadowEnvironment.setExternalStorageDirectory(
                new File(RuntimeEnvironment.getApplication().getFilesDir(), "unmounted").toPath());
        Preview preview = open();
        View print = preview.findViewById(R.id.print);
        print.performClick();

        // A failure shows its own toast, leaves print visible and neither navigates nor finishes,
        // so the user can try again.
        assertEquals("The Resume could not be saved", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, print.getVisibility());
        assertNull(shadowOf(preview).getNextStartedActivity());
        assertFalse(preview.isFinishing());
    }

    @Test
    public void backFinishesThePreview() {
        Preview preview = open();
        preview.onBackPressed();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void customDialogShowsAndOkClosesIt() {
        Preview preview = open();
        // The dialog is built on the given context; getLatestDialog returns the one just shown.
        preview.showCustomDialog(preview);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // button_ok dismisses the dialog, so it stops showing.
        dialog.findViewById(R.id.button_ok).performClick();
        assertFalse(dialog.isShowing());
    }
}
