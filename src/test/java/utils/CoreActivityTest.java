/*
 * Drives the CoreActivity helpers on a launched MainActivity and checks their visible effects
 * through Robolectric shadows. For each navigation helper it checks the intents, flags and request
 * codes started, the pending enter and exit animations, and whether the caller finishes; it also
 * checks the fragments left in the container and the state of loader and alert dialogs. Each test
 * gets a fresh activity from setUp. Fragment transactions and alert-button dismissals only take
 * effect after idle runs the main looper, so the assertions that follow those calls depend on it.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ryaan.allsareesapp.MainActivity;
import com.ryaan.allsareesapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** CoreActivity's helpers, called from the launcher activity as every screen calls them. */
@RunWith(RobolectricTestRunner.class)
public class CoreActivityTest {

    /** What Robolectric reports while no transition has been set. */
    private static final int NO_TRANSITION = -1;

    /**
     * Kept so a test can drive the activity through pause, stop and destroy after setup.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ShadowActivity shadow;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The shadow exposes the intents the helpers started and the last pending transition they
        // set.
        shadow = shadowOf(activity);
    }

    /**
     * Reads the last overridePendingTransition pair; passing NO_TRANSITION for both asserts that
     * no helper set one.
     */
    private void assertTransition(int enter, int exit) {
        assertEquals(enter, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(exit, shadow.getPendingTransitionExitAnimationResourceId());
    }

    /**
     * Built fresh on each call so every helper receives its own Bundle; the "id" to "42" pair is
     * how each test checks that extras reach the started intent.
     */
    private static Bundle extras() {
        Bundle bundle = new Bundle();
        bundle.putString("id", "42");
        return bundle;
    }

    /**
     * Runs the work queued on the main looper, which includes committed fragment transactions and
     * the dismissal that an alert button posts; without it those asserts would still see the old
     * state.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensAnotherScreenWithItsExtrasFlagsAndAnimation() {
        activity.switchActivity(activity, MainActivity.class, extras());
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("42", intent.getStringExtra("id"));
        // switchActivity leaves the caller open, unlike newActivity below, which the test expects
        // to finish it.
        assertFalse(activity.isFinishing());
        assertTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        activity.switchActivityFlip(activity, MainActivity.class);
        assertTransition(R.anim.from_middle, R.anim.to_middle);

        activity.newActivity(activity, MainActivity.class, extras());
        intent = shadow.getNextStartedActivity();
        // assertEquals on the whole flag word means newActivity must set exactly CLEAR_TOP and
        // NEW_TASK and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        assertEquals("42", intent.getStringExtra("id"));
        assertTrue(activity.isFinishing());
        assertTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Test
    public void newActivityWithoutAnimPlaysNoSlide() {
        activity.newActivityWithoutAnim(activity, MainActivity.class);

        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK,
                shadow.getNextStartedActivity().getFlags());
        assertTrue(activity.isFinishing());
        // Both ids still at NO_TRANSITION show the caller finished without any
        // overridePendingTransition call.
        assertTransition(NO_TRANSITION, NO_TRANSITION);
    }

    @Test
    public void opensByActionAndStaysWhenNothingAnswers() {
        // With activity checking on, Robolectric resolves each started intent and fails when
        // nothing answers. This part therefore expects the helper to start nothing, stay open and
        // set no animation.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.switchActivity(activity, "utils.test.NOBODY");
        assertNull(shadow.getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertTransition(NO_TRANSITION, NO_TRANSITION);

        // With checking off, the action is recorded without being resolved, so the started intent
        // can be read back.
        shadowOf(activity.getApplication()).checkActivities(false);
        activity.switchActivity(activity, "utils.test.OPEN", extras());
        Intent intent = shadow.getNextStartedActivity();
        assertEquals("utils.test.OPEN", intent.getAction());
        assertEquals("42", intent.getStringExtra("id"));
        assertTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Test
    public void opensForResultWithTheRequestCode() {
        // The request code given to the helper is expected on the started intent unchanged: 7 here
        // and 9 below.
        activity.switchActivityForResult(activity, MainActivity.class, 7, extras());
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        assertEquals("42", started.intent.getStringExtra("id"));

        activity.switchActivityForResultPopUp(activity, MainActivity.class, 9);
        assertEquals(9, shadow.getNextStartedActivityForResult().requestCode);
        // The pop-up variant pairs the pop_up_open enter animation with the none exit animation.
        assertTransition(R.anim.pop_up_open, R.anim.none);
    }

    @Test
    public void goingBackFinishesWithTheReverseAnimation() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertTransition(R.anim.slide_in_left, R.anim.slide_out_right);

        // A separate activity is used so that finishFlip runs on one that onBackPressed above has
        // not already finished.
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        other.finishFlip(other);
        assertTrue(other.isFinishing());
        assertEquals(R.anim.from_middle, shadowOf(other).getPendingTransitionEnterAnimationResourceId());
    }

    /** Keeps the enter animation that its transaction hands it. */
    public static class AnimatedFragment extends Fragment {
        /**
         * Zero until the fragment enters with an animation; then it holds the nextAnim id that the
         * transaction passes.
         */
        int enterAnim;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            // Gives the fragment a view inside the container, so an enter animation is requested
            // for it.
            return new View(inflater.getContext());
        }

        @Override
        public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
            if (enter)
                enterAnim = nextAnim;
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
    }

    @Test
    public void fragmentsFillTheContainer() {
        FragmentManager manager = activity.getSupportFragmentManager();
        AnimatedFragment first = new AnimatedFragment();
        activity.switchFragment(first, R.id.container);
        idle();
        assertSame(first, manager.findFragmentById(R.id.container));
        // No back-stack entry means switchFragment replaces the fragment without recording a step
        // for Back.
        assertEquals(0, manager.getBackStackEntryCount());
        assertEquals(R.anim.slide_in_right, first.enterAnim);

        Fragment second = new Fragment();
        activity.switchFragmentWithBackstack(second, R.id.container);
        idle();
        assertSame(second, manager.findFragmentById(R.id.container));
        // The back-stack entry is expected to be named after the fragment's class, here the plain
        // Fragment.
        assertEquals(Fragment.class.getName(), manager.getBackStackEntryAt(0).getName());

        activity.removeFragment(second);
        idle();
        assertFalse(second.isAdded());
    }

    @Test
    public void loaderBlocksUntilHiddenOrDestroyed() {
        // Hiding before any loader has been shown must not throw.
        activity.hideDialog();
        activity.showDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The loader is not cancelable, so Back or an outside touch cannot dismiss it; only
        // hideDialog or destroying the activity ends it here.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.avi).getVisibility());

        activity.hideDialog();
        assertFalse(dialog.isShowing());

        activity.showDialog();
        dialog = ShadowDialog.getLatestDialog();
        // Destroying the activity while the loader shows must dismiss the loader.
        controller.pause().stop().destroy();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void secondLoaderDoesNotStrandTheFirst() {
        activity.showDialog();
        Dialog first = ShadowDialog.getLatestDialog();
        activity.showDialog();
        // A second showDialog is expected to dismiss the first loader, so a later hideDialog,
        // which reaches only the latest, leaves none on screen.
        assertFalse(first.isShowing());

        activity.hideDialog();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Reads a dialog TextView by id; the alert title and message use the appcompat and platform
     * ids passed below.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void singleButtonDialogShowsItsTextAndCloses() {
        activity.singleButtonDialog("Title", "Message", "Got it");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Title", text(dialog, androidx.appcompat.R.id.alertTitle));
        assertEquals("Message", text(dialog, android.R.id.message));
        Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Got it", button.getText().toString());

        button.performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void deleteDialogConfirmsThroughTheListenerAndCancels() {
        final boolean[] confirmed = {false};
        activity.deleteDialog(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmed[0] = true;
            }
        });
        // The test reads the public deleteDialog field to reach the dialog that is shown.
        AlertDialog dialog = (AlertDialog) activity.deleteDialog;
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.delete_message), text(dialog, android.R.id.message));

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button runs the listener passed to deleteDialog; only the negative button
        // is checked for closing the dialog.
        assertTrue(confirmed[0]);

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void datesDialogShowsFromToAndStatus() {
        activity.showDailg(activity, "01-02-2026", "10:00", "03-02-2026", "18:30", 2);
        AlertDialog dialog = (AlertDialog) activity.Dialog2;
        // Worked example of the message layout: the from date and time, the to date and time, and
        // the status number each sit on their own line, with a space between date and time.
        assertEquals("From: 01-02-2026 10:00\nTo: 03-02-2026 18:30\nStatus: 2", text(dialog, android.R.id.message));

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }
}
