/*
 * Adapts two parallel string lists to list rows. Each row shows a bold title from dataTitle above
 * a medium-weight text from data at the same position. Only data is handed to ArrayAdapter, so its
 * size sets the row count. getView inflates a row once and caches its two text views in a
 * ViewHolder stored as the row's tag. On recycling it only refills their texts.
 */
package learning.gestograma;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class CustomAdapter extends ArrayAdapter<String>  {

    Typeface cabinBold;
    Typeface cabinSemiBold;
    Typeface cabinRegular;
    Typeface cabinMedium;

    /**
     * Must be an Activity, because getView casts it to get a LayoutInflater; any other Context
     * makes that cast throw ClassCastException.
     */
    private final Context context;
    /**
     * Must hold at least as many entries as data, since getView reads the same position from both
     * lists.
     */
    private final List<String> dataTitle;
    private final List<String> data;
    private final int layoutResourceId;
    private final int layoutItemId;


    public CustomAdapter(Context context, int layoutResourceId,int layoutItemId, List<String> dataTitle, List<String> data) {
        super(context, layoutResourceId, data);
        this.context = context;
        this.dataTitle = dataTitle;
        this.data = data;
        this.layoutItemId = layoutItemId;
        this.layoutResourceId = layoutResourceId;

        getFonts();

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View row = convertView;
        ViewHolder holder = null;

        if(row == null)
        {
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            // Passing parent with false lets the row use the parent's layout params without
            // attaching it; the list attaches the returned row itself.
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new ViewHolder();
            holder.textView1 = (TextView)row.findViewById(R.id.list_item_result_titulo);
            holder.textView2 = (TextView)row.findViewById(R.id.list_item_result_textview);

            // Fonts are set only when a row is first inflated. Recycled rows keep them through the
            // holder, so only the texts need refreshing below.
            holder.textView1.setTypeface(cabinBold);
            holder.textView2.setTypeface(cabinMedium);

            row.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)row.getTag();
        }

        holder.textView1.setText(dataTitle.get(position));
        // Example: position 2 shows dataTitle.get(2) over data.get(2), whether the row was just
        // inflated or recycled.
        holder.textView2.setText(data.get(position));

        return row;
    }

    public void getFonts(){
        cabinBold = Typeface.createFromAsset(getContext().getAssets(), "fonts/cabin_bold.ttf");
        cabinSemiBold = Typeface.createFromAsset(getContext().getAssets(), "fonts/cabin_semiBold.ttf");
        cabinRegular = Typeface.createFromAsset(getContext().getAssets(), "fonts/cabin_regular.ttf");
        cabinMedium = Typeface.createFromAsset(getContext().getAssets(), "fonts/cabin_medium.ttf");
    }

    static class ViewHolder
    {
        TextView textView1;
        TextView textView2;
    }
}
