/*
 * Builds the bookmark screen from activity_bookmark, reads every stored bookmark row, shows the
 * titles in a plain list and keeps the URLs in a parallel list. A tap maps the row's position back
 * to its URL and starts MainActivity with that URL in the "urlString" extra, which MainActivity
 * loads.
 */
package com.midafen.incognito.web.browser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.midafen.incognito.web.browser.R;
import data.bookmark.BookmarkDatabaseHelper;
import ui.views.ListViewHolder;

import java.util.ArrayList;

/**
 * Lists the saved bookmarks by title; a tap opens the bookmark's URL in MainActivity.
 */
public class Bookmark extends AppCompatActivity {
    public ListViewHolder binding;
    /**
     * Filled in the same order as the adapter's titles, so one list position indexes both lists;
     * onCreate fills it once per instance.
     */
    public final ArrayList<String> urls = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout rootView = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_bookmark, null, false);
        binding = new ListViewHolder(rootView, rootView.findViewById(R.id.bookmarkList),
                rootView.findViewById(R.id.bookmarkNativeAd),
                rootView.findViewById(R.id.adContainer),
                rootView.findViewById(R.id.bookmarkLabel));
        setContentView(binding.root);

        // Rows are id!title!url
        ArrayList<String> titles = new ArrayList<>();
        for (String row : new BookmarkDatabaseHelper(this).getBookmarks()) {
            String[] parts = row.split("!", 3);
            titles.add(parts[1]);
            urls.add(parts[2]);
        }
        binding.list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        binding.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Bookmark.this, MainActivity.class);
                // The position indexes urls because both lists were filled by the same loop.
                intent.putExtra("urlString", urls.get(position));
                startActivity(intent);
            }
        });
    }
}
