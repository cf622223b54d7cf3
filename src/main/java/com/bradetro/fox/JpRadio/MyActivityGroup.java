/*
 * Shows one embedded child activity at a time inside the layout from getMainView and keeps the
 * Intents shown so far on a stack for going back. addView starts the Intent under a fresh random
 * id, replaces the layout's children with the new window's decor view and pushes the Intent. pop
 * discards the top Intent and restarts the one below it in the same way.
 */
package com.bradetro.fox.JpRadio;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Stack;
import java.util.UUID;

public abstract class MyActivityGroup  extends ActivityGroup {
	Stack<Intent> stack2 = null;
	
	abstract LinearLayout getMainView();
	 @Override  
	    protected void onCreate(Bundle savedInstanceState)  
	    {  
	        super.onCreate(savedInstanceState);  
	         //必须实例化
	         stack2= new Stack<Intent>(); 
	    } 
	 /**
	  * A new UUID id makes LocalActivityManager start a new activity instead of returning one
	  * already running under an earlier id.
	  */
	 void addView(Intent intent) //参数是Intent
	   {
		 //产生唯一的随机标识符
		 String id = UUID.randomUUID().toString(); 
		 //移除现有子控件
		 getMainView().removeAllViews();
		 // 使用id可以确保每次加载的新界面不会重叠上面
		 View view = getLocalActivityManager().startActivity(id, intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
		 //将新的界面加载在里面
		 getMainView().addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));
		 getMainView().requestFocus();// 获得焦点
		 stack2.add(intent);
	   }
	 
   //返回上一个界面
	 void pop()
	   {
	    // The first screen is never popped, so pop does nothing while the stack holds one Intent
	    // or none.
	    if (stack2.size() > 1) {
	    	//移除最新的界面
	        stack2.pop();
	        //获取上一个界面的Intent
	        Intent intent = stack2.lastElement();
	        //重新启动上一个界面
	        String id = UUID.randomUUID().toString();
	        getMainView().removeAllViews();
	        // The previous screen is started again under a new id rather than resumed, so its
	        // earlier on-screen state is not kept.
	        View view = getLocalActivityManager().startActivity(id, intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
	        getMainView().addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));
			 getMainView().requestFocus();// 获得焦点
	    }
	 }
	 @Override
	    protected void onDestroy() {
	        super.onDestroy();
	    }

}
