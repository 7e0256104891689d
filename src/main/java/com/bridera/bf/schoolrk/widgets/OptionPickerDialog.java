/*
 * Builds a new AlertDialog over a list adapter each time a listener is registered. Both listener
 * setters go through open, which takes the number of leading blank rows. With 0, for plain
 * selection, a tapped row maps straight to its item. With 1, row 0 is a blank row and the listener
 * receives the raw row index. Subclasses only supply bindItem to set each row's text, and the
 * adapter creates its own TextView rows.
 */
package com.bridera.bf.schoolrk.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * A single-choice list dialog with a title and a cancel button. Subclasses bind each row in
 * bindItem; registering a listener opens the dialog, and the picked item goes to that listener.
 */
public abstract class OptionPickerDialog<T> {

    /**
     * Listener for the mode with a leading blank row: options1 is 0 for the blank row (clear),
     * otherwise one past the item's position in the list. option2 and options3 are always 0.
     */
    public interface OnPickListener {
        void onPick(int options1, int option2, int options3);
    }

    protected final Context context;
    /**
     * Kept as given, not copied, so changes to the list before a listener is set show up in the
     * dialog.
     */
    protected final List<T> data;
    protected final String title;
    protected final String cancelText;

    public OptionPickerDialog(Context context, List<T> data, String title, String cancelText) {
        this.context = context;
        this.data = data;
        this.title = title;
        this.cancelText = cancelText;
    }

    /** Sets the text of the row for data.get(position). */
    public abstract void bindItem(PickerViewHolder holder, List<T> data, int position);

    /** Opens the dialog; the picked item is passed to listener.onItemSelected. */
    public void setOnSelectListener(final OnItemSelectListener<T> listener) {
        // No blank rows, so the tapped row index is the index in data.
        open(0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Tapping a row of an adapter-backed AlertDialog also dismisses the dialog, so
                // each pick is reported once.
                listener.onItemSelected(data.get(which));
            }
        });
    }

    /** Opens the dialog with a leading blank row that stands for "clear". */
    public void setOnPickListener(final OnPickListener listener) {
        open(1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is passed unchanged: the blank row gives 0, and data index 2 sits at row 3
                // and gives 3, so callers subtract 1 to index data.
                listener.onPick(which, 0, 0);
            }
        });
    }

    private void open(final int blankRows, DialogInterface.OnClickListener onClick) {
        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // The blank rows come before the items, so one item in clear mode gives a count of
                // 2.
                return blankRows + data.size();
            }

            @Override
            public Object getItem(int position) {
                // Blank rows have no item, so they return null.
                return position < blankRows ? null : data.get(position - blankRows);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The list reuses rows: only a new row gets padding, gravity, size and colour, and
                // a reused one keeps them.
                if (convertView == null) {
                    TextView textView = new TextView(context);
                    // 14 dp in pixels; at density 3 this gives 42 px on each side.
                    int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
                    textView.setPadding(padding, padding, padding, padding);
                    textView.setGravity(Gravity.CENTER);
                    // setTextSize(float) takes sp, so the text follows the user's font scale.
                    textView.setTextSize(16);
                    textView.setTextColor(0xFF333333);
                    convertView = textView;
                }
                // The row's plain tag is the subclasses' (bindItem may put an id there), so the holder is not kept in it.
                PickerViewHolder holder = new PickerViewHolder((TextView) convertView);
                if (position < blankRows) {
                    // A reused row may still show an item's text, so the blank row is reset to
                    // empty.
                    holder.textView.setText("");
                } else {
                    // The blank offset is removed first, so bindItem always receives an index into
                    // data.
                    bindItem(holder, data, position - blankRows);
                }
                return convertView;
            }
        };
        // A null listener on the negative button only dismisses the dialog, and no listener is
        // called.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setAdapter(adapter, onClick)
                .setNegativeButton(cancelText, null)
                .show();
    }
}
