/*
 * Base screen for the app's activities: it builds a shared title bar, switches one content area
 * between loading, content and error panels, and links the screen to app-wide state. onCreate
 * registers the screen with ActivityStack and a broadcast receiver. onDestroy shuts down the
 * HttpRequest and unregisters that receiver, so those two steps must stay paired. Subclasses call
 * the header and panel helpers after setting a layout that holds the expected view ids; the
 * helpers run inside try blocks that drop any exception, so a missing view leaves that part
 * unchanged. Touches reach the gesture detector only once a back button has been set up and
 * touchEnabled is true.
 */
package com.example.examda.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.manager.AppManager;
import com.bravoza.library.manager.ActivityStack;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;

@SuppressLint("NewApi")
public class BaseActivity extends Activity {
	/**
	 * Kept as the Context for AppManager lookups and for building the GestureDetector.
	 */
	public Activity hostActivity = this;
	public HttpRequest networkManager = new HttpRequest();
	/**
	 * Fetched again in onCreate and onRestart, so a screen coming back to the front reads whatever
	 * AppManager.getInstance() returns at that moment.
	 */
	public AppManager appSession = AppManager.getInstance();
	
	public int pageMode = 1;
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The detector sees every event before normal dispatch but cannot consume it, so views
		// still receive the touch afterward.
		if (gestureDetector != null && this.touchEnabled) {
			gestureDetector.onTouchEvent(ev);
		}
		
		boolean r = false;
		
		// If normal dispatch throws, the stack trace is printed and the touch is reported as not
		// handled (false) instead of ending the screen.
		try {
			r = super.dispatchTouchEvent(ev);
		} catch(IllegalArgumentException ex) {
			ex.printStackTrace();
		} catch(IndexOutOfBoundsException ex) {
			ex.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return r;
	}
	
	/* Runtime Objects */
	private BroadcastReceiver messageReceiver = new MessageReceiver(this);

	// Use this when you need to receive gesture events
	private GestureDetector gestureDetector = null;
	
	/**
	 * False by default; showIconBar turns it on, and setTouchEnabled lets a subclass switch
	 * gesture handling on or off at any time.
	 */
	protected boolean touchEnabled = false;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// Runs after super.onCreate but before a subclass calls setContentView, which Android
    	// requires for window features; a subclass that sets its layout before calling
    	// super.onCreate would make this call throw.
    	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	
    	ActivityStack.getInstance().addActivity(this);    	
    	// Registered here and unregistered only in onDestroy; both calls must stay, since
    	// unregistering a receiver that was never registered throws IllegalArgumentException.
    	registerReceiver(messageReceiver, new IntentFilter("233_Message"));
    	
    	appSession = AppManager.getInstance();
    }
    
    /**
     * Empty hook taking a context and a message code; subclasses override it to react, and the
     * base does nothing.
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
    	// The HttpRequest is shut down and dropped before the receiver is unregistered and before
    	// super.onDestroy runs.
    	networkManager.shutdown();
    	networkManager = null;
    	
    	unregisterReceiver(messageReceiver);    	
		super.onDestroy();
    }
    
    protected void showTitleRes(int title, Integer bg, Integer titleColor) {
    	this.showTitle(this.getString(title), bg, titleColor);
    }
    
    /**
     * titleColor and bg are colour resource ids passed to getColor; a null for either throws on
     * unboxing and the catch skips every later step, e.g. a null titleColor leaves the new text
     * set but the logo still showing.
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
     * Fills the title bar: the stored area, if any, becomes a left text button with a location
     * icon, the title gets the arrow_below drawable and the current class name, and the whole bar
     * becomes clickable.
     */
    protected void setupHeader(View.OnClickListener buttonListener) {
    	try {    		
    		// setCompoundDrawables uses each drawable's own bounds, so every icon gets explicit
    		// bounds from dimension resources before it is attached.
    		Drawable arrow = this.getResources().getDrawable(R.drawable.arrow_below);
    		 if (arrow != null) 
                arrow.setBounds(0, 0, 
                        (int)this.getResources().getDimension(R.dimen.DIM_TITLE_HEIGHT), 
                        (int)this.getResources().getDimension(R.dimen.DIM_TITLE_WIDTH));
    		
    		// Only when an area is stored is the left button shown; otherwise it keeps its state
    		// from the layout.
    		if (!appSession.isAreaEmpty(hostActivity)) {
    			this.setTextButton(
        				new CityPickerClickListener(this), 
        				appSession.getArea(hostActivity).getAreaName(),
        				R.color.BLACK);
    			
    			// The location icon is attached after setTextButton because setTextButton clears
    			// the button's compound drawables; reversing the order would lose the icon.
    			Drawable location = this.getResources().getDrawable(R.drawable.color_location);
    			if (location != null)
	    			location.setBounds(0, 0, (int)this.getResources().getDimension(R.dimen.DIM_LOCATION_WIDTH), 
	    					(int)this.getResources().getDimension(R.dimen.DIM_TITLE_HEIGHT));
    			
    			((Button)this.findViewById(R.id.btn_header_left))
    					.setCompoundDrawables(location, null, null, null);
    		}
    		
    		TextView tvTitle = (TextView)this.findViewById(R.id.tv_title);
    		tvTitle.setCompoundDrawables(null, null, arrow, null);
    		// Without current marks the title keeps its existing text; with them the class name
    		// plus a tab replaces it.
    		if (!appSession.isCurrentMarksEmpty(hostActivity)) {
    			String currentClassName = appSession.getCurrentMarks(hostActivity).getClassCname();
    			tvTitle.setText(currentClassName + "\t");    			
    		}
         	
         	// The listener goes on the whole rl_title container, wrapped in ListenerClickWrapper,
         	// not on the title text alone.
         	this.findViewById(R.id.rl_title).setOnClickListener(new ListenerClickWrapper(this, buttonListener));
    	} catch (Exception ex) {
    		
		}
    }
    
    /**
     * Passing no listener selects back mode with BackClickListener; gesture handling is switched
     * on only after the button is set up.
     */
    protected void showIconBar(Integer backResource) {
    	setIconButtonWithBitmap(null, backResource, (Bitmap)null);
    	this.touchEnabled = true;
    }
    
    public void setTouchEnabled(boolean touchEnabled) {
    	this.touchEnabled = touchEnabled;
    }
    
    protected void setIconButton(View.OnClickListener buttonListener, Integer backResource) {
    	setIconButtonWithBitmap(buttonListener, backResource, (Bitmap)null);
    }
    
    /**
     * The bitmap is applied after the resource, so when both are given the bitmap is what shows;
     * with both null the button keeps its current image.
     */
    protected void setIconButtonWithBitmap(View.OnClickListener buttonListener, Integer backResource, Bitmap backBitmap) {
    	try {
    		ImageButton ibBack = (ImageButton)this.findViewById(R.id.ib_title_back);  
        	ibBack.setVisibility(View.VISIBLE);
        	// Shows the container that holds the button with its word (the title bar itself where none).
        	((View) ibBack.getParent()).setVisibility(View.VISIBLE);
        	if (backResource != null)
        		ibBack.setImageResource(backResource);
        	
        	if (backBitmap != null)
        		ibBack.setImageBitmap(backBitmap);
        	
        	// When buttonListener is null, "back" mode will be enabled
        	if (buttonListener == null) {        		
        		// Back mode sets the left padding to zero and pads the other three sides by
        		// DIM_TITLE_MARGIN.
        		int padding = (int)this.getResources().getDimension(R.dimen.DIM_TITLE_MARGIN);
        		ibBack.setPadding(0, padding, padding, padding);
        		ibBack.setOnClickListener(new BackClickListener(this));
        	} else {
        		ibBack.setOnClickListener(buttonListener);
        	}
        	
        	// Built on every call and replaces any earlier detector; it receives the same
        	// listener, which is null in back mode, plus the back button.
        	gestureDetector = new GestureDetector(hostActivity, new GestureForwarder(this, buttonListener, ibBack));
    	} catch (Exception ex) {
    		
		}
    }
    
    /**
     * The left text button and the right action icon are kept exclusive: this shows the text
     * button and hides the action icon as INVISIBLE, keeping its space, while setImageButton does
     * the reverse, so the later call wins. A null listener leaves any earlier listener in place,
     * and compound drawables are cleared each time.
     */
    protected void setTextButton(View.OnClickListener buttonListener, String title, Integer titleColor) {
    	try {
    		Button btnTextButton = (Button)this.findViewById(R.id.btn_header_left);
        	btnTextButton.setVisibility(View.VISIBLE);
        	btnTextButton.setText(title);
        	btnTextButton.setTextColor(this.getResources().getColor(titleColor));        	
        	btnTextButton.setCompoundDrawables(null, null, null, null);
        	
        	if (buttonListener != null)
        		btnTextButton.setOnClickListener(buttonListener);
        	
        	this.findViewById(R.id.ib_title_action).setVisibility(View.INVISIBLE);
    	} catch (Exception ex) {
    		
		}
    }
    
    // Set action icon
    public void setImageButton(View.OnClickListener buttonListener, int resource) {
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
     * Same as setTextButton, with the title taken from a string resource id.
     */
    protected void setTextButtonRes(View.OnClickListener buttonListener, int title, Integer titleColor) {
    	this.setTextButton(buttonListener, this.getString(title), titleColor);
    }
    
    /**
     * The three panels are switched together, so exactly one of rl_loading, ll_core and rl_error
     * is visible after a successful call; showContent and showErrorWithRetry follow the same
     * pattern.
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
     * Sets the task type to 1 before swapping to the error panel; tapping the panel
     * retries only when retryEnabled is true and a callback is given, otherwise any earlier retry
     * listener is cleared.
     */
    public void showErrorWithRetry(Integer iconResource, String message, NetworkCallback retryCallback, boolean retryEnabled) {
    	try {
    		// Runs first, so once onDestroy has set networkManager to null this throws and the
    		// panels are left as they were.
    		networkManager.setTaskType(1);
    		
    		this.findViewById(R.id.rl_loading).setVisibility(View.GONE);
        	this.findViewById(R.id.ll_core).setVisibility(View.GONE);        	
        	this.findViewById(R.id.rl_error).setVisibility(View.VISIBLE); 
        	
        	// A null icon or message keeps whatever the error panel already showed.
        	if (iconResource != null) {
        		((ImageView)this.findViewById(R.id.iv_error)).setImageResource(iconResource);
        	}
        	
        	if (message != null) {
        		((TextView)this.findViewById(R.id.tv_error)).setText(message);
        	}
        	
        	if (retryEnabled && retryCallback != null) {
        		this.findViewById(R.id.rl_error).setOnClickListener(new RetryClickListener(this, retryCallback));
        	} else {
        		this.findViewById(R.id.rl_error).setOnClickListener(null);
        	}
    	} catch (Exception ex) {
    		
		}
    	
    }
	
    // The names other classes call these by.
    public void showLoadingView() {
    	showLoading();
    }

    public void showListLoading() {
    	showLoading();
    }

    public void hideLoadingView() {
    	showContent();
    }

    public void hideLoading() {
    	showContent();
    }

    public void showErrorView(Integer iconResource, String message, NetworkCallback retryCallback, boolean retryEnabled) {
    	showErrorWithRetry(iconResource, message, retryCallback, retryEnabled);
    }

    public void showRetryState(Integer iconResource, String message, NetworkCallback retryCallback, boolean retryEnabled) {
    	showErrorWithRetry(iconResource, message, retryCallback, retryEnabled);
    }
	
	@Override
	protected void onPause() {
		super.onPause();
		
		try {			
			// peekDecorView returns null rather than creating the window's decor when it does not
			// exist yet, and then there is no keyboard to hide.
			View view = getWindow().peekDecorView();   
			if (view != null) {
				InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);   
				// Hides the soft keyboard bound to this window so it does not stay open over the
				// next screen.
				inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		} catch (Exception ex) {
			
		}
	}
}
