/*
 * Handles a tap on a category row of CategoryDialog, with dialog.state shared across taps to
 * remember the highlighted row, the chosen area and the two pagers. A row whose name view carries
 * a non-empty list of AdCategory children expands: the children are copied into dialog.childItems
 * and shown in dialog.childList. A row with a null or empty list is a final choice: the listener
 * gets the name, the header label and arrow are updated, and adsPager or state.lifePager is
 * reconfigured, reset and shown before the dialog closes. Whether the name equals one fixed string
 * decides which pager is used.
 */
package tx.exchange.util;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.xzyb.R;
import tx.xzyb.data.AdCategory;

class CategoryClickListener implements AdapterView.OnItemClickListener
{
    final CategoryDialog dialog;

    CategoryClickListener(CategoryDialog categorydialog)
    {
        dialog = categorydialog;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        TextView textview = (TextView)view.findViewById(R.id.name);
        String s = textview.getText().toString();
        dialog.state.selectedCategory = s;
        ImageView imageview = (ImageView)view.findViewById(R.id.ico_arrow_left);
        // The name view's tag must be an ArrayList of child categories or null; any other tag type
        // makes this cast throw ClassCastException.
        List list = (ArrayList)textview.getTag();
        // Undo the previous row's highlight first so at most one row is marked; the child list is
        // hidden here and shown again below only if this row has children.
        if (dialog.state.tabIcon != null && dialog.state.categoryText != null)
        {
            dialog.state.tabIcon.setImageResource(0);
            dialog.state.categoryText.setTextColor(Color.parseColor("#212121"));
            dialog.childList.setVisibility(View.GONE);
        }
        if (list != null)
        {
            // An empty list is handled exactly like a missing tag: the else branch repeats the
            // leaf-choice steps of the outer else.
            if (list.size() > 0)
            {
                // Clearing first replaces an earlier row's children instead of appending to them;
                // the loop then adds every child in list order.
                dialog.childItems.clear();
                AdCategory adcategory;
                for (Iterator iterator = list.iterator(); iterator.hasNext(); dialog.childItems.add(adcategory))
                {
                    adcategory = (AdCategory)iterator.next();
                }

                dialog.childAdapter.notifyDataSetChanged();
                imageview.setImageResource(R.drawable.ico_arrow_left);
                // Red marks the row whose children are currently shown.
                textview.setTextColor(Color.RED);
                dialog.childList.setVisibility(View.VISIBLE);
                // Remembering this row lets the next tap reset its icon and text color.
                dialog.state.tabIcon = imageview;
                dialog.state.categoryText = textview;
            } else
            {
                if (dialog.listener != null)
                {
                    dialog.listener.onSelect(s);
                }
                // The label is a fixed prefix followed by the tapped name.
                dialog.state.categoryLabel.setText((new StringBuilder("\u5206\u7C7B:")).append(s).toString());
                dialog.state.arrowIcon.setImageResource(R.drawable.ico_arrow_down);
                // selectedCategory was set to the tapped name at the top of this method, so a
                // match with this fixed string routes the choice to adsPager by name, and any
                // other name goes to lifePager by numeric id.
                if (dialog.state.selectedCategory.equals("\u7CBE\u7F8E\u58C1\u7EB8"))
                {
                    // state.area must be non-null; when it equals this fixed string the pager gets
                    // an empty area, otherwise the chosen area is passed on unchanged.
                    if (dialog.state.area.equals("\u5168\u90E8\u533A\u57DF"))
                    {
                        dialog.adsPager.setArea("");
                    } else
                    {
                        dialog.adsPager.setArea(dialog.state.area);
                    }
                    dialog.adsPager.setCategoryName(dialog.state.selectedCategory);
                    dialog.state.tabIcon = imageview;
                    dialog.state.categoryText = textview;
                    dialog.adsPager.reset();
                    // After a choice only one pager is visible: this branch shows adsPager and
                    // hides lifePager, the other branch does the reverse.
                    dialog.adsPager.setVisibility(View.VISIBLE);
                    dialog.state.lifePager.setVisibility(View.GONE);
                } else
                {
                    if (dialog.state.area.equals("\u5168\u90E8\u533A\u57DF"))
                    {
                        dialog.state.lifePager.setArea("");
                    } else
                    {
                        dialog.state.lifePager.setArea(dialog.state.area);
                    }
                    // The icon's tag must hold an integer string; a null tag throws
                    // NullPointerException and a non-numeric one NumberFormatException, and either
                    // ends the method before the dialog is dismissed.
                    dialog.state.lifePager.setCategoryId(Integer.parseInt(imageview.getTag().toString()));
                    dialog.state.tabIcon = imageview;
                    dialog.state.categoryText = textview;
                    dialog.state.lifePager.reset();
                    dialog.adsPager.setVisibility(View.GONE);
                    dialog.state.lifePager.setVisibility(View.VISIBLE);
                }
                // The dialog closes only on a leaf choice; expanding a row leaves it open.
                dialog.dismiss();
            }
        } else
        {
            // Reached when the name view has no tag; the steps match the empty-list branch above.
            if (dialog.listener != null)
            {
                dialog.listener.onSelect(s);
            }
            dialog.state.categoryLabel.setText((new StringBuilder("\u5206\u7C7B:")).append(s).toString());
            dialog.state.arrowIcon.setImageResource(R.drawable.ico_arrow_down);
            if (dialog.state.selectedCategory.equals("\u7CBE\u7F8E\u58C1\u7EB8"))
            {
                if (dialog.state.area.equals("\u5168\u90E8\u533A\u57DF"))
                {
                    dialog.adsPager.setArea("");
                } else
                {
                    dialog.adsPager.setArea(dialog.state.area);
                }
                dialog.adsPager.setCategoryName(dialog.state.selectedCategory);
                dialog.state.tabIcon = imageview;
                dialog.state.categoryText = textview;
                dialog.adsPager.reset();
                dialog.adsPager.setVisibility(View.VISIBLE);
                dialog.state.lifePager.setVisibility(View.GONE);
            } else
            {
                if (dialog.state.area.equals("\u5168\u90E8\u533A\u57DF"))
                {
                    dialog.state.lifePager.setArea("");
                } else
                {
                    dialog.state.lifePager.setArea(dialog.state.area);
                }
                // the name view carries no tag here, the category id sits on the icon
                dialog.state.lifePager.setCategoryId(Integer.parseInt(imageview.getTag().toString()));
                dialog.state.tabIcon = imageview;
                dialog.state.categoryText = textview;
                dialog.state.lifePager.reset();
                dialog.adsPager.setVisibility(View.GONE);
                dialog.state.lifePager.setVisibility(View.VISIBLE);
            }
            dialog.dismiss();
        }
    }
}
