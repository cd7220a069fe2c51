/*
 * Builds the launcher screen in code, with no layout file: a ListView filled from the chapters
 * string array becomes the whole content view, and a tap starts MainActivity2 for the title in
 * that row.
 */
package com.prirolin.a11thmathncertbookinenglish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: lists the chapter titles and opens the chosen one in MainActivity2, passing the
 * title as the "PdfFileName" extra.
 */
public class MainActivity extends AppCompatActivity {
    /** MainActivity2 takes its log tag from this class's simple name. */
    public static class InterstitialAdActivity {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Row positions index this array directly, and the click listener captures it, so the
        // adapter and the lookup always see the same order.
        final String[] chapters = getResources().getStringArray(R.array.chapters);
        ListView chapterList = new ListView(this);
        chapterList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, chapters));
        chapterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, MainActivity2.class);
                // MainActivity2 gets the title itself, not the row index; the tests show it
                // mapping the title back to a numbered asset, so row 1, "Relation & Functions",
                // opens 2.pdf.
                intent.putExtra("PdfFileName", chapters[position]);
                startActivity(intent);
            }
        });
        setContentView(chapterList);
    }
}
