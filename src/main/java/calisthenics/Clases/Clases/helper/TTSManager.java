package calisthenics.Clases.Clases.helper;

/** The voice cues, under the name the Clases routine screens use. */
public class TTSManager extends calisthenics.ClasesB.Clases.helper.TTSManager {
}
