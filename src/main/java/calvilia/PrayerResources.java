/*
 * Lists, in prayer order, the resource ids that the bead page plays and shows at each index, plus
 * the nine novena section titles.
 */
package calvilia;

import com.priverix.R;

/**
 * The bead arrays audioIds and textIds are parallel and indexed by position.index. Each must have exactly
 * one entry per bead, in prayer order.
 */
public class PrayerResources {
    /**
     * Nine novena section strings; toggleSectionText reads entry section minus 1, so sections 1
     * through 9 map to indices 0 through 8.
     */
    public  int[] titleIds = {R.string.str_divine_1_9, R.string.str_divine_2_9, R.string.str_divine_3_9
            , R.string.str_divine_4_9, R.string.str_divine_5_9, R.string.str_divine_6_9, R.string.str_divine_7_9
            , R.string.str_divine_8_9, R.string.str_divine_9_9};
    /**
     * 64 clips: indices 0 to 4 are five opening clips, then five groups of one p5 clip followed by
     * ten p6 clips, each group starting at 5 + 11k for k = 0..4 (5, 16, 27, 38, 49), then three p7
     * clips and one p8 clip at 60 to 63. The length is also the end-screen index in updateControls
     * and the count PrayerCountdownTimer uses to finish and to clear beads, so adding or removing
     * an entry moves both.
     */
    public  int[] audioIds = {
            R.raw.p0_name_of_father, R.raw.p1_you_expired_jesus, R.raw.p2_our_father, R.raw.p3_hail_mary, R.raw.p4_i_believe,
            R.raw.p5_eternal_father,
            R.raw.p6_for_the_sake, R.raw.p6_for_the_sake, R.raw.p6_for_the_sake, R.raw.p6_for_the_sake, R.raw.p6_for_the_sake,
            R.raw.p6_for_the_sake, R.raw.p6_for_the_sake, R.raw.p6_for_the_sake, R.raw.p6_for_the_sake, R.raw.p6_for_the_sake,
            R.raw.p5_eternal_father,
            R.raw.p6_for_the_sake, R.raw.p6_for_the_sake, R.raw.p6_for_the_sake, R.raw.p6_for_the_sake, R.raw.p6_for_the_sake,
            R.raw.p6_for_the_sake, R.raw.p6_for_the_sake, R.raw.p6_for_the_sake, R.raw.p6_for_the_sake, R.raw.p6_for_the_sake,
            R.raw.p5_eternal_father,
            R.raw.p6_for_the_sake, R.raw.p6_for_the_sake, R.raw.p6_for_the_sake, R.raw.p6_for_the_sake, R.raw.p6_for_the_sake,
            R.raw.p6_for_the_sake, R.raw.p6_for_the_sake, R.raw.p6_for_the_sake, R.raw.p6_for_the_sake, R.raw.p6_for_the_sake,
            R.raw.p5_eternal_father,
            R.raw.p6_for_the_sake, R.raw.p6_for_the_sake, R.raw.p6_for_the_sake, R.raw.p6_for_the_sake, R.raw.p6_for_the_sake,
            R.raw.p6_for_the_sake, R.raw.p6_for_the_sake, R.raw.p6_for_the_sake, R.raw.p6_for_the_sake, R.raw.p6_for_the_sake,
            R.raw.p5_eternal_father,
            R.raw.p6_for_the_sake, R.raw.p6_for_the_sake, R.raw.p6_for_the_sake, R.raw.p6_for_the_sake, R.raw.p6_for_the_sake,
            R.raw.p6_for_the_sake, R.raw.p6_for_the_sake, R.raw.p6_for_the_sake, R.raw.p6_for_the_sake, R.raw.p6_for_the_sake,
            R.raw.p7_holy_god, R.raw.p7_holy_god, R.raw.p7_holy_god, R.raw.p8_eternal_in_father
    };

    /**
     * One indicator per bead, in bead order; onViewCreated binds them into beadButtons[0..63].
     * Bead i is checked when stepping forward onto i + 1 and unchecked when stepping back onto i,
     * and PrayerCountdownTimer clears audioIds.length of them, so this array must be at least as
     * long as audioIds or unbound slots stay null.
     */
    public int[] radioButtonIds = {
            R.id.radioButton1, R.id.radioButton2, R.id.radioButton3, R.id.radioButton4
            , R.id.radioButton5, R.id.radioButton6, R.id.radioButton7, R.id.radioButton8
            , R.id.radioButton9, R.id.radioButton10, R.id.radioButton11, R.id.radioButton12
            , R.id.radioButton13, R.id.radioButton14, R.id.radioButton15, R.id.radioButton16
            , R.id.radioButton17, R.id.radioButton18, R.id.radioButton19, R.id.radioButton20
            , R.id.radioButton21, R.id.radioButton22, R.id.radioButton23, R.id.radioButton24
            , R.id.radioButton25, R.id.radioButton26, R.id.radioButton27, R.id.radioButton28
            , R.id.radioButton29, R.id.radioButton30, R.id.radioButton31, R.id.radioButton32
            , R.id.radioButton33, R.id.radioButton34, R.id.radioButton35, R.id.radioButton36
            , R.id.radioButton37, R.id.radioButton38, R.id.radioButton39, R.id.radioButton40
            , R.id.radioButton41, R.id.radioButton42, R.id.radioButton43, R.id.radioButton44
            , R.id.radioButton45, R.id.radioButton46, R.id.radioButton47, R.id.radioButton48
            , R.id.radioButton49, R.id.radioButton50, R.id.radioButton51, R.id.radioButton52
            , R.id.radioButton53, R.id.radioButton54, R.id.radioButton55, R.id.radioButton56
            , R.id.radioButton57, R.id.radioButton58, R.id.radioButton59, R.id.radioButton60
            , R.id.radioButton61, R.id.radioButton62, R.id.radioButton63, R.id.radioButton64
    };

    /**
     * Boxed Integer ids, unboxed by getString; entry i is the text shown with audioIds[i]. For
     * example, index 16 pairs str_eternal_father with p5_eternal_father, and index 63 pairs
     * eternal_god_in_whom with p8_eternal_in_father.
     */
    public Integer[] textIds =
            {
                    R.string.in_the_father, R.string.str_you_expired_jesus, R.string.our_father,
                    R.string.hail_mary, R.string.i_believe_apostle_creed,
                    R.string.str_eternal_father,
                    R.string.for_the_sake, R.string.for_the_sake, R.string.for_the_sake, R.string.for_the_sake, R.string.for_the_sake,
                    R.string.for_the_sake, R.string.for_the_sake, R.string.for_the_sake, R.string.for_the_sake, R.string.for_the_sake,
                    R.string.str_eternal_father,
                    R.string.for_the_sake, R.string.for_the_sake, R.string.for_the_sake, R.string.for_the_sake, R.string.for_the_sake,
                    R.string.for_the_sake, R.string.for_the_sake, R.string.for_the_sake, R.string.for_the_sake, R.string.for_the_sake,
                    R.string.str_eternal_father,
                    R.string.for_the_sake, R.string.for_the_sake, R.string.for_the_sake, R.string.for_the_sake, R.string.for_the_sake,
                    R.string.for_the_sake, R.string.for_the_sake, R.string.for_the_sake, R.string.for_the_sake, R.string.for_the_sake,
                    R.string.str_eternal_father,
                    R.string.for_the_sake, R.string.for_the_sake, R.string.for_the_sake, R.string.for_the_sake, R.string.for_the_sake,
                    R.string.for_the_sake, R.string.for_the_sake, R.string.for_the_sake, R.string.for_the_sake, R.string.for_the_sake,
                    R.string.str_eternal_father,
                    R.string.for_the_sake, R.string.for_the_sake, R.string.for_the_sake, R.string.for_the_sake, R.string.for_the_sake,
                    R.string.for_the_sake, R.string.for_the_sake, R.string.for_the_sake, R.string.for_the_sake, R.string.for_the_sake,
                    R.string.holy_god,R.string.holy_god,R.string.holy_god,R.string.eternal_god_in_whom
            };
}
