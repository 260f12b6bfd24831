package com.velvator.pregnancytest.csvreader;

import android.content.Context;
import android.util.Log;

import com.velvator.pregnancytest.R;
import com.velvator.pregnancytest.model.QuestionModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class CsvReader {

    /**
     * Static and shared by every instance. Each readCsvFile call empties it and reads the file
     * again, so a new test never holds the questions twice; ResultFragment also clears it on close.
     */
    public static ArrayList<QuestionModel> questionsList = new ArrayList<>();
    Context readCSVContext;

    public CsvReader(Context context){
        readCSVContext = context;
    }

    public void readCsvFile(Context con){
        InputStream is = con.getResources().openRawResource(R.raw.pragnencyquestions);

        BufferedReader reader = new BufferedReader(
                new InputStreamReader(is));
        String line = "";
        questionsList.clear();
        try {

            // Every line needs at least four comma-separated fields. A shorter line makes
            // RowData[3] throw, and the IOException handler below does not catch that.
            while ((line = reader.readLine()) != null) {

                // Split the line into different tokens (using the comma as a
                // separator).
                String[] RowData = line.split(",");

                QuestionModel questionData = new QuestionModel();
                // Read the data
                questionData.setpQuestion(RowData[0]);
                questionData.setpOption1(RowData[1]);
                questionData.setpOption2(RowData[2]);

                // A fourth field of "a" means the question has no third option, so it is stored as
                // an empty string.
                if(RowData[3].equals("a") || RowData[3].equals(null)){
                    questionData.setpOption3("");
                }else{
                    questionData.setpOption3(RowData[3]);
                }

                questionsList.add(questionData);
            }
            showCollection();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally{
            // Runs whether reading succeeded or failed, so the raw resource stream is always
            // closed.
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void showCollection (){
        for(int i=0; i < questionsList.size(); i++) {
            Log.e("csv: ", "" + questionsList.get(i).getpQuestion());
            Log.e("csv: ", questionsList.get(i).getpOption1());
            Log.e("csv: ", questionsList.get(i).getpOption2());
            Log.e("csv: ", questionsList.get(i).getpOption3());
        }
    }
}
