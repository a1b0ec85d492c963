/*
 * Shows a list of other apps, downloaded as JSON from a remote catalog, and opens an app's link
 * when its row is tapped. onCreate sets up the toolbar and attaches an empty adapter to the list.
 * It then shows a cancelable progress dialog and starts MyDictionariesTask. The task reads the
 * catalog off the main thread, retrying failed attempts. Its onPostExecute parses the text with
 * Gson into the dictionaries field and hands that list to the adapter. onItemClick later indexes
 * the same field by row position, so the list shown and the list clicked stay in step.
 */
package com.vd.englishgrammer.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vd.englishgrammer.R;
import com.vd.englishgrammer.adapter.OtherDictionariesAdapter;
import com.vd.englishgrammer.dto.Dictionary;
import com.vd.englishgrammer.utils.AppUtils;
import com.vd.englishgrammer.utils.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class OtherDictionariesActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Stays null if getInstance throws; onPostResume then skips screen reporting, while openUrl
     * still passes it to AppUtils.track_GA_EVENT.
     */
    private FirebaseAnalytics mTracker;
    private ListView dictionaryLstView;
    private OtherDictionariesAdapter otherDictionariesAdapter;
    /**
     * Set only in onPostExecute; it is the same list object given to the adapter, so row positions
     * index it directly.
     */
    private ArrayList<Dictionary> dictionaries;
    private ProgressDialog progress;
    private String SCREEN_NAME = "OtherDictionaries";

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_other_dictionaries);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(R.drawable.ic_action_cancel);
        getSupportActionBar().setTitle("Other Dictionaries");


        try {
            mTracker = FirebaseAnalytics.getInstance(this);
        } catch (Exception e) {

        }
        // The adapter starts empty, so the list shows nothing until the download completes.
        otherDictionariesAdapter = new OtherDictionariesAdapter(new ArrayList<Dictionary>(), this);


        dictionaryLstView = findViewById(R.id.carList);

        dictionaryLstView.setAdapter(otherDictionariesAdapter);
        dictionaryLstView.setOnItemClickListener(this);

        progress = new ProgressDialog(this);
        progress.setTitle("Fetching Apps");
        progress.setMessage("Please Wait...");
        progress.setCancelable(true);
        progress.show();
        // Cancelling the dialog (for example with the back key) finishes the activity, so leaving
        // during the fetch closes this screen.
        progress.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        // The catalog URL is AppUtils.catalogUrl with the file name appended.
        new MyDictionariesTask().execute(AppUtils.catalogUrl + "other_dict.txt");
    }

    /* Toolbar back button closes this screen */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private class MyDictionariesTask extends AsyncTask<String, Void, String> {


        @Override
        protected String doInBackground(String... params) {
            String response = "";
            boolean isResponseFetched = false;
            int numberOfRetries = 0;
            // Makes up to 10 attempts: each failure increments numberOfRetries, and success sets
            // the flag that ends the loop. For example, three failures and then a success return
            // the body from the fourth attempt; ten failures return "".
            while (!isResponseFetched && numberOfRetries < 10) {
                BufferedReader reader = null;
                try {
                    URL url = new URL(params[0]);
                    URLConnection connection = url.openConnection();
                    connection.setConnectTimeout(AppUtils.catalogTimeoutMillis);
                    connection.setReadTimeout(AppUtils.catalogTimeoutMillis);

                    reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    StringBuilder builder = new StringBuilder();
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        // readLine drops line terminators, so the lines are joined without breaks;
                        // JSON tolerates this because newlines only matter as whitespace between
                        // tokens.
                        builder.append(line);
                    }
                    response = builder.toString();
                    isResponseFetched = true;
                } catch (MalformedURLException e) {
                    isResponseFetched = false;
                    // Keeps the returned value empty when every attempt fails.
                    response = "";
                    numberOfRetries++;
                    e.printStackTrace();
                } catch (IOException e) {
                    isResponseFetched = false;
                    response = "";
                    numberOfRetries++;
                    e.printStackTrace();
                } catch (Exception e) {
                    isResponseFetched = false;
                    response = "";
                    numberOfRetries++;
                    e.printStackTrace();
                } finally {
                    // Runs after both success and failure, so each attempt's stream is closed
                    // before the next one opens; errors from close are ignored.
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }

            return response;
        }

        @Override
        protected void onPostExecute(String response) {

            // The dialog is dismissed before the response is checked, so it also disappears when
            // nothing was fetched.
            progress.dismiss();
            if (response != null && !response.isEmpty()) {
                // The anonymous TypeToken subclass captures the generic type
                // ArrayList<Dictionary>, which a plain class literal cannot express.
                Type listType = new TypeToken<ArrayList<Dictionary>>() {
                }.getType();
                try {
                    dictionaries = new Gson().fromJson(response, listType);
                    otherDictionariesAdapter.setItemList(dictionaries);
                    otherDictionariesAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // On a parse failure the field becomes an empty list and the adapter keeps its
                    // earlier, empty, contents.
                    dictionaries = new ArrayList<Dictionary>();
                }
            } else {
                // Reached when all attempts failed or the server returned an empty body.
                Utils.showShortToast(OtherDictionariesActivity.this, "No Apps found . Please try again later ");

            }
        }

    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (mTracker != null) {
            mTracker.setCurrentScreen(this, "MoralStoriesEnglish-" + SCREEN_NAME, "MoralStoriesEnglish-" + SCREEN_NAME);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position selects the entry in dictionaries whose app URL is opened.
        openUrl(view, dictionaries.get(position).getAppUrl());
    }

    public void openUrl(View view, String url) {
        // The click event is logged with the URL before the viewer is launched.
        AppUtils.track_GA_EVENT(mTracker, "dictclick", url);
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(url)));

    }

}
