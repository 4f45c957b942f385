/*
 * Tags a view with a SavedStateOwner under ViewTagIds.viewTagKey, replacing any earlier tag on
 * that key.
 */
package app.restarter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewTreeOwnerKt {
    public static final void setViewTreeOwner(View view, SavedStateOwner owner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(ViewTagIds.viewTagKey, owner);
    }
}
