/*
 * Shows one page in a WebView. onCreate applies the action bar theme, enables JavaScript, DOM and
 * database storage and zoom, and attaches chrome, web-view and download clients built with this
 * activity. What it loads is chosen in order of preference: the NAVIGATION_PAGE intent extra
 * appended to an asset URL, then WebView state saved by onSaveInstanceState, then a URL from a
 * string resource. The remaining callbacks forward lifecycle events to AdLifecycle and pause or
 * resume the WebView and cookie syncing, and the refresh menu item reloads the page.
 */
package com.mivorio.dev287394.app340783;

import android.app.Dialog;
import android.content.Intent;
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

public class Custompage161200 extends SherlockActivity {

    WebView webView;
    /**
     * -1 means not loaded yet. onCreate fills it from ActionBarHelper.loadTheme only while it
     * still holds -1, and onStart reapplies it.
     */
    int themeId = -1;
    private static NavHelper navHelper = new NavHelper();
    /**
     * Null until onCreateOptionsMenu runs, which is why both animation methods check it first.
     */
    private MenuItem refreshItem;
    private int pendingIndex = -1;
    boolean showTitle = true;
    /**
     * If true when the menu is built, the refresh item starts out showing the progress view.
     */
    boolean showProgress = false;
    boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;

    // Calls a no-argument WebView method by name, ignoring any failure to find or invoke it
    private void invokeWebViewMethod(String aMethod)
    {
        if (this.webView != null)
            try 
            {
                // getMethod finds only public methods, so when the running WebView has none by
                // this name the call does nothing.
                java.lang.reflect.Method method = WebView.class.getMethod(aMethod);
                method.invoke(this.webView);
            } 
            catch (NoSuchMethodException e)
                {
                }
            catch (IllegalAccessException e)
                {
                }
            catch (InvocationTargetException e)
                {
                }
    }
    
    protected final void startRefreshAnimation()
	{
		// The progress layout replaces the item's icon until stopRefreshAnimation sets the action
		// view back to null.
		if (refreshItem != null)
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	}
    
    protected final void stopRefreshAnimation()
	{
		if (refreshItem != null)
			refreshItem.setActionView(null);
	}
    
    @Override 
    public void onBackPressed() 
	{
    	AdLifecycle.onBackPressed(this);
    	super.onBackPressed();
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        
        setContentView(R.layout.custompage161200);

        if (themeId == -1)
			themeId = ActionBarHelper.loadTheme(this);

		ActionBar actionBar = this.getSupportActionBar();
		if (actionBar != null) 
		{
	    	ActionBarHelper.configure(actionBar, false, navHelper.getSetting(this, "list"));
			ActionBarHelper.applyTheme(actionBar, this.themeId);			
		}

		// Creates the singleton that onPause and onResume fetch with getInstance, which fails if
		// this has not run.
		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new Custompage161200ChromeClient(this));
        if (geolocationEnabled)
        	webView.getSettings().setGeolocationEnabled(true);
                
        webView.setWebViewClient(new Custompage161200WebViewClient(this));
        
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");  
        webView.getSettings().setDomStorageEnabled(true);
        // setPluginState exists only from API 8, so older platforms skip it.
        if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ECLAIR_MR1)
        {
        	webView.getSettings().setPluginState(WebSettings.PluginState.ON);	
        }        
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);     
        
        webView.setDownloadListener(new Custompage161200DownloadListener(this));
        
        String aUrl = "";
        
        // getStringExtra returns null when the extra is absent, so the null and empty cases both
        // fall through to the branches below.
        Intent aIntent = this.getIntent();
        
        if (aIntent != null)
	        aUrl = aIntent.getStringExtra("com.mivorio.dev287394.app340783.NAVIGATION_PAGE");
        
        if (aUrl != null && !aUrl.equals(""))
        {
        	aUrl = "file:///android_asset/Custompage161200" + aUrl;
        	webView.loadUrl(aUrl);
        }
        else if (savedInstanceState != null)
        {
        	// On recreation this runs only when there is no extra. With an extra, the asset page
        	// loads again and the saved history is ignored.
        	webView.restoreState(savedInstanceState);
        }
        else
        {
        	webView.loadUrl(getString(R.string.Custompage161200_webview_content));
        }
        
        LinearLayout aContentLayout = (LinearLayout) findViewById(R.id.contentLayout);
        AdLifecycle.attach(this, aContentLayout, AdPosition.NONE);
        SessionHelper.start(this);
    }

	@Override
	protected Dialog onCreateDialog(int id) 
	{
		Dialog dialog;
		
		// Id 0 builds this activity's own dialog, and any other id goes to the default handling.
		switch (id)
		{
		case 0:
			dialog = DialogFactory.create(this); 
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
        
        return dialog;
	}

	@Override
    public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater inflater = this.getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		inflater.inflate(R.menu.default_options_menu, menu);
		this.refreshItem = menu.findItem(R.id.refresh);
		if (this.showProgress)
		{
			this.startRefreshAnimation();
		}
        return super.onCreateOptionsMenu(menu);
    }

	
	@Override
	protected void onDestroy() 
	{
		AdLifecycle.onDestroy(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Back walks the WebView history and returns true so the activity stays open. With no
		// history left, the key falls to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) 
		{
			webView.goBack();   
			return true;
		}
		else
			return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Starts as handled. Refresh counts as handled even when there is no WebView to reload.
		boolean result = true;
    	switch (item.getItemId()) 
    	{
        case R.id.refresh:
	        if (this.webView != null)
	        	this.webView.reload();
            break;

        default:
        	// ActionBarHelper gets first pick, and super sees the item only when the helper
        	// returns false.
        	if (!ActionBarHelper.handleOptionsItem(this, item))
        	{
        		result = super.onOptionsItemSelected(item);
        	}
        break;
    	}
		return result;
	}
	
	@Override
	protected void onPause()
	{
		// Ads are paused before super.onPause, and the WebView and cookie syncing are paused after
		// it. onResume runs the same steps in reverse.
		AdLifecycle.pause();
		AdLifecycle.onPause(this);
		super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();

	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) 
	{
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() 
	{
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		AdLifecycle.onResume(this);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) 
	{
		super.onSaveInstanceState(outState);
		// Stores the WebView's back/forward state in the bundle that onCreate restores from.
		webView.saveState(outState);
	}
	

	@Override
	protected void onStart()
	{
		super.onStart();
		AdLifecycle.onStart(this);
		ActionBarHelper.updateTheme(this.getSupportActionBar(), themeId);
	     
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		AdLifecycle.stop();
	}
}
