/*
 * Drives an interactive rosary screen: bead buttons call the public open_* handlers, and most
 * handlers open one or more AlertDialogs whose text was read from string resources once in
 * onCreate. Some prayer dialogs chain, opening the next prayer from their Close button, so the
 * opening prayers and the closing litany run as fixed sequences. Each of the five decade beads
 * stores its decade in mysteryNumber and opens a five-row list for the set picked by dayOfWeek;
 * that list's Ok button shows the chosen mystery's text. A menu can switch to another mysteries
 * screen or activity, and a short timed progress dialog appears on create, on resume and on menu
 * use.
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

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Holds state that the dialog builders share with their click listeners: the current decade in
 * mysteryNumber, the last tapped list row in selectedMystery, and the day that picks the mystery
 * set.
 */
public class Interactive_Sorrowful extends AppCompatActivity {
    /**
     * Private "countPref" preferences file; onCreate stores the running resumeCount in it under
     * "countResume".
     */
    SharedPreferences prefs;
    /**
     * Both counters are static, so they persist across instances of this activity for as long as
     * the process lives; resumeCount starts at 0 and is written to prefs after each increment, and
     * createCount starts at 1 and grows by one per onCreate.
     */
    static int resumeCount=0, createCount=1;
    /**
     * selectedMystery stays null until the user taps a row in an open list dialog; mysteryNumber
     * holds "1" to "5" and must be set before any mystery list is built, because the lists parse
     * it; dayOfWeek is set in onCreate and read by showMysteryChooser.
     */
    String selectedMystery,mysteryNumber,dayOfWeek;
    /**
     * Prayer and mystery texts, each read from a string resource in onCreate; the dialog methods
     * pass them to setMessage unchanged, so changing a text means editing its resource.
     */
    public String signOfCross, comeHolySpiritPrayer, letUsPrayPrayer, thouOLordPrayer, ourFatherPrayer, hailMaryPrayer, gloryBePrayer,
            hailHolyQueenPrayer, creedPrayer, ohOurJesusPrayer, litanyText, letUsPrayGrantPrayer, letUsPrayOGodPrayer,
            ourQueenOhMotherPrayer, visitationMystery,
            annunciationMystery,nativityMystery,presentationMystery,findingMystery,agonyMystery,
            scourgingMystery,crowningMystery,carryingMystery,crucifixionMystery,resurrectionMystery,
            ascensionMystery,descentMystery,assumptionMystery,coronationMystery,baptismMystery,
            weddingMystery,proclamationMystery,transfigurationMystery,institutionEucharist;
    /**
     * Name of the current mystery set; onCreate sets it from dayOfWeek, and each decade bead puts
     * it in its toast.
     */
    String mysteryTitle="";
    /**
     * The current loading dialog and its timer; each showLoadingDialog call replaces both, and
     * onDestroy dismisses, cancels and clears them.
     */
    ProgressDialog progressDialog;
    CountDownTimer countDownTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the mScrollView and imgCross views used by the auto scroll at
        // the end of onCreate, or findViewById returns null there.
        setContentView(R.layout.activity_interactive_rosary_buttons);
        setTitle("Sorrowful Mysteries");
        // Every text is loaded here once, before any click handler can run, so the dialog methods
        // never read resources themselves.
        signOfCross=getString(R.string.signofcross);
        comeHolySpiritPrayer=getString(R.string.ComeHolySpirit);
        letUsPrayPrayer=getString(R.string.LetUsPray_1);
        thouOLordPrayer=getString(R.string.thouOLord);
        gloryBePrayer =getString(R.string.glorybe);
        creedPrayer =getString(R.string.ibelieve);
        ourFatherPrayer =getString(R.string.ourFather);
        hailMaryPrayer =getString(R.string.hailMary);
        hailHolyQueenPrayer =getString(R.string.hailholyqueen);
        ohOurJesusPrayer =getString(R.string.ohourJesus);
        litanyText =getString(R.string.litany);
        letUsPrayGrantPrayer =getString(R.string.letuspraygrant);
        letUsPrayOGodPrayer =getString(R.string.letusprayoGod);
        ourQueenOhMotherPrayer =getString(R.string.ourqueenohmother);
        annunciationMystery =getString(R.string.annunciation);
        visitationMystery=getString(R.string.visitation);
        nativityMystery=getString(R.string.nativity);
        presentationMystery=getString(R.string.presentation);
        findingMystery=getString(R.string.finding);
        agonyMystery=getString(R.string.agony);
        scourgingMystery=getString(R.string.scourging);
        crowningMystery=getString(R.string.crowning);
        carryingMystery=getString(R.string.carrying);
        crucifixionMystery=getString(R.string.cruxification);
        resurrectionMystery=getString(R.string.resurrection);
        ascensionMystery=getString(R.string.ascension);
        descentMystery=getString(R.string.descend);
        assumptionMystery=getString(R.string.assumption);
        coronationMystery=getString(R.string.coronation);
        baptismMystery=getString(R.string.baptism);
        weddingMystery=getString(R.string.wedding);
        proclamationMystery=getString(R.string.proclamation);
        transfigurationMystery=getString(R.string.transfiguration);
        institutionEucharist=getString(R.string.institution_Eucharist);
        prefs = getApplicationContext().getSharedPreferences("countPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The preincrement stores resumeCount plus one, e.g. the first create in a process stores
        // 1 and the next one stores 2; a value left by an earlier process is overwritten, not
        // added to.
        editor.putInt("countResume", ++resumeCount);
        editor.commit();
        // commit writes synchronously before it returns, so this read gives back the value just
        // stored, and the static field and the preference stay equal.
        resumeCount=prefs.getInt("countResume",0);
        // getSupportActionBar is null when the theme has no action bar, so the Up arrow is enabled
        // only when a bar exists; tapping it reaches onSupportNavigateUp.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Toast.makeText(this, "Tap on Bead to Start\nPraying!: ",Toast.LENGTH_LONG).show();
        createCount++;
        // onResume runs right after onCreate and calls showLoadingDialog again, which cancels the
        // timer started here and starts a new one.
        showLoadingDialog();
        // The "EEEE" pattern formats the full weekday name in the device's default locale; here it
        // is used only in the toast at the end of onCreate.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
        Date d = new Date();
        // The day is fixed to "Tuesday" and not read from sdf, so below only the Tuesday/Friday
        // branch matches, the title becomes "Tuesday: Sorrowful Mysteries", and showMysteryChooser
        // always opens the sorrowful list.
        dayOfWeek = "Tuesday";
        // This toast runs before the branches below assign mysteryTitle, so it pairs the day with
        // the title's initial value.
        Toast.makeText(this, "You Selected "+dayOfWeek+mysteryTitle,Toast.LENGTH_LONG).show();
        // The four checks are separate ifs, not else-ifs, but no day name appears in two of them,
        // so at most one branch sets mysteryTitle and the title; a day in none of them keeps the
        // "Sorrowful Mysteries" title set at the top of onCreate.
        if (dayOfWeek.equals("Monday")||dayOfWeek.equals("Saturday")){
            mysteryTitle="JoyFul Mysteries";
            setTitle(dayOfWeek+": "+mysteryTitle);
        }
        if (dayOfWeek.equals("Tuesday")||dayOfWeek.equals("Friday")){
            mysteryTitle="Sorrowful Mysteries";
            setTitle(dayOfWeek+": "+mysteryTitle);
        }
        if (dayOfWeek.equals("Wednesday")||dayOfWeek.equals("Sunday")){
            mysteryTitle="Glorious Mysteries";
            setTitle(dayOfWeek+": "+mysteryTitle);
        }
        if (dayOfWeek.equals("Thursday")){
            mysteryTitle="Luminous(Light) Mysteries";
            setTitle(dayOfWeek+": "+mysteryTitle);
        }
        // This toast shows the real weekday from sdf next to the set chosen from dayOfWeek, so on
        // other days the two can differ, e.g. a Monday date beside Sorrowful Mysteries.
        Toast.makeText(this, "Your Local Date is: "+sdf.format(d)+"\n\nToday's Mysteries Is: "+mysteryTitle,Toast.LENGTH_LONG).show();
        //AutoScroll
        final ScrollView scrollView = findViewById(R.id.mScrollView);
        final ImageButton crossButton = findViewById(R.id.imgCross);
        // post defers the scroll until after the first layout pass, when crossButton has its real
        // position; called directly in onCreate, getBottom would still be 0 and the view would not
        // move.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                // Scrolls the content down by the cross button's bottom coordinate, e.g. a cross
                // ending at y=1800 px scrolls by 1800 px; ScrollView clamps the value to its
                // scroll range.
                scrollView.scrollTo(0, crossButton.getBottom());
            }
        });
    }
    /**
     * Shows an indeterminate progress dialog for about 550 ms and then dismisses it, giving a
     * brief loading pause on create, resume and menu actions.
     */
    private void showLoadingDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Wait!");
        progressDialog.setMessage("Loading...");
        progressDialog.setIndeterminate(true);
        // Cancelling first means only the newest timer can show or dismiss the dialog; the old
        // timer's callbacks read the same progressDialog field that this call replaces.
        if (countDownTimer != null) countDownTimer.cancel();
        // 550 ms in total with a tick every 50 ms gives about ten ticks; each one calls show,
        // which has no further effect once the dialog is showing, so the first tick is the one
        // that makes it appear.
        countDownTimer = new CountDownTimer(550, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                progressDialog.show();
            }
            @Override
            public void onFinish() {
                // check whether the activity is still active
                if ((!isFinishing())&&(!isDestroyed())) {
                    // check whether ProgressDialog is showing
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                cancel();
            }
        }.start();
    }
    /**
     * Opens a single-choice list of the five sorrowful mysteries with the row for mysteryNumber
     * already checked; Ok then shows that mystery's text. selectedMystery is cleared first so a
     * row tapped in an earlier dialog does not carry over.
     */
    private void showSorrowfulMysteries(){
        selectedMystery = null;
        // A one-slot array, because an anonymous listener can capture only final locals; the row
        // tap listener writes it.
        final String[] selection = new String[1];
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.rosary_ic);
        builder.setTitle("SELECT SORROWFUL Mysteries:\n(Tuesdays and Fridays)");
        //list of items
        final String[] items = {"1.  The Agony in the Garden:",
                "2.  The Scourging at the Pillar:",
                "3.  The Crowning with Thorns:",
                "4.  The Carrying of the Cross:",
                "5.  The Crucifixion:"};
        int itemSelected = 0;
        // Converts the decade set by the bead handler into a row index, e.g. "4" gives index 3,
        // the fourth row; a null or non-numeric mysteryNumber makes parseInt throw, so a decade
        // bead must run first.
        itemSelected= Integer.parseInt(mysteryNumber) -1;
        // This listener fires only when the user taps a row, not for the preselected one, so an
        // untouched list leaves selectedMystery null.
        builder.setSingleChoiceItems(items, itemSelected, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int selectedIndex) {
                // get selected item using its position/index from array
                selection[0] = items[selectedIndex];
                selectedMystery=selection[0];
            }
        });
        // add Ok button
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // && binds tighter than ||, so each test means (the tapped row is this entry) or
                // (no row was tapped and the decade is this number). Example: bead 3 with no tap
                // leaves selectedMystery null and mysteryNumber "3", so the third branch shows
                // crowningMystery; tapping row 5 first makes the fifth branch match instead. When
                // no branch matches, Ok just closes the list.
                if (selectedMystery!=null&&selectedMystery.equals("1.  The Agony in the Garden:")||selectedMystery==null&&mysteryNumber.equals("1")) {
                    showAgonyMystery();
                }else if (selectedMystery!=null&&selectedMystery.equals("2.  The Scourging at the Pillar:")||selectedMystery==null&&mysteryNumber.equals("2")) {
                    showScourgingMystery();
                }else if (selectedMystery!=null&&selectedMystery.equals("3.  The Crowning with Thorns:")||selectedMystery==null&&mysteryNumber.equals("3")) {
                    showCrowningMystery();
                }else if (selectedMystery!=null&&selectedMystery.equals("4.  The Carrying of the Cross:")||selectedMystery==null&&mysteryNumber.equals("4")) {
                    showCarryingMystery();
                }else if (selectedMystery!=null&&selectedMystery.equals("5.  The Crucifixion:")||selectedMystery==null&&mysteryNumber.equals("5")) {
                    showCrucifixionMystery();
            }
            }
        });
        // create and show alert dialog
        builder.show();
    }
    /**
     * Joyful counterpart of showSorrowfulMysteries, with the same preselection and Ok dispatch;
     * showMysteryChooser reaches it only when dayOfWeek is Monday or Saturday.
     */
    private void showJoyfulMysteries(){
        final String[] selection = new String[1];
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.rosary_ic);
        builder.setTitle("SELECT JOYFUL Mysteries:\n(Mondays and Saturday)");
        //list of items
        final String[] items = {"1.  The Annunciation:",
                "2.  The Visitation:",
                "3.  The Nativity:",
                "4.  The Presentation:",
                "5.  The Finding in the Temple:"};
        int itemSelected = 0;
        // Same conversion as in the sorrowful list, e.g. "1" preselects row 0, The Annunciation.
        itemSelected= Integer.parseInt(mysteryNumber) -1;
        builder.setSingleChoiceItems(items, itemSelected, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int selectedIndex) {
                // get selected item using its position/index from array
                selection[0] = items[selectedIndex];
                selectedMystery=selection[0];
            }
        });
        // add Ok button
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A tapped row wins; otherwise mysteryNumber decides, e.g. "2" with no tap shows
                // visitationMystery.
                if (selectedMystery!=null&&selectedMystery.equals("1.  The Annunciation:")||selectedMystery==null&&mysteryNumber.equals("1")) {
                    showAnnunciationMystery();
                }else if (selectedMystery!=null&&selectedMystery.equals("2.  The Visitation:")||selectedMystery==null&&mysteryNumber.equals("2")) {
                    showVisitationMystery();
                }else if (selectedMystery!=null&&selectedMystery.equals("3.  The Nativity:")||selectedMystery==null&&mysteryNumber.equals("3")) {
                    showNativityMystery();
                }else if (selectedMystery!=null&&selectedMystery.equals("4.  The Presentation:")||selectedMystery==null&&mysteryNumber.equals("4")) {
                    showPresentationMystery();
                } else if (selectedMystery!=null&&selectedMystery.equals("5.  The Finding in the Temple:")||selectedMystery==null&&mysteryNumber.equals("5")) {
                    showFindingMystery();
                }
            }
        });
        // create and show alert dialog
        builder.show();
    }
    /**
     * Glorious counterpart of showSorrowfulMysteries; showMysteryChooser reaches it only when
     * dayOfWeek is Wednesday or Sunday.
     */
    private void showGloriousMysteries(){
        final String[] selection = new String[1];
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.rosary_ic);
        builder.setTitle("SELECT GLORIOUS Mysteries:\n(Wednesdays and Sundays)");
        //list of items
        final String[] items = {"1.  The Resurrection:",
                "2.  The Ascension:",
                "3.  The Descent of the Holy Spirit:",
                "4.  The Assumption:",
                "5.  The Coronation:"};
        int itemSelected = 0;
        // E.g. "5" preselects row 4, The Coronation.
        itemSelected= Integer.parseInt(mysteryNumber) -1;
        builder.setSingleChoiceItems(items, itemSelected, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int selectedIndex) {
                // get selected item using its position/index from array
                selection[0] = items[selectedIndex];
                selectedMystery=selection[0];
            }
        });
        // add Ok button
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Same rule as the other lists: a tapped row wins, else the decade picks, e.g. "3"
                // with no tap shows descentMystery.
                if (selectedMystery!=null&&selectedMystery.equals("1.  The Resurrection:")||selectedMystery==null&&mysteryNumber.equals("1")) {
                    showResurrectionMystery();
                }else if (selectedMystery!=null&&selectedMystery.equals("2.  The Ascension:")||selectedMystery==null&&mysteryNumber.equals("2")) {
                    showAscensionMystery();
                }else if (selectedMystery!=null&&selectedMystery.equals("3.  The Descent of the Holy Spirit:")||selectedMystery==null&&mysteryNumber.equals("3")) {
                    showDescentMystery();
                }else if (selectedMystery!=null&&selectedMystery.equals("4.  The Assumption:")||selectedMystery==null&&mysteryNumber.equals("4")) {
                    showAssumptionMystery();
                } else if (selectedMystery!=null&&selectedMystery.equals("5.  The Coronation:")||selectedMystery==null&&mysteryNumber.equals("5")) {
                    showCoronationMystery();
                }
            }
        });
        // create and show alert dialog
        builder.show();
    }
    /**
     * Luminous counterpart of showSorrowfulMysteries; showMysteryChooser reaches it only when
     * dayOfWeek is Thursday.
     */
    private void showLuminousMysteries(){
        final String[] selection = new String[1];
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.rosary_ic);
        builder.setTitle("SELECT Mysteries LIGHT:\n(Thursdays only)");
        //list of items
        final String[] items = {"1.  The Baptism in the Jordan:",
                "2.  The Wedding at Canaan:",
                "3.  The Proclamation of the Kingdom:",
                "4.  The Transfiguration:",
                "5.  The Institution of the Eucharist:"};
        int itemSelected = 0;
        // E.g. "3" preselects row 2, The Proclamation of the Kingdom.
        itemSelected= Integer.parseInt(mysteryNumber) -1;
        builder.setSingleChoiceItems(items, itemSelected, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int selectedIndex) {
                // get selected item using its position/index from array
                selection[0] = items[selectedIndex];
                selectedMystery=selection[0];
            }
        });
        // add Ok button
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // E.g. mysteryNumber "1" with no tap shows baptismMystery; a tap on row 4 shows
                // transfigurationMystery whatever the decade.
                if (selectedMystery!=null&&selectedMystery.equals("1.  The Baptism in the Jordan:")||selectedMystery==null&&mysteryNumber.equals("1")) {
                    showBaptismMystery();
                }else if (selectedMystery!=null&&selectedMystery.equals("2.  The Wedding at Canaan:")||selectedMystery==null&&mysteryNumber.equals("2")) {
                    showWeddingMystery();
                }else if (selectedMystery!=null&&selectedMystery.equals("3.  The Proclamation of the Kingdom:")||selectedMystery==null&&mysteryNumber.equals("3")) {
                    showProclamationMystery();
                }else if (selectedMystery!=null&&selectedMystery.equals("4.  The Transfiguration:")||selectedMystery==null&&mysteryNumber.equals("4")) {
                    showTransfigurationMystery();
                } else if (selectedMystery!=null&&selectedMystery.equals("5.  The Institution of the Eucharist:")||selectedMystery==null&&mysteryNumber.equals("5")) {
                    showInstitutionEucharistMystery();
                }
            }
        });
        // create and show alert dialog
        builder.show();
    }
    /**
     * Sends a decade bead to the list for the current set; the day groups do not overlap, so at
     * most one list opens, and with dayOfWeek fixed to Tuesday in onCreate it is the sorrowful
     * list.
     */
    private void showMysteryChooser() {
        if (dayOfWeek.equals("Monday") || dayOfWeek.equals("Saturday")) {
            //joyful
            showJoyfulMysteries();
        }
        if (dayOfWeek.equals("Tuesday") || dayOfWeek.equals("Friday")) {
            //Sorrowful
            showSorrowfulMysteries();
        }
        if (dayOfWeek.equals("Wednesday") || dayOfWeek.equals("Sunday")) {
            //Glorious
            showGloriousMysteries();
        }
        if (dayOfWeek.equals("Thursday")) {
            //Luminous/Light
            showLuminousMysteries();
        }
    }
    /**
     * Lets the user switch to another mysteries screen: Ok starts the chosen activity and finishes
     * this one. The list offers only the three other sets.
     */
    private void showMysterySetChooser() {
        final String[] selection = new String[1];
        // Cleared so the Ok handler can tell whether a row was tapped in this dialog.
        selectedMystery = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.rosary_ic);
        builder.setTitle("CHOOSE Mysteries:");
        //list of items
        final String[] items = {"GLORIOUS (Wed/Sun)",
                "JOYFUL (Mon/Sat)",
                "LUMINOUS (Thurs)"};
        // Row 0, GLORIOUS, is preselected without firing the tap listener; Ok with no tap leaves
        // selectedMystery null and falls to the else branch, which also opens Glorious, so the
        // checked row and the result agree.
        int itemSelected = 0;
        builder.setSingleChoiceItems(items, itemSelected, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int selectedIndex) {
                // get selected item using its position/index from array
                selection[0] = items[selectedIndex];
                // This writes the same selectedMystery field that the mystery lists read. Each
                // dialog clears it when it opens.
                selectedMystery=selection[0];
            }
        });
        // add Ok button
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent;
                // Only a tapped LUMINOUS or JOYFUL row leaves the default; anything else,
                // including no tap, opens the glorious screen.
                if (selectedMystery!=null&&selectedMystery.equals("LUMINOUS (Thurs)")) {
                    Toast.makeText(Interactive_Sorrowful.this, "you selected:= "+selection[0], Toast.LENGTH_SHORT).show();
                    intent = new Intent(Interactive_Sorrowful.this, Interactive_Luminous.class);
                }else if (selectedMystery!=null&&selectedMystery.equals("JOYFUL (Mon/Sat)")) {
                    Toast.makeText(Interactive_Sorrowful.this, "you selected:= "+selection[0], Toast.LENGTH_SHORT).show();
                    intent = new Intent(Interactive_Sorrowful.this, Interactive_Joyful.class);
                }else{
                    // Uses fixed text instead of selection[0], which is still null when no row was
                    // tapped.
                    Toast.makeText(Interactive_Sorrowful.this, "you selected:= Glorious Mysteries", Toast.LENGTH_SHORT).show();
                    intent = new Intent(Interactive_Sorrowful.this, Interactive_Glorious.class);
                }
                // finish removes this screen once the next one has been started, so it is not left
                // beneath it.
                startActivity(intent);
                finish();
            }
        });
        // create and show alert dialog
        builder.show();
    }
    /**
     * Shown by each decade bead; the Close listener is empty, and an AlertDialog button dismisses
     * its dialog by itself, so nothing follows.
     */
    public void showOurQueenPrayer() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(ourQueenOhMotherPrayer);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * Fourth link of the opening chain started by openCross; Close opens the Glory Be dialog that
     * in turn opens the Creed.
     */
    public void showThouOLordPrayer() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(thouOLordPrayer);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showGloryBeThenCreed();
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * Last dialog of the opening chain; Close ends it.
     */
    public void showCreedPrayer() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(creedPrayer);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * Start of the opening sequence, where each Close opens the next dialog: Sign of the Cross,
     * Come Holy Spirit, Let Us Pray, Thou O Lord, Glory Be, then the Creed.
     */
    public void showSignOfCross() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(signOfCross);
        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showComeHolySpiritPrayer();
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * Mystery dialogs are opened by the list Ok handlers, this one from sorrowful row 1; each is a
     * single dialog whose Close does nothing further.
     */
    public void showAgonyMystery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(agonyMystery);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * Opened by the joyful list's first branch: row 1 tapped, or decade 1 with no tap.
     */
    public void showAnnunciationMystery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(annunciationMystery);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * Opened by the glorious list's second branch.
     */
    public void showAscensionMystery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(ascensionMystery);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * Opened by the glorious list's fourth branch.
     */
    public void showAssumptionMystery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(assumptionMystery);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * Opened by the luminous list's first branch.
     */
    public void showBaptismMystery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(baptismMystery);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * Opened by the sorrowful list's fourth branch.
     */
    public void showCarryingMystery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(carryingMystery);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * Opened by the glorious list's fifth branch.
     */
    public void showCoronationMystery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(coronationMystery);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * Opened by the sorrowful list's third branch.
     */
    public void showCrowningMystery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(crowningMystery);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * Opened by the sorrowful list's fifth branch.
     */
    public void showCrucifixionMystery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(crucifixionMystery);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * Opened by the glorious list's third branch.
     */
    public void showDescentMystery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(descentMystery);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * Opened by the joyful list's fifth branch.
     */
    public void showFindingMystery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(findingMystery);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * Opened by the luminous list's fifth branch.
     */
    public void showInstitutionEucharistMystery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(institutionEucharist);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * Opened by the joyful list's third branch.
     */
    public void showNativityMystery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(nativityMystery);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * Opened by the joyful list's fourth branch.
     */
    public void showPresentationMystery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(presentationMystery);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * Opened by the luminous list's third branch.
     */
    public void showProclamationMystery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(proclamationMystery);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * Opened by the glorious list's first branch.
     */
    public void showResurrectionMystery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(resurrectionMystery);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * Opened by the sorrowful list's second branch.
     */
    public void showScourgingMystery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(scourgingMystery);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * Opened by the luminous list's fourth branch.
     */
    public void showTransfigurationMystery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(transfigurationMystery);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * Opened by the joyful list's second branch.
     */
    public void showVisitationMystery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(visitationMystery);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * Opened by the luminous list's second branch.
     */
    public void showWeddingMystery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(weddingMystery);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * Up always starts MainActivity with a new intent and finishes this screen; returning true
     * marks the navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        Intent intent=new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
        return true;
    }
    /**
     * Runs the default back handling first, then also starts MainActivity through
     * onSupportNavigateUp.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.onSupportNavigateUp();
    }
    /**
     * Inflates items_r, whose menu_Mystery and menu_download_n_Play entries are handled in
     * onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.items_r, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Handle item selection
        switch (item.getItemId()) {
            // The loading timer and the set chooser start together; the progress dialog is
            // dismissed after about 550 ms, and the chooser stays open until the user answers it.
            case R.id.menu_Mystery:
                showLoadingDialog();
                showMysterySetChooser();
                return true;
            // Starts PrayingHolyRosary and finishes this screen; finishing leads to onDestroy,
            // which cancels the timer started here.
            case R.id.menu_download_n_Play:
                showLoadingDialog();
                Intent intent = new Intent(Interactive_Sorrowful.this, PrayingHolyRosary.class);
                startActivity(intent);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Consumes the Back key itself and goes to MainActivity, returning true so the key does not
     * reach the default handling; any other key goes to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if((keyCode==KeyEvent.KEYCODE_BACK))
        {
            onSupportNavigateUp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Dismisses the loading dialog while its window still exists, and cancels the timer so its
     * onFinish cannot run after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // check whether ProgressDialog is active
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // check whether CountDownTimer is active
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // memory management to reduce memory leaks
        progressDialog = null;
        countDownTimer = null;
    }
    /**
     * Second link of the opening chain; Close opens Let Us Pray.
     */
    public void showComeHolySpiritPrayer() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(comeHolySpiritPrayer);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showLetUsPrayPrayer();
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * Third link; Close opens Thou O Lord, which continues to Glory Be and the Creed.
     */
    public void showLetUsPrayPrayer() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(letUsPrayPrayer);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showThouOLordPrayer();
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * Standalone Glory Be used by the decade beads; showGloryBeThenCreed shows the same text but
     * chains to the Creed.
     */
    public void showGloryBePrayer() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(gloryBePrayer);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * Shown by open_0 and by each decade bead.
     */
    public void showOurFatherPrayer() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(ourFatherPrayer);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * Shared by every Hail Mary bead handler; no count is kept, so tapping the same bead twice
     * just shows the text again.
     */
    public void showHailMaryPrayer() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(hailMaryPrayer);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * Same gloryBePrayer text as showGloryBePrayer, but used inside the opening chain, so Close
     * continues to the Creed.
     */
    public void showGloryBeThenCreed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(gloryBePrayer);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showCreedPrayer();
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * Start of the closing sequence from open_LITANY: Hail Holy Queen, then Let Us Pray O God, the
     * litany, and Let Us Pray Grant.
     */
    public void showHailHolyQueenPrayer() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(hailHolyQueenPrayer);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showLetUsPrayOGodPrayer();
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * Third dialog of the closing chain; Close opens the final Let Us Pray Grant dialog.
     */
    public void showLitanyPrayer() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(litanyText);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showLetUsPrayGrantPrayer();
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * Last dialog of the closing chain; Close ends it.
     */
    public void showLetUsPrayGrantPrayer() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(letUsPrayGrantPrayer);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * Second dialog of the closing chain; Close opens the litany.
     */
    public void showLetUsPrayOGodPrayer() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(letUsPrayOGodPrayer);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showLitanyPrayer();
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * Shown by each decade bead between the mystery list and Glory Be.
     */
    public void showOhOurJesusPrayer() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(ohOurJesusPrayer);
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * Decade bead 1. show does not block, so all five dialogs open at once and stack, with the
     * last one shown, Glory Be, on top; the user meets them in reverse: Glory Be, Oh Our Jesus,
     * the mystery list, Our Queen, then Our Father. mysteryNumber must be set before
     * showMysteryChooser, which parses it to preselect the row.
     */
    public void open_M1(View view) {
        Toast.makeText(this, "1st " + mysteryTitle, Toast.LENGTH_LONG).show();
        showOurFatherPrayer();
        mysteryNumber="1";
        showOurQueenPrayer();
        showMysteryChooser();
        showOhOurJesusPrayer();
        showGloryBePrayer();
    }
    /**
     * Same as open_M1 for decade 2; mysteryNumber is set after showOurQueenPrayer, which does not
     * read it, so moving that step does not change the result.
     */
    public void open_M2(View view) {
        Toast.makeText(this, "2nd " + mysteryTitle, Toast.LENGTH_LONG).show();
        showOurFatherPrayer();
        showOurQueenPrayer();
        mysteryNumber="2";
        showMysteryChooser();
        showOhOurJesusPrayer();
        showGloryBePrayer();
    }
    /**
     * Decade 3; preselects the third row, e.g. The Crowning with Thorns in the sorrowful list.
     */
    public void open_M3(View view) {
        Toast.makeText(this, "3rd " + mysteryTitle, Toast.LENGTH_LONG).show();
        showOurFatherPrayer();
        showOurQueenPrayer();
        mysteryNumber="3";
        showMysteryChooser();
        showOhOurJesusPrayer();
        showGloryBePrayer();
    }
    /**
     * Decade 4; preselects the fourth row, e.g. The Carrying of the Cross.
     */
    public void open_M4(View view) {
        Toast.makeText(this, " 4th " + mysteryTitle, Toast.LENGTH_LONG).show();
        showOurFatherPrayer();
        showOurQueenPrayer();
        mysteryNumber="4";
        showMysteryChooser();
        showOhOurJesusPrayer();
        showGloryBePrayer();
    }
    /**
     * Decade 5; preselects the fifth row, e.g. The Crucifixion.
     */
    public void open_M5(View view) {
        Toast.makeText(this, "5th " + mysteryTitle, Toast.LENGTH_LONG).show();
        showOurFatherPrayer();
        showOurQueenPrayer();
        mysteryNumber="5";
        showMysteryChooser();
        showOhOurJesusPrayer();
        showGloryBePrayer();
    }
    /**
     * The center bead only shows a toast; it opens no dialog.
     */
    public void openCenter(View view) {
        Toast.makeText(this, "Move ahead", Toast.LENGTH_LONG).show();
    }
    /**
     * Starts the closing prayer chain at Hail Holy Queen.
     */
    public void open_LITANY(View view) {
        showHailHolyQueenPrayer();
    }
    /**
     * Starts the opening prayer chain at the Sign of the Cross.
     */
    public void openCross(View view) {
        showSignOfCross();
    }
    /**
     * Each open_MxHy bead handler shows the same Hail Mary dialog; the decade and bead numbers in
     * the name change neither the text nor any state.
     */
    public void open_M1H1(View view) {
        showHailMaryPrayer();
    }
    public void open_M1H2(View view) {
        showHailMaryPrayer();
    }
    public void open_M1H3(View view) {
        showHailMaryPrayer();
    }
    public void open_M1H4(View view) {
        showHailMaryPrayer();
    }
    public void open_M1H5(View view) {
        showHailMaryPrayer();
    }
    public void open_M1H6(View view) {
        showHailMaryPrayer();
    }
    public void open_M1H7(View view) {
        showHailMaryPrayer();
    }
    public void open_M1H8(View view) {
        showHailMaryPrayer();
    }
    public void open_M1H9(View view) {
        showHailMaryPrayer();
    }
    public void open_M1H10(View view) {
        showHailMaryPrayer();
    }
    public void open_M2H1(View view) {
        showHailMaryPrayer();
    }
    public void open_M2H2(View view) {
        showHailMaryPrayer();
    }
    public void open_M2H3(View view) {
        showHailMaryPrayer();
    }
    public void open_M2H4(View view) {
        showHailMaryPrayer();
    }
    public void open_M2H5(View view) {
        showHailMaryPrayer();
    }
    public void open_M2H6(View view) {
        showHailMaryPrayer();
    }
    public void open_M2H7(View view) {
        showHailMaryPrayer();
    }
    public void open_M2H8(View view) {
        showHailMaryPrayer();
    }
    public void open_M2H9(View view) {
        showHailMaryPrayer();
    }
    public void open_M3H1(View view) {
        showHailMaryPrayer();
    }
    public void open_M3H2(View view) {
        showHailMaryPrayer();
    }
    public void open_M3H3(View view) {
        showHailMaryPrayer();
    }
    public void open_M3H4(View view) {
        showHailMaryPrayer();
    }
    public void open_M3H5(View view) {
        showHailMaryPrayer();
    }
    public void open_M3H6(View view) {
        showHailMaryPrayer();
    }
    public void open_M3H7(View view) {
        showHailMaryPrayer();
    }
    public void open_M3H8(View view) {
        showHailMaryPrayer();
    }
    public void open_M3H9(View view) {
        showHailMaryPrayer();
    }
    public void open_M3H10(View view) {
        showHailMaryPrayer();
    }
    public void open_M4H1(View view) {
        showHailMaryPrayer();
    }
    public void open_M4H2(View view) {
        showHailMaryPrayer();
    }
    public void open_M4H3(View view) {
        showHailMaryPrayer();
    }
    public void open_M4H4(View view) {
        showHailMaryPrayer();
    }
    public void open_M4H5(View view) {
        showHailMaryPrayer();
    }
    public void open_M4H6(View view) {
        showHailMaryPrayer();
    }
    public void open_M4H7(View view) {
        showHailMaryPrayer();
    }
    public void open_M4H8(View view) {
        showHailMaryPrayer();
    }
    public void open_M4H9(View view) {
        showHailMaryPrayer();
    }
    public void open_M4H10(View view) {
        showHailMaryPrayer();
    }
    public void open_M5H1(View view) {
        showHailMaryPrayer();
    }
    public void open_M5H2(View view) {
        showHailMaryPrayer();
    }
    public void open_M5H3(View view) {
        showHailMaryPrayer();
    }
    public void open_M5H4(View view) {
        showHailMaryPrayer();
    }
    public void open_M5H5(View view) {
        showHailMaryPrayer();
    }
    public void open_M5H6(View view) {
        showHailMaryPrayer();
    }
    public void open_M5H7(View view) {
        showHailMaryPrayer();
    }
    public void open_M5H8(View view) {
        showHailMaryPrayer();
    }
    public void open_M5H9(View view) {
        showHailMaryPrayer();
    }
    public void open_M5H10(View view) {
        showHailMaryPrayer();
    }
    /**
     * This bead shows only the Our Father dialog, unlike the decade beads, which also open the
     * mystery list.
     */
    public void open_0(View view) {
        showOurFatherPrayer();
    }
    /**
     * open_H1 to open_H3 each show the Hail Mary dialog, the same as the decade beads.
     */
    public void open_H1(View view) {
        showHailMaryPrayer();
    }
    public void open_H2(View view) {
        showHailMaryPrayer();
    }
    public void open_H3(View view) {
        showHailMaryPrayer();
    }
    /**
     * Runs after every onCreate and on each return to this screen, so the loading dialog appears
     * each time the activity comes back to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showLoadingDialog();
    }
}
