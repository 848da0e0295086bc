/*
 * Hosts the document preview screen. onCreate reads an optional doc_id from the intent extras, has
 * the injected Navigator show the preview fragment, then sets the window background and the action
 * bar title. The options menu holds an add action tied to addActionVisible.
 */
package com.evveria.app.ui.documents.preview;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;

import app.document.Navigator;

import app.ui.binding.BaseToolbarBinding;

public class DocumentPreviewActivity extends BaseActivity {

    /**
     * Set through DocumentPreviewInjector and used in onCreate, so it must be injected before
     * onCreate runs.
     */
    Navigator presenter;

    private BaseToolbarBinding binding;
    private boolean addActionVisible = true;

    public void hideAddAction() {
        this.addActionVisible = false;
        invalidateOptionsMenu();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BaseToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // docId stays null when there are no extras or no doc_id key, and is passed to
        // showFragment as null.
        String docId = null;
        if (getIntent().getExtras() != null) {
            docId = getIntent().getExtras().getString("doc_id", null);
        }

        presenter.showFragment(this, getSupportFragmentManager(), docId);

        binding.toolbar.setTitleMarginStart(0);
        binding.toolbar.setContentInsetStartWithNavigation(0);

        getWindow().getDecorView().getRootView().setBackground(getDrawable(R.drawable.bg_splash_screen));

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(R.string.evveria_magic);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_document_preview, menu);
        MenuItem item = menu.findItem(R.id.action_add);
        // The flag is cleared here before it is applied, so the add item is hidden every time the
        // menu is built.
        addActionVisible = false;
        item.setVisible(addActionVisible);
        return super.onCreateOptionsMenu(menu);
    }

}
