/*
 * Turns a click on a list row into an Intent for the next screen. Kind 0 opens QuizRead and kind 1
 * opens QuizPlay for a test row of a CategoryAdapter, and any other kind opens QuizIndex for a row
 * of a SimpleListAdapter. Each branch reads the adapter's fields when clicked and takes the row
 * index from the holder's position().
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.branorex.indianhistirygkquestions.QuizIndex;
import com.branorex.indianhistirygkquestions.QuizPlay;
import com.branorex.indianhistirygkquestions.QuizRead;

import java.io.Serializable;

import recycler.RowAdapter;
import recycler.RowHolder;

public final class ItemClickListener implements View.OnClickListener {

    public final int kind;
    public final RowAdapter adapter;
    public final RowHolder holder;

    public ItemClickListener(RowAdapter adapter, RowHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CategoryAdapter adapter = (CategoryAdapter) this.adapter;
                Intent readIntent = new Intent(adapter.context, QuizRead.class);
                readIntent.putExtra("cid", adapter.categoryId);
                // These casts need the adapter in its test mode, where titles and descriptions are
                // the single "sid" and "ssid" Strings.
                readIntent.putExtra("sid", (String) adapter.titles);
                readIntent.putExtra("ssid", (String) adapter.descriptions);
                // The subjectIds element at the row's position must be Serializable to go into the
                // extra.
                readIntent.putExtra("id", (Serializable) adapter.subjectIds.get(((QuestionHolder) holder).position()));
                // Only the reading screen gets "qno", the zero-based test index; the play branch
                // sends the same extras without it.
                readIntent.putExtra("qno", (((QuestionHolder) holder).position()));
                adapter.context.startActivity(readIntent);
                break;

            case 1:
                CategoryAdapter playAdapter = (CategoryAdapter) this.adapter;
                Intent playIntent = new Intent(playAdapter.context, QuizPlay.class);
                playIntent.putExtra("cid", playAdapter.categoryId);
                playIntent.putExtra("sid", (String) playAdapter.titles);
                playIntent.putExtra("ssid", (String) playAdapter.descriptions);
                playIntent.putExtra("id", (Serializable) playAdapter.subjectIds.get(((QuestionHolder) holder).position()));
                playAdapter.context.startActivity(playIntent);
                break;

            default:
                SimpleListAdapter simpleListAdapter = (SimpleListAdapter) this.adapter;
                Intent listIntent = new Intent(simpleListAdapter.context, QuizIndex.class);
                listIntent.putExtra("cid", simpleListAdapter.categoryId);
                listIntent.putExtra("sid", simpleListAdapter.subjectId);
                // Here "sid" is the adapter's fixed subjectId and "ssid" is the clicked row's
                // entry in items.
                listIntent.putExtra("ssid", simpleListAdapter.items.get(((ItemHolder) holder).position()));
                simpleListAdapter.context.startActivity(listIntent);
        }
    }
}
