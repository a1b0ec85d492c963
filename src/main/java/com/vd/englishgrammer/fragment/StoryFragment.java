/*
 * Inflates the story layout and fills its text view with the HTML asset named by
 * LiveObjects.currObj. The asset is read line by line as UTF-8 and then rendered by Html.fromHtml.
 * currObj must be set before this view is created.
 */
package com.vd.englishgrammer.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.vd.englishgrammer.R;
import com.vd.englishgrammer.dto.LiveObjects;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Shows the HTML file of LiveObjects.currObj from the assets.
 */
public class StoryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_story, container, false);
        StringBuilder builder = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    getActivity().getAssets().open(LiveObjects.currObj.getPath()), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops the line breaks, so lines are joined as they are; any layout must
                // come from HTML tags.
                builder.append(line);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ((TextView) view.findViewById(R.id.story_text)).setText(Html.fromHtml(builder.toString()));
        return view;
    }
}
