/*
 * Shows one WebView page in an ActionBarSherlock activity. onCreate themes the action bar, wires
 * the page's chrome, web and download clients, and turns on JavaScript, storage and zoom settings.
 * It then picks the content: a non-empty page extra from the Intent is appended to a fixed asset
 * path; otherwise saved WebView state is restored, or the string resource URL is loaded on a fresh
 * start. Afterwards the back key, the refresh item, saveState and the reflective pause and resume
 * calls all use the webView field, while the lifecycle callbacks also forward to AdLifecycle.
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

public class Custompage161193 extends SherlockActivity {

	WebView webView;
	private static NavHelper navigationHelper = new NavHelper();
	/**
	 * -1 means the theme is not loaded yet; onCreate fills it from ActionBarHelper.loadTheme and
	 * onStart reapplies it.
	 */
	int actionBarStyle = -1;
	private int lastIndex = -1;
    /**
     * Stays null until onCreateOptionsMenu runs, which is why both progress methods check it
     * first.
     */
    private MenuItem refreshItem;
	
	boolean autoLoad = true;
	boolean showProgress = false;	
	boolean geolocationEnabled = false;
	/**
	 * One flag drives all four zoom and viewport settings in onCreate together.
	 */
	private boolean zoomEnabled = true;

	// Calls a no-argument WebView method by reflection; failures are ignored
	private void invokeWebViewMethod(String methodName) {

	    // A null webView skips the call. Looking the method up by name lets it run whether or not
	    // the WebView class declares it.
	    if(webView != null) {	    	
	        try {
	            WebView.class
	                 .getMethod(methodName)
	                 .invoke(webView);
	        } catch (NoSuchMethodException e) {
	        	// Ignored
	        } catch (IllegalAccessException e) {
	        	// Ignored
	        } catch (InvocationTargetException e) {
	        	// Ignored
			}
	    }
	}
	
	protected final void showRefreshProgress() {
		if(refreshItem != null)
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	}

	protected final void hideRefreshProgress() {
		if(refreshItem != null )
			refreshItem.setActionView(null);
	}
        
	@Override
	public void onBackPressed() {
		AdLifecycle.onBackPressed(this);
		super.onBackPressed();
	}	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must hold a WebView with id webView1 and a LinearLayout with id
        // contentLayout, since both are looked up and cast below.
        setContentView(R.layout.custompage161193);
        
		if(actionBarStyle==-1){
			actionBarStyle = ActionBarHelper.loadTheme(this); 
		}
        
        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null){        	
			ActionBarHelper.configure(actionBar, false, navigationHelper.getSetting(this, "list"));
			ActionBarHelper.applyTheme(actionBar, actionBarStyle);
        }
        
		// The instance has to exist before onResume and onPause call
		// CookieSyncManager.getInstance(), which throws without it.
		CookieSyncManager.createInstance(this);
        // Find the WebView by its id that we setup in the layout        
        webView = (WebView) findViewById(R.id.webView1);
        
        webView.setWebChromeClient(new Page161193ChromeClient(this));
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }

        webView.setWebViewClient(new Page161193WebViewClient(this));
                
        // Enable JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
	    webView.getSettings().setDatabaseEnabled(true);

	    String databasePath = "/data/data/" + this.getPackageName() + "/databases/";
	    webView.getSettings().setDatabasePath(databasePath);
        webView.getSettings().setDomStorageEnabled(true);

		// setPluginState was added after ECLAIR_MR1, so this guard keeps older platform levels
		// from calling it.
		if(Build.VERSION.SDK_INT>Build.VERSION_CODES.ECLAIR_MR1){
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
       
		webView.setDownloadListener(new Page161193DownloadListener(this));

	    String url = "";
	    Intent intent = this.getIntent();
	    if(intent != null) {
	    	// getStringExtra yields null when the extra is absent, and the check below treats that
	    	// like an empty string.
	    	url = intent.getStringExtra("com.mivorio.dev287394.app340783.NAVIGATION_PAGE");
	    }
	    
        // With no page extra, saved state wins, so a recreated activity returns to the page it was
        // showing; the default URL loads only on a fresh start.
        if (url == null || url.equals("")) {
        	if(savedInstanceState != null) {
    			webView.restoreState(savedInstanceState);
    			
    		} else {
    			webView.loadUrl(getString(R.string.Custompage161193_webview_content));
    		}
        
        } else {
        	url = "file:///android_asset/Custompage161193" + url;
        	webView.loadUrl(url);
        }
        
        LinearLayout contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
        AdLifecycle.attach(this, contentLayout, AdPosition.NONE);
        
		SessionHelper.start(this);
    }

    @Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;

		// Only id 0 is built here; any other id goes to the framework, which returns null for ids
		// it does not know.
		switch (id) {
		
		case 0:
			dialog = DialogFactory.create(this);
		    break;
		    
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		inflater.inflate(R.menu.default_options_menu, menu);

		// If neither menu resource defines R.id.refresh, this is null and the progress methods do
		// nothing.
		refreshItem = menu.findItem(R.id.refresh);
		
		if(showProgress) {
			showRefreshProgress();
		}
		
		return super.onCreateOptionsMenu(menu);
	}
    
    @Override
    protected void onDestroy() {
		AdLifecycle.onDestroy(this);
    	super.onDestroy();
    }

    // Override the back key to go back in the web history
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history while there is any; on the first page the key goes to the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
        	webView.goBack();
        	return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
	
        case R.id.refresh:
				
        	if (webView != null) {
        		webView.reload();
        	}
			
			break;
		
		default:
			// Other items go to ActionBarHelper first, then to the superclass; false is returned
			// only when neither handles them.
			if(!ActionBarHelper.handleOptionsItem(this, item)) {
				if(!super.onOptionsItemSelected(item)) {
					return false;
				}
			}
		}
		
		return true;
	}

	@Override
    protected void onPause() {
		AdLifecycle.pause();
		AdLifecycle.onPause(this);

		super.onPause();

		// The WebView is paused and cookie syncing stopped after super.onPause; onResume restarts
		// both after super.onResume.
		invokeWebViewMethod("onPause");		
		CookieSyncManager.getInstance().stopSync();
    }
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}
    
    @Override
    protected void onResume() {
    	super.onResume();
    	
		invokeWebViewMethod("onResume");	
		CookieSyncManager.getInstance().startSync();

        AdLifecycle.onResume(this);
	}   
    
    @Override
	protected void onSaveInstanceState(Bundle bundle) {
		// Stores the superclass's state, then the WebView state, which onCreate reads back when no
		// page extra is present.
		super.onSaveInstanceState(bundle);
		webView.saveState(bundle);		
	}

	@Override
    protected void onStart() {
        super.onStart();
		AdLifecycle.onStart(this);
		
		// Reapplies the stored theme each time the activity becomes visible.
		ActionBarHelper.updateTheme(this.getSupportActionBar(), actionBarStyle);	
    }
    
	@Override
	protected void onStop() {
		super.onStop();
		AdLifecycle.stop();
	}

}
