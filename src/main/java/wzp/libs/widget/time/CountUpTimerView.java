package wzp.libs.widget.time;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalrevo.txyuu.R;

import java.util.Locale;

/**
 * A clock that counts up by the second on the main thread and shows the elapsed time as
 * "HH:mm:ss". Its look is a layout (setLayout; by default wzp_view_countup_timer) whose TextView
 * with id wzp_countup_time, or else its first TextView, shows the time.
 */
public class CountUpTimerView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView timeView;
    private int seconds;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            seconds++;
            show();
            handler.postDelayed(this, 1000);
        }
    };

    public CountUpTimerView(Context context) {
        this(context, null);
    }

    public CountUpTimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountUpTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayout(R.layout.wzp_view_countup_timer);
    }

    /** Shows the clock with the given layout instead of the current one. */
    public void setLayout(int layoutId) {
        removeAllViews();
        View content = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(content);
        View byId = content.findViewById(R.id.wzp_countup_time);
        timeView = byId instanceof TextView ? (TextView) byId : firstTextView(content);
        show();
    }

    /** Sets the elapsed time shown, from which counting goes on. */
    public void setTime(int hours, int minutes, int secs) {
        seconds = hours * 3600 + minutes * 60 + secs;
        show();
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        handler.postDelayed(tick, 1000);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    /** @return the elapsed time as "HH:mm:ss", e.g. "00:05:30" */
    public String getTime() {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    private void show() {
        if (timeView != null) {
            timeView.setText(getTime());
        }
    }

    private static TextView firstTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
