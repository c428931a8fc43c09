package wzp.libs.utils;

import android.os.Handler;

/**
 * A repeating timer that runs on the looper of the Handler it is given (the main thread for the
 * screens) and sends that Handler an empty message with the notify code on every tick.
 */
public class TimerUtils {

    private final Handler handler;
    /** Ticks to send before the timer stops by itself; -1 (or any value below 1) never stops. */
    private int triggerLimit = -1;
    private long delay;
    private long period = 1000;
    private int notifyWhat;
    private int triggerCount;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            triggerCount++;
            handler.sendEmptyMessage(notifyWhat);
            if (triggerLimit > 0 && triggerCount >= triggerLimit) {
                running = false;
                return;
            }
            handler.postDelayed(this, period);
        }
    };

    public TimerUtils(Handler handler) {
        this.handler = handler;
    }

    public TimerUtils setTriggerLimit(int triggerLimit) {
        this.triggerLimit = triggerLimit;
        return this;
    }

    /**
     * @param delay  ms before the first tick
     * @param period ms between ticks
     */
    public TimerUtils setTime(long delay, long period) {
        this.delay = delay;
        this.period = period;
        return this;
    }

    public TimerUtils setNotifyWhat(int notifyWhat) {
        this.notifyWhat = notifyWhat;
        return this;
    }

    /** Starts counting afresh; a running count is restarted. */
    public void startTimer() {
        closeTimer();
        triggerCount = 0;
        running = true;
        handler.postDelayed(tick, delay);
    }

    /** Stops the ticks; a tick message already sent is still delivered. */
    public void closeTimer() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
