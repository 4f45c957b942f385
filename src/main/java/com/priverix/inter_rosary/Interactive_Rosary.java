package com.priverix.inter_rosary;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;

/**
 * Opens the bead screen of today's mysteries: Joyful on Monday and Saturday, Sorrowful on Tuesday
 * and Friday, Glorious on Wednesday and Sunday, Luminous on Thursday.
 */
public class Interactive_Rosary extends AppCompatActivity {

    /**
     * dayOfWeek is a Calendar.DAY_OF_WEEK value. Wednesday, Sunday and any other value fall to the
     * default.
     */
    static Class<?> screenForDay(int dayOfWeek) {
        switch (dayOfWeek) {
            case Calendar.MONDAY:
            case Calendar.SATURDAY:
                return Interactive_Joyful.class;
            case Calendar.TUESDAY:
            case Calendar.FRIDAY:
                return Interactive_Sorrowful.class;
            case Calendar.THURSDAY:
                return Interactive_Luminous.class;
            default:
                return Interactive_Glorious.class;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses today's day in the device's default time zone.
        startActivity(new Intent(this, screenForDay(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))));
        // Closes at once, so Back from the bead screen does not return here.
        finish();
    }
}
