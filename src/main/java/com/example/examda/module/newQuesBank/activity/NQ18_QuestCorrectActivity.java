/*
 * Collects a question correction for the exam given by the "examId" extra: the user picks one of
 * six option rows and fills in question and answer fields, and the title-bar text button starts
 * the submit through SubmitCorrectClickListener. Each option tap stores a type code in
 * selectedType and runs selectOption, which repaints the six icons so only the tapped one shows
 * the pressed image. initViews must run before bindListeners, because bindListeners calls methods
 * on the rows that initViews looks up.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.bravoza.library.methods.networking.NetworkCallback;

/**
 * 类名：NQ18_QuestCorrectActivity
 */
public class NQ18_QuestCorrectActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Option rows 0 to 5, each mapped in onClick to a type code from 11 to 16.
	 */
	private RelativeLayout optionLayout5,
						   optionLayout4,
						   optionLayout3,
						   optionLayout2,
						   optionLayout1,
						   optionLayout0;
	
	/**
	 * Icons that match the option rows one to one; selectOption swaps their images.
	 */
	private ImageView optionIcon0,
					  optionIcon1,
					  optionIcon2,
					  optionIcon3,
					  optionIcon4,
					  optionIcon5;
	
	EditText questionInput,
			 answerInput;
			 
	/**
	 * examId comes from the "examId" intent extra and is null when that extra is missing.
	 */
	String examId,
		   correctionTitle,
		   correctionContent,
		   correctionSource;
		   
	private boolean[] selectedOptions = new boolean[6];
	
	/**
	 * Type code of the chosen option: 0 until a row is tapped, then 11 to 16.
	 */
	int selectedType = 0;
	
	NetworkCallback loadListener = new SubmitCorrectTask(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nq_activity_questions_correct);
		showTitleRes(R.string.nq_title_question_corrections, Integer.valueOf(R.color.title_text_dark),
				Integer.valueOf(R.color.common_text_normal));
		showIconBar(Integer.valueOf(R.drawable.shape_btm_line_gray));
		
		setTextButtonRes(new SubmitCorrectClickListener(this), R.string.nq18_quest_correct_activity_button, Integer.valueOf(R.color.common_text_4));
		examId = getIntent().getStringExtra("examId");
		initViews();
		bindListeners();
	}
	
	private void initViews() {
		questionInput = (EditText) findViewById(R.id.titleInput);
		answerInput = (EditText) findViewById(R.id.answersInput);
		
		optionLayout5 = (RelativeLayout) findViewById(R.id.optionLayout5);
		optionLayout4 = (RelativeLayout) findViewById(R.id.optionLayout4);
		optionLayout3 = (RelativeLayout) findViewById(R.id.optionLayout3);
		optionLayout2 = (RelativeLayout) findViewById(R.id.optionLayout2);
		optionLayout1 = (RelativeLayout) findViewById(R.id.optionLayout1);
		optionLayout0 = (RelativeLayout) findViewById(R.id.optionLayout0);
		
		optionIcon0 = (ImageView) findViewById(R.id.optionIcon0);
		optionIcon1 = (ImageView) findViewById(R.id.optionIcon1);
		optionIcon2 = (ImageView) findViewById(R.id.optionIcon2);
		optionIcon3 = (ImageView) findViewById(R.id.optionIcon3);
		optionIcon4 = (ImageView) findViewById(R.id.optionIcon4);
		optionIcon5 = (ImageView) findViewById(R.id.optionIcon5);
	}

	/**
	 * All six rows share this activity as their listener; onClick tells them apart by view id.
	 */
	private void bindListeners(){
		optionLayout0.setOnClickListener(this);
		optionLayout1.setOnClickListener(this);
		optionLayout2.setOnClickListener(this);
		optionLayout3.setOnClickListener(this);
		optionLayout4.setOnClickListener(this);
		optionLayout5.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Example: tapping optionLayout3 sets selectedType to 14 and calls selectOption(3), which
		// shows the pressed image on optionIcon3 only. Ids outside the six rows leave everything
		// unchanged.
		switch(v.getId()) {
		case R.id.optionLayout0:
			selectedType = 11;
			selectOption(0);
			break;
		case R.id.optionLayout1:
			selectedType = 12;
			selectOption(1);
			break;
		case R.id.optionLayout2:
			selectedType = 13;
			selectOption(2);
			break;
		case R.id.optionLayout3:
			selectedType = 14;
			selectOption(3);
			break;
		case R.id.optionLayout4:
			selectedType = 15;
			selectOption(4);
			break;
		case R.id.optionLayout5:
			selectedType = 16;
			selectOption(5);
			break;
		}
	}
	
	private void selectOption(int index){
		// A fresh array on each call drops any earlier choice; index must be 0 to 5 or the next
		// line throws ArrayIndexOutOfBoundsException.
		selectedOptions = new boolean[6];
		selectedOptions[index] = true;
		// All six icons go back to the normal image first, so at most one shows the pressed image
		// after the switch below.
		optionIcon0.setImageDrawable(hostActivity.getResources().getDrawable(R.drawable.option_label_normal_bg));
		optionIcon1.setImageDrawable(hostActivity.getResources().getDrawable(R.drawable.option_label_normal_bg));
		optionIcon2.setImageDrawable(hostActivity.getResources().getDrawable(R.drawable.option_label_normal_bg));
		optionIcon3.setImageDrawable(hostActivity.getResources().getDrawable(R.drawable.option_label_normal_bg));
		optionIcon4.setImageDrawable(hostActivity.getResources().getDrawable(R.drawable.option_label_normal_bg));
		optionIcon5.setImageDrawable(hostActivity.getResources().getDrawable(R.drawable.option_label_normal_bg));
		switch(index){
		case 0:
			optionIcon0.setImageDrawable(hostActivity.getResources().getDrawable(R.drawable.option_label_pressed_bg));
			selectedOptions[0] = !selectedOptions[0]?true:false;
			break;
		case 1:
			optionIcon1.setImageDrawable(hostActivity.getResources().getDrawable(R.drawable.option_label_pressed_bg));
			selectedOptions[1] = !selectedOptions[1]?true:false;
			break;
		case 2:
			optionIcon2.setImageDrawable(hostActivity.getResources().getDrawable(R.drawable.option_label_pressed_bg));
			selectedOptions[2] = !selectedOptions[2]?true:false;
			break;
		case 3:
			optionIcon3.setImageDrawable(hostActivity.getResources().getDrawable(R.drawable.option_label_pressed_bg));
			selectedOptions[3] = !selectedOptions[3]?true:false;
			break;
		case 4:
			optionIcon4.setImageDrawable(hostActivity.getResources().getDrawable(R.drawable.option_label_pressed_bg));
			selectedOptions[4] = !selectedOptions[4]?true:false;
			break;
		case 5:
			optionIcon5.setImageDrawable(hostActivity.getResources().getDrawable(R.drawable.option_label_pressed_bg));
			selectedOptions[5] = !selectedOptions[5]?true:false;
			break;
		}
	}
}
