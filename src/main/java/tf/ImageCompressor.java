package tf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import gz.BitmapUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {
    // 目标短边 720像素
    public static final int SHORT_SIDE = 720;
    // 目标长边 1080像素
    public static final int LONG_SIDE = 1080;

    /**
     * 压缩图片并写入指定文件
     * @return 压缩后的图片 file, or null when the image cannot be decoded or written
     */
    public static File compressToFile(Context context, byte[] imageData, int rotateDegree, File compressedFile){

        FileOutputStream fos = null;
        ByteArrayOutputStream baos = null;
        Bitmap bmp = null;
        try{
            // Opening the stream creates or empties the file before decoding starts. If any later
            // step fails, an empty file is left behind and null is returned.
            fos = new FileOutputStream(compressedFile);
            // Undecodable data makes this null. The exception that follows is caught below.
            bmp = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
            int height = bmp.getHeight();
            int width = bmp.getWidth();

            long pixelNum = width * height;
            // 777600 is 720 × 1080, the target pixel count. Images at or below it keep their size.
            if(pixelNum > 777600){
                // 压缩
                // Images are fitted inside 1080 × 720 (landscape) or 720 × 1080 (portrait), keeping
                // their aspect ratio. For example, 4000 × 3000 becomes 960 × 720.
                float scale = Math.min((float) LONG_SIDE / Math.max(width, height),
                        (float) SHORT_SIDE / Math.min(width, height));
                int scaledWidth = Math.max(1, Math.round(width * scale));
                int scaledHeight = Math.max(1, Math.round(height * scale));

                Bitmap scaledBmp = Bitmap.createScaledBitmap(bmp, scaledWidth, scaledHeight, false);

                // The scaled bitmap may be the same object as the source. Recycling it in that
                // case would destroy the bitmap still in use.
                if (scaledBmp != null && scaledBmp != bmp) {
                    // 收集 bmp，释放空间
                    bmp.recycle();
                    bmp = scaledBmp;
                }
            }
            bmp = BitmapUtils.rotate(bmp, rotateDegree);
            baos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 75, baos);
            fos.write(baos.toByteArray());

        }catch (Exception e){
            e.printStackTrace();
            return null;
        }finally {
            if(fos!=null){
                try {
                    fos.close();
                }catch (IOException ie){
                    ie.printStackTrace();
                }
            }

            if(baos!=null){
                try {
                    baos.close();
                }catch (IOException ie){
                    ie.printStackTrace();
                }
            }

            // Whatever bitmap bmp last points to is recycled here, so the caller gets only the
            // file.
            if(bmp!=null && !bmp.isRecycled()){
                try {
                    bmp.recycle();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return compressedFile;
    }



}
