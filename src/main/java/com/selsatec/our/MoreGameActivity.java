/*
 * Reads a JSON array of games from a file in the app's files folder. It builds one GameInfo per
 * entry, keyed by its id in a SparseArray, and keeps the ids in file order in a list. It then
 * shows them through GameListAdapter in a ListView that fills the screen.
 */
package com.selsatec.our;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.widget.ListView;

import com.risecore.GameInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** The games of the SDK server's list, kept in the files folder. */
public class MoreGameActivity extends Activity {

    static final String GAMES_FILE = "selsatec_games.json";

    final ImageLoader imageLoader = new ImageLoader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Integer> ids = new ArrayList<>();
        SparseArray<GameInfo> games = new SparseArray<>();
        try {
            JSONArray list = new JSONArray(new String(Files.readAllBytes(new File(getFilesDir(), GAMES_FILE).toPath())));
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                GameInfo game = new GameInfo();
                game.name = item.getString("name");
                game.description = item.getString("description");
                game.iconUrl = item.getString("icon");
                // A repeated id replaces the earlier game in the SparseArray but is added to ids a
                // second time.
                games.put(item.getInt("id"), game);
                ids.add(item.getInt("id"));
            }
        } catch (Exception e) {
            // Any read or parse error ends the loop, and the entries read so far stay. A missing
            // file or a bad first entry gives an empty list, and an entry lacking a field drops it
            // and every later one.
            Log.w("MoreGame", e.toString());
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new GameListAdapter(this, ids, games));
        setContentView(listView);
    }
}
