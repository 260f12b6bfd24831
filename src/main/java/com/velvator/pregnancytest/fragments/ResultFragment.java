/*
 * Shows the test outcome and then resets the app for a new test. It is built either with an
 * endQuiz string, where any non-empty value gives a fixed 0% result, or with the list of given
 * answers, which calculateResult scores against eight expected answers. Either value is also
 * stored in the arguments, so onCreate can restore it when the framework rebuilds the fragment.
 * Close may show a rate dialog, clears the static state shared with CsvReader, TestPageFragment
 * and MainScreenFragment, pops the back stack and returns to the main screen. Share sends the
 * app's store link through the system chooser.
 */
package com.velvator.pregnancytest.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.velvator.pregnancytest.MainActivity;
import com.velvator.pregnancytest.R;
import com.velvator.pregnancytest.csvreader.CsvReader;

import java.util.ArrayList;

public class ResultFragment extends Fragment implements View.OnClickListener {

    TextView message1, nameMessage, result_text, suggestion_text;
    Button btnClose, btnShare;
    View rootView;
    /**
     * An empty value means answers were given and must be scored; any other value selects the
     * fixed 0% message.
     */
    String endQuiz = "";
    /**
     * Static. calculateResult sets it back to 0 before it counts, and close resets it too.
     */
    public static int correctAnsCount = 0;
    /**
     * Expected answers, filled in onCreateView; calculateResult compares them by position with the
     * given answers.
     */
    ArrayList<String> correctanswers = new ArrayList<>();
    /**
     * Holds the list passed to the list constructor; calculateResult reads positions 1 to 11 of
     * it.
     */
    ArrayList<String> listCorrectAns = new ArrayList<>();
    private SharedPreferences preffCheckRate;
    private InterstitialAd interstitial;

    /**
     * Used by the framework to recreate the fragment, for example on rotation; onCreate then reads
     * back the values that the other constructors keep in the arguments.
     */
    public ResultFragment() {
    }

    /**
     * The value is also put in the arguments so that onCreate can read it back after the fragment
     * is rebuilt.
     */
    public ResultFragment(String endQuiz) {
        this.endQuiz = endQuiz;
        setArguments(new Bundle());
        getArguments().putString("endQuiz", endQuiz);
    }

    /**
     * The list is also put in the arguments under "answers", the key that onCreate reads back.
     */
    public ResultFragment (ArrayList<String> AnsweredList){

        this.listCorrectAns = AnsweredList;
        setArguments(new Bundle());
        getArguments().putStringArrayList("answers", AnsweredList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key gives "" for endQuiz and null for the list. With the list constructor
        // endQuiz is therefore "" and scoring runs; with the endQuiz constructor the list is null
        // but is never read.
        endQuiz = getArguments().getString("endQuiz", "");
        listCorrectAns = getArguments().getStringArrayList("answers");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        interstitial = new InterstitialAd(getActivity());
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);

        displayInterstitial();

        rootView = inflater.inflate(R.layout.result_fragment, container, false);
        // Any exception in setup or scoring is swallowed, and the inflated view is still returned.
        try {
            loadUI();
            clickListners();

            message1.setText(MainScreenFragment.userNameEntered+ " have completed the test!");

            //following are the correct answers
            correctanswers.add("Yes");
            correctanswers.add("Sore or Tender");
            correctanswers.add("Yes");
            correctanswers.add("Yes I feel so");
            correctanswers.add("Yes I feel");
            correctanswers.add("Yes");
            correctanswers.add("Yes too much");
            correctanswers.add("Yes");

            // With endQuiz set, the 0% outcome is shown and the given answers are not checked.
            if(!endQuiz.equals("")){

                result_text.setText("0%");
                nameMessage.setText(MainScreenFragment.userNameEntered + ", You are not looking pregnant in: ");
                suggestion_text.setText("According to your symptoms you are not pregnant. But for satisfaction must concern with doctor. And follow the standard procedure.");
            }
            else {
                calculateResult();
            }

        }catch (Exception e){}


        return rootView;
    }

    private void clickListners() {
        rootView.setOnClickListener(this);
        btnClose.setOnClickListener(this);
        btnShare.setOnClickListener(this);
    }

    private void loadUI() {
        message1 = (TextView)rootView.findViewById(R.id.message1);
        nameMessage = (TextView)rootView.findViewById(R.id.name_Mesaage2);
        result_text = (TextView)rootView.findViewById(R.id.txt_result);
        suggestion_text = (TextView)rootView.findViewById(R.id.suggestion_message);
        btnClose = (Button)rootView.findViewById(R.id.btn_close);
        btnShare = (Button)rootView.findViewById(R.id.btn_share);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId())
        {
            case R.id.btn_close:

                try {

                    preffCheckRate = PreferenceManager.getDefaultSharedPreferences(getActivity());
                    // The rate dialog appears on each close until its rate button stores
                    // "purchase" = 1 through SharedPrefDataCount.
                    int value = preffCheckRate.getInt("purchase", 0);

                    if(value!=1) {
                        rateApp(getActivity());
                    }

                    // Clears the shared static state, so the next test starts at question 0 with
                    // empty lists and a zero count. The next Start refills
                    // CsvReader.questionsList.
                    MainScreenFragment.userNameEntered = "";
                    TestPageFragment.currentquestion = 0;

                    CsvReader.questionsList.clear();
                    CsvReader.questionsList.trimToSize();
                    TestPageFragment.answers.clear();
                    TestPageFragment.answers.trimToSize();
                    TestPageFragment.answers.clear();
                    TestPageFragment.answers.trimToSize();
                    correctAnsCount = 0;

                 }catch (Exception e){}

                try {
                    // popBackStack only queues a pop, so the count does not fall during the loop.
                    // The loop queues one pop for each entry before the main screen is shown.
                    for(int i=0; i<getFragmentManager().getBackStackEntryCount();i++){
                        getFragmentManager().popBackStack();
                    }
                    MainActivity.changeFragmentListner.changeFramgent(new MainScreenFragment(), true);
                }catch (Exception e){}

                break;


            case R.id.btn_share:
                try
                {
                    initShareIntent();

                }catch(Exception e){}

                break;
            default:
                break;
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Sends the app's store link as plain text through the system share chooser.
     */
    private void initShareIntent() {

        String message = "https://play.google.com/store/apps/details?id=com.velvator.pregnancytest";
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(intent, "Share with"));
    }


    /**
     * Each of eight checks adds one, so the count ranges from 0 to 8. Positions 1, 2, 4, 5, 8, 9,
     * 10 and 11 of the given list are compared in order with the eight expected answers, and
     * positions 0, 3, 6 and 7 are never read. The list needs at least 12 entries; a shorter one
     * throws inside onCreateView's try, and the result text is then left unset.
     */
    public void calculateResult(){
        correctAnsCount = 0;
        if(!listCorrectAns.get(1).equals(correctanswers.get(0))){

            correctAnsCount++;
        }
        if(listCorrectAns.get(2).equals(correctanswers.get(1))){

            correctAnsCount++;
        }
        if(listCorrectAns.get(4).equals(correctanswers.get(2))){

            correctAnsCount++;
        }
        if(listCorrectAns.get(5).equals(correctanswers.get(3))){

            correctAnsCount++;
        }
        if(listCorrectAns.get(8).equals(correctanswers.get(4))){

            correctAnsCount++;
        }
        if(listCorrectAns.get(9).equals(correctanswers.get(5))){

            correctAnsCount++;
        }
        if(listCorrectAns.get(10).equals(correctanswers.get(6))){

            correctAnsCount++;
        }
        if(listCorrectAns.get(11).equals(correctanswers.get(7))){

            correctAnsCount++;
        }

        // Counts 0 to 2 give 1%, 3 gives 20% and 4 gives 50%, all with the "not looking pregnant"
        // text. 5 gives 60%, 6 gives 75%, 7 gives 90% and 8 gives 99%, with the "looking pregnant"
        // text. For example, six matches show 75%.
        if(correctAnsCount==0||correctAnsCount==1||correctAnsCount==2) {

            nameMessage.setText(MainScreenFragment.userNameEntered + ", You are not looking pregnant in: ");
            result_text.setText("1%");
            suggestion_text.setText("According to your symptoms you are not looking pregnant. But for satisfaction must concern with doctor. And follow the standard procedure.");
        }else if (correctAnsCount == 3){

            nameMessage.setText(MainScreenFragment.userNameEntered + ", You are not looking pregnant in: ");
            result_text.setText("20%");
            suggestion_text.setText("According to your symptoms you are not looking pregnant. But for satisfaction must concern with doctor. And follow the standard procedure.");
        }else if (correctAnsCount == 4){

            nameMessage.setText(MainScreenFragment.userNameEntered + ", You are not looking pregnant in: ");
            result_text.setText("50%");
            suggestion_text.setText("According to your symptoms you are not looking pregnant. But for satisfaction must concern with doctor. And follow the standard procedure.");
        }else if (correctAnsCount == 5){

            nameMessage.setText(MainScreenFragment.userNameEntered + ", You are looking pregnant in: ");
            result_text.setText("60%");
            suggestion_text.setText("According to your symptoms you are looking pregnant. But for satisfaction must concern with doctor. And follow the standard procedure.");
        }else if (correctAnsCount == 6){

            nameMessage.setText(MainScreenFragment.userNameEntered + ", You are looking pregnant in: ");
            result_text.setText("75%");
            suggestion_text.setText("According to your symptoms you are looking pregnant. But for satisfaction must concern with doctor. And follow the standard procedure.");
        }else if (correctAnsCount == 7){

            nameMessage.setText(MainScreenFragment.userNameEntered + ", You are looking pregnant in: ");
            result_text.setText("90%");
            suggestion_text.setText("According to your symptoms you are looking pregnant. But for satisfaction must concern with doctor. And follow the standard procedure.");
        }else if (correctAnsCount == 8){

            nameMessage.setText(MainScreenFragment.userNameEntered + ", You are looking pregnant in: ");
            result_text.setText("99%");
            suggestion_text.setText("According to your symptoms you are looking pregnant. But for satisfaction must concern with doctor. And follow the standard procedure.");
        }
    }

    /**
     * Shows a full-screen translucent dialog from popuprate, and returns early if creating or
     * showing it fails. Rate stores "purchase" = 1, opens the store page with ACTION_VIEW and
     * closes the dialog. Not now only closes it, so the dialog comes back on the next close.
     */
    public void rateApp(Context con){

        Dialog myDialog;
        try{

            myDialog = new Dialog(con, android.R.style.Theme_Translucent_NoTitleBar);
            myDialog.setContentView(R.layout.popuprate);
            try {
                myDialog.cancel();
                myDialog.dismiss();
            }catch (Exception ex) {}

        }catch (Exception e)
        {
            e.getStackTrace();
            return;
        }
        try {
            myDialog.show();
        }catch (Exception x) {
            return;}
        try{

            ImageView btn_rate=(ImageView)myDialog.findViewById(R.id.btn_rate);
            ImageView btn_notNow=(ImageView)myDialog.findViewById(R.id.not_now);

            //rate button
            btn_rate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPrefDataCount("purchase", 1);
                    String url = "https://play.google.com/store/apps/details?id=com.velvator.pregnancytest";
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    con.startActivity(i);

                    myDialog.dismiss();
                    myDialog.cancel();
                }
            });

            //not now button
            btn_notNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myDialog.dismiss();
                    myDialog.cancel();
                }
            });
        }catch (Exception e){e.getStackTrace();}
    }

    public void displayInterstitial(){
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /**
     * commit writes synchronously, so the value is stored before the store page opens. It uses
     * rootView's context, so onCreateView must have run first.
     */
    public void SharedPrefDataCount(String key, int Val) {
        SharedPreferences prefss = PreferenceManager.getDefaultSharedPreferences(rootView.getContext());
        SharedPreferences.Editor editor = prefss.edit();
        editor.putInt(key, Val);
        editor.commit();
    }

}
