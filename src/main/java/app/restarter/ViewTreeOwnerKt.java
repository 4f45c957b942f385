package app.restarter;

import android.view.View;

import z7.i_2;

public final class ViewTreeOwnerKt {
    public static final void setViewTreeOwner(View view, SavedStateOwner owner) {
        i_2.e(view, "<this>");
        // Stores the owner under viewTagKey on this view; passing null clears it.
        view.setTag(ViewTagIds.viewTagKey, owner);
    }
}
