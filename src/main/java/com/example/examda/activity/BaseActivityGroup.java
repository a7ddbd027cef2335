/*
 * Base for screens built on ActivityGroup, with the same title bar, panel switching, receiver
 * registration and teardown as BaseActivity, but with a narrower header: only title, back button
 * and action icon. onCreate registers the screen with ActivityStack and a receiver. onDestroy
 * shuts down the HttpRequest and unregisters that receiver. The back key is handled on key-down
 * and routed to onBackPressed. Touch dispatch is not wrapped in a try block here, so exceptions
 * from views propagate.
 */
package com.example.examda.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityGroup;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.manager.AppManager;
import com.bravoza.library.manager.ActivityStack;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;

@SuppressLint("NewApi")
public class BaseActivityGroup extends ActivityGroup {
	/**
	 * Context for AppManager lookups and for the GestureDetector.
	 */
	public Activity hostActivity = this;
	public HttpRequest networkManager = new HttpRequest();
	public AppManager appSession = AppManager.getInstance();
	
	protected int pageMode = 1;
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The detector only observes events; super.dispatchTouchEvent still delivers every touch,
		// and exceptions from it are not caught here.
		if (gestureDetector != null && this.touchEnabled) {
			gestureDetector.onTouchEvent(ev);
		}
		return super.dispatchTouchEvent(ev);
	}
	
	/* Runtime Objects */
	private BroadcastReceiver messageReceiver = new GroupMessageReceiver(this);
	/**
	 * Null until setIconButtonWithBitmap finishes; touchEnabled must also be true before it sees
	 * touches.
	 */
	private GestureDetector gestureDetector = null;
	protected boolean touchEnabled = false;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// Must run before the subclass calls setContentView, since Android rejects window features
    	// requested after content is set.
    	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	
    	ActivityStack.getInstance().addActivity(this);    	
    	// Paired with unregisterReceiver in onDestroy; dropping either side leaves the receiver
    	// registered or makes the unregister throw.
    	registerReceiver(messageReceiver, new IntentFilter("233_Message"));
    	
    	appSession = AppManager.getInstance();
    }
    
    /**
     * Empty default; subclasses override it to react to a context and a message code.
     */
    protected void onContextReady(Context context, int messageWhat) {
    	
    }
    
    @Override
    protected void onRestart() {
    	appSession = AppManager.getInstance();
    	super.onRestart();
    }
    
    @Override
    protected void onDestroy() {
    	networkManager.shutdown();
    	// Later uses of networkManager, such as showErrorWithRetry, throw inside their try block
    	// and change nothing.
    	networkManager = null;
    	
    	unregisterReceiver(messageReceiver);  
		super.onDestroy();
    }
    
    protected void showTitleRes(int title, Integer bg, Integer titleColor) {
    	this.showTitle(this.getString(title), bg, titleColor);
    }
    
    /**
     * Text, colour, logo and background are set in that order; a null colour id throws on unboxing
     * and the catch skips the remaining steps.
     */
    protected void showTitle(String title, Integer bg, Integer titleColor) {
    	try {
    		((TextView)this.findViewById(R.id.tv_title)).setText(title);
        	((TextView)this.findViewById(R.id.tv_title)).setTextColor(this.getResources().getColor(titleColor));
        	
        	this.findViewById(R.id.iv_title_logo).setVisibility(View.GONE);
        	this.findViewById(R.id.tv_title).setVisibility(View.VISIBLE); 
        	
        	this.findViewById(R.id.rl_title).setBackgroundColor(this.getResources().getColor(bg));
    	} catch (Exception ex) {
    		
		}
    }
    
    /**
     * A null listener selects back mode with GroupBackClickListener; touch handling is switched on
     * after the button is set up.
     */
    protected void showIconBar(Integer backResource) {
    	setIconButtonWithBitmap(null, backResource, (Bitmap)null);
    	this.touchEnabled = true;
    }
    
    public void setTouchEnabled(boolean touchEnabled) {
    	this.touchEnabled = touchEnabled;
    }
    
    protected void setIconButtonWithBitmap(View.OnClickListener buttonListener, Integer backResource, Bitmap backBitmap) {
    	try {
    		ImageButton ibBack = (ImageButton)this.findViewById(R.id.ib_title_back);  
        	ibBack.setVisibility(View.VISIBLE);
        	// Shows the container that holds the button with its word (the title bar itself where none).
        	((View) ibBack.getParent()).setVisibility(View.VISIBLE);
        	// Resource first, then bitmap, so a given bitmap overrides the resource image.
        	if (backResource != null)
        		ibBack.setImageResource(backResource);
        	
        	if (backBitmap != null)
        		ibBack.setImageBitmap(backBitmap);
        	
        	// When buttonListener is null, "back" mode will be enabled
        	if (buttonListener == null) {        		
        		// Back mode removes the left padding and pads the other sides by DIM_TITLE_MARGIN.
        		int padding = (int)this.getResources().getDimension(R.dimen.DIM_TITLE_MARGIN);
        		ibBack.setPadding(0, padding, padding, padding);
        		ibBack.setOnClickListener(new GroupBackClickListener(this));
        	} else {
        		ibBack.setOnClickListener(buttonListener);
        	}
        	
        	// Recreated on each call, replacing any earlier detector, and given the same listener
        	// (null in back mode) and the back button.
        	gestureDetector = new GestureDetector(hostActivity, new GroupGestureForwarder(this, buttonListener, ibBack));
    	} catch (Exception ex) {
    		
		}
    }
    
    // Set action icon
    protected void setImageButton(View.OnClickListener buttonListener, int resource) {
    	// Shows the action icon and hides btn_header_left as INVISIBLE so it keeps its space; a
    	// null listener keeps the icon's earlier listener.
    	try {
    		ImageButton ibAction = (ImageButton)this.findViewById(R.id.ib_title_action);
    		ibAction.setVisibility(View.VISIBLE);
    		ibAction.setImageResource(resource);
    		
    		if (buttonListener != null)
    			ibAction.setOnClickListener(buttonListener);
    		
    		this.findViewById(R.id.btn_header_left).setVisibility(View.INVISIBLE);
    	} catch (Exception ex) {
    		
		}
    }
    
    /**
     * Exactly one of rl_loading, ll_core and rl_error is left visible; showContent and
     * showErrorWithRetry switch the same three panels.
     */
    public void showLoading() {
    	try {
    		this.findViewById(R.id.rl_loading).setVisibility(View.VISIBLE);    	
        	this.findViewById(R.id.ll_core).setVisibility(View.GONE);        	
        	this.findViewById(R.id.rl_error).setVisibility(View.GONE);
    	} catch (Exception ex) {
    		
		}
    	
    }
    
    public void showContent() {
    	try {
    		this.findViewById(R.id.rl_loading).setVisibility(View.GONE);  	
        	this.findViewById(R.id.ll_core).setVisibility(View.VISIBLE);        	
        	this.findViewById(R.id.rl_error).setVisibility(View.GONE);  
    	} catch (Exception ex) {
    		
		}
    	
    }
    
    public void showError(Integer iconResource, String message) {
    	showErrorWithRetry(iconResource, message, null, false);
    }
    
    /**
     * Sets the task type to 1; the retry listener is attached only when both
     * retryEnabled and a callback are present.
     */
    public void showErrorWithRetry(Integer iconResource, String message, NetworkCallback retryCallback, boolean retryEnabled) {
    	try {
    		networkManager.setTaskType(1);
    		
    		this.findViewById(R.id.rl_loading).setVisibility(View.GONE);
        	this.findViewById(R.id.ll_core).setVisibility(View.GONE);        	
        	this.findViewById(R.id.rl_error).setVisibility(View.VISIBLE); 
        	
        	// A null icon or message keeps what the error panel showed before.
        	if (iconResource != null) {
        		((ImageView)this.findViewById(R.id.iv_error)).setImageResource(iconResource);
        	}
        	
        	if (message != null) {
        		((TextView)this.findViewById(R.id.tv_error)).setText(message);
        	}
        	
        	if (retryEnabled && retryCallback != null) {
        		this.findViewById(R.id.rl_error).setOnClickListener(new GroupRetryClickListener(this, retryCallback));
        	} else {
        		// Clears any retry listener from an earlier error, so tapping a plain error does
        		// nothing.
        		this.findViewById(R.id.rl_error).setOnClickListener(null);
        	}
    	} catch (Exception ex) {
    		
		}
    	
    }
	
	@Override
	protected void onPause() {
		super.onPause();
		
		try {			
			View view = getWindow().peekDecorView();   
			if (view != null) {
				InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);   
				// Hides the soft keyboard tied to this window; peekDecorView returns null rather
				// than creating a decor that does not exist yet.
				inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		} catch (Exception ex) {
			
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean returnValue = false;
		// On key-down, back goes straight to onBackPressed and is reported as not handled (false);
		// other keys go through normal dispatch.
		if (event.getAction() == KeyEvent.ACTION_DOWN){
			switch (event.getKeyCode()){
			case KeyEvent.KEYCODE_BACK:
				this.onBackPressed();
				break;
			default:
				returnValue = super.dispatchKeyEvent(event);
				break;
			}
		}
		else{
			// Key-up and other actions, including the back key's up event, go through normal
			// dispatch.
			returnValue = super.dispatchKeyEvent(event);
		}
		
		return returnValue;
	}
	
	
}
