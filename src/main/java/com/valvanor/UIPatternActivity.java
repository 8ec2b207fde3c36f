/*
 * Base activity that picks a UI pattern from the interfaces its own subclass implements, sets the
 * matching layout and passes each lifecycle callback to that pattern after the super call.
 * setUpPattern runs in onCreate after super.onCreate, and setPattern calls init immediately, so
 * the pattern is ready before onPostCreate. Without a pattern, each callback runs only the super
 * implementation.
 */
package com.valvanor;

import android.os.Bundle;

import com.gartatra.DynamicActivity;
import com.valvanor.interfaces.IRecyclerPattern;
import com.valvanor.interfaces.IUiPattern;
import com.valvanor.interfaces.IWebPattern;
import com.valvanor.pattern.UiPattern;
import com.valvanor.pattern.recycler.IRecycler;
import com.valvanor.pattern.recycler.RecyclerPattern;
import com.valvanor.pattern.web.WebPattern;
import com.ralmebex.R;

public class UIPatternActivity extends DynamicActivity {

    private UiPattern pattern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpPattern();
    }

    public void setUpPattern(){
        if(this instanceof IUiPattern){
            if(this instanceof IRecyclerPattern){
                getDelegate().setContentView(R.layout.view_recycler_simple);
                setPattern(new RecyclerPattern(this, (IRecyclerPattern) this));
            }
            // If the activity implements both interfaces, this branch runs second, and its layout
            // and pattern replace the recycler ones, whose init has already run.
            if(this instanceof IWebPattern){
                getDelegate().setContentView(R.layout.valvanor_layout_web);
                setPattern(new WebPattern(this, (IWebPattern) this));
            }
        }
    }

    public void setPattern(UiPattern pattern) {
        this.pattern = pattern;
        this.pattern.init();
    }

    /**
     * Throws IllegalArgumentException both when no pattern is set and when the pattern is not an
     * IRecycler.
     */
    public IRecycler getRecycler(){
        if(!(pattern instanceof IRecycler)){
            throw new IllegalArgumentException("The Activity must implement IRecycler");
        }
        return (IRecycler) pattern;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if(hasPattern()) pattern.postCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(hasPattern()) pattern.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(hasPattern()) pattern.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(hasPattern()) pattern.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(hasPattern()) pattern.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(hasPattern()) pattern.destroy();
    }

    private boolean hasPattern() {
        return pattern != null;
    }
}
