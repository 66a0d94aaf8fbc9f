/*
 * Builds one lane-guidance image from three per-lane character strings: direction, status and
 * type. Each lane's characters become an asset file name, and that bitmap is loaded and trimmed.
 * The lane bitmaps are then joined side by side with a divider bitmap between neighbours.
 * buildLaneBitmap is the entry point: it resets fallbackCount, checks the SubLaneInfo strings,
 * calls buildLaneBitmaps (which rewrites statuses and names files through getLaneFileName), then
 * passes the array to mergeBitmaps. fallbackCount and laneHeight are instance state written during
 * each build, so concurrent builds on one instance would mix their values.
 */
package h3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.annotation.NonNull;

import com.didi.hawaii.log.HWLog;

public class LaneBitmapBuilder {

    public final Context                context;
    public final Bitmap                 dividerBitmap;        // 分道线的图片
    /**
     * Zero when the divider asset did not load, so mergeBitmaps then places lanes edge to edge.
     */
    public final int                    dividerWidth;

    /**
     * Starts as 44dp in pixels, but mergeBitmaps overwrites it with the first lane bitmap's
     * height, which becomes the height of the merged image.
     */
    public int         laneHeight;
    /**
     * Counts lanes that used lane_d.png in the current build. It is bumped once when the computed
     * name already is lane_d.png, and again each time a non-bus lane's own asset fails to load and
     * lane_d.png is loaded instead. Only buildLaneBitmap resets it.
     */
    public int         fallbackCount = 0;

    public LaneBitmapBuilder(@NonNull Context context) {
        this.context     = context;

        // 初始化配置参数
        this.laneHeight  = dpToPx(context, 44);

        Bitmap bitmap = m3.BitmapAssets.load(context, "lane_dividingline_hard.png", false);

        // 创建分道线的图片
        if (bitmap != null) {
            this.dividerBitmap = f3.BitmapUtil.trim(bitmap);
            this.dividerWidth = this.dividerBitmap.getWidth();
        } else {
            this.dividerBitmap = null;
            this.dividerWidth = 0;
        }
    }

    /**
     * Returns one bitmap per lane, in vertexArray order, or null when either main array is null or
     * their lengths differ. An entry is still null if even the fallback asset is missing.
     * colorArray is rewritten in place.
     */
    public Bitmap[] buildLaneBitmaps(final char[] vertexArray, char[] colorArray, char[] laneTypeArray) {
        if (vertexArray == null || colorArray == null) {
            return null;
        }

        int count = vertexArray.length;
        if (colorArray.length != count) {
            return null;
        }

        Bitmap[] bitmaps = new Bitmap[count];
        for (int i = 0; i < count; i++) {
            boolean showBus = false;

            // Indexing laneTypeArray throws when it is shorter than vertexArray. The catch then
            // leaves showBus false and the status unchanged, and the name below uses type '0' for
            // that lane.
            try {
                switch (laneTypeArray[i]) {
                    case '1':
                        showBus = true;
                        break;
                    // Type '2' lanes get status '0' or '1' depending on
                    // NaviConfig.isShowLaneHovGray, so getLaneFileName yields lane_0_hov.png or
                    // lane_1_hov.png.
                    case '2':
                        if (aa.NaviConfig.isShowLaneHovGray()) {
                            colorArray[i] = '0';
                        } else {
                            colorArray[i] = '1';
                        }
                        break;
                    // Types '3' and '4' keep status '0' and collapse every other status to '1', so
                    // each of these types needs only two assets.
                    case '3':
                    case '4':
                        if (colorArray[i] != '0') {
                            colorArray[i] = '1';
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            //声明一个String 用于存放合成后的bitmap名字 就是一个代表车道行驶方向的字符
            String nameBuilder = getLaneFileName(vertexArray[i], colorArray[i],
                    i < laneTypeArray.length ? laneTypeArray[i] : '0');

            // Vertex 'd' with status '0' and a default type produces exactly this name, so such a
            // lane counts here even when its asset loads.
            if (nameBuilder.equals("lane_d.png")) {
                fallbackCount++;
            }

            //加载这个字符的图片
            Bitmap tempBitmap = m3.BitmapAssets.load(context, nameBuilder, false);

            bitmaps[i] = tempBitmap;
            if (bitmaps[i] != null) {
                bitmaps[i] = f3.BitmapUtil.trim(bitmaps[i]);
            } else {
                // A missing asset is replaced by a generic bus or plain lane image; only the plain
                // replacement adds to fallbackCount.
                if (showBus) {
                    bitmaps[i] = m3.BitmapAssets.load(context, "lane_d_bus.png", false);
                } else {
                    bitmaps[i] = m3.BitmapAssets.load(context, "lane_d.png", false);
                    fallbackCount++;
                }

                if (bitmaps[i] != null) {
                    bitmaps[i] = f3.BitmapUtil.trim(bitmaps[i]);
                }
            }
        }

        return bitmaps;
    }

    /**
     * 由车道方向、颜色和类型拼出车道图片文件名
     */
    public final String getLaneFileName(char vertex, char color, char laneType) {

        // Example: vertex 'L', status '2', type '0' gives lane_l_2.png. Status '0' drops the
        // status part, giving lane_l.png. Type '1' with status '2' gives lane_l_2_bus.png. Types
        // '2' to '5' ignore the vertex and use only the status.
        StringBuilder nameBuilder = new StringBuilder("lane_");
        switch (laneType) {
            case '2':
                nameBuilder.append(String.valueOf(color).toLowerCase())
                        .append("_hov.png");
                break;
            case '3':
                nameBuilder.append(String.valueOf(color).toLowerCase())
                        .append("_tide.png");
                break;
            case '4':
                nameBuilder.append(String.valueOf(color).toLowerCase())
                        .append("_variable.png");
                break;
            case '1':
                nameBuilder.append(String.valueOf(vertex).toLowerCase());
                if (color == '0') {
                    nameBuilder.append("_bus.png");
                } else {
                    nameBuilder.append("_")
                            .append(String.valueOf(color).toLowerCase())
                            .append("_bus.png");
                }
                break;
            case '5':
                nameBuilder.append(String.valueOf(color).toLowerCase())
                        .append("_bicycle.png");
                break;
            default:
                nameBuilder.append(String.valueOf(vertex).toLowerCase());
                if (color == '0') {
                    nameBuilder.append(".png");
                } else {
                    nameBuilder.append("_")
                            .append(String.valueOf(color).toLowerCase())
                            .append(".png");
                }
                break;
        }

        return nameBuilder.toString();
    }

    /**
     * Returns null, with a log line, when subLaneInfo is null, laneInfo or laneStatusInfo is null
     * or empty, their lengths differ, or merging throws.
     */
    public Bitmap buildLaneBitmap(z2.SubLaneInfo subLaneInfo) {
        fallbackCount = 0;
        if (subLaneInfo != null) {
            String laneInfo = subLaneInfo.laneInfo;
            String laneStatusInfo = subLaneInfo.laneStatusInfo;
            if (laneInfo != null && laneInfo.length() != 0 && laneStatusInfo != null && laneStatusInfo.length() != 0) {
                int lanLen = subLaneInfo.laneInfo.length();
                if (subLaneInfo.laneStatusInfo.length() != lanLen) {
                    HWLog.i("nv", "configLaneBitmap return null, !=length ");
                    return null;
                }
                // toCharArray returns fresh arrays, so the status rewrites in buildLaneBitmaps
                // never alter subLaneInfo's strings.
                char[] vertexArray = subLaneInfo.laneInfo.toCharArray();
                char[] colorArray;
                if (laneStatusInfo != null && laneStatusInfo.length() > 0) {
                    colorArray = subLaneInfo.laneStatusInfo.toCharArray();
                } else {
                    colorArray = "".toCharArray();
                }

                final char[] laneTypeArray = subLaneInfo.laneTypeInfo.toCharArray();
                Bitmap[] subLaneBitmaps = this.buildLaneBitmaps(vertexArray, colorArray, laneTypeArray);
                Bitmap result = null;

                try {
                    result = this.mergeBitmaps(subLaneBitmaps);
                } catch (Exception e) {
                    HWLog.i("nv", "configLaneBitmap return null, Exception:" + e.getMessage());
                }

                return result;
            } else {
                HWLog.i("nv", "configLaneBitmap return null");
                return null;
            }
        } else {
            HWLog.i("nv", "configLaneBitmap return null");
            return null;
        }
    }

    public int getFallbackCount() {
        return fallbackCount;
    }

    /**
     * Rounds to the nearest pixel. At density 1.5, 45dp is 67.5, and adding 0.5 truncates to 68;
     * at density 2.75, 44dp gives 121.5, which truncates to 121.
     */
    public final int dpToPx(Context context, float dp) {
        float       scale  = context.getResources().getDisplayMetrics().density;

        return (int) (dp * scale + 0.5f);
    }

    /**
     * 合并成分子车道图片
     *
     * @param bitmaps 车道数组
     */
    public final Bitmap mergeBitmaps(Bitmap[] bitmaps) {
        // The first entry must be non-null because its height sets laneHeight. Later null entries
        // are skipped and add no width or divider.
        if (bitmaps == null || bitmaps.length < 1 || bitmaps[0] == null) {
            HWLog.i("nv", "mergePics return null");
            return null;
        }

        int laneCount = bitmaps.length;
        laneHeight = bitmaps[0].getHeight();

        // Starting at -1 makes this the number of gaps between non-null lanes. Example: widths 30,
        // 30 and 40 with a 2px divider give 100 + 2*2 = 104 pixels.
        int dividerCount          = -1;
        int laneTotalWidth        = 0;
        for (int i = 0; i < laneCount; i++) {
            if (bitmaps[i] != null) {
                laneTotalWidth += bitmaps[i].getWidth();
                dividerCount++;
            }
        }
        laneTotalWidth += dividerWidth * dividerCount;

        Bitmap  finalBitmap = Bitmap.createBitmap(laneTotalWidth, laneHeight, Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(finalBitmap);

        int offset = 0;
        for (int i = 0; i < laneCount; i++) {
            if (bitmaps[i] != null) {
                bitmapCanvas.drawBitmap(bitmaps[i], offset, 0, null);

                offset += bitmaps[i].getWidth();
                // Post-decrement draws a divider after every lane but the last: with dividerCount
                // 2 the test sees 2, 1, then 0. offset still advances after the last lane, but
                // nothing more is drawn.
                if (dividerCount-- > 0 && dividerBitmap != null) {
                    bitmapCanvas.drawBitmap(dividerBitmap,offset, 0, null);
                }
                offset += dividerWidth;
            }
        }

        bitmapCanvas.save();
        bitmapCanvas.restore();

        return finalBitmap;
    }
}
