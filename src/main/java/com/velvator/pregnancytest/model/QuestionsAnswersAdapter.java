/*
 * Adapter for a list view that shows each answer string as one row, filling a TextView in a
 * freshly inflated row layout. The count and items come straight from the list given to the
 * constructor.
 */
package com.velvator.pregnancytest.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvator.pregnancytest.R;

import java.util.ArrayList;

public class QuestionsAnswersAdapter extends BaseAdapter
{

	private Context context;
	private LayoutInflater inflater;

	private ArrayList<String> answers = new ArrayList<String>();

	public QuestionsAnswersAdapter(ArrayList<String> results,  Context context) 
	{
		// The caller's list is held by reference, so later changes to it alter getCount and the
		// rows shown.
		this.answers = results;
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return answers.size();
	}

	@Override
	public Object getItem(int position) {
		return answers.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Rows have no key of their own, so the position serves as the id.
		return position;
	}

	@Override
	@SuppressLint({ "ViewHolder", "NewApi" })
	public View getView(int position, View convertView, ViewGroup parent)
	{

		// A new row is inflated on each call with no parent; convertView is not reused.
		View view = inflater.inflate(R.layout.adapter_questionanswered, null);

		TextView answerText = (TextView) view.findViewById(R.id.imagepath);

		answerText.setText(answers.get(position));

		return view;
	}
}
