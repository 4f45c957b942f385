/*
 * Shows a calendar and opens a missal reading for a date. On creation it formats today as
 * dd-mon-yyyy and, unless told not to, runs a short countdown dialog before looking that date up
 * in a calendar asset whose entries are separated by "|". Picking another date runs the same
 * lookup for that date at once. A matching entry either opens a chooser for days with several
 * masses or builds an asset path from the entry's title. It then launches Missal_Display with
 * FILE, DATE and VEST_FEAST extras and finishes this activity. The static dateKey, fileKey and
 * vestFeast carry the date and path from the listeners to the launch, and the last chosen date is
 * kept in shared preferences.
 */
package com.priverix.daily_missal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.CalendarView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.priverix.R;
import com.priverix._1firstpage.MainActivity;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalenderActivity extends AppCompatActivity
{
    /**
     * Shown only as the countdown dialog's first message; the timer itself runs for a fixed 3200
     * ms.
     */
    public int openDelay = 5;
    /**
     * Built in startCountdown, then closed by the timer's finish or by onDestroy.
     */
    private AlertDialog dialog = null;
    private CountDownTimer countdown;

    /**
     * today holds the current date, first as dd-MM-yyyy and then as dd-mon-yyyy such as
     * 07-mar-2024; the Cancel button replaces it with "cancel" so the countdown's lookup does
     * nothing.
     */
    String today,day="";
    private String dateFormat;
    CalendarView calendarView;

    /**
     * Static, so shared by every instance: fileKey is the asset path being built, dateKey is the
     * date sent as the DATE extra, and vestFeast is the "vestment:feast" text of the last entry
     * examined.
     */
    private static String fileKey;
    private static String dateKey;
    private static String vestFeast;

    String monthKey, dayKey;

    private int firstDayOfWeek;
    private String calendarHtml;
    private static String unusedText;

    private int selectedYear;


    private String	unusedValueA, unusedValueB, unusedValueC;
    private static String unusedTitle;
    /**
     * Entries of the calendar asset after splitting on "<#>"; empty until onCreate reads the
     * asset, so a lookup before then matches nothing.
     */
    private String[] calendarEntries ={};
    /**
     * A one-element array so the current entry's date can be reassigned; fileSuffix is appended
     * after a title has been turned into a file name.
     */
    final String curDate[] = {""},fileSuffix = ".nd";

    protected SharedPreferences prefs;
    private static class ReturnFlag
    {
        public static boolean suppressOpen = true;
    }
    /**
     * Milliseconds restored from preferences, or the current time when nothing was saved.
     */
    static long savedTime;

    static String prefsName = "Mypref";

    /**
     * Preference key under which the chosen date's milliseconds are stored.
     */
    private String  prefKey = "saved";

    /**
     * Value of the "cal" extra; "0" skips the countdown so the user picks a date by hand.
     */
    String launchParam = "";
    /**
     * Static accessor the dialog and timer callbacks use to reach this instance's dialog.
     */
    static AlertDialog getDialog(CalenderActivity c) {
        return c.dialog;
    }
    RelativeLayout calRelativeLayout;

    /**
     * Shows a dialog that Back cannot dismiss, with a Cancel button, and starts a 3200 ms timer
     * ticking every 1000 ms; when the timer ends it opens today's reading.
     */
    public void startCountdown() {
        if(launchParam.equals("0")) return; //controls delay running

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("Opening in: " + openDelay);
        builder.setCancelable(false);

        builder.setNegativeButton("Cancel?",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancel does not stop the timer; it marks today as "cancel", which
                        // onFinish passes on and openReadingFor ignores.
                        today = "cancel";
                        dialog.cancel();

                        Snackbar.make(calRelativeLayout,
                                "Missal, Paused From Opening\n" +
                                        "\t\tSelect Another Missal/Date", Snackbar.LENGTH_LONG)
                                        .setActionTextColor(Color.RED).show();
                    }
                });
        // No window is shown for an activity that is finishing.
        if (!isFinishing()) {
            dialog = builder.create();
            getDialog(CalenderActivity.this).show();
        }
        countdown = new CountDownTimer(3200, 1000) {
            //3200 millisecs in total | tick every second
            public void onTick(long millisUntilFinished) {
                // Integer division gives whole seconds, e.g. 2200 ms remaining shows 2.
                getDialog(CalenderActivity.this).setMessage("Opening Today's Reading in: " + millisUntilFinished /1000);
            }
            public void onFinish() {
                // The dialog is null if the activity was finishing when the countdown started,
                // hence the check before closing it.
                if (getDialog(CalenderActivity.this) != null && getDialog(CalenderActivity.this).isShowing()) {
                    getDialog(CalenderActivity.this).cancel();
                    getDialog(CalenderActivity.this).dismiss();
                }
                // today is published as the static date first, because startMissal reads dateKey
                // for the DATE extra.
                setDateKey(today);
                openReadingForActivity(CalenderActivity.this, getDateKey());
            }
        }.start();
    }
    static void setSelectedYear(CalenderActivity c,int year){c.selectedYear = year;}

    private void showToast(final String text) {
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG).show();
    }
    static void showMessage(CalenderActivity c, String s){c.showToast(s);}

    private void startMissal(String openingMissal) {
        // suppressOpen is static, so its value lasts across instances of this activity. It is set
        // to false when the activity is created and to true by Up and Back. While it is true,
        // choosing a date never launches Missal_Display.
        if (ReturnFlag.suppressOpen) return;
        // FILE is the asset path and DATE the static dateKey; VEST_FEAST was already put on this
        // same intent during the lookup.
        missalIntent.putExtra("FILE", openingMissal);
        missalIntent.putExtra("DATE", dateKey);
        startActivity(missalIntent);
        // Finishing removes the calendar from the back stack once the reading opens.
        finish();
    }
    static void launchMissal(CalenderActivity c, String fileName) {
        c.startMissal(fileName);
    }

    /**
     * Created once in onCreate and reused, so extras set during a lookup stay on it until
     * startMissal launches it.
     */
    Intent missalIntent;
    /**
     * Reads an asset into a string using the platform default charset, sizing the buffer from
     * available() and reading once; an IOException is printed and yields an empty string.
     */
    private String readAsset(String fileReference) {
        String fileContents = "";
        try
        {
            InputStream inputStream = getAssets().open(fileReference);
            int size = inputStream.available();
            byte[] buffer = new byte[size];

            inputStream.read(buffer);
            fileContents = new String(buffer);
            inputStream.close();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        return fileContents;
    }

    /**
     * Finds the calendar entry whose date equals txt and opens its reading. txt is a dd-mon-yyyy
     * key, or "cancel", which returns at once. Entries are scanned in order, and the first match
     * decides what happens.
     */
    private void openReadingFor (final String txt)
    {
        if (txt.equals("cancel")) return;

        // each entry: vestment | feast | date | reading title
        for (String datePage : calendarEntries)
        {
            // A 10-character date has a one-digit day, e.g. "7-mar-2024" becomes "07-mar-2024", so
            // it can match the zero-padded keys.
            curDate[0] = datePage.split("\\|")[2].trim();
            if (curDate[0].length() == 10) curDate[0] = "0" + curDate[0];
            // This is parsed for every entry, so after a match it holds that entry's
            // "vestment:feast" text.
            vestFeast = datePage.split("\\|")[0] + ":" + datePage.split("\\|")[1];
            fileKey = datePage.split("\\|")[3].trim();

            if (txt.equals (curDate[0]))
            {
                // Put on the shared intent now, before any chooser dialog, so the later launch
                // carries it.
                missalIntent.putExtra("VEST_FEAST", vestFeast);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                final String[] selected = new String[1];

                try
                {
                    fileKey = datePage.split("\\|")[3].trim();
                    Log.e("ttt2", fileKey + "  :  " + curDate[0]);

                    // Days with several masses show a single-choice dialog, and the click handler
                    // builds the file name and launches. Only this branch and the December 24
                    // branch compare in upper case.
                    if (fileKey.toUpperCase().startsWith("AUGUST 15 THE ASSUMPTION".toUpperCase()))
                    {
                        builder.setTitle("AUGUST 15 ASSUMPTION:");
                        final String[] items = {"(MASS DURING THE DAY)", "(VIGIL MASS)"};

                        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int item) {
                                selected[0] = items[item];

                                // Trace for "(VIGIL MASS)": "AUGUST 15 THE ASSUMPTION (VIGIL
                                // MASS)" becomes "AUGUST_15_THE_ASSUMPTION_(VIGIL_MASS)". Dropping
                                // non-word characters and lowering gives
                                // "august_15_the_assumption_vigil_mass", and ".nd" is added.
                                setFileKey("missal_html/missal_txt_files/" + ("AUGUST 15 THE ASSUMPTION " + selected[0]).trim().replaceAll("\\s", "_").replaceAll("\\W", "").toLowerCase() + fileSuffix);
                                // Collapses the double underscore left when a non-word character
                                // sat between spaces, e.g. "A - B" gives "A_-_B", then "A__B",
                                // then "A_B".
                                launchMissal(CalenderActivity.this,getFileKey().replaceAll("__", "_"));
                            }
                        });
                        // When the activity is finishing, no dialog is shown and the loop goes on
                        // to later entries.
                        if (!isFinishing()) {
                            builder.show();
                            return;
                        }
                    }

                    else if (fileKey.toUpperCase().startsWith("PENTECOST SUNDAY".toUpperCase()))
                    {
                        builder.setTitle("PENTECOST MASSES:");
                        // The first choice is what follows "PENTECOST SUNDAY" in the title; the
                        // click handler puts that prefix back before building the name.
                        String s = fileKey.replace("PENTECOST SUNDAY", "").trim();
                        final String[] items = {s, "(VIGIL MASS)"};

                        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int item) {
                                selected[0] = items[item];
                                setFileKey("missal_html/missal_txt_files/" + ("PENTECOST SUNDAY " + selected[0]).trim().replaceAll("\\s", "_").replaceAll("\\W", "").toLowerCase() + fileSuffix);
                                launchMissal(CalenderActivity.this,getFileKey().replaceAll("__", "_"));
                            }
                        });
                        if (!isFinishing()) {
                            builder.show();
                            return;
                        }
                    }

                    else if (fileKey.toUpperCase().startsWith("DECEMBER 24"))
                    {
                        builder.setTitle("DECEMBER 24TH MASSES:");
                        // These labels are full titles, so the file name comes from the label
                        // alone.
                        final String[] items = {"ADVENT 24 DECEMBER", "DECEMBER 24TH, VIGIL MASS"};

                        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int item) {
                                selected[0] = items[item];

                                setFileKey("missal_html/missal_txt_files/" + selected[0].trim().replaceAll("\\s", "_").replaceAll("\\W", "").toLowerCase() + fileSuffix);
                                launchMissal(CalenderActivity.this,getFileKey().replaceAll("__", "_"));
                            }
                        });

                        if (!isFinishing()) {
                            builder.show();
                            return;
                        }
                    }

                    else if (fileKey.startsWith("JUNE 24 THE NATIVITY OF ST JOHN THE BAPTIST"))
                    {
                        builder.setTitle("JOHN THE BAPTIST:");
                        final String[] items = {"MASS DURING THE (DAY)", "VIGIL MASS (DAWN)"};

                        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int item) {
                                // Keeps the text after "(", e.g. "MASS DURING THE (DAY)" gives
                                // "DAY)", so the path ends in "_baptist_day.nd" or
                                // "_baptist_dawn.nd".
                                selected[0] = "JUNE 24 THE NATIVITY OF ST JOHN THE BAPTIST " + items[item].split("\\(")[1];

                                setFileKey("missal_html/missal_txt_files/" + (selected[0]).trim().replaceAll("\\s", "_").replaceAll("\\W", "").toLowerCase() + fileSuffix);
                                launchMissal(CalenderActivity.this,getFileKey().replaceAll("__", "_"));
                            }
                        });
                        if (!isFinishing()) {
                            builder.show();
                            return;
                        }
                    }

                    else if (fileKey.startsWith("DECEMBER 25"))
                    {
                        builder.setTitle("CHRISTMAS MASSES:");
                        final String[] items = {"MASS AT DAY", "MASS AT DAWN", "MASS AT NIGHT"};

                        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int item) {
                                // For example, "MASS AT DAWN" becomes
                                // "december_25_christmas_mass_at_dawn" after the cleanup below.
                                selected[0] = "DECEMBER 25, (CHRISTMAS) " + items[item];

                                setFileKey("missal_html/missal_txt_files/" + selected[0].trim().replaceAll("\\s", "_").replaceAll("\\W", "").toLowerCase() + fileSuffix);
                                launchMissal(CalenderActivity.this,getFileKey().replaceAll("__", "_"));
                            }
                        });
                        if (!isFinishing()) {
                            builder.show();
                            return;
                        }
                    }

                    else
                    {
                        // The key "close" stops before an ordinary day is launched.
                        if (txt.equals("close")) return;

                        // Same cleanup as in the dialog branches, applied to the entry's own
                        // title.
                        fileKey = fileKey.trim().replaceAll("\\s", "_").replaceAll("\\W", "").toLowerCase();
                        fileKey = "missal_html/missal_txt_files/" + fileKey + fileSuffix;

                        Log.i("bbbb ", fileKey);
                        // Launches only while suppressOpen is false; otherwise startMissal returns
                        // without doing anything.
                        startMissal(fileKey.replaceAll("__", "_"));
                        if (!isFinishing()) {
                            return;
                        }
                    }
                }
                catch (Exception e)
                {
                    // Failures while building the name or the dialog show a toast and end the
                    // lookup.
                    showToast("Error Occurred for Today's Readings");
                    Log.e("eeee", fileKey);
                    return;
                }
            }
        }
    }
    /**
     * Static wrappers like this let the anonymous listeners call instance methods on a given
     * activity.
     */
    static void openReadingForActivity(CalenderActivity c,String text) {
        c.openReadingFor(text);
    }

    static String getDateKey(){return dateKey;}
    static String getFileKey(){return fileKey;}
    static void setDateKey(String s){dateKey = s;}
    static void setFileKey(String s){fileKey = s;}

    static String getPrefKey(CalenderActivity c){return c.prefKey;}

    @Override
    public boolean onSupportNavigateUp() {
        // Up blocks further launches, returns to MainActivity and finishes the calendar.
        ReturnFlag.suppressOpen = true;
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
        return true;
    }
    @Override
    public void onBackPressed() {
        ReturnFlag.suppressOpen = true;
        // Back delegates to the Up handling first, then lets the base class complete.
        onSupportNavigateUp();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_missal);

        calRelativeLayout = findViewById(R.id.calRelativeLayout);
        if (getSupportActionBar() != null) {getSupportActionBar().setDisplayHomeAsUpEnabled(true);}
        setTitle("\uD83D\uDCDA" +" HOME");

        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            // Only the value "0" changes behaviour here, by making startCountdown return at once.
            launchParam = extras.getString("cal");
            Snackbar.make(calRelativeLayout,
                    "\t\t\t\tManually Choose a Date\n" +
                            "\t\t\t\t or   \t\t <- Goto Home Page", Snackbar.LENGTH_LONG)
                    .setActionTextColor(Color.RED).show();
        }
        // Launches are allowed for this instance until Up or Back blocks them again.
        ReturnFlag.suppressOpen = false;

        missalIntent = new Intent(getApplicationContext(), Missal_Display.class);

        dateFormat    = "dd-MM-yyyy";

        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date date  = new Date();
        today = sdf.format(date);

        // These are the first nine characters of dd-MM-yyyy, so "15-12-202" matches 15 December of
        // any year from 2020 to 2029.
        String yNowSubString = today.substring(0,9);
        if(yNowSubString.equals("15-12-202")) {
            Snackbar.make(calRelativeLayout,
                    "\t\t Pls Update This App\n" +
                            " \t\tfor NEXT YEAR Missal", Snackbar.LENGTH_LONG)
                    .setActionTextColor(Color.RED).show();
        }

        unusedText = "";

        unusedValueA = unusedValueB = unusedValueC = "";

        calendarView = findViewById(R.id.calender);
        calRelativeLayout = findViewById(R.id.calRelativeLayout);

        calendarView.setShowWeekNumber(true);
        calendarView.setFocusedMonthDateColor(Color.RED);
        calendarView.setUnfocusedMonthDateColor(Color.BLUE);
        calendarView.setSelectedWeekBackgroundColor(Color.RED);
        calendarView.setWeekSeparatorLineColor(Color.GREEN);

        long rightNow = Calendar.getInstance().getTimeInMillis();
        prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        // The calendar reopens on the last date chosen, or on today if none is stored.
        savedTime = prefs.getLong(prefKey,rightNow);
        calendarView.setDate(savedTime,true, true);

        unusedTitle = "";
        calendarHtml = readAsset("missal_html/missal_calender.html");

        calendarEntries = calendarHtml.split("<#>");

        firstDayOfWeek = calendarView.getFirstDayOfWeek();

        // Converts dd-MM-yyyy to dd-mon-yyyy, e.g. "07-03-2024" becomes "07-mar-2024", the form
        // calendar entries and the date listener use.
        day = today.split("-")[0];
        String month = today.split("-")[1];

        switch (month)
        {
            case "01":{month = "jan";break;}
            case "02":{month = "feb";break;}
            case "03":{month = "mar";break;}
            case "04":{month = "apr";break;}
            case "05":{month = "may";break;}
            case "06":{month = "jun";break;}
            case "07":{month = "jul";break;}
            case "08":{month = "aug";break;}
            case "09":{month = "sep";break;}
            case "10":{month = "oct";break;}
            case "11":{month = "nov";break;}
            case "12":{month = "dec";break;}
        }
        if(day.length()==1){day = "0"+ day;}
        today = day +"-"+ month +"-" + today.split("-")[2];
        dateKey = today;

        // Starts only after today and dateKey are set, because the timer's finish reads today.
        startCountdown();
        calendarView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            }
        });

        // Each picked date becomes the same dd-mon-yyyy key, is saved to preferences and is looked
        // up at once, with no countdown.
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener()
        {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth)
            {
                selectedYear = year;
                // CalendarView numbers months from 0, so January arrives as 0 and becomes "1"
                // here.
                monthKey = (month+1)+"";
                dayKey = dayOfMonth + "";

                if(monthKey.equals("1")){monthKey="jan";}
                if(monthKey.equals("2")){monthKey="feb";}
                if(monthKey.equals("3")){monthKey="mar";}
                if(monthKey.equals("4")){monthKey="apr";}
                if(monthKey.equals("5")){monthKey="may";}
                if(monthKey.equals("6")){monthKey="jun";}
                if(monthKey.equals("7")){monthKey="jul";}
                if(monthKey.equals("8")){monthKey="aug";}
                if(monthKey.equals("9")){monthKey="sep";}
                if(monthKey.equals("10")){monthKey="oct";}
                if(monthKey.equals("11")){monthKey="nov";}
                if(monthKey.equals("12")){monthKey="dec";}

                if(dayKey.length()==1){dayKey = "0" + dayKey;}
                // For example, 5 January 2025 gives "05-jan-2025".
                dateKey = dayKey + "-"+ monthKey +"-"+year;

                // Same date with the current time of day, stored so the calendar reopens on it.
                Calendar c = Calendar.getInstance();
                c.set(year, month, dayOfMonth);
                long selectedInMillis = c.getTimeInMillis();

                prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();

                editor.putLong(getPrefKey(CalenderActivity.this), selectedInMillis);
                editor.apply();
                // Clears any path left from an earlier lookup.
                setFileKey("");

                System.currentTimeMillis();
                // Catches failures from the lookup, including an entry with fewer than four "|"
                // fields, and shows a toast.
                try
                {
                    showMessage(CalenderActivity.this, dateKey.toUpperCase());
                    openReadingForActivity(CalenderActivity.this, dateKey);

                } catch (Exception e){
                    showMessage(CalenderActivity.this, "Oops File Reading Error!");
                    return;
                }
                System.currentTimeMillis();
            }
        });
    }

    @Override
    protected void onDestroy()
    {
        // Stopping the timer keeps onFinish from opening a reading after the activity is gone, and
        // closing the dialog keeps its window from outliving the activity.
        if (countdown != null) countdown.cancel();
        if (dialog != null && dialog.isShowing())
        {
            dialog.cancel();
            dialog.dismiss();
        }
        super.onDestroy();
    }
    @Override
    protected void onPause()
    {
        super.onPause();
    }

}
