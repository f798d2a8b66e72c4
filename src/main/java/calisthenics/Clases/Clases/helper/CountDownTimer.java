package calisthenics.Clases.Clases.helper;

/** The countdown, under the name the Clases routine screens use. */
public abstract class CountDownTimer extends calisthenics.ClasesB.Clases.helper.CountDownTimer {

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
