/*
 * Demo screen that registers success and failure callbacks on the shared AdsChecker instance and
 * then loads a promotion page in a WebView whose client is a DeeplinkWebViewClient built with this
 * activity.
 */
package com.dalnetix.adscheckerexample;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetix.checker.AdsChecker;
import com.dalnetix.checker.DeeplinkWebViewClient;
import com.dalnetix.checker.listener.OnFailureListener;
import com.dalnetix.checker.listener.OnSuccessListener;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Each setter returns the checker, which lets the two registrations chain.
        AdsChecker.getInstance().setOnSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess(int code, String type, String name, String message, String client_id, String client_name, String user_name) {
                // The toast shows the type, client name, page name and account id. Every field is
                // then logged under the tag DEMO.
                Toast.makeText(getApplicationContext(),"[" +type+"] "+client_name+" 사용자가 "+name+" 페이지 이벤트에 참여 성공하였습니다. 계정명 : " +client_id, Toast.LENGTH_LONG).show();
                Log.d("DEMO", "결과");
                Log.d("DEMO", String.valueOf(code));
                Log.d("DEMO", type);
                Log.d("DEMO", name);
                Log.d("DEMO", message);
                Log.d("DEMO", client_id);
                Log.d("DEMO", client_name);
                Log.d("DEMO", user_name);
            }
        }).setOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(int code, String type, String name, String message, String command, String user_name) {
                // Only code 400 is shown to the user; every other failure code is ignored here.
                if(code == 400) {
                    Toast.makeText(getApplicationContext(),"["+code+"] "+message+"(" + command + ")",Toast.LENGTH_LONG).show();
                }
            }
        });

        WebView webView = findViewById(R.id.webView);
        webView.loadUrl("https://promo.example/page");
        webView.setWebViewClient(new DeeplinkWebViewClient(this));
    }
}
