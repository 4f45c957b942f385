/*
 * Shows the rosary as tappable bead buttons, each opening an AlertDialog with a prayer text loaded
 * from string resources in onCreate. A decade's first bead (open_M1 to open_M5) stores its number
 * in mysteryNumber, stacks several prayer dialogs and a chooser for the mystery set that matches
 * dayOfWeek, and that chooser's OK button opens the chosen mystery's text. The cross bead and the
 * Hail Holy Queen bead start chains in which each dialog's Close button opens the next one. The
 * options menu moves to another mystery-set activity or to an auto-play screen, while back and Up
 * return to MainActivity. A brief ProgressDialog, driven by a CountDownTimer, appears on create,
 * on resume and on menu picks, and onDestroy tears it down.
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
 * Fields are package-private and shared by every dialog builder below, and the prayer strings are
 * null until onCreate fills them, so no dialog method should run before onCreate.
 */
public class Interactive_Glorious extends AppCompatActivity {

    /**
     * Rebuilt on every showLoadingDialog call and set to null in onDestroy, so code that reads it
     * must allow for null.
     */
    ProgressDialog loadingDialog;
    /**
     * At most one timer is live, because showLoadingDialog cancels the previous one before
     * creating a new one.
     */
    CountDownTimer countDownTimer;
    /**
     * Points at the app-wide "countPref" preferences file and is read and written only in
     * onCreate.
     */
    SharedPreferences prefs;
    /**
     * Static, so it survives across instances of this activity for the life of the process, and
     * each onCreate adds one to it.
     */
    static int launchCount = 1;
    /**
     * Starts at 0 in each new process, so the first onCreate after a cold start writes 1 under
     * "countResume".
     */
    static int resumeCount = 0;

    /**
     * Up starts MainActivity as a new activity and finishes this one, and returning true tells
     * AppCompat the Up action was handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first and the same navigation as Up follows it, so
        // MainActivity is started either way.
        super.onBackPressed();
        onSupportNavigateUp();
    }

    /**
     * Only mysteriesTitle gets the trailing = "" initializer, so every other String here stays
     * null until assigned. dayOfWeek and mysteryNumber are set in code and the rest come from
     * resources.
     */
    String letUsPray, signOfCross, thouOLord, ourFather, hailMary, gloryBe, hailHolyQueen, creed, mysteryNumber,
            ohOurJesus, litany, letUsPrayGrant, comeHolySpirit, ourQueenOhMother, letUsPrayOGod, dayOfWeek,
            visitationText, annunciationText, nativityText, presentationText, findingText, agonyText, scourgingText,
            crowningText, carryingText, crucifixionText, resurrectionText, ascensionText, descentText,
            assumptionText, coronationText, transfigurationText,baptismText, weddingText, proclamationText,
            institutionEucharistText, mysteriesTitle = "";

    /**
     * Holds the label of the row last tapped in a single-choice dialog, or null when nothing has
     * been tapped since the last reset. The OK handlers fall back to mysteryNumber when it is
     * null.
     */
    String selectedMystery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById runs further down, or the scroll view and the
        // cross button would be null.
        setContentView(R.layout.activity_interactive_rosary_buttons);

        // This is a first title only; the day checks further down replace it with "day: set name".
        setTitle("Glorious Mysteries");

        // Resources are read here because the activity needs its Context for getString. Every
        // show*Dialog method reads these fields, so they must be filled before any bead can be
        // tapped.
        signOfCross = getString(R.string.signofcross);
        comeHolySpirit = getString(R.string.ComeHolySpirit);
        letUsPray = getString(R.string.LetUsPray_1);
        thouOLord = getString(R.string.thouOLord);
        gloryBe = getString(R.string.glorybe);
        creed = getString(R.string.ibelieve);
        ourFather = getString(R.string.ourFather);
        hailMary = getString(R.string.hailMary);
        hailHolyQueen = getString(R.string.hailholyqueen);
        ohOurJesus = getString(R.string.ohourJesus);
        litany = getString(R.string.litany);
        letUsPrayGrant = getString(R.string.letuspraygrant);
        letUsPrayOGod = getString(R.string.letusprayoGod);
        ourQueenOhMother = getString(R.string.ourqueenohmother);

        // Texts for all four mystery sets are loaded, because chooseMysteriesByDay may open the
        // chooser of any set depending on dayOfWeek.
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
        institutionEucharistText = getString(R.string.institution_Eucharist);

        // The static resumeCount is incremented first, then stored, then
        // read back, so both hold the same value. Being static, the count carries across new
        // instances of this activity in the same process, but it is only written here in onCreate.
        prefs = this.getApplicationContext().getSharedPreferences("countPref", MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("countResume", ++resumeCount);
        // commit() writes synchronously, so the getInt on the next statement already sees the
        // value just stored.
        edit.commit();

        resumeCount = prefs.getInt("countResume", 0);

        // The action bar can be absent, depending on the theme; when it exists, its Up arrow is
        // routed to onSupportNavigateUp.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Toast.makeText(this, "Tap on Bead to Start\nPraying!: ", Toast.LENGTH_LONG).show();
        ++launchCount;
        // onResume runs right after onCreate and calls showLoadingDialog again, so on launch the
        // second call cancels this call's timer and replaces the dialog field.
        showLoadingDialog();

        // "EEEE" formats the full weekday name in the device's default locale and is used only in
        // the date toast below.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
        Date currentDate = new Date();
        // The value is fixed here rather than taken from sdf, so the Wednesday/Sunday branch below
        // sets the Glorious title and chooseMysteriesByDay opens the Glorious chooser.
        dayOfWeek = "Sunday";
        // mysteriesTitle is still "" at this point, so this toast reads "You Selected Sunday" with
        // no set name.
        Toast.makeText(this, "You Selected " + dayOfWeek + mysteriesTitle, Toast.LENGTH_LONG).show();

        // These are separate ifs rather than else-ifs, but the day names do not overlap, so at
        // most one of them matches. A value matching none leaves mysteriesTitle as "" and the
        // title as "Glorious Mysteries".
        if (dayOfWeek.equals("Monday") || dayOfWeek.equals("Saturday")) {
            mysteriesTitle = "JoyFul Mysteries";
            setTitle(dayOfWeek + ": "+ mysteriesTitle);
        }
        if (dayOfWeek.equals("Tuesday") || dayOfWeek.equals("Friday")) {
            mysteriesTitle = "Sorrowful Mysteries";
            setTitle(dayOfWeek + ": " + mysteriesTitle);
        }
        if (dayOfWeek.equals("Wednesday") || dayOfWeek.equals("Sunday")) {
            mysteriesTitle = "Glorious Mysteries";
            setTitle(dayOfWeek + ": " + mysteriesTitle);
        }
        if (dayOfWeek.equals("Thursday")) {
            mysteriesTitle = "Luminous(Light) Mysteries";
            setTitle(dayOfWeek + ": " + mysteriesTitle);
        }
        // The day shown comes from the device clock through sdf, while the set named comes from
        // dayOfWeek, so the two can name different days.
        Toast.makeText(this, "Your Local Date is: " + sdf.format(currentDate) + "\n\nToday's Mysteries Is: " + mysteriesTitle, Toast.LENGTH_LONG).show();


        // scroll to the position of the cross bead
        final ScrollView scrollView = findViewById(R.id.mScrollView);
        final ImageButton crossButton = findViewById(R.id.imgCross);

        // Posting defers the scroll until after the first layout pass; run directly, getBottom
        // would still be 0 because the button has not been measured yet.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                // Scrolls vertically only, so that the top of the visible area sits at the bottom
                // edge of the cross bead.
                scrollView.scrollTo(0, crossButton.getBottom());
            }
        });
    }

    /**
     * Builds a new indeterminate dialog each time and leaves its showing and dismissing to the
     * timer, so callers return at once without blocking.
     */
    private void showLoadingDialog() {
        // Initialize the indeterminate ProgressDialog
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setTitle("Wait!");
        loadingDialog.setMessage("Loading...");
        loadingDialog.setIndeterminate(true);

        // Start CountDownTimer to show the loading dialog for a short duration
        if (countDownTimer != null) countDownTimer.cancel();
        // A 550 ms countdown with a 50 ms interval ticks about every 50 ms until finish. Each tick
        // calls show() again, which changes nothing once the dialog is already up, and onFinish
        // ends it about half a second after start.
        countDownTimer = new CountDownTimer(550, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Show progress dialog
                loadingDialog.show();
            }

            @Override
            public void onFinish() {
                // Dismiss progress dialog when loading is finished
                if (!isFinishing() && !isDestroyed()) {
                    // Also covers onDestroy having already set the field to null.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
                cancel(); // Cancel CountDownTimer
            }
        }.start();
    }

    // choose mysteries by day
    private void chooseMysteriesByDay() {
        // Clears any earlier pick, so a chooser opened by a new bead starts from that bead's
        // mysteryNumber and not from the last tapped row.
        selectedMystery = null;

        // The same disjoint day checks as in onCreate, so at most one chooser opens; with
        // dayOfWeek at "Sunday", that is the Glorious one.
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

    /**
     * The single-element final array lets the anonymous listener store a value, since Java lambdas
     * and inner classes may capture only effectively final locals.
     */
    private void showGloriousMysteriesDialog() {
        final String[] choice = new String[1];

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.rosary_ic);
        builder.setTitle("SELECT GLORIOUS Mysteries:\n(Wednesdays and Sundays)");

        // The OK handler compares these exact strings, including the double space and the trailing
        // colon, so any edit here must be copied into the matching equals call.
        final String[] options = {
                "1.  The Resurrection:",
                "2.  The Ascension:",
                "3.  The Descent of the Holy Spirit:",
                "4.  The Assumption:",
                "5.  The Coronation:"
        };

        // Precondition: mysteryNumber must hold "1" to "5", because Integer.parseInt fails on null
        // or on other text. For example, open_M3 sets "3", which gives index 2, so "3.  The
        // Descent of the Holy Spirit:" starts checked.
        int click = Integer.parseInt(mysteryNumber) - 1;  //selection made default
        // Preselecting a row does not fire this listener, so selectedMystery stays null until the
        // user actually taps a row.
        builder.setSingleChoiceItems(options, click, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                choice[0] = options[which];
                selectedMystery = options[which];
            }
        });

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // && binds tighter than ||, so each test reads as (that label was tapped) or
                // (nothing was tapped and the bead number matches). Example: open_M2 and OK with
                // no tap gives null and "2", so the Ascension text opens.
                if (selectedMystery != null && selectedMystery.equals("1.  The Resurrection:") || selectedMystery == null && mysteryNumber.equals("1")) {
                    showResurrectionDialog();
                } else if (selectedMystery != null && selectedMystery.equals("2.  The Ascension:") || selectedMystery == null && mysteryNumber.equals("2")) {
                    showAscensionDialog();
                } else if (selectedMystery != null && selectedMystery.equals("3.  The Descent of the Holy Spirit:") || selectedMystery == null && mysteryNumber.equals("3")) {
                    showDescentDialog();
                } else if (selectedMystery != null && selectedMystery.equals("4.  The Assumption:") || selectedMystery == null && mysteryNumber.equals("4")) {
                    showAssumptionDialog();
                } else if (selectedMystery != null && selectedMystery.equals("5.  The Coronation:") || selectedMystery == null && mysteryNumber.equals("5")) {
                    showCoronationDialog();

                }
            }
        });
        // show() returns at once, so the calling open_M* method goes on to stack its remaining
        // dialogs over this chooser.
        builder.show();
    }

    /**
     * Works like the Glorious chooser, but routes to the five Joyful mystery texts.
     */
    private void showJoyfulMysteriesDialog() {
        final String[] choice = new String[1];

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.rosary_ic);
        builder.setTitle("SELECT JOYFUL Mysteries:\n(Mondays and Saturday)");

        final String[] options = {
                "1.  The Annunciation:",
                "2.  The Visitation:",
                "3.  The Nativity:",
                "4.  The Presentation:",
                "5.  The Finding in the Temple:"
        };

        int click = Integer.parseInt(mysteryNumber) - 1;  //selection made default
        builder.setSingleChoiceItems(options, click, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                choice[0] = options[which];
                selectedMystery = options[which];
            }
        });

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A tapped row wins over the bead number: after open_M1, tapping row 5 makes
                // selectedMystery "5.  The Finding in the Temple:", so the Finding text opens even
                // though mysteryNumber is "1".
                if (selectedMystery != null && selectedMystery.equals("1.  The Annunciation:") || selectedMystery == null && mysteryNumber.equals("1")) {
                    showAnnunciationDialog();
                } else if (selectedMystery != null && selectedMystery.equals("2.  The Visitation:") || selectedMystery == null && mysteryNumber.equals("2")) {
                    showVisitationDialog();
                } else if (selectedMystery != null && selectedMystery.equals("3.  The Nativity:") || selectedMystery == null && mysteryNumber.equals("3")) {
                    showNativityDialog();
                } else if (selectedMystery != null && selectedMystery.equals("4.  The Presentation:") || selectedMystery == null && mysteryNumber.equals("4")) {
                    showPresentationDialog();
                } else if (selectedMystery != null && selectedMystery.equals("5.  The Finding in the Temple:") || selectedMystery == null && mysteryNumber.equals("5")) {
                    showFindingDialog();
                }
            }
        });
        builder.show();
    }

    /**
     * Works like the Glorious chooser, but routes to the five Luminous mystery texts.
     */
    private void showLuminousMysteriesDialog() {
        final String[] choice = new String[1];

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.rosary_ic);
        builder.setTitle("SELECT Mysteries LIGHT:\n(Thursdays only)");

        final String[] options = {
                "1.  The Baptism in the Jordan:",
                "2.  The Wedding at Canaan:",
                "3.  The Proclamation of the Kingdom:",
                "4.  The Transfiguration:",
                "5.  The Institution of the Eucharist:"
        };

        // The same mapping applies: "1" to "5" becomes row index 0 to 4, and the checked row is
        // only a default until a tap changes selectedMystery.
        int click = Integer.parseInt(mysteryNumber) - 1;  //selection made default

        builder.setSingleChoiceItems(options, click, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                choice[0] = options[which];
                selectedMystery = options[which];
            }
        });

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // If no branch matches, for example when mysteryNumber falls outside "1" to "5"
                // and nothing was tapped, OK only closes the chooser.
                if (selectedMystery != null && selectedMystery.equals("1.  The Baptism in the Jordan:") || selectedMystery == null && mysteryNumber.equals("1")) {
                    showBaptismDialog();
                } else if (selectedMystery != null && selectedMystery.equals("2.  The Wedding at Canaan:") || selectedMystery == null && mysteryNumber.equals("2")) {
                    showWeddingDialog();
                } else if (selectedMystery != null && selectedMystery.equals("3.  The Proclamation of the Kingdom:") || selectedMystery == null && mysteryNumber.equals("3")) {
                    showProclamationDialog();
                } else if (selectedMystery != null && selectedMystery.equals("4.  The Transfiguration:") || selectedMystery == null && mysteryNumber.equals("4")) {
                    showTransfigurationDialog();
                } else if (selectedMystery != null && selectedMystery.equals("5.  The Institution of the Eucharist:") || selectedMystery == null && mysteryNumber.equals("5")) {
                    showInstitutionDialog();
                }
            }
        });
        builder.show();
    }

    /**
     * Works like the Glorious chooser, but routes to the five Sorrowful mystery texts.
     */
    private void showSorrowfulMysteriesDialog() {
        final String[] choice = new String[1];

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.rosary_ic);
        builder.setTitle("SELECT SORROWFUL Mysteries:\n(Tuesdays and Fridays)");

        final String[] options = {
                "1.  The Agony in the Garden:",
                "2.  The Scourging at the Pillar:",
                "3.  The Crowning with Thorns:",
                "4.  The Carrying of the Cross:",
                "5.  The Crucifixion:"
        };

        int click = Integer.parseInt(mysteryNumber) - 1;  //selection made default
        builder.setSingleChoiceItems(options, click, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                choice[0] = options[which];
                selectedMystery = options[which];
            }
        });

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Each label must exactly equal its entry in options above, or tapping that row
                // opens nothing, because the fallback applies only while selectedMystery is null.
                if (selectedMystery != null && selectedMystery.equals("1.  The Agony in the Garden:") || selectedMystery == null && mysteryNumber.equals("1")) {
                    showAgonyDialog();
                } else if (selectedMystery != null && selectedMystery.equals("2.  The Scourging at the Pillar:") ||selectedMystery == null && mysteryNumber.equals("2")) {
                    showScourgingDialog();
                } else if (selectedMystery != null && selectedMystery.equals("3.  The Crowning with Thorns:") || selectedMystery == null && mysteryNumber.equals("3")) {
                    showCrowningDialog();
                } else if (selectedMystery != null && selectedMystery.equals("4.  The Carrying of the Cross:") || selectedMystery == null && mysteryNumber.equals("4")) {
                    showCarryingDialog();
                } else if (selectedMystery != null && selectedMystery.equals("5.  The Crucifixion:") || selectedMystery == null && mysteryNumber.equals("5")) {
                    showCrucifixionDialog();
                }
            }
        });
        builder.show();
    }

    /**
     * Resets selectedMystery because this dialog shares that field with the mystery choosers, and
     * a label left over from them would match none of the branches below.
     */
    private void showMysterySetDialog() {
        final String[] choice = new String[1];
        selectedMystery = null;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.rosary_ic);
        builder.setTitle("CHOOSE Mysteries:");

        // The list holds three sets and no Glorious entry, and each row leads to a separate
        // activity class.
        final String[] options = {
                "SORROWFUL (Tue/Fri)",
                "JOYFUL (Mon/Sat)",
                "LUMINOUS (Thurs)"
        };

        // Row 0 is checked by default without firing the listener, so OK pressed with no tap
        // leaves selectedMystery null and reaches the else branch, which opens Sorrowful to match
        // the checked row.
        builder.setSingleChoiceItems(options, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                choice[0] = options[which];
                selectedMystery = options[which];

            }
        });
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (selectedMystery != null && selectedMystery.equals("LUMINOUS (Thurs)")) {
                    // choice[0] holds the label the user tapped; this branch is reachable only
                    // after a tap, so the toast never shows null.
                    Toast.makeText(Interactive_Glorious.this, "you selected:= " + choice[0], Toast.LENGTH_SHORT).show();
                    Intent rosaryI = new Intent(Interactive_Glorious.this, Interactive_Luminous.class);        // Take you to Luminous Mysteries
                    startActivity(rosaryI);
                    // Finishing removes this screen from the back stack, so back from the new
                    // set's activity does not return here.
                    finish();
                } else if (selectedMystery != null && selectedMystery.equals("JOYFUL (Mon/Sat)")) {
                    Toast.makeText(Interactive_Glorious.this, "you selected:= " + choice[0], Toast.LENGTH_SHORT).show();
                    Intent rosaryI = new Intent(Interactive_Glorious.this, Interactive_Joyful.class);        // Take you to Joyful Mysteries
                    startActivity(rosaryI);
                    finish();
                } else {
                    Toast.makeText(Interactive_Glorious.this, "you selected:= Sorrowful Mysteries", Toast.LENGTH_SHORT).show();
                    Intent rosaryI = new Intent(Interactive_Glorious.this, Interactive_Sorrowful.class);        // Take you to Sorrowful Mysteries
                    startActivity(rosaryI);
                    finish();
                }
            }
        });
        builder.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that holds the mystery-set item and the auto-play item handled below.
        getMenuInflater().inflate(R.menu.items_r, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The loading dialog and the set chooser are both shown, and the chooser is created
            // last, so it sits on top.
            case R.id.menu_Mystery:
                showLoadingDialog();
                showMysterySetDialog();
                break;
            case R.id.menu_download_n_Play:
                showLoadingDialog();
                // The activity is finished right after starting the auto-play screen; the timer
                // started just before will then find isFinishing() true and skip its dismiss.
                Intent iAutoPlay = new Intent(this, PrayingHolyRosary.class);
                startActivity(iAutoPlay);       // Take you to Play All the rosary prayers
                finish();
                break;
            default:
                // Other ids, including the Up arrow's home item, go to the default handling, so
                // AppCompat can still route Up to onSupportNavigateUp.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is handled on key-down: MainActivity starts, this activity finishes, and
        // returning true consumes the event. Every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    //set the bead color on click
    private void setBeadImage(int beadId) {
        // beadId must name an ImageButton in the current layout, because a missing id returns null
        // and the next call would throw.
        ImageButton beadImage = findViewById(beadId);
        // Swaps the bead's picture to mark it as prayed; open_M1 calls it with img_1.
        beadImage.setImageResource(R.drawable.bead_hail2); // Change the image as needed
    }

    /**
     * A tap here shows only a toast and opens no prayer dialog.
     */
    public void openCenter(View view) {
            Toast.makeText(this, "Move ahead", Toast.LENGTH_LONG).show();
    }

    /**
     * The cross starts a chain of dialogs, each opening the next on Close: Sign of the Cross, then
     * Come Holy Spirit, Let Us Pray, Thou O Lord, Glory Be, the Creed.
     */
    public void openCross(View view) {
        showSignOfCrossDialog();
    }

    /**
     * The large bead before the three Hail Mary beads opens the Our Father.
     */
    public void open_0(View view) {              //opening the Big bead// Our Father Prayer
        showOurFatherDialog();         }
    /**
     * Each of the three introductory beads opens the same Hail Mary dialog and keeps no count of
     * taps.
     */
    public void open_H1(View view) {
        showHailMaryDialog();
    }

    public void open_H2(View view) {
        showHailMaryDialog();
    }

    public void open_H3(View view) {
        showHailMaryDialog();
    }

    /**
     * Starts the closing chain: Hail Holy Queen, then Let Us Pray O God, the Litany, and Let Us
     * Pray Grant.
     */
    public void open_LITANY(View view) {            // on click the bead, show this prayer
        showHailHolyQueenDialog();
    }

    public void open_M1(View view) {
        //onclick the button, will show a prayer in the dialog
        //here, we are writing the method to make the dialog appear or to show the prayer as per the onclicked button
        setBeadImage(R.id.img_1);
        // mysteryNumber must be set before chooseMysteriesByDay, because the chooser parses it to
        // pick its default row.
        mysteryNumber = "1";
        Toast.makeText(this, "1st " + mysteriesTitle, Toast.LENGTH_LONG).show();
        // Every dialog shows without blocking and each new one stacks on top, so the user meets
        // them in reverse: Glory Be first, then Oh Our Jesus, the mystery chooser, Our Queen, and
        // Our Father last.
        showOurFatherDialog();
        showOurQueenDialog();
        chooseMysteriesByDay();
        showOhOurJesusDialog();
        showGloryBeDialog();
    }

    /**
     * Each of these Hail Mary beads opens the same dialog with no state, so the order in which
     * they are tapped has no effect.
     */
    public void open_M1H1(View view) {
        showHailMaryDialog();
    }

    public void open_M1H2(View view) {
        showHailMaryDialog();
    }

    public void open_M1H3(View view) {
        showHailMaryDialog();
    }

    public void open_M1H4(View view) {
        showHailMaryDialog();
    }

    // This method is used to display the "HailMary"
    public void open_M1H5(View view) {
        showHailMaryDialog();
    }

    public void open_M1H6(View view) {
        showHailMaryDialog();
    }

    public void open_M1H7(View view) {
        showHailMaryDialog();
    }

    public void open_M1H8(View view) {
        showHailMaryDialog();
    }

    public void open_M1H9(View view) {
        showHailMaryDialog();
    }

    public void open_M1H10(View view) {
        showHailMaryDialog();
    }

    /**
     * Runs the same stack as open_M1 with mysteryNumber "2", so the chooser checks row index 1;
     * this handler leaves the bead image unchanged.
     */
    public void open_M2(View view) {
        mysteryNumber = "2";
        Toast.makeText(this, "2nd " + mysteriesTitle, Toast.LENGTH_LONG).show();
        showOurFatherDialog();
        showOurQueenDialog();
        chooseMysteriesByDay();
        showOhOurJesusDialog();
        showGloryBeDialog();
    }

    public void open_M2H1(View view) {
        showHailMaryDialog();
    }

    public void open_M2H2(View view) {
        showHailMaryDialog();
    }

    public void open_M2H3(View view) {
        showHailMaryDialog();
    }

    public void open_M2H4(View view) {
        showHailMaryDialog();
    }

    public void open_M2H5(View view) {
        showHailMaryDialog();
    }

    public void open_M2H6(View view) {
        showHailMaryDialog();
    }

    public void open_M2H7(View view) {
        showHailMaryDialog();
    }

    public void open_M2H8(View view) {
        showHailMaryDialog();
    }

    public void open_M2H9(View view) {
        showHailMaryDialog();
    }

    /**
     * Runs the same stack with mysteryNumber "3", which preselects the chooser's third row, index
     * 2.
     */
    public void open_M3(View view) {
        mysteryNumber = "3";
        Toast.makeText(this, "3rd " + mysteriesTitle, Toast.LENGTH_LONG).show();
        showOurFatherDialog();
        showOurQueenDialog();
        chooseMysteriesByDay();
        showOhOurJesusDialog();
        showGloryBeDialog();
    }

    public void open_M3H1(View view) {
        showHailMaryDialog();
    }

    public void open_M3H2(View view) {
        showHailMaryDialog();
    }

    public void open_M3H3(View view) {
        showHailMaryDialog();
    }

    public void open_M3H4(View view) {
        showHailMaryDialog();
    }

    public void open_M3H5(View view) {
        showHailMaryDialog();
    }

    public void open_M3H6(View view) {
        showHailMaryDialog();
    }

    public void open_M3H7(View view) {
        showHailMaryDialog();
    }

    public void open_M3H8(View view) {
        showHailMaryDialog();
    }

    public void open_M3H9(View view) {
        showHailMaryDialog();
    }

    public void open_M3H10(View view) {
        showHailMaryDialog();
    }

    /**
     * Runs the same stack with mysteryNumber "4", which preselects index 3 in the chooser.
     */
    public void open_M4(View view) {
        mysteryNumber = "4";
        Toast.makeText(this, " 4th " + mysteriesTitle, Toast.LENGTH_LONG).show();
        showOurFatherDialog();
        showOurQueenDialog();
        chooseMysteriesByDay();
        showOhOurJesusDialog();
        showGloryBeDialog();
    }

    public void open_M4H1(View view) {
        showHailMaryDialog();
    }

    public void open_M4H2(View view) {
        showHailMaryDialog();
    }

    public void open_M4H3(View view) {
        showHailMaryDialog();
    }

    public void open_M4H4(View view) {
        showHailMaryDialog();
    }

    public void open_M4H5(View view) {
        showHailMaryDialog();
    }

    public void open_M4H6(View view) {
        showHailMaryDialog();
    }

    public void open_M4H7(View view) {
        showHailMaryDialog();
    }

    public void open_M4H8(View view) {
        showHailMaryDialog();
    }

    public void open_M4H9(View view) {
        showHailMaryDialog();
    }

    public void open_M4H10(View view) {
        showHailMaryDialog();
    }

    /**
     * Runs the same stack with mysteryNumber "5", the last valid value, which preselects index 4,
     * the last row of every chooser.
     */
    public void open_M5(View view) {
        mysteryNumber = "5";
        Toast.makeText(this, "5th " + mysteriesTitle, Toast.LENGTH_LONG).show();
        showOurFatherDialog();
        showOurQueenDialog();
        chooseMysteriesByDay();
        showOhOurJesusDialog();
        showGloryBeDialog();
    }

    public void open_M5H1(View view) {
        showHailMaryDialog();
    }

    public void open_M5H2(View view) {
        showHailMaryDialog();
    }

    public void open_M5H3(View view) {
        showHailMaryDialog();
    }

    public void open_M5H4(View view) {
        showHailMaryDialog();
    }

    public void open_M5H5(View view) {
        showHailMaryDialog();
    }

    public void open_M5H6(View view) {
        showHailMaryDialog();
    }

    public void open_M5H7(View view) {
        showHailMaryDialog();
    }

    public void open_M5H8(View view) {
        showHailMaryDialog();
    }

    public void open_M5H9(View view) {
        showHailMaryDialog();
    }

    public void open_M5H10(View view) {
        showHailMaryDialog();
    }

    //Dialog that displays the "Sign of the Cross",
    public void showSignOfCrossDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(signOfCross);

        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // An AlertDialog button closes its dialog on click, so this new dialog replaces
                // the old one rather than stacking above it.
                showComeHolySpiritDialog();

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    // Dialog that displays the Come Holy Spirit prayer
    public void showComeHolySpiritDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(comeHolySpirit);

        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The nested lambdas build the rest of the chain in order, Let Us Pray, Thou O
                // Lord, Glory Be, Creed, and the final null next makes the Creed's Close only
                // dismiss.
                showChainedDialog(letUsPray, () -> showChainedDialog(thouOLord,
                        () -> showChainedDialog(gloryBe, () -> showChainedDialog(creed, null))));

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    // One link of the opening chain: Close runs next, if any.
    private void showChainedDialog(String text, Runnable next) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(text);
        // A null next marks the end of the chain, so Close then only closes the dialog.
        builder.setNegativeButton("Close!", (dialogInterface, i) -> { if (next != null) next.run(); });
        builder.create().show();
    }

    public void showOurFatherDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(ourFather);

        // The empty listener leaves the button with its default job of closing the dialog, and
        // nothing follows it.
        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Shared by every Hail Mary bead, and each call builds a fresh dialog, so quick repeated taps
     * stack copies.
     */
    public void showHailMaryDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(hailMary);

        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Reached from every decade bead, where it is the last dialog created and so the first one the
     * user sees.
     */
    public void showGloryBeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(gloryBe);

        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void showLetUsPrayGrantDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The last link of the litany chain.
        builder.setMessage(letUsPrayGrant);

        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Shown second in each decade stack, so it is seen just before the Our Father at the bottom.
     */
    public void showOurQueenDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(ourQueenOhMother);

        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Created just after the mystery chooser, so it sits above the chooser until it is closed.
     */
    public void showOhOurJesusDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(ohOurJesus);

        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Closing this dialog continues the chain with Let Us Pray O God.
     */
    public void showHailHolyQueenDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(hailHolyQueen);

        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                showLetUsPrayOGodDialog();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void showLetUsPrayOGodDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(letUsPrayOGod);

        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Hands on to the Litany, the third link.
                showLitanyDialog();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void showLitanyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(litany);

        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Its Close opens Let Us Pray Grant, which ends the chain.
                showLetUsPrayGrantDialog();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Opened from the Sorrowful chooser's OK for row 1 or for mysteryNumber "1".
     */
    public void showAgonyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(agonyText);

        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Reached through Sorrowful option 2, or through the fallback on mysteryNumber "2".
     */
    public void showScourgingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(scourgingText);

        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void showCrowningDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(crowningText);

        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void showCarryingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(carryingText);

        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void showCrucifixionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(crucifixionText);

        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Opened from the Joyful chooser for the first row or for mysteryNumber "1".
     */
    public void showAnnunciationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(annunciationText);

        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void showVisitationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(visitationText);

        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void showNativityDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(nativityText);

        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void showPresentationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(presentationText);

        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void showFindingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(findingText);

        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Opened from the Glorious chooser for the first row or the fallback on "1", which is what the
     * fixed Sunday day selects.
     */
    public void showResurrectionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(resurrectionText);

        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void showAscensionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(ascensionText);

        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void showDescentDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(descentText);

        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void showAssumptionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(assumptionText);

        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Reached through Glorious option 5, or through open_M5's fallback on "5" when no row is
     * tapped.
     */
    public void showCoronationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(coronationText);

        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Opened from the Luminous chooser for the first row or for mysteryNumber "1".
     */
    public void showBaptismDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(baptismText);

        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                }
        });
         AlertDialog dialog = builder.create();
         dialog.show();
    }

    public void showWeddingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(weddingText);

        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void showProclamationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(proclamationText);

        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void showTransfigurationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(transfigurationText);

        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The last Luminous branch, for option 5 or the fallback on "5".
     */
    public void showInstitutionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(institutionEucharistText);

        builder.setNegativeButton("Close!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
         AlertDialog dialog = builder.create();
         dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the foreground, so the brief loading dialog
        // appears each time the screen comes back.
        showLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity's window, which the timer's
        // own guard skips once the activity is finishing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (countDownTimer != null) {
           // Cancelling stops any remaining ticks from calling show() on a dialog whose activity
           // has been destroyed.
           countDownTimer.cancel();
        }
        // Clearing both fields drops the references, and onFinish's null check relies on this
        // field possibly being null.
        loadingDialog = null;
        countDownTimer = null;
    }
}
