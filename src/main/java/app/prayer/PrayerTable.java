/*
 * Builds the rosary as three parallel arrays indexed by step, 0 to 90: beadIds names the
 * RadioButton to mark, audioIds the clip to play and textIds the string to show. The constructor
 * appends the steps in order through add(), which fills one slot of audioIds and textIds and
 * advances the shared cursor n, so the order of the add() calls is the step order. The constructor
 * always fills the mystery steps from monSatTexts; the other three day arrays are public for
 * callers to read.
 */
package app.prayer;

import com.priverix.R;

/**
 * The rosary in prayer order, one entry per step in each of beadIds, audioIds and textIds. Steps
 * whose audio is R.raw.p6_for_the_sake are spoken by text-to-speech. The mysteries sit at steps
 * 11, 26, 41, 56 and 71, where the day's set replaces the text.
 */
public class PrayerTable {
    private static final int SIGN = R.raw.p0_name_of_father, OF = R.raw.p2_our_father, HM = R.raw.p3_hail_mary,
            CREED = R.raw.p4_i_believe, TTS = R.raw.p6_for_the_sake;

    /**
     * Each day array holds five mysteries in decade order, and entry d belongs to step 11 + 15 *
     * d, so monSatTexts[1] goes to step 26.
     */
    public int[] monSatTexts = {R.string.annunciation, R.string.visitation, R.string.nativity, R.string.presentation, R.string.finding};
    public int[] tueFriTexts = {R.string.agony, R.string.scourging, R.string.crowning, R.string.carrying, R.string.cruxification};
    public int[] wedSunTexts = {R.string.resurrection, R.string.ascension, R.string.descend, R.string.assumption, R.string.coronation};
    public int[] thuTexts = {R.string.baptism, R.string.wedding, R.string.proclamation, R.string.transfiguration, R.string.institution_Eucharist};

    /**
     * A per-instance copy of the static BEADS, so changing one table's beadIds leaves BEADS and
     * other tables untouched; as a static field, BEADS is set before this instance initializer
     * runs.
     */
    public int[] beadIds = BEADS.clone();
    /**
     * 91 slots = 11 opening steps + 5 decades of 15 + 5 closing steps; one more add() call would
     * throw ArrayIndexOutOfBoundsException.
     */
    public int[] audioIds = new int[91];
    public int[] textIds = new int[91];
    /**
     * Next free step index; it ends at 91 once the constructor finishes.
     */
    private int n = 0;

    private void add(int audio, int text) {
        audioIds[n] = audio;
        textIds[n] = text;
        n++;
    }

    public PrayerTable() {
        // Opening: 0..10
        add(SIGN, R.string.signofcross);
        add(TTS, R.string.ComeHolySpirit);
        add(TTS, R.string.LetUsPray_1);
        add(CREED, R.string.ibelieve);
        add(OF, R.string.ourFather);
        // The three Hail Marys fill steps 5, 6 and 7.
        for (int i = 0; i < 3; i++) add(HM, R.string.hailMary);
        add(TTS, R.string.glorybe);
        add(TTS, R.string.ohourJesus);
        add(TTS, R.string.ourqueenohmother);
        // Five decades of 15 steps: mystery, Our Father, ten Hail Marys, Glory Be, O my Jesus,
        // Our Queen.
        for (int d = 0; d < 5; d++) {
            // The decade's first add() lands at 11 + 15 * d; for d = 2 that is step 41 with
            // monSatTexts[2].
            add(TTS, monSatTexts[d]);
            add(OF, R.string.ourFather);
            // Ten Hail Marys fill steps 13 + 15 * d through 22 + 15 * d, for example steps 13 to
            // 22 in the first decade.
            for (int i = 0; i < 10; i++) add(HM, R.string.hailMary);
            add(TTS, R.string.glorybe);
            add(TTS, R.string.ohourJesus);
            add(TTS, R.string.ourqueenohmother);
        }
        // Closing: 86..90
        add(TTS, R.string.hailholyqueen);
        add(TTS, R.string.litany);
        add(TTS, R.string.letuspraygrant);
        add(TTS, R.string.letusprayoGod);
        // The sign of the cross closes at step 90, the last of the 91 slots, just as it opened at
        // step 0.
        add(SIGN, R.string.signofcross);
    }

    /** One RadioButton of fragment_chaplet_bead per step. */
    private static final int[] BEADS = {
            R.id.radioButton1, R.id.radioButton2, R.id.radioButton3, R.id.radioButton4, R.id.radioButton5, R.id.radioButton6,
            R.id.radioButton7, R.id.radioButton8, R.id.radioButton9, R.id.radioButton10, R.id.radioButton11, R.id.radioButton12,
            R.id.radioButton13, R.id.radioButton14, R.id.radioButton15, R.id.radioButton16, R.id.radioButton17, R.id.radioButton18,
            R.id.radioButton19, R.id.radioButton20, R.id.radioButton21, R.id.radioButton22, R.id.radioButton23, R.id.radioButton24,
            R.id.radioButton25, R.id.radioButton26, R.id.radioButton27, R.id.radioButton28, R.id.radioButton29, R.id.radioButton30,
            R.id.radioButton31, R.id.radioButton32, R.id.radioButton33, R.id.radioButton34, R.id.radioButton35, R.id.radioButton36,
            R.id.radioButton37, R.id.radioButton38, R.id.radioButton39, R.id.radioButton40, R.id.radioButton41, R.id.radioButton42,
            R.id.radioButton43, R.id.radioButton44, R.id.radioButton45, R.id.radioButton46, R.id.radioButton47, R.id.radioButton48,
            R.id.radioButton49, R.id.radioButton50, R.id.radioButton51, R.id.radioButton52, R.id.radioButton53, R.id.radioButton54,
            R.id.radioButton55, R.id.radioButton56, R.id.radioButton57, R.id.radioButton58, R.id.radioButton59, R.id.radioButton60,
            R.id.radioButton61, R.id.radioButton62, R.id.radioButton63, R.id.radioButton64, R.id.radioButton65, R.id.radioButton66,
            R.id.radioButton67, R.id.radioButton68, R.id.radioButton69, R.id.radioButton70, R.id.radioButton71, R.id.radioButton72,
            R.id.radioButton73, R.id.radioButton74, R.id.radioButton75, R.id.radioButton76, R.id.radioButton77, R.id.radioButton78,
            R.id.radioButton79, R.id.radioButton80, R.id.radioButton81, R.id.radioButton82, R.id.radioButton83, R.id.radioButton84,
            R.id.radioButton85, R.id.radioButton86, R.id.radioButton87, R.id.radioButton88, R.id.radioButton89, R.id.radioButton90,
            R.id.radioButton91,
    };
}
