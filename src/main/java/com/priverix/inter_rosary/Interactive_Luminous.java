/*
 * Drives an Android screen of tappable rosary beads, where each bead opens one or more
 * AlertDialogs showing prayer text read from string resources in onCreate. The day is fixed to
 * Thursday, so the title and the mystery picker always use the luminous set. A mystery bead first
 * sets mysteryNumber, and the picker uses it as its preselected row and as the fallback when Ok is
 * pressed without a tap. Some prayer dialogs open the next prayer when closed, forming an opening
 * chain and a closing chain. A short timed loading dialog appears on create, on resume and on menu
 * use, and the options menu can leave for other mystery screens or another activity.
 */
package com.priverix.inter_rosary;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.priverix.R;
import com.priverix._14stations.PrayingHolyRosary;
import com.priverix._1firstpage.MainActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Nearly all state lives in instance fields filled in onCreate. The two static counters are the
 * exception: they outlive a single instance and are shared by every instance in the process.
 */
public class Interactive_Luminous extends AppCompatActivity {

    /**
     * Opened on the "countPref" file in onCreate and used only there, to store the resume counter.
     */
    SharedPreferences preferences;
    /**
     * The loading dialog and its timer are replaced on each showLoadingDialog call and released in
     * onDestroy. Both are null before the first call and after destruction.
     */
    ProgressDialog loadingDialog;
    CountDownTimer loadingTimer;

    /**
     * Digit string from "1" to "5", set by the open_M handlers before showMysteriesForDay. The
     * pickers parse it into a zero-based preselected row and compare it as a string on Ok, so it
     * must hold one of those digits when a picker opens. A null value at that point makes
     * Integer.parseInt throw.
     */
    String mysteryNumber;
    /**
     * Label of the row last tapped in an open picker, or null when none was tapped. Each picker
     * resets it to null before it is built, so only a tap in that dialog counts.
     */
    String selectedMystery;
    /**
     * Static, so it keeps counting across instances within one process. onCreate increments it,
     * stores it and reads it back.
     */
    static int resumeCount;
    /**
     * Static counter raised by one in each onCreate. It starts at 1 and returns to 1 only when the
     * process restarts.
     */
    static int visitCount = 1;
    /**
     * Set to "Thursday" in onCreate and tested by showMysteriesForDay and by the title logic. It
     * is null until onCreate runs.
     */
    String dayOfWeek;

    /**
     * Prayer and mystery texts, each filled once from a string resource in onCreate and shown as
     * the message of one dialog.
     */
    String signOfCrossText;
    String comeHolySpiritText;
    String letUsPrayText;
    String thouOLordText;
    String ourFatherText;
    String hailMaryText;
    String gloryBeText;
    String hailHolyQueenText;
    String creedText;
    String ohJesusText;
    String litanyText;
    String letUsPrayGrantText;
    String letUsPrayOGodText;
    String ourQueenText;
    String visitationText, annunciationText, nativityText, presentationText, findingText;
    String agonyText, scourgingText, crowningText, carryingText, crucifixionText;
    String resurrectionText, ascensionText, descentText, assumptionText, coronationText;
    String baptismText, weddingText, proclamationText, transfigurationText, institutionText;

    /**
     * Starts empty and receives its display name in onCreate only after the first "You Selected"
     * toast. The mystery bead toasts later use it behind an ordinal.
     */
    String currentMysteriesName = "";

    // Shows the loading dialog.
    private void showLoadingDialog() {

        // A fresh dialog is built on every call, and only this latest one is reachable from
        // onFinish and onDestroy.
        loadingDialog = new ProgressDialog(this);

        loadingDialog.setTitle("Wait!");
        loadingDialog.setMessage("Loading...");
        // Indeterminate, so the dialog shows a spinner with no progress value.
        loadingDialog.setIndeterminate(true);

        // Cancelling the previous timer stops its ticks and keeps its onFinish from running. On a
        // normal start both onCreate and onResume call this method, so the second call replaces
        // the first timer.
        if (loadingTimer != null) loadingTimer.cancel();
        // Counts down 550 ms in 50 ms steps. The dialog is shown on the ticks and taken down in
        // onFinish, so how long the spinner stays up is set by this timer alone.
        loadingTimer = new CountDownTimer(550, 50) {
            public void onTick(long millisUntilFinished) {


                // show runs on every tick, and the first tick comes near the start of the
                // countdown, so the dialog appears almost at once.
                loadingDialog.show();
            }

            public void onFinish() {
                // These checks keep dismiss from running when the activity is finishing or
                // destroyed, or when the dialog never showed or is already gone.
                if (!isFinishing() && !isDestroyed() && loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                cancel();
            }
        }.start();
    }

    private void showMysteriesForDay() {

        // Chooses the picker from dayOfWeek; the four tests cover all seven day names. Because
        // onCreate sets "Thursday", only the luminous picker opens here, and any other value would
        // open nothing.
        if (dayOfWeek.equals("Monday") || dayOfWeek.equals("Saturday")) {
            showJoyfulMysteriesDialog();
        }
        if (dayOfWeek.equals("Tuesday") || dayOfWeek.equals("Friday")) {
            showSorrowfulMysteriesDialog();
        }
        if (dayOfWeek.equals("Wednesday") || dayOfWeek.equals("Sunday")) {
            showGloriousMysteriesDialog();
        }
        if (dayOfWeek.equals("Thursday")) {
            showLuminousMysteriesDialog();
        }
    }

    // GLORIOUS MYSTERIES DIALOG
    private void showGloriousMysteriesDialog() {
        // Reset so that a tap left over from an earlier picker cannot decide this one.
        selectedMystery = null;
        final String[] selectedHolder = new String[1];
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.rosary_ic);
        builder.setTitle("SELECT GLORIOUS Mysteries:\n(Wednesdays and Sundays)");


        final String[] mysteryTypes = {"1.  The Resurrection:", "2.  The Ascension:",
                "3.  The Descent of the Holy Spirit:", "4.  The Assumption:", "5.  The Coronation:"};
        // The preselected row is mysteryNumber minus one, so "3" checks the third row. This is why
        // mysteryNumber must hold "1" to "5" when the picker is built.
        builder.setSingleChoiceItems(mysteryTypes, Integer.parseInt(mysteryNumber) - 1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A tap only records the label. The dialog stays open and nothing is shown until
                // Ok is pressed.
                selectedHolder[0] = mysteryTypes[which];
                selectedMystery = mysteryTypes[which];
            }
        });
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // show the chosen mystery, or the current one if nothing was picked
                if (selectedMystery != null && selectedMystery.equals("1.  The Resurrection:")
                        || selectedMystery == null && mysteryNumber.equals("1") == true) {

                    // Each branch holds when the tapped label matches exactly, including the two
                    // spaces after the digit, or when nothing was tapped and mysteryNumber names
                    // this row. For example, no tap with mysteryNumber "1" runs this branch. The
                    // labels tested here must stay identical to the array entries.
                    showResurrectionMystery();

                } else if (selectedMystery != null && selectedMystery.equals("2.  The Ascension:")
                        || selectedMystery == null && mysteryNumber.equals("2") == true) {

                    showAscensionMystery();

                } else if (selectedMystery != null && selectedMystery.equals("3.  The Descent of the Holy Spirit:")
                        || selectedMystery == null && mysteryNumber.equals("3") == true) {

                    showDescentMystery();

                } else if (selectedMystery != null && selectedMystery.equals("4.  The Assumption:")
                        || selectedMystery == null && mysteryNumber.equals("4") == true) {

                    showAssumptionMystery();

                } else if (selectedMystery != null && selectedMystery.equals("5.  The Coronation:")
                        || selectedMystery == null && mysteryNumber.equals("5") == true) {

                    showCoronationMystery();
                }

            }
        });
        // Only Ok shows a mystery; closing the picker any other way shows none.
        builder.show();


    }

    // JOYFUL MYSTERIES DIALOG
    private void showJoyfulMysteriesDialog() {
        // Same flow as the glorious picker but with the joyful labels. showMysteriesForDay opens
        // it only for Monday or Saturday.
        selectedMystery = null;
        final String[] selectedHolder = new String[1];
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.rosary_ic);
        builder.setTitle("SELECT JOYFUL Mysteries:\n(Mondays and Saturday)");


        final String[] mysteryTypes = {"1.  The Annunciation:", "2.  The Visitation:",
                "3.  The Nativity:", "4.  The Presentation:", "5.  The Finding in the Temple:"};
        builder.setSingleChoiceItems(mysteryTypes, Integer.parseInt(mysteryNumber) - 1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedHolder[0] = mysteryTypes[which];
                selectedMystery = mysteryTypes[which];
            }
        });
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // show the chosen mystery, or the current one if nothing was picked
                if (selectedMystery != null && selectedMystery.equals("1.  The Annunciation:")
                        || selectedMystery == null && mysteryNumber.equals("1") == true) {

                    // Example: mysteryNumber "2" plus a tap on the fifth row gives selectedMystery
                    // "5.  The Finding in the Temple:". The first four branches fail on their
                    // labels, and because selectedMystery is not null they ignore mysteryNumber,
                    // so showFindingMystery runs.
                    showAnnunciationMystery();

                } else if (selectedMystery != null && selectedMystery.equals("2.  The Visitation:")
                        || selectedMystery == null && mysteryNumber.equals("2") == true) {

                    showVisitationMystery();

                } else if (selectedMystery != null && selectedMystery.equals("3.  The Nativity:")
                        || selectedMystery == null && mysteryNumber.equals("3") == true) {

                    showNativityMystery();

                } else if (selectedMystery != null && selectedMystery.equals("4.  The Presentation:")
                        || selectedMystery == null && mysteryNumber.equals("4") == true) {

                    showPresentationMystery();

                } else if (selectedMystery != null && selectedMystery.equals("5.  The Finding in the Temple:")
                        || selectedMystery == null && mysteryNumber.equals("5") == true) {

                    showFindingMystery();
                }

            }
        });
        builder.show();


    }

    // LUMINOUS MYSTERIES DIALOG
    private void showLuminousMysteriesDialog() {
        // This is the picker reached on this screen, since dayOfWeek is always Thursday. A bead
        // sets mysteryNumber, and then this dialog opens with that row checked.
        selectedMystery = null;
        final String[] selectedHolder = new String[1];
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.rosary_ic);
        builder.setTitle("SELECT Mysteries LIGHT:\n(Thursdays only)");


        final String[] mysteryTypes = {"1.  The Baptism in the Jordan:", "2.  The Wedding at Canaan:",
                "3.  The Proclamation of the Kingdom:", "4.  The Transfiguration:",
                "5.  The Institution of the Eucharist:"};
        // Example: open_M3 sets "3", so row index 2, the Proclamation of the Kingdom, is checked
        // when the dialog opens.
        builder.setSingleChoiceItems(mysteryTypes, Integer.parseInt(mysteryNumber) - 1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedHolder[0] = mysteryTypes[which];
                selectedMystery = mysteryTypes[which];
            }
        });
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // show the chosen mystery, or the current one if nothing was picked
                if (selectedMystery != null && selectedMystery.equals("1.  The Baptism in the Jordan:")
                        || selectedMystery == null && mysteryNumber.equals("1") == true) {

                    // Example: after open_M3, pressing Ok with no tap leaves selectedMystery null.
                    // The first two branches fail on mysteryNumber and the third shows the
                    // Proclamation text. Tapping the first row instead makes this branch true and
                    // shows the Baptism text.
                    showBaptismMystery();

                } else if (selectedMystery != null && selectedMystery.equals("2.  The Wedding at Canaan:")
                        || selectedMystery == null && mysteryNumber.equals("2") == true) {

                    showWeddingMystery();

                } else if (selectedMystery != null && selectedMystery.equals("3.  The Proclamation of the Kingdom:")
                        || selectedMystery == null && mysteryNumber.equals("3") == true) {

                    showProclamationMystery();

                } else if (selectedMystery != null && selectedMystery.equals("4.  The Transfiguration:")
                        || selectedMystery == null && mysteryNumber.equals("4") == true) {

                    showTransfigurationMystery();

                } else if (selectedMystery != null && selectedMystery.equals("5.  The Institution of the Eucharist:")
                        || selectedMystery == null && mysteryNumber.equals("5") == true) {

                    showInstitutionMystery();
                }

            }
        });
        builder.show();


    }

    // SORROWFUL MYSTERIES DIALOG
    private void showSorrowfulMysteriesDialog() {
        // Same flow but with the sorrowful labels. showMysteriesForDay opens it only for Tuesday
        // or Friday.
        selectedMystery = null;
        final String[] selectedHolder = new String[1];
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.rosary_ic);
        builder.setTitle("SELECT SORROWFUL Mysteries:\n(Tuesdays and Fridays)");


        final String[] mysteryTypes = {"1.  The Agony in the Garden:", "2.  The Scourging at the Pillar:",
                "3.  The Crowning with Thorns:", "4.  The Carrying of the Cross:", "5.  The Crucifixion:"};
        builder.setSingleChoiceItems(mysteryTypes, Integer.parseInt(mysteryNumber) - 1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedHolder[0] = mysteryTypes[which];
                selectedMystery = mysteryTypes[which];
            }
        });
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // show the chosen mystery, or the current one if nothing was picked
                if (selectedMystery != null && selectedMystery.equals("1.  The Agony in the Garden:")
                        || selectedMystery == null && mysteryNumber.equals("1") == true) {

                    // The labels compared here must match the array entries character for
                    // character. Otherwise a tapped row falls through every branch and nothing is
                    // shown.
                    showAgonyMystery();

                } else if (selectedMystery != null && selectedMystery.equals("2.  The Scourging at the Pillar:")
                        || selectedMystery == null && mysteryNumber.equals("2") == true) {

                    showScourgingMystery();

                } else if (selectedMystery != null && selectedMystery.equals("3.  The Crowning with Thorns:")
                        || selectedMystery == null && mysteryNumber.equals("3") == true) {

                    showCrowningMystery();

                } else if (selectedMystery != null && selectedMystery.equals("4.  The Carrying of the Cross:")
                        || selectedMystery == null && mysteryNumber.equals("4") == true) {

                    showCarryingCrossMystery();

                } else if (selectedMystery != null && selectedMystery.equals("5.  The Crucifixion:")
                        || selectedMystery == null && mysteryNumber.equals("5") == true) {

                    showCrucifixionMystery();
                }

            }
        });
        builder.show();


    }

    // MYSTERIES DIALOG FOR SETTING MENU
    private void showMysteryTypeDialog() {

        // Lets the user leave for another mystery screen. selectedHolder keeps the tapped label
        // for the confirmation toast.
        final String[] selectedHolder = new String[1];
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.rosary_ic);
        builder.setTitle("CHOOSE Mysteries:");

        final String[] mysteryTypes = {"SORROWFUL (Tue/Fri)", "JOYFUL (Mon/Sat)", "GLORIOUS (Wed/Sun)"};
        // Cleared so that a pick left over from an earlier dialog cannot decide; no tap means
        // the preselected sorrowful row.
        selectedMystery = null;
        // Row 0, sorrowful, starts checked, which matches the else branch taken when nothing is
        // tapped.
        builder.setSingleChoiceItems(mysteryTypes, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                selectedHolder[0] = mysteryTypes[which];
                selectedMystery = mysteryTypes[which];
            }
        });
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // open the chosen mysteries, sorrowful by default
                Intent mIntent;

                // Glorious and joyful are reached only by a tap. Every other case, a tap on
                // sorrowful or no tap at all, goes to the sorrowful screen.
                if (selectedMystery != null && selectedMystery.equals("GLORIOUS (Wed/Sun)")) {

                    // selectedHolder[0] is set by the time this branch runs, because it needs a
                    // tap, and the tap handler writes it together with selectedMystery.
                    Toast.makeText(Interactive_Luminous.this, "you selected:= " + selectedHolder[0], Toast.LENGTH_SHORT).show();
                    mIntent = new Intent(Interactive_Luminous.this, Interactive_Glorious.class);
                } else if (selectedMystery != null && selectedMystery.equals("JOYFUL (Mon/Sat)")) {

                    Toast.makeText(Interactive_Luminous.this, "you selected:= " + selectedHolder[0], Toast.LENGTH_SHORT).show();
                    mIntent = new Intent(Interactive_Luminous.this, Interactive_Joyful.class);
                } else {
                    Toast.makeText(Interactive_Luminous.this, "you selected:= Sorrowful Mysteries", Toast.LENGTH_SHORT).show();
                    mIntent = new Intent(Interactive_Luminous.this, Interactive_Sorrowful.class);
                }
                // Starts the chosen screen and finishes this one, so this screen is removed from
                // the back stack.
                startActivity(mIntent);
                finish();

            }
        });
        builder.show();


    }

    // OUR QUEEN PRAYER DIALOG
    public void showOurQueenPrayer() {
        // Plain message dialog whose Close opens nothing else. Within a bead sequence, the dialog
        // beneath it shows next.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(ourQueenText);
        builder.setNegativeButton("Close!", new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    // THOU O LORD DIALOG, THEN GLORY BE
    public void showThouOLordPrayer() {
        // Fourth step of the opening chain. Closing it opens Glory Be, which leads on to the
        // Creed.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(thouOLordText);
        builder.setNegativeButton("Close!", new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                showGloryBeThenCreed();
            }
        });
        AlertDialog alert5 = builder.create();
        alert5.show();
    }

    // I BELIEVE (CREED) DIALOG
    public void showCreedPrayer() {
        // Last step of the opening chain. Its close handler is empty, so the chain ends here.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(creedText);
        builder.setNegativeButton("Close!", new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert6 = builder.create();
        alert6.show();
    }

    // SIGN OF THE CROSS PRAYER DIALOG
    public void showSignOfCrossPrayer() {
        // First step of the opening chain started by openCross: Sign of the Cross, Come Holy
        // Spirit, Let Us Pray, Thou O Lord, Glory Be, Creed. Each step opens only when the one
        // before it is closed.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(signOfCrossText);
        builder.setNegativeButton("Close", new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // AlertDialog buttons also dismiss their own dialog, so each step replaces the one
                // before it rather than stacking on it.
                showComeHolySpiritPrayer();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    // AGONY IN THE GARDEN MYSTERY
    public void showAgonyMystery() {
        // Each mystery method shows one text loaded in onCreate, with a Close button that does
        // nothing further. They are called from the Ok branches of the pickers.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(agonyText);
        builder.setNegativeButton("Close!", new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    // ANNUNCIATION MYSTERY
    public void showAnnunciationMystery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(annunciationText);
        builder.setNegativeButton("Close!", new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    // ASCENSION MYSTERY
    public void showAscensionMystery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(ascensionText);
        builder.setNegativeButton("Close!", new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert1 = builder.create();
        alert1.show();
    }

    // ASSUMPTION MYSTERY
    public void showAssumptionMystery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(assumptionText);
        builder.setNegativeButton("Close!", new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    // BAPTISM MYSTERY
    public void showBaptismMystery() {
        // Shown for the first luminous row, or when Ok is pressed with no tap after open_M1.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(baptismText);
        builder.setNegativeButton("Close!", new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert111 = builder.create();
        alert111.show();
    }

    // CARRYING OF CROSS MYSTERY
    public void showCarryingCrossMystery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(carryingText);
        builder.setNegativeButton("Close!", new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    // CORONATION MYSTERY
    public void showCoronationMystery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(coronationText);
        builder.setNegativeButton("Close!", new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert1 = builder.create();
        alert1.show();
    }

    // CROWNING WITH THORNS MYSTERY
    public void showCrowningMystery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(crowningText);
        builder.setNegativeButton("Close!", new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    // CRUCIFIXION MYSTERY
    public void showCrucifixionMystery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(crucifixionText);
        builder.setNegativeButton("Close!", new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    // DESCENT OF HOLY SPIRIT MYSTERY
    public void showDescentMystery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(descentText);
        builder.setNegativeButton("Close!", new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert111 = builder.create();
        alert111.show();
    }

    // FINDING IN TEMPLE MYSTERY
    public void showFindingMystery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(findingText);
        builder.setNegativeButton("Close!", new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    // INSTITUTION OF EUCHARIST MYSTERY
    public void showInstitutionMystery() {
        // Shown for the fifth luminous row, or when Ok is pressed with no tap after open_M5.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(institutionText);
        builder.setNegativeButton("Close!", new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    // NATIVITY MYSTERY
    public void showNativityMystery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(nativityText);
        builder.setNegativeButton("Close!", new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }


    // PRESENTATION MYSTERY
    public void showPresentationMystery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(presentationText);
        builder.setNegativeButton("Close!", new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    // PROCLAMATION MYSTERY
    public void showProclamationMystery() {
        // Shown for the third luminous row, or when Ok is pressed with no tap after open_M3.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(proclamationText);
        builder.setNegativeButton("Close!", new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    // RESURRECTION OF CHRIST MYSTERY
    public void showResurrectionMystery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(resurrectionText);
        builder.setNegativeButton("Close!", new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert111 = builder.create();
        alert111.show();
    }

    // SCOURGING AT PILLAR MYSTERY
    public void showScourgingMystery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(scourgingText);
        builder.setNegativeButton("Close!", new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    // TRANSFIGURATION MYSTERY
    public void showTransfigurationMystery() {
        // Shown for the fourth luminous row, or when Ok is pressed with no tap after open_M4.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(transfigurationText);
        builder.setNegativeButton("Close!", new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert111 = builder.create();
        alert111.show();
    }

    // VISITATION MYSTERY
    public void showVisitationMystery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(visitationText);
        builder.setNegativeButton("Close!", new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    // WEDDING AT CANAAN MYSTERY
    public void showWeddingMystery() {
        // Shown for the second luminous row, or when Ok is pressed with no tap after open_M2.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(weddingText);
        builder.setNegativeButton("Close!", new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * The Up arrow, enabled in onCreate, starts MainActivity and finishes this screen. Returning
     * true marks the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        startActivity(new Intent(Interactive_Luminous.this, MainActivity.class));
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then onSupportNavigateUp starts MainActivity.
        super.onBackPressed();
        onSupportNavigateUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds the screen in a fixed order: layout, texts, counter, action bar, loading dialog,
        // day and title, then the initial scroll.
        super.onCreate(savedInstanceState);
        // The layout must contain mScrollView and imgCross, which are looked up at the end.
        // findViewById returns null if the layout has no view with that id, and the post call
        // would then throw.
        setContentView(R.layout.activity_interactive_rosary_buttons);

        setTitle("Luminous Mysteries");

        // Store Prayers in Strings
        signOfCrossText = getString(R.string.signofcross);
        // All texts are read once here, so every dialog method depends on onCreate having run;
        // before that, each text field is null.
        comeHolySpiritText = getString(R.string.ComeHolySpirit);
        letUsPrayText = getString(R.string.LetUsPray_1);
        thouOLordText = getString(R.string.thouOLord);
        gloryBeText = getString(R.string.glorybe);
        creedText = getString(R.string.ibelieve);
        ourFatherText = getString(R.string.ourFather);
        hailMaryText = getString(R.string.hailMary);
        hailHolyQueenText = getString(R.string.hailholyqueen);
        ohJesusText = getString(R.string.ohourJesus);
        litanyText = getString(R.string.litany);
        letUsPrayGrantText = getString(R.string.letuspraygrant);
        letUsPrayOGodText = getString(R.string.letusprayoGod);
        ourQueenText = getString(R.string.ourqueenohmother);
        annunciationText = getString(R.string.annunciation);
        visitationText = getString(R.string.visitation);
        nativityText = getString(R.string.nativity);
        presentationText = getString(R.string.presentation);
        findingText = getString(R.string.finding);
        agonyText = getString(R.string.agony);
        scourgingText = getString(R.string.scourging);
        crowningText = getString(R.string.crowning);
        carryingText = getString(R.string.carrying);
        crucifixionText = getString(R.string.cruxification);
        resurrectionText = getString(R.string.resurrection);
        ascensionText = getString(R.string.ascension);
        descentText = getString(R.string.descend);
        assumptionText = getString(R.string.assumption);
        coronationText = getString(R.string.coronation);
        baptismText = getString(R.string.baptism);
        weddingText = getString(R.string.wedding);
        proclamationText = getString(R.string.proclamation);
        transfigurationText = getString(R.string.transfiguration);
        institutionText = getString(R.string.institution_Eucharist);

        // using shared prefs for loop counts...
        preferences = getApplicationContext().getSharedPreferences(
                "countPref", MODE_PRIVATE);
        // commit writes synchronously, so the getInt below reads back the value just put.
        SharedPreferences.Editor editor = preferences.edit();
        // Store int in shared Prefs
        ++resumeCount;
        // Example: the first onCreate in a process raises resumeCount from 0 to 1 and stores 1,
        // and the next instance in the same process stores 2. The stored value is written from the
        // static field and is not read before the increment.
        editor.putInt("countResume", resumeCount);
        editor.commit();
        // Retrive value from shared prefs
        resumeCount = preferences.getInt("countResume", 0);/// retrives earlier stored value

        // Guarded because getSupportActionBar() can return null, and setDisplayHomeAsUpEnabled is then called only on a non-null result.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Toast.makeText(this, "Tap on Bead to Start\nPraying!: ", Toast.LENGTH_LONG).show();
        visitCount++;

        // onResume also calls showLoadingDialog, so on a normal start both run. The second call
        // cancels the first timer and replaces the dialog and timer fields.
        showLoadingDialog();

        // dateFormat and date only report the local date. The fixed-day logic below ignores them.
        DateFormat dateFormat = new SimpleDateFormat("EEEE");
        Date date = new Date();

        // this screen always shows the Thursday (luminous) mysteries
        dayOfWeek = "Thursday";
        // currentMysteriesName is still empty here because the block below sets it, so this toast
        // reads "You Selected Thursday".
        Toast.makeText(this, "You Selected " + dayOfWeek + currentMysteriesName, Toast.LENGTH_LONG).show();

        // Maps the day to a display name and a title. With dayOfWeek "Thursday" only the last
        // block runs, replacing the earlier "Luminous Mysteries" title with "Thursday:
        // Luminous(Light) Mysteries".
        if (dayOfWeek.equals("Monday") || dayOfWeek.equals("Saturday")) {
            currentMysteriesName = "JoyFul Mysteries";
            setTitle(dayOfWeek + ": " + currentMysteriesName);
        }
        if (dayOfWeek.equals("Tuesday") || dayOfWeek.equals("Friday")) {
            currentMysteriesName = "Sorrowful Mysteries";
            setTitle(dayOfWeek + ": " + currentMysteriesName);
        }
        if (dayOfWeek.equals("Wednesday") || dayOfWeek.equals("Sunday")) {
            currentMysteriesName = "Glorious Mysteries";
            setTitle(dayOfWeek + ": " + currentMysteriesName);
        }
        if (dayOfWeek.equals("Thursday")) {
            currentMysteriesName = "Luminous(Light) Mysteries";
            setTitle(dayOfWeek + ": " + currentMysteriesName);
        }

        // The EEEE pattern gives the full weekday name in the default locale. On a Monday, for
        // example, this toast reports Monday alongside the Thursday mysteries.
        Toast.makeText(this, "Your Local Date is: " + dateFormat.format(date) + "\n\n" + "Today's Mysteries Is: "
                + currentMysteriesName, Toast.LENGTH_LONG).show();

        // New Scroller
        final ScrollView scrollView = findViewById(R.id.mScrollView);
        final ImageButton crossButton = findViewById(R.id.imgCross);


        // Posted so that it runs after layout, because getBottom returns 0 before then. Scrolling
        // to the cross button's bottom edge puts that edge at the top of the view.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, crossButton.getBottom());
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.items_r, menu);
        return true;
    }

    @Override
    protected void onDestroy() {

        // Dismissing a dialog that is still showing keeps its window from outliving the activity.
        // Cancelling the timer keeps a pending onFinish from running after destruction.
        super.onDestroy();

        // Dismiss the loading dialog if it's still showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        // Cancel the timer if needed
        if (loadingTimer != null) {
            loadingTimer.cancel();
        }

        // Null out references
        loadingDialog = null;
        loadingTimer = null;

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed on key down by returning true, which opens MainActivity and finishes
        // this screen. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The default label comes first, but Java matches cases by value, so the menu ids still
        // reach their own cases. Unknown ids go to the superclass.
        switch (item.getItemId()) {
            default:
                return super.onOptionsItemSelected(item);
            case R.id.menu_download_n_Play:
                // open new Activity, then close current one..
                showLoadingDialog();
                Intent intent = new Intent(this, PrayingHolyRosary.class);
                startActivity(intent);
                finish();
                return true;

            case R.id.menu_Mystery:
                // Unlike the other case, the activity stays open here, so the spinner's timer runs
                // its full 550 ms alongside the picker.
                showLoadingDialog();
                showMysteryTypeDialog();
                return true;

        }
    }

    @Override
    protected void onResume() {
        // Runs after onCreate on first start and again on each return to the foreground, so the
        // spinner appears each time.
        super.onResume();

        // show Loading Dialog
        showLoadingDialog();
    }

    /**
     * The bead handlers take the tapped View, which is the signature a layout onClick attribute
     * requires. The View argument is never read.
     */
    public void openCenter(View paramView) {
        Toast.makeText(this, "Move ahead", Toast.LENGTH_LONG).show();
    }

    public void openCross(View paramView) {
        // Starts the six-step opening chain that begins with Sign of the Cross.
        showSignOfCrossPrayer();
    }

    public void open_0(View paramView) {
        // A single Our Father dialog. The Hail Mary beads that follow each show a single Hail Mary
        // with no chaining.
        showOurFatherPrayer();
    }

    public void open_H1(View paramView) {
        showHailMaryPrayer();
    }

    public void open_H2(View paramView) {
        showHailMaryPrayer();
    }

    public void open_H3(View paramView) {
        showHailMaryPrayer();
    }

    public void open_LITANY(View paramView) {
        // Starts the closing chain: Hail Holy Queen, then Let Us Pray O God, the Litany and Let Us
        // Pray Grant, each opened when the previous one closes.
        showHailHolyQueenPrayer();
    }

    public void open_M1(View paramView) {
        // Shows five dialogs in one go, and each show puts a window above the last. The user
        // therefore sees Glory Be first, then Oh Jesus, the mystery picker, Our Queen and Our
        // Father, as each one is closed.
        Toast.makeText(this, "1st " + currentMysteriesName, Toast.LENGTH_LONG).show();
        showOurFatherPrayer();
        // mysteryNumber must be set before showMysteriesForDay, which parses it. Here it is set
        // before Our Queen and in the other mystery beads after it; the result is the same.
        mysteryNumber = "1";
        showOurQueenPrayer();
        // Opens the luminous picker with the Baptism row checked.
        showMysteriesForDay();
        showOhJesusPrayer();
        showGloryBePrayer();
    }

    public void open_M1H1(View paramView) {
        // Every Hail Mary bead shows the same dialog and keeps no count, so taps can come in any
        // order or be repeated.
        showHailMaryPrayer();
    }

    public void open_M1H10(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M1H2(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M1H3(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M1H4(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M1H5(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M1H6(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M1H7(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M1H8(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M1H9(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M2(View paramView) {
        // Same sequence as open_M1 but with mysteryNumber "2", so the picker opens on the Wedding
        // row.
        Toast.makeText(this, "2nd " + currentMysteriesName, Toast.LENGTH_LONG).show();
        showOurFatherPrayer();
        showOurQueenPrayer();
        mysteryNumber = "2";
        showMysteriesForDay();
        showOhJesusPrayer();
        showGloryBePrayer();
    }

    public void open_M2H1(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M2H2(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M2H3(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M2H4(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M2H5(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M2H6(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M2H7(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M2H8(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M2H9(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M3(View paramView) {
        // Same sequence with mysteryNumber "3", so the picker opens on the Proclamation row.
        Toast.makeText(this, "3rd " + currentMysteriesName, Toast.LENGTH_LONG).show();
        showOurFatherPrayer();
        showOurQueenPrayer();
        mysteryNumber = "3";
        showMysteriesForDay();
        showOhJesusPrayer();
        showGloryBePrayer();
    }

    public void open_M3H1(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M3H10(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M3H2(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M3H3(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M3H4(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M3H5(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M3H6(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M3H7(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M3H8(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M3H9(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M4(View paramView) {
        // Same sequence with mysteryNumber "4", so the picker opens on the Transfiguration row.
        Toast.makeText(this, " 4th " + currentMysteriesName, Toast.LENGTH_LONG).show();
        showOurFatherPrayer();
        showOurQueenPrayer();
        mysteryNumber = "4";
        showMysteriesForDay();
        showOhJesusPrayer();
        showGloryBePrayer();
    }

    public void open_M4H1(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M4H10(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M4H2(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M4H3(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M4H4(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M4H5(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M4H6(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M4H7(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M4H8(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M4H9(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M5(View paramView) {
        // Same sequence with mysteryNumber "5", so the picker opens on the Institution of the
        // Eucharist row.
        Toast.makeText(this, "5th " + currentMysteriesName, Toast.LENGTH_LONG).show();
        showOurFatherPrayer();
        showOurQueenPrayer();
        mysteryNumber = "5";
        showMysteriesForDay();
        showOhJesusPrayer();
        showGloryBePrayer();
    }

    public void open_M5H1(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M5H10(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M5H2(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M5H3(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M5H4(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M5H5(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M5H6(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M5H7(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M5H8(View paramView) {
        showHailMaryPrayer();
    }

    public void open_M5H9(View paramView) {
        showHailMaryPrayer();
    }

    public void showComeHolySpiritPrayer() {
        // Second step of the opening chain; closing it opens Let Us Pray.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(comeHolySpiritText);
        builder.setNegativeButton("Close!", new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                showLetUsPrayDialog();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    // GLORY BE PRAYER DIALOG
    public void showGloryBePrayer() {
        // Standalone Glory Be used by the mystery beads. Unlike showGloryBeThenCreed, it opens
        // nothing when closed.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(gloryBeText);
        builder.setNegativeButton("Close!", new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    // GLORY BE AND THEN CREED
    public void showGloryBeThenCreed() {
        // Fifth step of the opening chain, reached from Thou O Lord. It has the same text as
        // showGloryBePrayer, but closing it opens the Creed.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(gloryBeText);
        builder.setNegativeButton("Close!", new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                showCreedPrayer();
            }
        });
        AlertDialog alert1 = builder.create();
        alert1.show();
    }

    // HAIL HOLY QUEEN PRAYER DIALOG
    public void showHailHolyQueenPrayer() {
        // Reached from open_LITANY; closing it opens Let Us Pray O God.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(hailHolyQueenText);
        builder.setNegativeButton("Close!", new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                showLetUsPrayOGodPrayer();
            }
        });
        AlertDialog alert2 = builder.create();
        alert2.show();
    }

    // HAIL MARY PRAYER DIALOG
    public void showHailMaryPrayer() {
        // Each call builds a new dialog, so quick taps on several beads stack several Hail Mary
        // dialogs, each needing its own Close.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(hailMaryText);
        builder.setNegativeButton("Close!", new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert22 = builder.create();
        alert22.show();
    }

    // LETUSPRAY DIALOG
    public void showLetUsPrayDialog() {
        // Third step of the opening chain; closing it opens Thou O Lord.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(letUsPrayText);
        builder.setNegativeButton("Close!", new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                showThouOLordPrayer();
            }
        });
        AlertDialog alert3 = builder.create();
        alert3.show();
    }

    // LETUSPRAY GRANT DIALOG
    public void showLetUsPrayGrantPrayer() {
        // Last step of the closing chain; nothing follows it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(letUsPrayGrantText);
        builder.setNegativeButton("Close!", new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    // LETUSPRAY O GOD DIALOG
    public void showLetUsPrayOGodPrayer() {
        // Second step of the closing chain; closing it opens the Litany.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(letUsPrayOGodText);
        builder.setNegativeButton("Close!", new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                showLitanyPrayer();
            }
        });
        AlertDialog alert1 = builder.create();
        alert1.show();
    }

    // LITTANY PRAYER DIALOG
    public void showLitanyPrayer() {
        // Third step of the closing chain; closing it opens Let Us Pray Grant.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(litanyText);
        builder.setNegativeButton("Close!", new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                showLetUsPrayGrantPrayer();
            }
        });
        AlertDialog alert1 = builder.create();
        alert1.show();
    }

    // OH JESUS PRAYER DIALOG
    public void showOhJesusPrayer() {
        // Each mystery bead shows this just before Glory Be, so it sits under Glory Be and appears
        // once Glory Be is closed.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(ohJesusText);
        builder.setNegativeButton("Close!", new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    // OUR FATHER PRAYER DIALOG
    public void showOurFatherPrayer() {
        // Shown by open_0 and by each mystery bead. In a mystery bead it is shown first, so it is
        // the bottom dialog and is seen last.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(ourFatherText);
        builder.setNegativeButton("Close!", new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert1 = builder.create();
        alert1.show();
    }
}
