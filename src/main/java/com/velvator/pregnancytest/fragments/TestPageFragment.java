/*
 * Runs a fixed 14-question quiz. Each question is read from CsvReader.questionsList at index
 * currentquestion, and the chosen option's text is stored in the static answers list. onCreateView
 * builds the views, resets the list and both counters, then shows the first question. Each Next
 * click stores the answer, moves both counters on and redraws. The fourteenth click instead stores
 * the last answer, resets the counters and hands answers to ShowList through
 * MainActivity.changeFragmentListner. Interstitial ads are requested when the view is built, when
 * index 7 is reached and at the end.
 */
package com.velvator.pregnancytest.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.velvator.pregnancytest.MainActivity;
import com.velvator.pregnancytest.R;
import com.velvator.pregnancytest.csvreader.CsvReader;

import java.util.ArrayList;

public class TestPageFragment extends Fragment implements View.OnClickListener{

	View rootView;
	TextView user_Name,questionNo,question;
	private RadioGroup optionGroup;
	RadioButton option1, option2,option3;
	public static ArrayList<String> answers;
	Button next;
	/**
	 * The 1-based number shown to the user; it stays one ahead of the 0-based index
	 * currentquestion, which is static and shared across instances.
	 */
	public int curretnquestionNo = 1;
	public static int currentquestion = 0;
	private InterstitialAd interstitial;
	Typeface myriadProRegular;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		interstitial = new InterstitialAd(getActivity());

		// Insert the Ad Unit ID
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN");

		AdRequest adRequest = new AdRequest.Builder().build();
		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);
		displayInterstitial();
		


		rootView = inflater.inflate(R.layout.questionslist_fragment, container,
				false);

		try
		{
			loadUI();
			clickListners();
			
			myriadProRegular = Typeface.createFromAsset(getActivity().getAssets(), "myfont.otf");
			
			questionNo.setTypeface(myriadProRegular);
			user_Name.setTypeface(myriadProRegular);
			question.setTypeface(myriadProRegular);
			
			// A new list is made each time the view is built, so answers from an earlier run are
			// dropped, and the quiz starts again from the first question.
			answers = new ArrayList<String>();
			curretnquestionNo = 1;
			currentquestion = 0;
			
			if(MainScreenFragment.userNameEntered.equals("")){
				user_Name.setText("User");
			}
			else{
				user_Name.setText(MainScreenFragment.userNameEntered);
			}
			
			setQuestionWithOptions();
			
		}
		catch(Exception e){}
		

		return rootView;
	}

	private void clickListners() {
		// Clicks on the root view also reach onClick, but they fall to the default case and do
		// nothing.
		rootView.setOnClickListener(this);
		next.setOnClickListener(this);
	}

	private void loadUI() {

		questionNo = (TextView) rootView.findViewById(R.id.txt_questionNo);
		user_Name = (TextView) rootView.findViewById(R.id.usernameValue);
		question = (TextView) rootView.findViewById(R.id.textViewQuestion);
		
		option1 = (RadioButton) rootView.findViewById(R.id.option1);
		option2 = (RadioButton) rootView.findViewById(R.id.option2);
		option3 = (RadioButton) rootView.findViewById(R.id.option3);
		
		next = (Button)rootView.findViewById(R.id.btn_Next);
		
		optionGroup = (RadioGroup) rootView.findViewById(R.id.optionGroup);

	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {

		case R.id.btn_Next:
			
			try
			{
				// With nothing checked, only a toast appears, and neither counter nor the answer
				// list changes.
				if (!option1.isChecked() && !option2.isChecked() && !option3.isChecked())
				{
					Toast.makeText(getActivity(), "Please Check one Option", Toast.LENGTH_SHORT).show();							
				}
				else
				{
					// Questions 1 to 13 advance. On the 14th, the last answer is added and the
					// list of the 14 answers opens.
					if (curretnquestionNo < 14)
					{
						// On the second question with the first option chosen, ResultFragment
						// opens, yet execution still goes on to record the answer and advance.
						if (currentquestion == 1 && option1.isChecked())
						{
							MainActivity.changeFragmentListner.changeFramgent(new ResultFragment("end Quiz"), true);
						}
						addAnswer();
						currentquestion++;
						curretnquestionNo++;
						setQuestionWithOptions();
						
						// The selection is cleared so that the next question starts unchecked;
						// otherwise the check above would pass without a new choice.
						option1.setChecked(false);
						option2.setChecked(false);
						option3.setChecked(false);
						optionGroup.clearCheck();
						
					} 
					else 
					{
						
				    	displayInterstitial();
				    	
						addAnswer();

						// The counters are reset so that a later run starts from index 0, while
						// the filled answers list is passed on unchanged.
						curretnquestionNo = 1;
						currentquestion = 0;
						
						try{
						MainActivity.changeFragmentListner.changeFramgent(new ShowList(answers), true);
						}
						catch(Exception e){}
					}
					
				}
			
			}
			catch(Exception e)
			{
				e.getStackTrace();
			}
			
			break;

		default:
			break;

		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	
	public void setQuestionWithOptions() 
	{
		try{
		// Index 7 is the eighth question, reached after the seventh Next click.
		if(currentquestion == 7){
	    	displayInterstitial();
		}
		// For example, index 4 shows "5 / 14".
		questionNo.setText(curretnquestionNo + " / " + 14);
		
		question.setText(CsvReader.questionsList.get(currentquestion).getpQuestion());
		
		option1.setText(CsvReader.questionsList.get(currentquestion).getpOption1());
		option2.setText(CsvReader.questionsList.get(currentquestion).getpOption2());
		
		option1.setTypeface(myriadProRegular);
		option2.setTypeface(myriadProRegular);
		option3.setTypeface(myriadProRegular);
		
		questionNo.setTypeface(myriadProRegular);

		String pOption3 = CsvReader.questionsList.get(currentquestion).getpOption3();
		
		// An empty third option hides its button for two-choice questions. VISIBLE must be set
		// again in the other branch because the same button is reused for later questions.
		if(pOption3.equals(""))
		{
			option3.setVisibility(View.GONE);
		}
		else
		{
			option3.setVisibility(View.VISIBLE);
			option3.setText(CsvReader.questionsList.get(currentquestion).getpOption3());
		}
		}
		catch(Exception e)
		{
			
		}
	}

	
	public void addAnswer() {
		
		try{
		// This stays empty if no option is checked, but onClick calls this method only after
		// confirming that one is.
		String answerSelected = "";
		
		if(option1.isChecked())
		{
			answerSelected = CsvReader.questionsList.get(currentquestion).getpOption1();
		}
		else if(option2.isChecked())
		{
			answerSelected = CsvReader.questionsList.get(currentquestion).getpOption2();
		}
		else if(option3.isChecked())
		{
			answerSelected = CsvReader.questionsList.get(currentquestion).getpOption3();
		}
		
		Log.e("Answer Selected: ", answerSelected);
		
		// One entry is added per Next click, in order, so position i in answers holds the answer
		// to question index i.
		answers.add(answerSelected);
		
		}catch(Exception e){}
	}
	

	public void displayInterstitial() 
	{
		// Each call starts a new request; since loading is asynchronous, isLoaded usually reflects
		// an ad from an earlier request, and nothing shows if none has finished.
		AdRequest adRequest = new AdRequest.Builder().build();
		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);
		if (interstitial.isLoaded()) 
		{
			interstitial.show();
		}
	}
}
