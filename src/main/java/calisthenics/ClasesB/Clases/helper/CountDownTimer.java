package calisthenics.ClasesB.Clases.helper;

/**
 * The countdown the routine screens and workouts subclass: onTick every countDownInterval
 * milliseconds, then onFinish. cancel() may be called from onTick.
 */
public abstract class CountDownTimer {

    private final android.os.CountDownTimer mTimer;

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        mTimer = new android.os.CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                CountDownTimer.this.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                CountDownTimer.this.onFinish();
            }
        };
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public final CountDownTimer start() {
        mTimer.start();
        return this;
    }

    public final void cancel() {
        mTimer.cancel();
    }
}
