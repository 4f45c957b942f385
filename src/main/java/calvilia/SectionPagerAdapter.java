package calvilia;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * The three Divine Mercy pages: 0 the bead chaplet, 1 the novena, 2 the 3 o'clock prayers.
 */
public class SectionPagerAdapter extends FragmentStateAdapter {

    public SectionPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position is 0..2, the page index described above.
        return CalviLiaFragment.newInstance(position);
    }

    @Override
    public int getItemCount() {
        // Must match the number of page positions that CalviLiaFragment handles.
        return 3;
    }
}
