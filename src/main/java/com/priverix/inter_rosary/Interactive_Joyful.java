/*
 * Runs an interactive rosary screen where taps on beads and the cross open AlertDialogs showing
 * prayer and mystery texts loaded from string resources in onCreate. The opening prayers and the
 * closing litany form chains, where each dialog's Close button opens the next. A decade's lead
 * bead stores its number in mysteryIndex, then stacks several dialogs, including a five-item
 * picker whose Ok button shows the chosen mystery. Because dayOfWeek is fixed to Monday, that
 * picker is always the Joyful one. The menu can switch to another mystery set or open
 * PrayingHolyRosary, and back or up opens MainActivity.
 */
package com.priverix.inter_rosary;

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

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Every prayer and mystery text lives in a field filled once in onCreate, and the show methods
 * read those fields when called. The bead handlers are public, take a View and are not called
 * anywhere in this class, so they are entered from outside it.
 */
public class Interactive_Joyful extends AppCompatActivity {

    // Dialogs
    ProgressDialog      loadingDialog;
    /**
     * Holds only the most recent loader timer. Each call to showLoadingDialog cancels and replaces
     * it, and onDestroy cancels whichever one it holds then.
     */
    CountDownTimer      countDownTimer;
    /**
     * Opened in onCreate on the application context's "countPref" file in private mode; the only
     * key this class reads or writes in it is "countResume".
     */
    SharedPreferences   prefs;
    /**
     * Static, so it belongs to the process rather than to one activity instance. It starts at 1
     * when the class loads and each onCreate adds one, but it is never saved, so a new process
     * starts again at 1.
     */
    static int          launchCount = 1;
    /**
     * Also static. onCreate overwrites it with the persisted "countResume" value, so its starting
     * 0 only holds until the first onCreate in the process.
     */
    static int          resumeCount = 0;

    //Prayers
        String signOfCrossText, comeHolySpiritText, letUsPrayText;
        /**
         * Each of these is set from a string resource in onCreate and read when its show method
         * runs, so onCreate must have run before any dialog opens.
         */
        String thouOLordText, ourFatherText, hailMaryText, gloryBeText;
        String hailHolyQueenText, creedText, ohOurJesusText, litanyText, letUsPrayGrantText, letUsPrayOGodText, ourQueenMotherText;

    //Mysteries
     //Joyful
         String annunciationText, visitationText, nativityText, presentationText, findingText;
     //Sorrowful
        String agonyText, scourgingText,crowningText, carryingText, crucifixionText;
     //Glorious
        String resurrectionText, ascensionText, descendText, assumptionText, coronationText ;
     //Luminous
        String baptismText, weddingText, proclamationText, transfigurationText ,eucharistText ;

    /**
     * Set only in onCreate, to "Monday". selectMysteriesForDay and the title logic compare it
     * against English day names, so a value matching none of them would open no picker and set no
     * day-based title.
     */
    String dayOfWeek;
    /**
     * The decade number as a string, "1" to "5", set by open_M1 through open_M5 just before
     * selectMysteriesForDay. Every picker parses it to pick the pre-checked row, and
     * Integer.parseInt throws on null or non-numeric text, so it must be set before any picker
     * opens.
     */
    String mysteryIndex;
    /**
     * Shared by every picker and the mystery chooser. The Joyful picker and the chooser reset it
     * to null first.
     */
    String selectedMystery;

    /**
     * Starts empty and is filled in onCreate from dayOfWeek. The decade toasts put an ordinal in
     * front of it, so decade 2 shows "2nd JoyFul Mysteries".
     */
    String mysteryTitle = "";

  // Loading Dialog
    private void showLoadingDialog() {

        // Setting progress Dialog.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setTitle("Wait!");
        loadingDialog.setMessage("Loading...");
        // Indeterminate, so the dialog shows a spinner rather than a progress value.
        loadingDialog.setIndeterminate(true);

        // Both timer callbacks read the loadingDialog field rather than a captured dialog. Without
        // this cancel, a stale timer would keep showing or dismissing the newest dialog on its own
        // schedule.
        if (countDownTimer != null) countDownTimer.cancel();
        // Counts down 550 ms with a tick every 50 ms, which gives about ten ticks. Each tick calls
        // show(), so the loader stays up for that span, and onFinish takes it down.
        countDownTimer = new CountDownTimer(550, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                // FOR SHOWING LOADER.
                loadingDialog.show();

            }
            @Override
            public void onFinish() {
                //Close Loader Dialog
                if (!isFinishing() && !isDestroyed()){
                    // When the activity is finishing, for example after a menu action has called
                    // finish(), the loader is not dismissed here; onDestroy dismisses it instead.
                    if (loadingDialog!=null && loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }
                }
                cancel();
            }
        }.start();
    }

  // Select Which Mysteries is Relevant for the Day
    private void selectMysteriesForDay() {
        // Each day name maps to one picker through separate ifs. With dayOfWeek fixed at "Monday",
        // only this first branch fires and opens the Joyful picker. The caller must set
        // mysteryIndex first, since every picker parses it.
        if (dayOfWeek.equals("Monday")||dayOfWeek.equals("Saturday")){
            showJoyfulPicker();
        }
        if (dayOfWeek.equals("Tuesday")||dayOfWeek.equals("Friday")){
            showSorrowfulPicker();
        }
        if (dayOfWeek.equals("Wednesday")||dayOfWeek.equals("Sunday")){
            showGloriousPicker();
        }
        if (dayOfWeek.equals("Thursday")){
            showLuminousPicker();
        }
    }

  // Glorious Mysteries Picker
    private void showGloriousPicker(){
       // The single-element array lets the anonymous listener write to a local variable. The Ok
       // handler reads the selectedMystery field, which the listener writes at the same time.
       final String[] selectedHolder = new String[1];
       AlertDialog.Builder builder = new AlertDialog.Builder(this);
       builder.setIcon(R.drawable.rosary_ic);
       builder.setTitle("SELECT GLORIOUS Mysteries:\n(Wednesdays and Sundays)");

       final String[] options = {"1.  The Resurrection:", "2.  The Ascension:", "3.  The Descent of the Holy Spirit:", "4.  The Assumption:", "5.  The Coronation:"};

       // Turns the decade number into the zero-based row that is checked when the list opens. For
       // example, mysteryIndex "3" checks row 2, the Descent of the Holy Spirit. Pre-checking a
       // row does not call the item listener, so selectedMystery stays as it was until the user
       // taps.
       int selectedIndex = Integer.parseInt(mysteryIndex)-1;

       // A tap only records the row's label and leaves the dialog open; nothing is shown until Ok
       // is pressed.
       builder.setSingleChoiceItems(options, selectedIndex, new DialogInterface.OnClickListener() {
           public void onClick(DialogInterface dialog,final int which) {
               final String selected = options[which];
               selectedHolder[0] = selected;
               selectedMystery =  selected;
           }
       });

       builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
           @Override
           public void onClick(DialogInterface dialog, int which) {

               String rePlacement1 = "1.  The Resurrection:";
               // && binds tighter than ||, so each test reads as either "tapped this label" or
               // "tapped nothing and the decade number matches". For example, pressing Ok on
               // decade 4 without a tap leaves selectedMystery null with mysteryIndex "4", so only
               // the fourth branch runs and shows the Assumption.
               if (selectedMystery !=null && selectedMystery.equals(rePlacement1)||selectedMystery ==null && mysteryIndex.equals("1")){
                   showResurrectionMystery();
               }
               String rePlacement2 = "2.  The Ascension:";
               if (selectedMystery !=null && selectedMystery.equals(rePlacement2)||selectedMystery ==null && mysteryIndex.equals("2")){
                   showAscensionMystery();
               }
               String rePlacement3 = "3.  The Descent of the Holy Spirit:";
               if (selectedMystery !=null && selectedMystery.equals(rePlacement3)||selectedMystery ==null && mysteryIndex.equals("3")){
                   showDescentMystery();
               }
               String rePlacement4 = "4.  The Assumption:";
               if (selectedMystery !=null && selectedMystery.equals(rePlacement4)||selectedMystery ==null && mysteryIndex.equals("4")){
                   showAssumptionMystery();
               }
               String rePlacement5 = "5.  The Coronation:";
               if (selectedMystery !=null && selectedMystery.equals(rePlacement5)||selectedMystery ==null && mysteryIndex.equals("5")){
                   showCoronationMystery();
               }
           }
       });
       builder.show();
   }

  // Joyful Mysteries Picker
    private void showJoyfulPicker(){
       selectedMystery = null;
       final String[] selectedHolder = new String[1];
       AlertDialog.Builder builder = new AlertDialog.Builder(this);
       builder.setIcon(R.drawable.rosary_ic);
       builder.setTitle("SELECT JOYFUL Mysteries:\n(Mondays and Saturday)");

       // These labels also serve as the keys the Ok handler compares against. Changing one here
       // needs the same change in its rePlacement string, or that branch can only be reached by
       // not tapping.
       final String[] options = {"1.  The Annunciation:", "2.  The Visitation:", "3.  The Nativity:", "4.  The Presentation:", "5.  The Finding in the Temple:"};

       // The same row arithmetic as the other pickers: mysteryIndex "5" checks row 4, the Finding
       // in the Temple, and "1" checks row 0, the Annunciation.
       int selectedIndex = Integer.parseInt(mysteryIndex)-1;

       builder.setSingleChoiceItems(options, selectedIndex, new DialogInterface.OnClickListener() {
           public void onClick(DialogInterface dialog,final int which) {
               final String selected = options[which];
               selectedHolder[0] = selected;
               selectedMystery =  selected;
           }
       });

       builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
           @Override
           public void onClick(DialogInterface dialog, int which) {
               String rePlacement1 = "1.  The Annunciation:";
               // Tapping "3.  The Nativity:" stores that exact label, which equals only
               // rePlacement3, so the other four tests fail on both halves. Matching is character
               // for character, including the two spaces after the number and the trailing colon.
               if (selectedMystery !=null && selectedMystery.equals(rePlacement1)||selectedMystery ==null && mysteryIndex.equals("1")){
                   showAnnunciationMystery();
               }
               String rePlacement2 = "2.  The Visitation:";
               if (selectedMystery !=null && selectedMystery.equals(rePlacement2)||selectedMystery ==null && mysteryIndex.equals("2")){
                   showVisitationMystery();
               }
               String rePlacement3 = "3.  The Nativity:";
               if (selectedMystery !=null && selectedMystery.equals(rePlacement3)||selectedMystery ==null && mysteryIndex.equals("3")){
                   showNativityMystery();
               }
               String rePlacement4 = "4.  The Presentation:";
               if (selectedMystery !=null && selectedMystery.equals(rePlacement4)||selectedMystery ==null && mysteryIndex.equals("4")){
                   showPresentationMystery();
               }
               String rePlacement5 = "5.  The Finding in the Temple:";
               if (selectedMystery !=null && selectedMystery.equals(rePlacement5)||selectedMystery ==null && mysteryIndex.equals("5")){
                   showFindingMystery();
               }
           }
       });
       builder.show();
   }

  // Luminous Mysteries Picker
    private void showLuminousPicker(){
       final String[] selectedHolder = new String[1];
       AlertDialog.Builder builder = new AlertDialog.Builder(this);
       builder.setIcon(R.drawable.rosary_ic);
       builder.setTitle("SELECT Mysteries LIGHT:\n(Thursdays only)");

       // Compared by exact string against the rePlacement values below, so each label must stay
       // identical in both places.
       final String[] options = {"1.  The Baptism in the Jordan:", "2.  The Wedding at Canaan:", "3.  The Proclamation of the Kingdom:", "4.  The Transfiguration:", "5.  The Institution of the Eucharist:"};
         
       // For mysteryIndex "2", row 1 (the Wedding) starts checked, and Ok with no tap shows
       // showWeddingMystery through the index fallback.
       int selectedIndex = Integer.parseInt(mysteryIndex)-1;

       builder.setSingleChoiceItems(options, selectedIndex, new DialogInterface.OnClickListener() {
           public void onClick(DialogInterface dialog,final int which) {

               final String selected = options[which];
               selectedHolder[0] = selected;
               selectedMystery =  selected;
           }
       });

       builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
           @Override
           public void onClick(DialogInterface dialog, int which) {
               String rePlacement1 = "1.  The Baptism in the Jordan:";
               // Because the tests are separate ifs rather than else-ifs, every one of the five is
               // evaluated, and each shows its dialog when it matches.
               if (selectedMystery !=null && selectedMystery.equals(rePlacement1)||selectedMystery ==null && mysteryIndex.equals("1")){
                   showBaptismMystery();
               }
               String rePlacement2 = "2.  The Wedding at Canaan:";
               if (selectedMystery !=null && selectedMystery.equals(rePlacement2)||selectedMystery ==null && mysteryIndex.equals("2")){
                   showWeddingMystery();
               }
               String rePlacement3 = "3.  The Proclamation of the Kingdom:";
               if (selectedMystery !=null && selectedMystery.equals(rePlacement3)||selectedMystery ==null && mysteryIndex.equals("3")){
                    showProclamationMystery();
               }
               String rePlacement4 = "4.  The Transfiguration:";
               if (selectedMystery !=null && selectedMystery.equals(rePlacement4)||selectedMystery ==null && mysteryIndex.equals("4")){
                   showTransfigurationMystery();
               }
               String rePlacement5 = "5.  The Institution of the Eucharist:";
               if (selectedMystery !=null && selectedMystery.equals(rePlacement5)||selectedMystery ==null && mysteryIndex.equals("5")){
                   showEucharistMystery();
               }
           }
       });
       builder.show();
   }

  // Sorrowful Mysteries Picker
    private void showSorrowfulPicker(){
       final String[] selectedHolder = new String[1];
       AlertDialog.Builder builder = new AlertDialog.Builder(this);
       builder.setIcon(R.drawable.rosary_ic);
       builder.setTitle("SELECT SORROWFUL Mysteries:\n(Tuesdays and Fridays)");

       final String[] options = {"1.  The Agony in the Garden:", "2.  The Scourging at the Pillar:", "3.  The Crowning with Thorns:", "4.  The Carrying of the Cross:", "5.  The Crucifixion:"};

       // For example, decade 5 sets mysteryIndex "5", so row 4, the Crucifixion, starts checked.
       int selectedIndex = Integer.parseInt(mysteryIndex)-1;

       builder.setSingleChoiceItems(options, selectedIndex, new DialogInterface.OnClickListener() {
           public void onClick(DialogInterface dialog,final int which) {

               final String selected = options[which];
               selectedHolder[0] = selected;
               selectedMystery =  selected;

           }
       });

       builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
           @Override
           public void onClick(DialogInterface dialog, int which) {

               String rePlacement1 = "1.  The Agony in the Garden:";
               // Example: tapping row 1 stores "2.  The Scourging at the Pillar:". Only the second
               // branch matches, and with selectedMystery non-null the index fallback in the other
               // branches is skipped.
               if (selectedMystery !=null && selectedMystery.equals(rePlacement1)||selectedMystery ==null && mysteryIndex.equals("1")){
                   showAgonyMystery();
               }
               String rePlacement2 = "2.  The Scourging at the Pillar:";
               if (selectedMystery !=null && selectedMystery.equals(rePlacement2)||selectedMystery ==null && mysteryIndex.equals("2")){
                   showScourgingMystery();
               }
               String rePlacement3 = "3.  The Crowning with Thorns:";
               if (selectedMystery !=null && selectedMystery.equals(rePlacement3)||selectedMystery ==null && mysteryIndex.equals("3")){
                    showCrowningMystery();
               }
               String rePlacement4 = "4.  The Carrying of the Cross:";
               if (selectedMystery !=null && selectedMystery.equals(rePlacement4)||selectedMystery ==null && mysteryIndex.equals("4")){
                   showCarryingMystery();
               }
               String rePlacement5 = "5.  The Crucifixion:";
               if (selectedMystery !=null && selectedMystery.equals(rePlacement5)||selectedMystery ==null && mysteryIndex.equals("5")){
                   showCrucifixionMystery();
               }
           }
       });
       builder.show();
   }

  // Mysteries Picker
    private void showMysteryChooser(){

        final String[] selectedHolder = new String[1];
        selectedMystery = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.rosary_ic);
        builder.setTitle("CHOOSE Mysteries:");

        // Offers only the three sets other than Joyful. The Joyful set is what this screen itself
        // shows.
        final String[] options = {"SORROWFUL (Tue/Fri)", "GLORIOUS (Wed/Sun)", "LUMINOUS (Thurs)"};

        // Row 0, Sorrowful, starts checked. Because selectedMystery was just reset, pressing Ok
        // without a tap falls to the else branch, which also opens Sorrowful, so the result
        // matches the checked row.
        int selectedIndex = 0;

        builder.setSingleChoiceItems(options, selectedIndex, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,final int which) {
                final String selected = options[which];
                selectedHolder[0] = selected;
                selectedMystery =  selected;
            }
        });

         builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
             @Override
             public void onClick(DialogInterface dialog, int which) {

                 Intent intent;
                 // Any value other than the two labels tested here goes to the Sorrowful screen,
                 // including no tap.
                 if (selectedMystery!=null && selectedMystery.equals("GLORIOUS (Wed/Sun)")) {
                     // selectedHolder[0] holds the same label the listener wrote to
                     // selectedMystery, so the toast echoes the tapped row, e.g. "you selected:=
                     // GLORIOUS (Wed/Sun)".
                     Toast.makeText(Interactive_Joyful.this, "you selected:= "+selectedHolder[0], Toast.LENGTH_SHORT).show();
                     intent = new Intent(Interactive_Joyful.this, Interactive_Glorious.class);
                 } else  if (selectedMystery!=null && selectedMystery.equals("LUMINOUS (Thurs)")) {
                     Toast.makeText(Interactive_Joyful.this, "you selected:= "+selectedHolder[0], Toast.LENGTH_SHORT).show();
                     intent = new Intent(Interactive_Joyful.this, Interactive_Luminous.class);
                 } else {
                     Toast.makeText(Interactive_Joyful.this, "you selected:= Sorrowful Mysteries", Toast.LENGTH_SHORT).show();
                     intent = new Intent(Interactive_Joyful.this, Interactive_Sorrowful.class);
                 }
                 // Starts the chosen mystery screen, then finishes this one so it is removed from
                 // the back stack; going back from the new screen does not return here.
                 startActivity(intent);
                 finish();
             }
         });
        builder.show();
    }

  // Grab Prayers & Mysteries
    public void showOurQueenPrayer()
    {
        // Shown by every decade lead bead. Its Close button adds nothing to the dialog's own
        // dismissal, so it opens no follow-up dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(ourQueenMotherText);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

    /**
     * The fourth link of the opening chain. Close opens showGloryBeNext, whose own Close then
     * leads to the creed.
     */
    public void showThouOLordPrayer()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(thouOLordText);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showGloryBeNext();
            }
        });
        builder.create().show();
    }

    /**
     * The last link of the opening chain; its Close button opens nothing further.
     */
    public void showCreed()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(creedText);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }

    /**
     * Head of the opening chain started by openCross. Each Close press opens the next dialog: Come
     * Holy Spirit, then Let Us Pray, Thou O Lord, Glory Be and the Creed.
     */
    public void showSignOfCross()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(signOfCrossText);
        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showComeHolySpirit();
            }
        });
        builder.create().show();
    }

  // Grab Sorrowful Mysteries
    public void showAgonyMystery()
    {
        // Each mystery method shows one text field in a dialog whose Close button only dismisses
        // it. Within this class, the Sorrowful ones are called only from showSorrowfulPicker.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(agonyText);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }

    public void showScourgingMystery()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(scourgingText);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

    public void showCrowningMystery()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(crowningText);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

    public void showCarryingMystery()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(carryingText);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

    public void showCrucifixionMystery()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(crucifixionText);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

  // Grab Joyful Mysteries
    public void showAnnunciationMystery()
    {
        // Within this class, the Joyful mystery dialogs are called only from showJoyfulPicker.
        // That is the picker selectMysteriesForDay opens while dayOfWeek is "Monday", so these are
        // the mysteries a decade bead leads to.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(annunciationText);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }

    public void showVisitationMystery()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(visitationText);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }

    public void showNativityMystery()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(nativityText);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }

    public void showPresentationMystery()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(presentationText);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }

    public void showFindingMystery()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(findingText);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }

  // Grab Glorious Mysteries
    public void showAscensionMystery()
    {
        // The Glorious dialogs are called from showGloriousPicker by label, not by their order in
        // the class. That is why the Resurrection, which is first in the set, can appear later
        // here.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(ascensionText);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }

    public void showAssumptionMystery()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(assumptionText);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }

    public void showCoronationMystery()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(coronationText);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }

    public void showResurrectionMystery()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(resurrectionText);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }

    public void showDescentMystery()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The field is descendText, filled from R.string.descend in onCreate.
        builder.setMessage(descendText);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }

  // Grab Luminous(Light) Mysteries
    public void showBaptismMystery()
    {
        // Within this class, the Luminous dialogs are called only from showLuminousPicker.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(baptismText);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }

    public void showWeddingMystery()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(weddingText);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }

    public void showProclamationMystery()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(proclamationText);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }

    public void showTransfigurationMystery()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(transfigurationText);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }

    public void showEucharistMystery()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(eucharistText);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }

  // On Back Button Press
    @Override
    public boolean onSupportNavigateUp() {
        // Opens MainActivity as a new launch instead of returning to an earlier screen, then
        // finishes this one. Returning true reports the up action as handled.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
        return true;
    }
    @Override
    public void onBackPressed() {
        // Routes the back button through the same path as onSupportNavigateUp, so both ways of leaving open
        // MainActivity.
        onSupportNavigateUp();
    }

  // Android Lifecycle Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_interactive_rosary_buttons);

        // A provisional title; the day-based block below replaces it with "Monday: JoyFul
        // Mysteries".
        setTitle("Joyful Mysteries");

      // Prayers
        signOfCrossText     =  getString(R.string.signofcross);
        comeHolySpiritText  =  getString(R.string.ComeHolySpirit);
        letUsPrayText       =  getString(R.string.LetUsPray_1);
        thouOLordText       =  getString(R.string.thouOLord);
        gloryBeText         =  getString(R.string.glorybe);
        creedText           =  getString(R.string.ibelieve);
        ourFatherText       =  getString(R.string.ourFather);
        hailMaryText        =  getString(R.string.hailMary);
        hailHolyQueenText   =  getString(R.string.hailholyqueen);
        ohOurJesusText      =  getString(R.string.ohourJesus);
        litanyText          =  getString(R.string.litany);
        letUsPrayGrantText  =  getString(R.string.letuspraygrant);
        letUsPrayOGodText   =  getString(R.string.letusprayoGod);
        ourQueenMotherText  =  getString(R.string.ourqueenohmother);

      // Mysteries
        annunciationText    = getString(R.string.annunciation);
        visitationText      = getString(R.string.visitation);
        nativityText        = getString(R.string.nativity);
        presentationText    = getString(R.string.presentation);
        findingText         = getString(R.string.finding);
        agonyText           = getString(R.string.agony);
        scourgingText       = getString(R.string.scourging);
        crowningText        = getString(R.string.crowning);
        carryingText        = getString(R.string.carrying);
        crucifixionText     = getString(R.string.cruxification);
        resurrectionText    = getString(R.string.resurrection);
        ascensionText       = getString(R.string.ascension);
        descendText         = getString(R.string.descend);
        assumptionText      = getString(R.string.assumption);
        coronationText      = getString(R.string.coronation);
        baptismText         = getString(R.string.baptism);
        weddingText         = getString(R.string.wedding);
        proclamationText    = getString(R.string.proclamation);
        transfigurationText = getString(R.string.transfiguration);
        eucharistText       = getString(R.string.institution_Eucharist);

       // Setting Sharedpreferences to count number of times Activity is created.
        prefs           = getApplicationContext().getSharedPreferences("countPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Continues from the stored count, so a process restart loses no earlier total.
        resumeCount = prefs.getInt("countResume", 0) + 1;
        editor.putInt("countResume",resumeCount);
        // commit() writes synchronously, so the read just below sees the new value. For example, a
        // stored 4 is written as 5 and read back as 5.
        editor.commit();

       // Read the stored count back
        resumeCount = prefs.getInt("countResume", 0);
        // Shows the up arrow, which leads to onSupportNavigateUp. The check skips this step when
        // no support action bar is present.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Toast.makeText(this, "Tap on Bead to Start\nPraying!: ", Toast.LENGTH_LONG).show();

        // Counts creations in the current process only, since the field is static and never
        // persisted.
        launchCount++;

        // onResume also calls showLoadingDialog right after onCreate, which cancels this timer
        // and starts its own.
        showLoadingDialog();

        // "EEEE" formats the full day name in the device's default locale, e.g. "Tuesday". It
        // feeds only the date toast below, never dayOfWeek.
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE");
        Date d = new Date();
        // The day is fixed to "Monday" rather than read from the date, so this screen always
        // resolves to the Joyful set.
        // This screen always uses Monday's (Joyful) Mysteries
        dayOfWeek = "Monday";

       // Notify user of the selected day
        Toast.makeText(this, "You Selected "
            +dayOfWeek+mysteryTitle, Toast.LENGTH_LONG).show();

        // Only this first branch can match while dayOfWeek is "Monday". The later branches would
        // set the title if dayOfWeek held another English day name.
        if (dayOfWeek.equals("Monday")||dayOfWeek.equals("Saturday")){
            mysteryTitle = "JoyFul Mysteries";
            setTitle(dayOfWeek+": "+mysteryTitle);
        }
        if (dayOfWeek.equals("Tuesday")||dayOfWeek.equals("Friday")){
            mysteryTitle = "Sorrowful Mysteries";
            setTitle(dayOfWeek+": "+mysteryTitle);
        }
        if (dayOfWeek.equals("Wednesday")||dayOfWeek.equals("Sunday")){
            mysteryTitle = "Glorious Mysteries";
            setTitle(dayOfWeek+": "+mysteryTitle);
        }
        if (dayOfWeek.equals("Thursday")){
            mysteryTitle = "Luminous(Light) Mysteries";
            setTitle(dayOfWeek+": "+mysteryTitle);
        }

        // Shows the real weekday next to the fixed set. On a Tuesday it reads "Your Local Date is:
        // Tuesday" with "Today's Mysteries Is: JoyFul Mysteries" below.
        Toast.makeText(this, "Your Local Date is: "
            +simpleDateformat.format(d)+"\n\nToday's Mysteries Is: "+mysteryTitle, Toast.LENGTH_LONG).show();

       // ScrollView Focus Automatically on Cross Button on Create
        final ScrollView mScrollView = findViewById(R.id.mScrollView);
        final ImageButton cross = findViewById(R.id.imgCross);
        // post() defers the scroll until after layout. Before that, getBottom() would still return
        // 0 and the view would stay at the top instead of settling just below the cross.
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                mScrollView.scrollTo(0, cross.getBottom());
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the items_r menu. Its ids menu_download_n_Play and menu_Mystery are handled in
        // onOptionsItemSelected, and any other item goes to the default handling.
        getMenuInflater().inflate(R.menu.items_r, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // The loader may still be showing when the activity is destroyed. Cancelling the timer
        // here stops later ticks from calling show() on a dialog whose activity is gone.
        super.onDestroy();
        // Close Loader Dialog
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cancel CountDownTimer
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Null references
        loadingDialog = null;
        countDownTimer = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handling KeyEvent.KEYCODE_BACK here opens MainActivity and returns true, so the
        // default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent openMainPage = new Intent(this, MainActivity.class);
            startActivity(openMainPage);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id =  menuItem.getItemId();
        if (id ==  R.id.menu_download_n_Play) {

            // The loader starts, but finish() follows at once, so onDestroy soon dismisses it and
            // cancels its timer.
            showLoadingDialog();

            Intent openHolyRosaryPlaylist = new Intent(this, PrayingHolyRosary.class);
            startActivity(openHolyRosaryPlaylist);
            finish();
            return true;
        } else if (id ==  R.id.menu_Mystery) {

            // The loader and the chooser open back to back. The chooser is shown second and sits
            // on top, while the loader's timer takes the loader down after about 550 ms.
            showLoadingDialog();

            showMysteryChooser();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes to the foreground, including right after onCreate, so
        // the loader appears on every return to this screen.
        showLoadingDialog();
    }

// Open All Prayer On Button Press
    public void openCenter(View view) {
        Toast.makeText(this, "Move ahead", Toast.LENGTH_LONG).show();
    }

    public void openCross(View view) {
        // The cross starts the opening prayer chain, in which each dialog's Close opens the next.
        showSignOfCross();
    }

    public void open_0(View view) {
        // Bead 0 shows a single Our Father with no follow-up dialog.
        showOurFather();
    }

  /*-----------------MYSTERY 1-------------------*/
    public void open_M1(View view) {
        // show() does not block, so these calls stack several dialogs at once: Our Father, Our
        // Queen, the picker, Oh Our Jesus and Glory Be. The last one shown sits on top, so the
        // user works down through them and reaches the Our Father last. mysteryIndex has to be set
        // before selectMysteriesForDay, whose picker parses it.
        Toast.makeText(this, "1st "+mysteryTitle, Toast.LENGTH_LONG).show();
        showOurFather();
        mysteryIndex="1";
        showOurQueenPrayer();
        selectMysteriesForDay();
        showOhOurJesus();
        showGloryBe();
    }

    public void open_M1H1(View view) {
        // Every Hail Mary bead, in each decade and among open_H1 to open_H3, opens the same single
        // dialog; which bead was tapped is not recorded.
        showHailMary();
    }

    public void open_M1H2(View view) {
        showHailMary();
    }

    public void open_M1H3(View view) {
        showHailMary();
    }

    public void open_M1H4(View view) {
        showHailMary();
    }

    public void open_M1H5(View view) {
        showHailMary();
    }

    public void open_M1H6(View view) {
        showHailMary();
    }

    public void open_M1H7(View view) {
        showHailMary();
    }

    public void open_M1H8(View view) {
        showHailMary();
    }

    public void open_M1H9(View view) {
        showHailMary();
    }

    public void open_M1H10(View view) {
        showHailMary();
    }
  /*-----------------MYSTERY 2-------------------*/
    public void open_M2(View view) {
        // The same stacking as open_M1, except mysteryIndex is set after the Our Queen dialog.
        // Only selectMysteriesForDay reads it, so its order relative to that dialog does not
        // matter.
        Toast.makeText(this, "2nd "+mysteryTitle, Toast.LENGTH_LONG).show();
        showOurFather();
        showOurQueenPrayer();
        mysteryIndex="2";
        selectMysteriesForDay();
        showOhOurJesus();
        showGloryBe();
    }

    public void open_M2H1(View view) {
        showHailMary();
    }

    public void open_M2H2(View view) {
        showHailMary();
    }

    public void open_M2H3(View view) {
        showHailMary();
    }

    public void open_M2H4(View view) {
        showHailMary();
    }

    public void open_M2H5(View view) {
        showHailMary();
    }

    public void open_M2H6(View view) {
        showHailMary();
    }

    public void open_M2H7(View view) {
        showHailMary();
    }

    public void open_M2H8(View view) {
        showHailMary();
    }

    public void open_M2H9(View view) {
        showHailMary();
    }

  /*-----------------MYSTERY 3-------------------*/
    public void open_M3(View view) {
        // With "3", the picker checks row 2, and Ok without a tap shows the Nativity from the
        // Joyful set.
        Toast.makeText(this, "3rd "+mysteryTitle, Toast.LENGTH_LONG).show();
        showOurFather();
        showOurQueenPrayer();
        mysteryIndex="3";
        selectMysteriesForDay();
        showOhOurJesus();
        showGloryBe();
    }

    public void open_M3H1(View view) {
        showHailMary();
    }

    public void open_M3H2(View view) {
        showHailMary();
    }

    public void open_M3H3(View view) {
        showHailMary();
    }

    public void open_M3H4(View view) {
        showHailMary();
    }

    public void open_M3H5(View view) {
        showHailMary();
    }

    public void open_M3H6(View view) {
        showHailMary();
    }

    public void open_M3H7(View view) {
        showHailMary();
    }

    public void open_M3H8(View view) {
        showHailMary();
    }

    public void open_M3H9(View view) {
        showHailMary();
    }

    public void open_M3H10(View view) {
        showHailMary();
    }
  /*-----------------MYSTERY 4-------------------*/
    public void open_M4(View view) {
        // The toast text starts with a space here, " 4th ", unlike the other decades. "4" checks
        // row 3, the Presentation.
        Toast.makeText(this, " 4th "+mysteryTitle, Toast.LENGTH_LONG).show();
        showOurFather();
        showOurQueenPrayer();
        mysteryIndex="4";
        selectMysteriesForDay();
        showOhOurJesus();
        showGloryBe();
    }

    public void open_M4H1(View view) {
        showHailMary();
    }

    public void open_M4H2(View view) {
        showHailMary();
    }

    public void open_M4H3(View view) {
        showHailMary();
    }

    public void open_M4H4(View view) {
        showHailMary();
    }

    public void open_M4H5(View view) {
        showHailMary();
    }

    public void open_M4H6(View view) {
        showHailMary();
    }

    public void open_M4H7(View view) {
        showHailMary();
    }

    public void open_M4H8(View view) {
        showHailMary();
    }

    public void open_M4H9(View view) {
        showHailMary();
    }

    public void open_M4H10(View view) {
        showHailMary();
    }
  /*-----------------MYSTERY 5-------------------*/
    public void open_M5(View view) {
        // With "5", row 4, the Finding in the Temple, starts checked and is shown if Ok is pressed
        // without a tap.
        Toast.makeText(this, "5th "+mysteryTitle, Toast.LENGTH_LONG).show();
        showOurFather();
        showOurQueenPrayer();
        mysteryIndex="5";
        selectMysteriesForDay();
        showOhOurJesus();
        showGloryBe();
    }

    public void open_M5H1(View view) {
        showHailMary();
    }

    public void open_M5H2(View view) {
        showHailMary();
    }

    public void open_M5H3(View view) {
        showHailMary();
    }

    public void open_M5H4(View view) {
        showHailMary();
    }

    public void open_M5H5(View view) {
        showHailMary();
    }

    public void open_M5H6(View view) {
        showHailMary();
    }

    public void open_M5H7(View view) {
        showHailMary();
    }

    public void open_M5H8(View view) {
        showHailMary();
    }

    public void open_M5H9(View view) {
        showHailMary();
    }

    public void open_M5H10(View view) {
        showHailMary();
    }

    /**
     * The second link of the opening chain, opened by the sign of the cross; its Close opens
     * showLetUsPray.
     */
    public void showComeHolySpirit()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(comeHolySpiritText);

        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showLetUsPray();
            }
        });
        builder.create().show();
    }

    /**
     * Ends with a plain dismissal. It serves bead 0 and sits at the bottom of each decade's stack
     * of dialogs.
     */
    public void showOurFather()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(ourFatherText);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

    /**
     * Shown by each decade lead bead between the mystery picker and Glory Be; Close only dismisses
     * it.
     */
    public void showOhOurJesus()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(ohOurJesusText);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

    public void showHailMary()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(hailMaryText);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

    /**
     * The same text as showGloryBeNext, but it ends the flow. The decade beads use this version,
     * so closing it does not start the creed.
     */
    public void showGloryBe()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(gloryBeText);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

    /**
     * The Glory Be inside the opening chain: closing it opens the creed. That is why the decade
     * beads use showGloryBe instead.
     */
    public void showGloryBeNext()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(gloryBeText);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showCreed();
            }
        });
        builder.create().show();
    }

    /**
     * Head of the closing chain: Hail Holy Queen, then Let Us Pray O God, the Litany and the final
     * grant prayer, each opened by the previous dialog's Close.
     */
    public void showHailHolyQueen()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(hailHolyQueenText);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showLetUsPrayOGod();
            }
        });
        builder.create().show();
    }

    /**
     * The litany bead starts the closing chain at Hail Holy Queen; the litany itself comes third.
     */
    public void open_LITANY(View view) {
        showHailHolyQueen();
    }

    /**
     * Each of the three standalone beads, open_H1 to open_H3, shows one Hail Mary.
     */
    public void open_H1(View view) {
        showHailMary();
    }

    public void open_H2(View view) {
        showHailMary();
    }

    public void open_H3(View view) {
        showHailMary();
    }

    /**
     * The third link of the opening chain; its Close opens showThouOLordPrayer.
     */
    public void showLetUsPray()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(letUsPrayText);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showThouOLordPrayer();
            }
        });
        builder.create().show();
    }

    /**
     * The last link of the closing chain; Close only dismisses it.
     */
    public void showLetUsPrayGrant()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(letUsPrayGrantText);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

    /**
     * The third link of the closing chain, reached from showLetUsPrayOGod; its Close opens
     * showLetUsPrayGrant.
     */
    public void showLitany()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(litanyText);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showLetUsPrayGrant();
            }
        });
        builder.create().show();
    }

    /**
     * The second link of the closing chain, opened from showHailHolyQueen; its Close opens the
     * litany.
     */
    public void showLetUsPrayOGod()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(letUsPrayOGodText);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showLitany();
            }
        });
        builder.create().show();
    }
}
