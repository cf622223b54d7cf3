/*
 * Dialog for setting a sleep timer in minutes, stored as seconds in MyRadioTab.recLen, with
 * MyRadioTab.isSleep marking the timer as active. onStart fills the field from a running timer,
 * plus and minus step the number by one, OK saves it, and delete turns the timer off.
 */
package com.bradetro.fox.JpRadio;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class MyDialog extends Dialog implements View.OnClickListener {
	Button del;
	Button ok;
	Button cancel;
	Button add;
	Button minus;
	EditText ed;
	Context context;

	public MyDialog(Context context, int theme) {
		super(context, theme);
		this.context =context;
	}

	public MyDialog(Context context) {
		super(context);
		this.context =context;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog);
		
		del = (Button) findViewById(R.id.dialog_button_delete);
		del.setOnClickListener(this);
		ok = (Button) findViewById(R.id.dialog_button_ok);
		ok.setOnClickListener(this);
		cancel = (Button) findViewById(R.id.dialog_button_cancel);
		cancel.setOnClickListener(this);
		add = (Button) findViewById(R.id.a);
		add.setOnClickListener(this);
		minus = (Button) findViewById(R.id.m);
		minus.setOnClickListener(this);
		ed = (EditText)findViewById(R.id.edit);
	}
	@Override
	protected void onStart(){
		if (MyRadioTab.isSleep)
		{
			// Seconds are shown as whole minutes, so a recLen of 150 shows 2.
			ed.setText(MyRadioTab.recLen / 60 + "");
		}
		super.onStart();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//取消
		case R.id.dialog_button_cancel:
			dismiss();
			break;
		//确定
		case R.id.dialog_button_ok:
		   if(ed.getText()!=null && ed.getText().length() > 0){
			   // parseInt throws NumberFormatException if the text is not a whole number; an entry
			   // of 5 minutes is stored as 300 seconds.
			   int time = Integer.parseInt(ed.getText()+"");
			   MyRadioTab.recLen = time*60;
			   MyRadioTab.isSleep = true;
			   dismiss();
	           Toast.makeText(getContext(), "sleep timer enabled", Toast.LENGTH_LONG).show();
			}
			else{
			  Toast.makeText(getContext(), "Please enter the digital", Toast.LENGTH_LONG).show();			
			}
			break;
		//删除
		case R.id.dialog_button_delete:
			// The value -1 together with isSleep false is the state with no timer set.
			MyRadioTab.recLen = -1;
			MyRadioTab.isSleep = false;
			dismiss();
			break;
		case R.id.a:
			// An empty field counts as 0 on + and -, so plus gives 1 and minus leaves it.
			int time = ed.getText().length() > 0 ? Integer.parseInt(ed.getText()+"") : 0;
			ed.setText((time+1)+"");	
			break;
		case R.id.m:
			int time1 = ed.getText().length() > 0 ? Integer.parseInt(ed.getText()+"") : 0;
			// Minus never takes the value below 0.
			if(time1>0 ){
			ed.setText((time1-1)+"");}		
			break;
		default:
			break;
		}
	}
	
	

}
