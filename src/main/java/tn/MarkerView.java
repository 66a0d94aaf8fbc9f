/*
 * Groups the data for one map marker: three nested plain holders for anchor, label and position
 * details, and the Android views for its icon and text. Every field is public, and nothing here
 * fills or checks them.
 */
package tn;

import android.view.View;

import com.didi.map.outer.model.LatLng;

public class MarkerView {

    public AnchorInfo anchorInfo;
    public LabelInfo labelInfo;
    public PositionInfo positionInfo;

    public View iconView;
    public View textView;

    public static class AnchorInfo {
        public int anchor;
        public String iconUrl;
        public String text;
        public String textColor;
        public int size;

        public String linkUrl;
    }

    public static class LabelInfo {
        public int type;
        public String text;
        public LatLng position;
        public String detail;
    }

    public static class PositionInfo {
        public int index;
        //经纬度
        public LatLng location;
        //地址
        public String address;
        public String title;
        public String subtitle;
        public int rank;
        public String extra;
    }

}
