package calisthenics.MiRutina.model;

/**
 * An exercise of "my routine": the catalog's exercise plus the key under which its note for that
 * day is kept.
 */
public class Word extends calisthenics.Ejercicios.model.Word {
    private final String editText;

    public Word(String video, int word, int partOfSpeech, String gif, int texto, String editText) {
        super(video, word, partOfSpeech, gif, texto);
        this.editText = editText;
    }

    public String getEditText() {
        return editText;
    }
}
