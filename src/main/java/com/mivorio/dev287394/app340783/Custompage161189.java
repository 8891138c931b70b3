/*
 * Shows one web page in a WebView, chosen in onCreate from three sources in order: a bundled asset
 * page named by an intent extra, WebView state saved in the Bundle, or a default URL from a string
 * resource. onCreate sets up the action bar theme, the WebView clients and settings, then attaches
 * an ad container and starts a session. The lifecycle callbacks pass start, pause, resume, stop
 * and destroy on to AdLifecycle, and pause or resume the WebView and cookie syncing in step. The
 * back key moves back through WebView history before falling through to the default behaviour. The
 * refresh menu item reloads the page, and the progress helpers only take effect after
 * onCreateOptionsMenu has stored that item.
 */
package com.mivorio.dev287394.app340783;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Custompage161189 extends SherlockActivity {
	WebView webView;
	/**
	 * -1 means no theme has been loaded yet; onCreate fills it in and onStart applies the same
	 * value again on every start.
	 */
	int actionBarTheme = -1;
	private int savedIndex = -1;
	boolean initialFlag = true;
	boolean showProgress = false;
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;
	/**
	 * Static, so every instance of this activity shares one helper; here it is used only to read
	 * the "list" setting for the action bar.
	 */
	private static NavHelper pageHelper = new NavHelper();
	
	/**
	 * Stays null until onCreateOptionsMenu runs, so the two progress helpers do nothing before the
	 * menu exists.
	 */
	private MenuItem refreshItem;
	
	/**
	 * Calls a public no-argument WebView method by name through reflection; if the running
	 * platform lacks it, getMethod throws NoSuchMethodException and the call is skipped, and
	 * access errors or exceptions thrown inside the method are swallowed the same way. Nothing
	 * happens while webView is null.
	 */
	private void callWebViewMethod(String methodName) {
		if(webView != null) {
			try {
				WebView.class.getMethod(methodName).invoke(webView);
			} 
			catch (NoSuchMethodException e) {
				// do nothing
			} 
			catch (IllegalAccessException e) {
				// do nothing
			}
			catch (InvocationTargetException e) {
				// do nothing
			} 
		}
	}
    
	/**
	 * Swaps the refresh item's icon for an indeterminate progress layout; onCreateOptionsMenu
	 * calls this again when showProgress is set, so progress asked for before the menu existed is
	 * still shown.
	 */
	protected final void showActionBarProgress () {
		if(refreshItem != null)
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	}
	
	/**
	 * Clearing the action view brings back the plain refresh item.
	 */
	protected final void hideActionBarProgress () {
		if(refreshItem != null)
			refreshItem.setActionView(null);
	}

    /**
     * Reached only when onKeyDown did not consume the back key, that is when the WebView has no
     * page to go back to; ads are notified before the superclass finishes the activity.
     */
    public void onBackPressed() {
		AdLifecycle.onBackPressed(this);
		super.onBackPressed();
    }	
	
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Wire up the layout
        setContentView(R.layout.custompage161189);
        
        //Setup the action bar
  		if (actionBarTheme == -1)
  			actionBarTheme = ActionBarHelper.loadTheme(this);
  		ActionBar actionBar = getSupportActionBar();
  		if (actionBar != null) {
  			// The false argument and the stored "list" setting are passed on to ActionBarHelper
  			// unchanged; the theme is applied only when an action bar exists.
  			ActionBarHelper.configure(actionBar, false, pageHelper.getSetting(this, "list"));
  			ActionBarHelper.applyTheme(actionBar, actionBarTheme);
  		}

  		// Must run before onResume and onPause, which use CookieSyncManager.getInstance and fail
  		// if no instance has been created.
  		CookieSyncManager.createInstance(this);

		webView = (WebView)findViewById(R.id.webView1);
	    
	    webView.setWebChromeClient(new Custompage161189WebChromeClient(this));
	    // geolocationEnabled starts false, so geolocation stays off unless the field is true by
	    // the time onCreate runs.
	    if(geolocationEnabled) {
		    webView.getSettings().setGeolocationEnabled(true);	    	
	    }
	    webView.setWebViewClient(new Custompage161189WebViewClient(this));

	    webView.getSettings().setJavaScriptEnabled(true);
	    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
	    webView.getSettings().setLightTouchEnabled(true);
	    webView.getSettings().setDatabaseEnabled(true);
	    // Built from the package name, e.g. package com.example gives
	    // "/data/data/com.example/databases/".
	    String databasePath = "/data/data/" + getPackageName() + "/databases/";
	    webView.getSettings().setDatabasePath(databasePath);    
	    webView.getSettings().setDomStorageEnabled(true);

		// setPluginState exists only from API 8, one above ECLAIR_MR1, so older devices skip it.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
	    
	    // All four zoom and viewport settings follow the single zoomEnabled flag, which is true
	    // here.
	    webView.getSettings().setBuiltInZoomControls(zoomEnabled);
	    webView.getSettings().setSupportZoom(zoomEnabled);    
	    webView.getSettings().setLoadWithOverviewMode(zoomEnabled);      
	    webView.getSettings().setUseWideViewPort(zoomEnabled);      

		webView.setDownloadListener(new Custompage161189DownloadListener(this));

  		// Starts empty, so a missing intent falls through to the saved-state or default branch
  		// below.
  		String webViewContentFileName = "";
  		// Get the page to load from the intent
		Intent intent = this.getIntent();
		if (intent != null) {
			// getStringExtra returns null when the extra is absent; the check below treats null
			// and "" alike.
			webViewContentFileName = intent.getStringExtra("com.mivorio.dev287394.app340783.NAVIGATION_PAGE");
		}
	    
	  //Load the webViews content
	    if((webViewContentFileName != null) && (!webViewContentFileName.equals(""))) {
	    	String contentFile = "file:///android_asset/Custompage161189" + webViewContentFileName;
	    	webView.loadUrl(contentFile);
	    } else if(savedInstanceState != null) {
	    	webView.restoreState(savedInstanceState);
	    } else {
	        // Used only on a first launch with no page extra.
	        webView.loadUrl(getString(R.string.Custompage161189_webview_content));
	    }

  		LinearLayout ll = (LinearLayout) this.findViewById(R.id.contentLayout);
		// The ad container is the contentLayout view, with AdPosition.NONE as the position.
		AdLifecycle.attach(this, ll, AdPosition.NONE);
		
		SessionHelper.start(this);
    } // end onCreate

    @Override
    protected Dialog onCreateDialog(int id) {
    	Dialog dialog;
        switch(id) {
            case 0:
                // Only id 0 is built here; every other id goes to the superclass.
                dialog = DialogFactory.create(this);
                break;
            default:
                dialog = super.onCreateDialog(id);
        }
        return dialog;
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        //Inflate the options menu defined in webview_options_menu.xml
  		MenuInflater inflater = getSupportMenuInflater();
          // Both menus go into the same Menu, so findItem below finds the refresh item whichever
          // file defines it.
          inflater.inflate(R.menu.webview_options_menu,menu);

		  //Inflate the default options menu defined in default_options_menu.xml
		  inflater.inflate(R.menu.default_options_menu,menu);

          refreshItem = menu.findItem(R.id.refresh);
          if (showProgress)
      		showActionBarProgress();
          return super.onCreateOptionsMenu(menu);
    }
    
    @Override
    protected void onDestroy() {
		AdLifecycle.onDestroy(this);
  	  	super.onDestroy();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

	    // Check if the key event was the Back button and if there's history
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
	        webView.goBack();
	        return true;
	    }
	    // If it wasn't the Back key or there's no web page history, bubble up to the default
	    // system behavior (probably exit the activity)
	    return super.onKeyDown(keyCode, event);

	}
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled;
	  	
	  	switch (item.getItemId()) {
			case R.id.refresh: {
				if(webView != null) {
					webView.reload();
				}
				handled = true;
				break;
			}
			default: {
				// Starts as handled; only if ActionBarHelper declines the item does the superclass
				// decide the result.
				handled = true;
				if(!ActionBarHelper.handleOptionsItem(this, item)) {
					handled = super.onOptionsItemSelected(item);
				}
			}
	  	}
	  	
		return handled;
    }
  	    
    @Override
	protected void onPause() {
    	// Ads are paused before the superclass call; the WebView and cookie syncing are paused
    	// after it, and onResume restarts them in the reverse order.
    	AdLifecycle.pause();
    	AdLifecycle.onPause(this);
    	super.onPause(); 
    	callWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    } // end onPause()
    
    @Override 
    protected void onPrepareDialog(int id, Dialog dialog) {
    	super.onPrepareDialog(id, dialog);
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	callWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        AdLifecycle.onResume(this);
    } // end onResume()
    
   /**
    * Saves the state of the web view.
    */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	// The superclass saves the view hierarchy and managed dialogs; onCreate reads the WebView
    	// state back only when no page extra is present.
    	super.onSaveInstanceState(outState);
    	// Writes the WebView's back and forward history into the same Bundle that onCreate passes
    	// to restoreState.
    	webView.saveState(outState);
    } // end onSaveInstanceState()
    
    @Override
	protected void onStart() {
    	super.onStart();
    	AdLifecycle.onStart(this);
		ActionBarHelper.updateTheme(this.getSupportActionBar(), actionBarTheme);
    }
    
    @Override
	protected void onStop() {
    	super.onStop();
    	// Unlike onStart, this call does not pass the activity.
    	AdLifecycle.stop();
    }
}
