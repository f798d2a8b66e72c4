/*
 * Binds a list of Word objects to rows inflated from item_word, each showing the word's name
 * resource and the animation read from its assets file. onCreateViewHolder creates the rows, and
 * onBindViewHolder fills them again each time RecyclerView reuses one. A tap on a row is forwarded
 * through ViewHolder.onClick to the listener given via setListener, along with the row's position.
 */
package calisthenics.Ejercicios.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import calisthenics.Ejercicios.model.Word;
import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Shows each exercise's animation and name, and reports a tapped row to the listener with its
 * position.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {

    public interface ClickListener {
        void itemClicked(View view, int position);
    }

    private final Context mContext;
    private final List<? extends Word> mWords;
    /**
     * This must be set before the first tap, because onClick calls it without a null check.
     */
    private ClickListener mListener;

    public RecyclerAdapter(Context context, List<? extends Word> words) {
        mContext = context;
        mWords = words;
    }

    public void setListener(ClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself. The parent is still
        // passed so that the layout params are generated from it.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_word, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Word word = mWords.get(position);
        // getWord returns a string resource id, so this call resolves to TextView.setText(int),
        // which looks the text up.
        holder.name.setText(word.getWord());
        // The whole asset is read into memory on every bind, and try-with-resources closes the
        // stream. If opening or reading fails, the exception is swallowed and only the name is
        // updated for this row.
        try (InputStream in = mContext.getAssets().open(word.getGif())) {
            holder.gif.setBytes(IOUtils.toByteArray(in));
        } catch (IOException ignored) {
        }
    }

    @Override
    public int getItemCount() {
        return mWords.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final GifImageView gif;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            gif = itemView.findViewById(R.id.gif);
            name = itemView.findViewById(R.id.word);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's current position in the adapter rather than the
            // position it was bound at.
            mListener.itemClicked(view, getAdapterPosition());
        }
    }
}
