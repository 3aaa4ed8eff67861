/*
 * Builds and shows a province, city and district picker dialog. show() reads the whole JSON asset
 * into provinces on each call, puts three pickers side by side and links them. A province change
 * refills the cities and the districts of that province's first city; a city change refills the
 * districts of the chosen province. Every list starts at its first entry. On 确定, result() maps the
 * three picker values back into the JSON tree and hands a CityResult to the listener.
 */
package net.solroto.applibrary.numberpicker.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import net.solroto.applibrary.numberpicker.entity.CityResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Dialog with three linked wheels (province, city, district) read from the asset
 * city_picker.json ({"n": name, "c": code, "l": children}). 确定 reports the choice to the
 * OnCitySelectListener; cancelling reports nothing.
 */
public class AlertCityPicker {

    private static final String ASSET = "city_picker.json";

    public interface OnCitySelectListener {
        /**
         * show() always passes false as the second argument.
         */
        void endSelect(CityResult result, boolean isCanceledOnTouchOutside);
    }

    public static class Builder {

        private final Context context;
        private String title;
        private OnCitySelectListener listener;
        private NumberPicker provincePicker, cityPicker, regionPicker;
        private JSONArray provinces;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnCitySelectListener(OnCitySelectListener listener) {
            this.listener = listener;
            return this;
        }

        public void show() {
            try {
                InputStream in = context.getAssets().open(ASSET);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                // The bytes are gathered whole and decoded as UTF-8 once, so a character split
                // across two 4096-byte reads still decodes.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                in.close();
                provinces = new JSONArray(out.toString("UTF-8"));
            } catch (Exception e) {
                // Any failure to open, read or parse the asset ends show() with an unchecked
                // exception before a dialog is built.
                throw new IllegalStateException("cannot read " + ASSET, e);
            }
            LinearLayout root = new LinearLayout(context);
            provincePicker = addPicker(root);
            cityPicker = addPicker(root);
            regionPicker = addPicker(root);
            provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fill(cityPicker, children(provinces, newVal));
                    fill(regionPicker, children(children(provinces, newVal), 0));
                }
            });
            cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // This uses the province picker's current value, since the listener only
                    // receives the new city index.
                    fill(regionPicker, children(children(provinces, provincePicker.getValue()), newVal));
                }
            });
            fill(provincePicker, provinces);
            fill(cityPicker, children(provinces, 0));
            fill(regionPicker, children(children(provinces, 0), 0));
            new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setView(root)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (listener != null) {
                                listener.endSelect(result(), false);
                            }
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }

        private NumberPicker addPicker(LinearLayout root) {
            NumberPicker picker = new NumberPicker(context);
            // Focus is kept from the picker's inner text field, so the wheels are scrolled rather
            // than typed into.
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setWrapSelectorWheel(false);
            root.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            return picker;
        }

        /**
         * Returns the "l" array of item index. An index past the list, or an item without "l",
         * gives an empty array, so callers need no null checks down the tree.
         */
        private static JSONArray children(JSONArray list, int index) {
            JSONObject item = list.optJSONObject(index);
            JSONArray l = item == null ? null : item.optJSONArray("l");
            return l == null ? new JSONArray() : l;
        }

        /** Shows the names of the list, or one empty entry when it has none. */
        private static void fill(NumberPicker picker, JSONArray list) {
            // The list has at least one entry, so the max value is never below the min when a
            // level is empty; names[0] stays "" only in that case.
            String[] names = new String[Math.max(1, list.length())];
            names[0] = "";
            for (int i = 0; i < list.length(); i++) {
                names[i] = list.optJSONObject(i).optString("n");
            }
            // Displayed values are cleared before the range changes, so the new range is never
            // paired with the previous, possibly shorter, name list.
            picker.setDisplayedValues(null);
            picker.setMinValue(0);
            picker.setMaxValue(names.length - 1);
            picker.setDisplayedValues(names);
            // Selecting 0 after each refill keeps the value inside the new range.
            picker.setValue(0);
        }

        private CityResult result() {
            JSONArray cities = children(provinces, provincePicker.getValue());
            JSONObject p = provinces.optJSONObject(provincePicker.getValue());
            JSONObject c = cities.optJSONObject(cityPicker.getValue());
            JSONObject r = children(cities, cityPicker.getValue()).optJSONObject(regionPicker.getValue());
            String name = p.optString("n");
            // A municipality's city has the province's name; it is not repeated.
            if (c != null && !c.optString("n").equals(name)) {
                name += c.optString("n");
            }
            if (r != null) {
                name += r.optString("n");
            }
            // With province "A", city "A" and district "B" the name is "AB"; with city "C" it
            // would be "ACB". A missing city or district gives an empty code.
            return new CityResult(p.optString("c"), c == null ? "" : c.optString("c"),
                    r == null ? "" : r.optString("c"), name);
        }
    }
}
