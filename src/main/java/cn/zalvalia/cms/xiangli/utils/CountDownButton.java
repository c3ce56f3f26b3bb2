package cn.zalvalia.cms.xiangli.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The login screen's SMS button: shows the seconds left for 60 s after a code is sent, then its
 * normal text (the text it was inflated with) again.
 */
public class CountDownButton extends Button {
    private static final long SECONDS = 60;
    private final String normalText;
    private CountDownTimer timer;

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalText = getText().toString();
    }

    public String getNormalText() {
        return normalText;
    }

    public void startCountDown() {
        stopCountDown();
        timer = new CountDownTimer(SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                setText(normalText);
            }
        }.start();
    }

    public void stopCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        setText(normalText);
    }
}
