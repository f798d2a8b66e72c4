package calisthenics.Clases.Clases;

/** The whistle, under the name the Clases routine screens use. */
public class SoundPool extends calisthenics.ClasesB.Clases.SoundPool {
}
