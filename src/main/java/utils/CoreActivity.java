/*
 * Base activity that gathers screen navigation, fragment swaps and dialogs for subclasses. Each
 * switch, new and finish helper builds an Intent (by target class or by action), optionally adds
 * extras or task flags, starts it and then overrides the transition animation. In the switch and
 * new helpers that override applies only while the transition field is true. Each helper also
 * catches ActivityNotFoundException and only prints it. The dialog helpers keep the dialogs they
 * open in fields: deleteDialog, Dialog2, and the preloader pair dialog and avi. That lets later
 * calls, and onDestroy, dismiss them.
 */
package utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ryaan.allsareesapp.R;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class CoreActivity extends AppCompatActivity {

    /**
     * Gates the custom animations in onBackPressed and the switch and new helpers; when false the
     * platform default animation plays. finishLTR and finishFlip ignore it.
     */
    private boolean transition = true;
    /**
     * deleteDialog is set by deleteDialog() so the confirm listener can dismiss it; Dialog2 holds
     * the most recent dialog from showDailg.
     */
    public Dialog deleteDialog,Dialog2;
    /**
     * Set together by showDialog; hideDialog uses avi whenever dialog is showing, so the two must
     * stay in step.
     */
    Dialog dialog;
    AVLoadingIndicatorView avi;

     @Override
    public void onBackPressed() {
        // Super finishes the activity first, and the override then applies to that closing
        // transition; sliding in from the left mirrors the forward slide used by switchActivity.
        super.onBackPressed();
        if (transition)
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

    }


    /**
     * Only forwards to super, leaving a place for subclasses to wrap the base context.
     */
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Works on the activity passed in rather than this, so it can drive any activity;
     * overridePendingTransition must follow startActivity to affect that start.
     */
    public void switchActivity(Activity activity, Class<?> cls) {

        try {
            Intent intent = new Intent(activity, cls);

            // If startActivity throws, the animation override below is skipped as well, since it
            // sits in the same try.
            activity.startActivity(intent);
            if (transition)
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the middle-in and middle-out animations instead of the horizontal slide.
     */
    public void switchActivityFlip(Activity activity, Class<?> cls) {

        try {
            Intent intent = new Intent(activity, cls);

            activity.startActivity(intent);
            if (transition)
                activity.overridePendingTransition(R.anim.from_middle, R.anim.to_middle);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }



    /**
     * Finishes the caller after starting the target, so Back from the new screen does not return
     * to it.
     */
    public void switchActivityWithFinish(Activity activity, Class<?> cls) {

        try {
            Intent intent = new Intent(activity, cls);
            activity.startActivity(intent);
            activity.finish();
            if (transition)
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }
    /**
     * Like switchActivityWithFinish, but with task flags on the intent.
     */
    public void switchActivityWithFinishtwo(Activity activity, Class<?> cls) {

        try {
            Intent intent = new Intent(activity, cls);
            // With CLEAR_TOP, if an instance of cls is already in the task, the activities above
            // it are removed and it is brought forward; the caller is then finished too.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            activity.finish();
            if (transition)
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Exit animation R.anim.none keeps the caller still while the new screen pops up over it; the
     * result arrives in the caller's onActivityResult with the given code.
     */
    public void switchActivityForResultPopUp(Activity activity, Class<?> cls, int code) {
        try {
            activity.startActivityForResult(new Intent(activity, cls), code);
            if (transition)
                activity.overridePendingTransition(R.anim.pop_up_open, R.anim.none);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * No override, so the platform default animation plays.
     */
    public void switchActivityWithoutAnim(Activity activity, Class<?> cls) {
        try {
            activity.startActivity(new Intent(activity, cls));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts whatever answers the intent action, so any app that registers the action may answer.
     * With no match, the ActivityNotFoundException is only printed.
     */
    public void switchActivity(Activity activity, String action) {
        try {
            Intent intent = new Intent();
            intent.setAction(action);
            activity.startActivity(intent);
            if (transition)
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Like the action-only switchActivity, with the bundle's extras copied into the intent.
     */
    public void switchActivity(Activity activity, String action, Bundle bundle) {
        try {
            Intent intent = new Intent();
            intent.setAction(action);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            if (transition)
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the backward slide, the same one as onBackPressed, for starting a screen that should
     * look like a step back.
     */
    public void switchLeftActivity(Activity activity, Class<?> cls) {
        try {
            activity.startActivity(new Intent(activity, cls));
            if (transition)
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the forward slide, the same as switchActivity with a class.
     */
    public void switchRightActivity(Activity activity, Class<?> cls) {
        try {
            activity.startActivity(new Intent(activity, cls));
            if (transition)
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The bundle's entries are copied into the intent's extras before start.
     */
    public void switchActivity(Activity activity, Class<?> cls, Bundle bundle) {

        try {
            Intent intent = new Intent(activity, cls);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            if (transition)
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Bundle variant of switchActivityWithFinish: passes extras, then finishes the caller.
     */
    public void switchActivityWithFinish(Activity activity, Class<?> cls, Bundle bundle) {

        try {
            Intent intent = new Intent(activity, cls);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            activity.finish();
            if (transition)
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Like switchActivityForResult(activity, cls, code) but also passes the bundle's extras.
     */
    public void switchActivityForResult(Activity activity, Class<?> cls, int code, Bundle bundle) {

        try {
            Intent intent = new Intent(activity, cls);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, code);
            if (transition)
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts for a result with the forward slide rather than the pop-up animation.
     */
    public void switchActivityForResult(Activity activity, Class<?> cls, int code) {
        try {
            activity.startActivityForResult(new Intent(activity, cls), code);
            if (transition)
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts cls with CLEAR_TOP and NEW_TASK, overrides the animation, then finishes the caller.
     */
    public void newActivity(Activity activity, Class<?> cls) {

        try {
            Intent intent = new Intent(activity, cls);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);

            if (transition)
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            activity.finish();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as newActivity, but with the platform default animation even when transition is true.
     */
    public void newActivityWithoutAnim(Activity activity, Class<?> cls) {

        try {
            Intent intent = new Intent(activity, cls);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);

            activity.finish();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Bundle variant of newActivity; extras are added before the flags, which does not affect
     * either.
     */
    public void newActivity(Activity activity, Class<?> cls, Bundle bundle) {

        try {
            Intent intent = new Intent(activity, cls);
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);

            if (transition)
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            activity.finish();


        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing is added to the back stack, so Back leaves the activity instead of restoring the
     * previous fragment. Any exception, such as committing after state is saved, is only printed.
     */
    public void switchFragment(Fragment fragment , int layout) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The four animations are enter, exit, pop enter and pop exit. Pop animations only
            // play when the transaction is on the back stack. They apply only to operations added
            // after this call, so it comes before replace.
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
            transaction.replace(layout  , fragment);

            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void switchFragmentWithBackstack(Fragment fragment ,int layout) {
        try {
            // The back stack entry is named by the fragment's class name, so popBackStack with
            // that name can return to it; pushing the same class twice gives two entries with one
            // name.
            String backStateName = fragment.getClass().getName();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
            transaction.replace(layout, fragment);

            transaction.addToBackStack (backStateName);
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   /**
    * Unlike the switch helpers, there is no try and no animation; commit is scheduled, not run at
    * once.
    */
   public void removeFragment(Fragment fragment){
        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
    }

    /**
     * Finishes this activity, while the animation is set on the activity passed in, so callers
     * pass this.
     */
    public void finishLTR(Activity activity) {
        finish();
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Flip variant of finishLTR with the same split between this and the parameter.
     */
    public void finishFlip(Activity activity) {
        finish();
        activity.overridePendingTransition(R.anim.from_middle, R.anim.to_middle);
    }



    /**
     * A null listener still closes the dialog on click, so the button only dismisses it.
     */
    public void singleButtonDialog(String title, String message, String buttonname) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonname, null)
                .show();
    }

    /**
     * The confirm button only runs positiveListener, which closes the dialog through the
     * deleteDialog field when it is done; cancel closes it.
     */
    public void deleteDialog(CoreActivity activity, View.OnClickListener positiveListener) {
        // show() must run before getButton, since the buttons exist only once the dialog is shown.
        AlertDialog alert = new AlertDialog.Builder(activity)
                .setMessage(R.string.delete_message)
                .setPositiveButton(R.string.delete, null)
                .setNegativeButton(R.string.cancel, null)
                .show();
        // Replacing the button's click listener bypasses the dialog's automatic dismiss on click.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(positiveListener);
        // Stored on the activity passed in, which may differ from this.
        activity.deleteDialog = alert;
    }

    public void showDailg(Activity activity, String fdate,String fsdate,String tdate,String tsdate, int status) {
        // The four date strings and the status fill the format arguments of R.string.dates_message
        // in that order.
        Dialog2 = new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.dates_message, fdate, fsdate, tdate, tsdate, status))
                .setPositiveButton(R.string.ok, null)
                .show();
    }

        public void showDialog() {
        // Each call builds a new dialog and overwrites the field, so a dialog still showing is
        // closed first rather than left on screen with no reference to dismiss it.
        hideDialog();
        dialog = new Dialog(CoreActivity.this);
        // requestWindowFeature must come before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so Back and outside taps leave it up until hideDialog runs.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_preloader);
        // A transparent window background leaves only the layout's loading indicator visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Looked up after setContentView; the preloader layout must contain R.id.avi or avi is
        // null and the call below fails.
        avi = dialog.findViewById(R.id.avi);

        dialog.show();
        avi.smoothToShow();
    }

    /**
     * The null check covers calls made before the first showDialog.
     */
    public void hideDialog() {
        if (dialog != null) {
            // The indicator is hidden only when the dialog was showing.
            if (dialog.isShowing()) {
                dialog.dismiss();
                avi.smoothToHide();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the preloader so it does not outlive the activity's window.
        hideDialog();
    }

}
