/*
 * Lists the answers given in the test through QuestionsAnswersAdapter, and the OK button hands the
 * same list to a new ResultFragment for scoring. The list is kept in the arguments under
 * "answers", so onCreate restores it when the framework rebuilds the fragment through the empty
 * constructor.
 */
package com.velvator.pregnancytest.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.velvator.pregnancytest.MainActivity;
import com.velvator.pregnancytest.R;
import com.velvator.pregnancytest.model.QuestionsAnswersAdapter;

import java.util.ArrayList;

public class ShowList extends Fragment implements View.OnClickListener {

    View rootView;
    Button btnOk;
    QuestionsAnswersAdapter answersAdapter;
    ListView answeredList;

    /**
     * Holds the given answers in test order; ResultFragment reads them by position, so this
     * fragment passes them on unchanged.
     */
    ArrayList<String> answers = new ArrayList<>();

    /**
     * Used by the framework to recreate the fragment, for example on rotation; onCreate then reads
     * back the list that the other constructor keeps in the arguments.
     */
    public ShowList() {
    }

    public ShowList(ArrayList<String> answerList) {
        this.answers = answerList;
        setArguments(new Bundle());
        getArguments().putStringArrayList("answers", answerList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the field with the list kept in the arguments, which is the same one the
        // constructor received.
        answers = getArguments().getStringArrayList("answers");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.listanswered_fragment, container, false);

        // Any exception while building the list is swallowed, and the view is returned without an
        // adapter.
        try {
            loadUI();
            clickListners();

            answersAdapter = new QuestionsAnswersAdapter(answers, getActivity());
            answeredList.setAdapter(answersAdapter);
        }catch (Exception e){}
        return rootView;
    }

    private void clickListners() {
        rootView.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    private void loadUI() {
        answeredList = (ListView) rootView.findViewById(R.id.answerList);
        btnOk = (Button) rootView.findViewById(R.id.btn_ok);
    }

    @Override
    public void onClick(View v) {

        switch(v.getId())
        {
            // Only btn_ok is handled; a click on the root view matches no case and does nothing.
            case R.id.btn_ok:
                try {
                    // The list goes on as it was received, so ResultFragment scores the same
                    // positions that are shown here.
                    MainActivity.changeFragmentListner.changeFramgent(new ResultFragment(answers), true);
                }catch (Exception e){}
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
