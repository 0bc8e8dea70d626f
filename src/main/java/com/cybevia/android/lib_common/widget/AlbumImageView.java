/*
 * ImageView that composes an image over a base bitmap and, in the default mode, also cuts a border
 * shape out of the result before showing it. The base, border and image bitmaps come from styled
 * attributes or from setters; each setter reloads one of them and calls refreshImage. refreshImage
 * waits until all three are present, shrinks the image to fit the base and passes it to
 * composeBitmap. mode selects the composition: MODE_FIRST clips the image to the base, and any
 * other value, including the default 0, also subtracts the border. Images can also be fetched over
 * HTTP.
 */
package com.cybevia.android.lib_common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.IdRes;

import com.cybevia.android.lib_common.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@SuppressLint("AppCompatCustomView")
public class AlbumImageView extends ImageView {

    //图片是1在上，2在下
    public static final int MODE_FIRST = 1001;
    public static final int MODE_SECOND = 1002;
    /**
     * composeBitmap tests only for MODE_FIRST, so MODE_SECOND and 0 both take the border path; a
     * change is applied at the next refreshImage.
     */
    public int mode = 0;

    private Context context;

    //图片与外框的偏移距离
    private float xOffset = 0, yOffset = 0;

    //底图和边框
    private Bitmap bitmapFirstMask = null;
    private Bitmap bitmapSecondMask = null;


    //根据外框大小，处理的图片
    Bitmap bitmapImg = null;

    public AlbumImageView(Context context) {
        this(context, null);
        this.context = context;
    }

    public AlbumImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlbumImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AlbumImageView, defStyleAttr, 0);
        readAttributes(a);
        a.recycle();
    }

    private void readAttributes(TypedArray a) {
        //背景
        int baseRes = a.getResourceId(R.styleable.AlbumImageView_alb_base_map_icon, 0xFFFFFF00);

        //边框
        int borderRes = a.getResourceId(R.styleable.AlbumImageView_alb_border_icon, 0xFFFFFF00);

        //头像
        int imageRes = a.getResourceId(R.styleable.AlbumImageView_alb_icon, 0);

        xOffset = a.getFloat(R.styleable.AlbumImageView_alb_xOffset, 0);

        yOffset = a.getFloat(R.styleable.AlbumImageView_alb_yOffset, 0);

        // If any of the three decodes gives null, the refreshImage call below returns without
        // setting a bitmap.
        bitmapFirstMask = BitmapFactory.decodeResource(getResources(), baseRes);

        bitmapSecondMask = BitmapFactory.decodeResource(getResources(), borderRes);

        bitmapImg = BitmapFactory.decodeResource(getResources(), imageRes);

        refreshImage();
    }



    /**
     * Does nothing until the base, the border and the image are all loaded. Scales the image
     * uniformly to fit the base, e.g. base width 200, image width 400 gives 0.5.
     */
    final void refreshImage(){
        if (bitmapFirstMask == null || bitmapSecondMask == null || bitmapImg == null) {
            return;
        }

        //检查图片的大小，如果大于底图，则缩放
        if (bitmapFirstMask.getWidth() < bitmapImg.getWidth()) {
            Matrix m = new Matrix();
            float sx = (float) bitmapFirstMask.getWidth() / bitmapImg.getWidth();
            float sy = (float) bitmapFirstMask.getWidth() / bitmapImg.getWidth();
            m.postScale(sx, sy);
            bitmapImg = Bitmap.createBitmap(bitmapImg, 0, 0, bitmapImg.getWidth(), bitmapImg.getHeight(), m, true);
        }
        // Runs on the image already shrunk by the width pass, so both dimensions end within the
        // base; e.g. a 200x100 base and a 400x400 image give 200x200, then 100x100.
        if (bitmapFirstMask.getHeight() < bitmapImg.getHeight()) {
            Matrix m = new Matrix();
            float sx = (float) bitmapFirstMask.getHeight() / bitmapImg.getHeight();
            float sy = (float) bitmapFirstMask.getHeight() / bitmapImg.getHeight();
            m.postScale(sx, sy);
            bitmapImg = Bitmap.createBitmap(bitmapImg, 0, 0, bitmapImg.getWidth(), bitmapImg.getHeight(), m, true);
        }

        //合成图片
        setImageBitmap(composeBitmap(-(bitmapImg.getWidth() - bitmapFirstMask.getWidth()) / 2 - xOffset, -yOffset));
    }


    /**
     * 合成最后出来的图片
     *
     * @param xOffset    所要合成的图片的x轴偏移量
     * @param yOffset 所要合成的图片的y轴偏移量
     * 图层都是mask的大小
     */
    private Bitmap composeBitmap(float xOffset, float yOffset) {
        // 合成后的 bitmap
        Bitmap bmp = Bitmap.createBitmap(bitmapFirstMask.getWidth(),
                bitmapFirstMask.getHeight(), Bitmap.Config.ARGB_4444);
        Paint paint = new Paint();
        // 图层一
        // 先切出头像大小
        if(AlbumImageView.MODE_FIRST == mode){
            // SRC_ATOP draws the image only where the base is opaque and keeps the base elsewhere,
            // so the result takes the base's outline.
            PorterDuffXfermode xf = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
            paint.setXfermode(xf);
            Canvas canvas = new Canvas(bmp);

            // 先进行base只绘制
            canvas.drawBitmap(bitmapFirstMask, 0, 0, null);
            // 再叠加头像bitmap
            canvas.drawBitmap(bitmapImg, xOffset, yOffset, paint);
            return bmp;
        }else{
            // DST_ATOP keeps the base's pixels where both overlap and shows the image where the
            // base is transparent, limited to the area the image covers.
            PorterDuffXfermode xf = new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP);
            paint.setXfermode(xf);
            Canvas canvas = new Canvas(bmp);
            // 先进行base只绘制
            canvas.drawBitmap(bitmapFirstMask, 0, 0, null);
            // 再叠加头像bitmap
            canvas.drawBitmap(bitmapImg, xOffset, yOffset, paint);

            //挖边框
            Bitmap bmpFront = Bitmap.createBitmap(bitmapSecondMask.getWidth(),
                    bitmapSecondMask.getHeight(), Bitmap.Config.ARGB_4444);
            Canvas canvas2 = new Canvas(bmpFront);
            Paint paint2 = new Paint();
            // 画最后的的图片,两个图层求存在求非
            PorterDuffXfermode xfSrcOut = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
            paint2.setXfermode(xfSrcOut);
            canvas2.drawBitmap(bitmapSecondMask, 0, 0, null);
            canvas2.drawBitmap(bmp, 0, 0, paint2);

            bmp.recycle(); // 释放
            return bmpFront;
        }

    }

    // 下载网络图片
    public static Bitmap downloadBitmap(String url) {
        HttpURLConnection con = null;
        try {
            con = (HttpURLConnection) new URL(url)
                    .openConnection();
            con.setDoInput(true);
            con.connect();
            InputStream is = con.getInputStream();
            try {
                return BitmapFactory.decodeStream(is);
            } finally {
                // Closes the stream whether decoding succeeds or throws, before the outer finally
                // disconnects.
                is.close();
            }
        } catch (IOException e) {
            return null;
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
    }



    /////////////////////////////////////////////////////////////////////////////////////
    // 以下为顶部可设置的项目
    /////////////////////////////////////////////////////////////////////////////////////



    /**
     * 通过线程工作准备资源图片
     *
     * @param url 网络图片的url地址
     */
    public void setImgRes(String url) {
        // Returns at once; each call runs a new BitmapLoader on its own new thread.
        new Thread(new BitmapLoader(this, url)).start();
    }

    /**
     * 根据资源id设置头像
     */
    public AlbumImageView setBitmapImg(@IdRes int id) {
        this.bitmapImg = BitmapFactory.decodeResource(getResources(), id);
        // Until both masks are loaded, refreshImage returns early and the image stays as decoded.
        refreshImage();
        invalidate();
        return this;
    }

    /**
     * 根据资源id设置背景
     */
    public AlbumImageView setBitmapFirstMask(@IdRes int id) {
        this.bitmapFirstMask = BitmapFactory.decodeResource(getResources(), id);
        refreshImage();
        invalidate();
        return this;
    }

    /**
     * 根据资源id设置边框
     */
    public AlbumImageView setBitmapSecondMask(@IdRes int id) {
        this.bitmapSecondMask = BitmapFactory.decodeResource(getResources(), id);
        refreshImage();
        invalidate();
        return this;
    }

    public float getxOffset() {
        return xOffset;
    }

    /**
     * 设置目标图片在图层的X轴偏移量
     */
    public AlbumImageView setxOffset(float xOffset) {
        // Only invalidates; composeBitmap bakes the offset into the shown bitmap, so it appears
        // after the next refreshImage, which the bitmap setters call.
        this.xOffset = xOffset;
        invalidate();
        return this;
    }

    public float getyOffset() {
        return yOffset;
    }

    /**
     * 设置目标图片在图层的Y轴偏移量
     */
    public AlbumImageView setyOffset(float yOffset) {
        this.yOffset = yOffset;
        invalidate();
        return this;
    }

    public Bitmap getBitmapFirstMask() {
        return bitmapFirstMask;
    }

    public Bitmap getBitmapSecondMask() {
        return bitmapSecondMask;
    }

    public Bitmap getBitmapImg() {
        return bitmapImg;
    }

}
