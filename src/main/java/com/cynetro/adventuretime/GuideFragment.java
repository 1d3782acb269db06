/*
 * Static guide page. Inflating it records page state 2 in App. The heading then gets a medium
 * Roboto face and the nine guide titles get a light one, both fetched by file name through
 * TypeFaces.
 */
package com.cynetro.adventuretime;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class GuideFragment extends Fragment {

    public static GuideFragment newInstance() {
        return new GuideFragment();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set on every inflation, so App reports 2 while the guide is the page last created;
        // FullModsFragment treats any state but 1 as coming from the full list.
        App.getInstance().setCurrentState(2);
        return inflater.inflate(R.layout.fragment_guide, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both faces are fetched once and shared by all the views below, not looked up per view.
        Typeface tf_roboto_m =TypeFaces.get(getContext(),"Roboto-Medium.ttf");
        Typeface tf_roboto_l =TypeFaces.get(getContext(),"Roboto-Light.ttf");

        // These ten ids must exist in fragment_guide, or findViewById returns null and the
        // setTypeface calls below throw.
        TextView textView_head_guide = view.findViewById(R.id.head_guide);
        TextView textView_title1_guide = view.findViewById(R.id.title_guide_1);
        TextView textView_title2_guide = view.findViewById(R.id.title_guide_2);
        TextView textView_title3_guide = view.findViewById(R.id.title_guide_3);
        TextView textView_title4_guide = view.findViewById(R.id.title_guide_4);
        TextView textView_title5_guide = view.findViewById(R.id.title_guide_5);
        TextView textView_title6_guide = view.findViewById(R.id.title_guide_6);
        TextView textView_title7_guide = view.findViewById(R.id.title_guide_7);
        TextView textView_title8_guide = view.findViewById(R.id.title_guide_8);
        TextView textView_title9_guide = view.findViewById(R.id.title_guide_9);

        textView_head_guide.setTypeface(tf_roboto_m);

        // Nothing loops over the titles, so adding a tenth one needs both its own findViewById
        // line and its own setTypeface line.
        textView_title1_guide.setTypeface(tf_roboto_l);
        textView_title2_guide.setTypeface(tf_roboto_l);
        textView_title3_guide.setTypeface(tf_roboto_l);
        textView_title4_guide.setTypeface(tf_roboto_l);
        textView_title5_guide.setTypeface(tf_roboto_l);
        textView_title6_guide.setTypeface(tf_roboto_l);
        textView_title7_guide.setTypeface(tf_roboto_l);
        textView_title8_guide.setTypeface(tf_roboto_l);
        textView_title9_guide.setTypeface(tf_roboto_l);

    }
}
