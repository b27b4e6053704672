/*
 * Shows the tutorial layout, with all other behaviour inherited from BaseActivity.
 */
package jp.co.dorlaro.ui.activity;

import android.os.Bundle;

import jp.co.dorlaro.R;

public class TutorialActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
    }
}
