/*
 * List adapter for cities grouped by first letter. The section index maps each letter's char code
 * to the first position of its run, and getView shows the letter header only at that position.
 * Callers should pass cities sorted by letter so that each letter forms one contiguous run.
 */
package b7;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.didi.map.sug.R;

import java.util.List;

import z6.City;

/**
 * 城市列表
 */

public class CityAdapter extends BaseAdapter implements SectionIndexer {
    public Context context;
    public List<City> cities = null;
    public SparseIntArray sectionIndex = new SparseIntArray();
    public CityAdapter(Context context, List<City> cities){
        this.context = context;
        this.cities = cities;
        // The field is assigned before this call because buildSectionIndex reads cities through
        // getItem, not through its argument.
        buildSectionIndex(cities);
    }
    @Override
    public int getCount() {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public City getItem(int position) {
        return cities != null && position >= 0 && position < cities.size() ? cities.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getPositionForSection(int section) {
        return sectionIndex == null ? -1 : sectionIndex.get(section, -1);
    }

    @Override
    public int getSectionForPosition(int position) {
        City city = getItem(position);
        // The section is the char code of the letter's first character, so 'B' gives 66; a missing
        // city or an empty letter gives 0.
        return city != null && !TextUtils.isEmpty(city.letter) ? city.letter.charAt(0) : 0;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows reuse the ViewHolder stored in the view's tag, so findViewById runs only
        // when a row is first inflated.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.sug_city_item,null);
            holder.cityName = (TextView)convertView.findViewById(R.id.cityName);
            holder.letter = (TextView)convertView.findViewById(R.id.city_letter);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView
                    .getTag();
        }
        City city = getItem(position);
        if(city == null){
            return convertView;
        }
        int section = getSectionForPosition(position);
        // Example: cities with letters B, B, C are indexed as {66: 0, 67: 2}. Position 1 has
        // section 66, which maps to 0, not 1, so its header is hidden.
        if(position == getPositionForSection(section)){
            holder.letter.setVisibility(View.VISIBLE);
            holder.letter.setText(city.letter);
        }else{
            holder.letter.setVisibility(View.GONE);
        }
        holder.cityName.setText(city.cityName);
        return convertView;
    }

    public static final class ViewHolder{
        public TextView letter;
        public TextView cityName;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
        // Clearing first stops letters from the old list from mapping to stale positions.
        sectionIndex.clear();
        buildSectionIndex(cities);
        this.notifyDataSetChanged();
    }

    public final boolean isSectionStart(int position){
        // Position 0 always starts a section. At any other position, a missing city or an empty
        // letter on either side means no new section starts.
        if(position == 0){
            return true;
        }
        City city = getItem(position);
        City previousCity = getItem(position -1);
        if(city != null && previousCity != null && !TextUtils.isEmpty(city.letter) && !TextUtils.isEmpty(previousCity.letter)){
            return city.letter.charAt(0) != previousCity.letter.charAt(0);
        }else{
            return false;
        }
    }

    public final void buildSectionIndex(List<City> cities){
        if(cities == null){
            return;
        }
        for(int i = 0; i < cities.size(); i++){
            if(isSectionStart(i)){
                City city = getItem(i);
                if(city != null && !TextUtils.isEmpty(city.letter)){
                    // put overwrites, so if a letter's runs are not contiguous, the later run's
                    // start wins and the headers of earlier runs stay hidden.
                    this.sectionIndex.put(city.letter.charAt(0),i);
                }
            }
        }
    }
}
