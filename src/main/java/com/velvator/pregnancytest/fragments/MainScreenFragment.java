/*
 * Builds the start screen where the user types a name and starts the test, and loads an
 * interstitial ad as the view is created. Pressing Start stores the name in the static
 * userNameEntered, which ResultFragment later puts into its messages. It then has CsvReader refill
 * its shared static question list before MainActivity.changeFragmentListner swaps in
 * TestPageFragment, so the questions are read before the next page appears.
 */
package com.velvator.pregnancytest.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.velvator.pregnancytest.MainActivity;
import com.velvator.pregnancytest.R;
import com.velvator.pregnancytest.csvreader.CsvReader;
import com.velvator.pregnancytest.model.QuestionModel;

import java.util.ArrayList;

public class MainScreenFragment extends Fragment implements View.OnClickListener {

    EditText enterName;
    TextView message1, message2;
    Button startTest;
    View rootView;
    /**
     * Static so that ResultFragment can read it; ResultFragment's close button sets it back to "".
     */
    public static String userNameEntered;
    public ArrayList<QuestionModel> questionList;
    private InterstitialAd interstitial;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The first load request is sent when the view is built, so displayInterstitial can show
        // the ad on Start if that load has finished.
        interstitial = new InterstitialAd(getActivity());
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);

        rootView = inflater.inflate(R.layout.mainscreen_fragment, container, false);

        loadUI();
        clickListners();

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(enterName.getWindowToken(), 0);
            }
        });

        return rootView;
    }

    private void clickListners() {

        // Both the root view and Start send clicks to onClick, which acts only on the btn_Start id
        // and lets any other id fall through to default.
        rootView.setOnClickListener(this);
        startTest.setOnClickListener(this);
    }

    private void loadUI() {

        message1 = (TextView)rootView.findViewById(R.id.txt_rupragnent);
        message2 = (TextView)rootView.findViewById(R.id.txt_checknow);
        enterName = (EditText) rootView.findViewById(R.id.editTxtName);
        startTest = (Button) rootView.findViewById(R.id.btn_Start);

    }

    @Override
    public void onClick(View v) {
        switch(v.getId())
        {
            case R.id.btn_Start:

                displayInterstitial();
                try {
                    userNameEntered = enterName.getText().toString();
                    // A blank field becomes "User", so the result then reads "User have completed
                    // the test!".
                    if(userNameEntered.equals("")) {
                        userNameEntered = "User";
                    }

                    questionList = new ArrayList<>();
                    try {

                        if(questionList.size()>0) {
                            questionList.clear();
                            questionList.trimToSize();
                        }

                        // readCsvFile clears and refills the static CsvReader.questionsList, so a
                        // repeated Start does not double the questions; any exception here is
                        // swallowed and the test page still opens.
                        CsvReader csvreader = new CsvReader(getActivity());
                        csvreader.readCsvFile(getActivity());

                    }catch (Exception e){}

                    MainActivity.changeFragmentListner.changeFramgent(new TestPageFragment(), true);
                    InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(enterName.getWindowToken(), 0);

                }catch (Exception e) {
                }

                break;
            default:
                break;
        }
    }

    public void getQuestions (){
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Each call sends a new load request and shows the ad only if isLoaded is true at that moment;
     * otherwise nothing is shown.
     */
    public void displayInterstitial(){
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
