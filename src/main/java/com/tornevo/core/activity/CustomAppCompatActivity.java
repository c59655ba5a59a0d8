package com.tornevo.core.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.tornevo.core.R;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.utils.LoginManager;

/**
 * Base of the app's activities: every fragment's host (CustomFragment casts it to this type).
 */
public class CustomAppCompatActivity extends AppCompatActivity {
    private static final String PURCHASE_CHANNEL = "purchases";

    /** The activity's resources are in the language the user chose (LANGUAGE, "en" or "hi"). */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(AppUtil.localized(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtil.setApplicationContext(this);
    }

    /** Forgets the signed-in user and starts the app afresh. */
    public void logout() {
        new LoginManager(this).clear();
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /** Tells the user that the purchase of the given item went through. */
    public void createPurchaseNotification(PurchaseNotificationModel model) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(PURCHASE_CHANNEL, getString(R.string.purchases), NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, PURCHASE_CHANNEL)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(getString(R.string.transaction_successful))
                .setAutoCancel(true);
        if (model != null) builder.setContentText(model.getName());
        manager.notify(PURCHASE_CHANNEL.hashCode(), builder.build());
    }

    /** Makes the screen one frame (R.id.frame), where its fragments show. */
    protected void setContentFrame() {
        FrameLayout frame = new FrameLayout(this);
        frame.setId(R.id.frame);
        setContentView(frame);
    }

    /** Makes the screen its title alone: the "title" extra when one is passed, else its label. */
    protected void setContentTitle() {
        TextView title = new TextView(this);
        String extra = getIntent().getStringExtra("title");
        title.setText(extra != null ? extra : getTitle());
        setContentView(title);
    }
}
