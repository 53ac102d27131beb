package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen whose content is the layout it names.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }
}
