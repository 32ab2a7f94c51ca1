// Stand-in for the maker's common library's policy screen (not served): its title and the page at its url in a WebView.
package ltd.easyhealth.common.core.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import strong.vibrator.massage.vibration.forwomen.R;

public class PolicyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        ((TextView) findViewById(R.id.policy_title)).setText(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");
        if (url != null) ((WebView) findViewById(R.id.policy_web)).loadUrl(url);
    }
}
