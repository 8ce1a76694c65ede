/*
 * A one-argument Kotlin callback whose kind, fixed at construction, picks the action: 0 opens
 * PlaylistDetailsActivity for a card, 1 asks before deleting a card, and any other kind formats an
 * element of the owner collection. The owner is cast to PlaylistsFragment or AbstractCollection to
 * match the kind, so a mismatched pair fails with ClassCastException.
 */
package app.player;

import android.app.AlertDialog;
import android.content.Intent;

import com.obtalix.tv.Models.PlaylistCard;
import com.obtalix.tv.PlaylistDetailsActivity;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Callback whose kind selects the action: open a playlist, confirm its deletion, or describe a collection element.
public final class PlaylistActionCallback implements Function1 {
    public final int kind;
    public final Object owner;

    public PlaylistActionCallback(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlaylistCard openCard = (PlaylistCard) obj;
                Intrinsics.checkNotNullParameter(openCard, "playlist");
                PlaylistsFragment playlistsFragment = (PlaylistsFragment) this.owner;
                Intent intent = new Intent(playlistsFragment.getContext(), PlaylistDetailsActivity.class);
                // The details screen receives only the M3U link and the title as extras.
                intent.putExtra("m3uLink", openCard.getM3uLink());
                intent.putExtra("title", openCard.getTitle());
                playlistsFragment.startActivity(intent);
                return Unit.INSTANCE;
            case 1:
                PlaylistCard deleteCard = (PlaylistCard) obj;
                Intrinsics.checkNotNullParameter(deleteCard, "playlist");
                PlaylistsFragment playlistsFragment2 = (PlaylistsFragment) this.owner;
                playlistsFragment2.getClass();
                // Back presses and outside taps cannot cancel the dialog. Only Yes, handled by
                // PlaylistDeleteListener with kind 0, or No, which just closes it, ends it.
                new AlertDialog.Builder(playlistsFragment2.getContext()).setMessage("Are you sure you want to delete this playlist?").setCancelable(false).setPositiveButton("Yes", new PlaylistDeleteListener(0, playlistsFragment2, deleteCard)).setNegativeButton("No", null).create().show();
                return Unit.INSTANCE;
            default:
                // Returning a marker when the element is the collection itself keeps the text of a
                // self-containing collection from recursing without end.
                return obj == ((AbstractCollection) this.owner) ? "(this Collection)" : String.valueOf(obj);
        }
    }
}
