/*
 * Wraps Glide image loading in static helpers that each take a source (URL or path string, File,
 * drawable resource id, Bitmap or GIF model) and an ImageView, then build and start one request
 * into that view. Almost every helper starts from GlideManager.with(...) and chains caching,
 * sizing, error drawable, transition, listener and transformation options; loadFourCornerImage
 * alone calls Glide.with directly. The class holds no state, so calls are independent, and a later
 * call on the same view replaces the earlier request, as Glide does for any target. Two helpers
 * work on files instead of views: decodeSampledBitmap decodes a downsampled Bitmap, and
 * compressImage uses it to rewrite an image file as JPEG in place. RoundedBitmapTransform is the
 * nested Glide transformation used by loadCenterCropCircle.
 */
package com.cybevia.android.lib_common.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.glide.transform.GlideCircleTransform;
import com.cybevia.android.lib_common.glide.transform.ParamBitmapTransform;
import com.cybevia.android.lib_common.glide.transform.RoundedCornersTransformation;
import com.cybevia.android.lib_common.utils.Logger;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.vise.utils.view.BitmapUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide 辅助服务
 */
public class GlideHelper {

    /**
     * Loads as a Bitmap, so an animated GIF shows only its first frame. The try/catch covers only
     * exceptions thrown while the request is built and started; a failed download is reported
     * later on Glide's callbacks and never reaches this catch.
     */
    public static void loadBitmap(final String url, final ImageView imageView) {
        try {
            GlideManager
                    .with(imageView.getContext())
                    .asBitmap()
                    .load(url)
                    .into(imageView);

        } catch (Exception e) {
            // Errors are printed and swallowed, so callers get no signal that the request never
            // started.
            e.printStackTrace();
        }
    }

    /**
     * Without asBitmap the request decodes to a Drawable, so an animated GIF URL plays in the
     * view.
     */
    public static void loadImage(final String url, final ImageView imageView) {
        try {
            GlideManager
                    .with(imageView.getContext())
                    .load(url)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadUrl(final String url, final ImageView imageView) {
        // Delegates unchanged to loadImage, so both names behave identically.
        loadImage(url, imageView);
    }

    public static void loadUrlWithContext(Context context, String url, ImageView imageView) {
        // Unlike loadImage, GlideManager.with receives the caller's context rather than
        // imageView.getContext().
        try {
            GlideManager
                    .with(context)
                    .load(url)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a drawable resource; an animated GIF resource plays.
     */
    public static void loadDrawable(final int sourceId, final ImageView imageView) {
        try {
            GlideManager
                    .with(imageView.getContext())
                    .load(sourceId)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The size is in pixels and used for both width and height.
     */
    public static void loadSizedImage(Context context, String url, int size, final ImageView imageView) {
        try {
            // override(size, size) fixes the requested target at size by size pixels instead of
            // waiting for the view to be measured.
            GlideManager
                    .with(context)
                    .load(url)
                    .override(size, size)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadImageWithError(Context context, String url, int radius, ImageView imageView) {
        // Delegates with the shared round_corner_image_error_bg drawable as the error image;
        // radius is in pixels, as RoundedCorners expects.
        loadRoundedCornersWithError(context, url, R.drawable.round_corner_image_error_bg, radius, imageView);
    }

    public static void loadCenterCropCircle(Context context, String url, int radius, ImageView imageView) {
        // CenterCrop runs first and crops to the target size, then RoundedBitmapTransform rounds
        // that cropped bitmap, so radius is in pixels of the final image; on a 300x300 target a
        // radius of 150 gives a full circle. There is no try/catch, so build-time exceptions reach
        // the caller.
        GlideManager
                .with(context)
                .asBitmap()
                .load(url)
                .transform(new CenterCrop(), new RoundedBitmapTransform(radius))
                .error(R.drawable.round_corner_image_error_bg)
                .into(imageView);
    }

    public static void loadCircleWithBorder(Context context, String url, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.transforms(new GlideCircleTransform(context, R.dimen.dp_6, context.getResources().getColor(R.color.color_ffb525)))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // GlideCircleTransform receives the dimen id R.dimen.dp_6 and the color resolved from
        // R.color.color_ffb525; round_corner_image_error_bg shows if the load fails.
        GlideManager.with(context).asBitmap().load(url).error(R.drawable.round_corner_image_error_bg)
                .transform(new GlideCircleTransform(context, R.dimen.dp_6, context.getResources().getColor(R.color.color_ffb525)))
                .into(imageView);
    }

    /**
     * 通过资源ID显示图片（本地）
     *
     * @param sourceId     资源ID
     * @param imageView    显示图片的view
     */
    public static void loadResource(final int sourceId, final ImageView imageView) {
        try {
            // DiskCacheStrategy.ALL stores both the source data and the decoded result on disk, so
            // a later identical request can skip decoding.
            GlideManager
                    .with(imageView.getContext())
                    .load(sourceId)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示本地文件
     *
     * @param file      File
     * @param imageView ImageView
     */
    public static void loadFile(File file, final ImageView imageView) {
        try {
            // Both caches are bypassed, so if the file at this path changes between calls, each
            // call reads the new contents instead of showing a stale cached image.
            GlideManager
                    .with(imageView.getContext())
                    .load(file)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载图片，同时注册监听器
     *
     * @param url         图片地址
     * @param imageView   ImageView
     * @param listener    Glide 图片监听器
     */
    public static void loadWithListener(final String url, final ImageView imageView, final RequestListener<Drawable> listener) {
        try {
            // addListener appends to any listeners already on the builder rather than replacing
            // them, and the listener's return values decide whether Glide still sets the resource
            // on the view.
            GlideManager
                    .with(imageView.getContext())
                    .load(url)
                    .addListener(listener)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 使用图片的原始尺寸
     */
    public static void loadResourceOriginal(int resource, ImageView view) {
        // Target.SIZE_ORIGINAL makes Glide decode at the resource's own pixel size instead of
        // downsampling to the view, which for large images can use much more memory. There is no
        // try/catch here.
        GlideManager
                .with(view.getContext())
                .load(resource)
                .override(Target.SIZE_ORIGINAL)
                .into(view);
    }

    public static void loadFileSizedWithListener(File file, final ImageView imageView, int width, int height, final RequestListener<Drawable> listener) {
        try {
            // Combines loadFile's uncached file load with a fixed width x height target, a
            // cross-fade from the previous drawable and an appended listener.
            GlideManager
                    .with(imageView.getContext())
                    .load(file)
                    .skipMemoryCache(true)
                    .override(width, height)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .addListener(listener)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadStringWithError(String path, int loadingImageId, final ImageView imageView) {
        // The same id serves as the placeholder while loading and as the error image on failure,
        // so the view shows it continuously until a successful image arrives.
        GlideManager.with(imageView.getContext())
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(loadingImageId)
                .placeholder(loadingImageId)
                .into(imageView);
    }

    public static void loadCircleCropWithError(Context context, String path, int loadingImageId, final ImageView imageView) {
        try {
            // The two branches differ only in that an empty path also sets DiskCacheStrategy.ALL;
            // both circle-crop the result and fall back to loadingImageId.
            if (StringUtils.isEmpty(path)) {
                GlideManager.with(context)
                        .load(path)
                        .error(loadingImageId)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new CircleCrop())
                        .into(imageView);
            } else {
                GlideManager.with(context)
                        .load(path)
                        .error(loadingImageId)
                        .transform(new CircleCrop())
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 显示本地文件
     */
    public static void loadFileNoCache(File file, final ImageView imageView) {
        // Same request as loadFile but without the try/catch, so exceptions thrown while starting
        // the request propagate to the caller.
        GlideManager
                .with(imageView.getContext())
                .load(file)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    public static void loadResourceSized(final int sourceId, int width, int height,
                                         final ImageView imageView) {
        try {
            // Width and height are pixels passed straight to override, so the view's measured size
            // is not consulted.
            GlideManager
                    .with(imageView.getContext())
                    .load(sourceId)
                    .override(width, height)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadStringSized(String path, int width, int height,
                                       final ImageView imageView) {
        try {
            GlideManager
                    .with(imageView.getContext())
                    .load(path)
                    .override(width, height)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadCircleDefaultHeader(Context context, String path,
                                               final ImageView imageView) {
        try {
            int loadingImageId = R.drawable.def_header80x80;
            // For an empty path the default header drawable itself is loaded through the same
            // bordered circle transform, so a missing avatar still appears circular. Otherwise the
            // path loads and the default drawable is only the error image. The border uses the
            // dimen id R.dimen.dp_1 and the resolved color_F1F1F1 color.
            if (StringUtils.isEmpty(path)) {
                GlideManager.with(context)
                        .load(loadingImageId)
                        .transform(new GlideCircleTransform(context, R.dimen.dp_1, context.getResources().getColor(R.color.color_F1F1F1)))
                        .into(imageView);
            } else {
                GlideManager.with(context)
                        .load(path)
                        .transform(new GlideCircleTransform(context, R.dimen.dp_1, context.getResources().getColor(R.color.color_F1F1F1)))
                        .error(loadingImageId)
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void loadStringSizedWithListener(String path, int width, int height,
                                                   final ImageView imageView, final RequestListener<Drawable> listener) {
        try {
            // listener(...) replaces rather than appends, unlike addListener in loadWithListener
            // and loadFileSizedWithListener.
            GlideManager
                    .with(imageView.getContext())
                    .load(path)
                    .override(width, height)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .listener(listener)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadResourceSizedWithListener(final int sourceId, int width, int height,
                                                     final ImageView imageView, final RequestListener<Drawable> listener) {
        // Same as loadResourceSized plus a replacing listener, but with no try/catch, so
        // build-time exceptions reach the caller.
        GlideManager
                .with(imageView.getContext())
                .load(sourceId)
                .override(width, height)
                .listener(listener)
                .into(imageView);
    }


    public static void loadRoundedCornersSized(Context context, String path, int width, int height, int radius,
                                               final ImageView imageView) {
        try {
            RoundedCorners roundedCorners = new RoundedCorners(radius);
            // apply only overwrites the options that requestOptions sets, so the earlier width x
            // height override survives. RoundedCorners then works on the bitmap sized for that
            // target, so radius is in pixels of it.
            RequestOptions requestOptions = new RequestOptions()
                    .transforms(roundedCorners)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            GlideManager
                    .with(context)
                    .load(path)
                    .override(width, height)
                    .apply(requestOptions)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Bitmap decodeSampledBitmap(String path) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile reads only the header, returns null and fills
        // outWidth/outHeight, so this pass allocates no pixel memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Logs the original dimensions from the bounds pass; both are -1 if the file could not be
        // decoded.
        Logger.log("图片", options.outWidth + "," + options.outHeight);
        // Calculate inSampleSize
        options.inSampleSize = BitmapUtil.calculateInSampleSize(options, 480,
                800);
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // The second pass decodes with the sample size computed against 480x800. If that size is
        // 4, for example, a 1920x3200 image decodes as 480x800, a quarter of each side. Returns
        // null if the file cannot be decoded, which compressImage treats as keeping the original
        // path.
        return BitmapFactory.decodeFile(path, options);

    }

    public static void loadBitmapDirect(Bitmap bitmap,
                                        final ImageView imageView) {
        GlideManager
                .with(imageView.getContext())
                .load(bitmap)
                .into(imageView);
    }

    public static void loadStringWithErrorDirect(String url,
                                                 int loadingImageId, final ImageView imageView) {
        // Like loadStringWithError but with no placeholder, so the view holds no image while the
        // request runs.
        GlideManager
                .with(imageView.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(loadingImageId)
                .into(imageView);
    }

    public static void loadRoundedCornersWithError(Context context, String url, int loadingImageId,
                                                   int radius, final ImageView imageView) {
        RoundedCorners roundedCorners = new RoundedCorners(radius);
        RequestOptions requestOptions = new RequestOptions()
                .transforms(roundedCorners)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // error(loadingImageId) is set before apply(requestOptions). Because apply replaces only
        // the options requestOptions sets, the error drawable is kept alongside the RoundedCorners
        // transform and full disk caching.
        GlideManager
                .with(context)
                .asBitmap()
                .load(url)
                .error(loadingImageId)
                .apply(requestOptions)
                .into(imageView);

    }

    public static void loadResourceRoundedCorners(Context context,
                                                  final int sourceId, int radius,
                                                  final ImageView imageView) {
        RoundedCorners roundedCorners = new RoundedCorners(radius);
        RequestOptions requestOptions = new RequestOptions()
                .transforms(roundedCorners)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Same rounded-corner options as loadRoundedCornersWithError, applied to a drawable
        // resource with the fixed round_corner_image_error_bg as error image.
        GlideManager
                .with(context)
                .asBitmap()
                .load(sourceId)
                .error(R.drawable.round_corner_image_error_bg)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void loadDefaultHeader(Context context, String path,
                                         final ImageView imageView) {
        // Delegates with def_header80x80 as the error drawable. Unlike loadCircleDefaultHeader, no
        // border is drawn and an empty path is still requested.
        GlideHelper.loadCircleCropWithError(context, path, R.drawable.def_header80x80, imageView);
    }

    /**
     * 加载图片，并处理错误
     *
     * @param context 上下文
     * @param url 图片链接
     * @param loadingImageId 错误图片
     * @param imageView ImageView
     */
    public static void loadCircleCropWithErrorDefault(Context context, String url, int loadingImageId, final ImageView imageView) {
        try {
            // As in loadCircleCropWithError, the branches differ only by DiskCacheStrategy.ALL on
            // an empty URL; ParamBitmapTransform receives the fixed arguments 90 and 1.
            if (StringUtils.isEmpty(url)) {
                GlideManager.with(context)
                        .load(url)
                        .error(loadingImageId)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new ParamBitmapTransform(90, 1))
                        .into(imageView);
            } else {
                GlideManager.with(context)
                        .load(url)
                        .error(loadingImageId)
                        .transform(new ParamBitmapTransform(90, 1))
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 四个角圆角矩形加载图片
     *
     * @param context 上下文
     * @param url 图片链接
     * @param imageView ImageView
     * @param topLeft 左上角
     * @param bottomLeft 左下角
     * @param topRight 右上角
     * @param bottomRight 右下角
     */
    public static void loadFourCornerImage(Context context, String url, ImageView imageView, int topLeft, int bottomLeft, int topRight, int bottomRight) {
        // Catches Throwable rather than Exception, so errors thrown while building the request are
        // printed and swallowed too.
        try {

            // Each transformation is built with its own radius and one CornerType, so every corner
            // can differ.
            RoundedCornersTransformation topLeftCorners = new RoundedCornersTransformation(topLeft, 0, RoundedCornersTransformation.CornerType.TOP_LEFT);
            RoundedCornersTransformation bottomLeftCorners = new RoundedCornersTransformation(bottomLeft, 0, RoundedCornersTransformation.CornerType.BOTTOM_LEFT);
            RoundedCornersTransformation topRightCorners = new RoundedCornersTransformation(topRight, 0, RoundedCornersTransformation.CornerType.TOP_RIGHT);
            RoundedCornersTransformation bottomRightCorners = new RoundedCornersTransformation(bottomRight, 0, RoundedCornersTransformation.CornerType.BOTTOM_RIGHT);

            // MultiTransformation applies its members in order: FitCenter first scales the image
            // to the target, then each corner transformation works on the previous output, so the
            // radii are pixels of the fitted bitmap.
            MultiTransformation<Bitmap> multi = new MultiTransformation<>(
                    new FitCenter(),
                    topLeftCorners,
                    bottomLeftCorners,
                    topRightCorners,
                    bottomRightCorners
            );

            // Goes through Glide.with directly, and bitmapTransform replaces the transformation
            // Glide would otherwise pick from the ImageView's scale type.
            Glide.with(context)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(multi))
                    .into(imageView);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void loadResourceCircle(Context context, int resource, ImageView imageView) {
        try {
            // CircleCrop center-crops to the target, then masks to a circle, leaving the area
            // outside it transparent.
            GlideManager.with(context)
                    .load(resource)
                    .transform(new CircleCrop())
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadCircleTransform(Context context, Integer model, ImageView imageView
            , int stroke_width, int stroke_color) {
        try {
            // model is loaded as a resource id, and stroke_width and stroke_color go to
            // GlideCircleTransform unchanged.
            GlideManager.with(context)
                    .load(model)
                    .transform(new GlideCircleTransform(context, stroke_width, stroke_color))
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadCircleWithDefaultBorder(Context context, Integer model, ImageView imageView) {
        try {
            // Same as loadCircleTransform with the dimen id R.dimen.dp_1 and the resolved
            // color_F1F1F1 color.
            GlideManager.with(context)
                    .load(model)
                    .transform(new GlideCircleTransform(context, R.dimen.dp_1, context.getResources().getColor(R.color.color_F1F1F1)))
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadCircleSizedDefault(Context context, String path
            , final ImageView imageView, int stroke_width, int stroke_color) {
        try {
            int loadingImageId = R.drawable.def_header80x80;
            // Same empty-path rule as loadCircleDefaultHeader, with a caller-supplied stroke width
            // and color.
            if (StringUtils.isEmpty(path)) {
                GlideManager.with(context)
                        .load(loadingImageId)
                        .transform(new GlideCircleTransform(context, stroke_width, stroke_color))
                        .into(imageView);
            } else {
                GlideManager.with(context)
                        .load(path)
                        .transform(new GlideCircleTransform(context, stroke_width, stroke_color))
                        .error(loadingImageId)
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 压缩图片
     *
     * @param path 图片路径
     * @return 压缩后的图片路径
     */
    public static String compressImage(String path) {
        // bmpPath names the same file as path, so the compressed JPEG overwrites the source file,
        // and the returned path points at that same file.
        String bmpPath = new File(path).getPath();
        Bitmap bitmap = decodeSampledBitmap(path);
        // A null decode, from an unreadable or non-image file, leaves the file untouched and
        // returns the input path.
        if (bitmap == null) {
            return path;
        }
        File file = new File(bmpPath);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Re-encodes the downsampled bitmap as JPEG at quality 80 whatever the source format,
            // so an image with transparency loses its alpha in the rewritten file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            // On any write failure the input path is returned unchanged.
            return path;
        }
        return file.getPath();
    }

    /**
     * 加载图片完成的回调
     */
    public interface GifCallback {
        /**
         * onLoaded is handed to GifLoadListener along with the view and loopCount; when it fires
         * is decided there.
         */
        void onLoaded();
    }

    /**
     * 加载Gif图
     *
     * @param context   上下文
     * @param model     图片来源
     * @param imageView ImageView
     * @param loopCount 播放次数
     * @param callback  GifCallback 播放完成回调
     */
    public static void loadGif(Context context, Object model, ImageView imageView, int loopCount, final GifCallback callback) {
        // Both memory and disk caching are off, so each call decodes the GIF afresh and the
        // listener sees a new drawable rather than one shared with earlier loads.
        GlideManager
                .with(context)
                .asGif()
                .load(model)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .listener(new GifLoadListener(imageView, callback, loopCount))
                .into(imageView);
    }

    /**
     * Plays a GIF resource in a loop; Glide decodes a GIF resource as an animated drawable.
     */
    public static void loadGif(int sourceId, ImageView imageView) {
        GlideManager
                .with(imageView.getContext())
                .load(sourceId)
                .into(imageView);
    }

    /**
     * Draws the source into a rounded rectangle of the same size and ignores outWidth and
     * outHeight, so sizing comes from whatever transformation runs before it (CenterCrop in
     * loadCenterCropCircle).
     */
    public static class RoundedBitmapTransform extends BitmapTransformation {


        /**
         * Corner radius in pixels, stored as a float; equals, hashCode and the disk cache key all
         * depend on it.
         */
        private final float radius;

        public RoundedBitmapTransform() {
            // The no-argument form uses a 4-pixel radius.
            this(4);
        }

        public RoundedBitmapTransform(int radius) {
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool bitmapPool, Bitmap source, int outWidth, int outHeight) {
            return roundBitmap(bitmapPool, source);
        }

        private Bitmap roundBitmap(BitmapPool bitmapPool, Bitmap bitmap) {
            if (bitmap == null) return null;
            // The output matches the source size, reusing a pooled bitmap when one is returned and
            // otherwise creating one. ARGB_8888 keeps an alpha channel, so the area outside the
            // rounded corners can stay transparent.
            Bitmap result = bitmapPool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // A CLAMP BitmapShader paints the source's own pixels inside the drawn shape, so a
            // single drawRoundRect both masks and copies; anti-aliasing smooths the curved edges.
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
            // rx and ry both equal radius, so every corner is a circular arc; radius 4 on a 100x60
            // bitmap trims 4-pixel arcs at each corner.
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        /**
         * The class name is the constant part of both the hash and the disk key, so keys differ
         * from other transformations with the same radius.
         */
        private static final String ID = RoundedBitmapTransform.class.getName();

        @Override
        public boolean equals(Object o) {
            // Equality by radius alone lets Glide reuse cached results across separate instances
            // with the same radius.
            return o instanceof RoundedBitmapTransform && ((RoundedBitmapTransform) o).radius == radius;
        }

        @Override
        public int hashCode() {
            // For radius 8, floatToIntBits gives 0x41000000, which is added to 31 times the name
            // hash; int overflow wraps silently.
            return ID.hashCode() * 31 + Float.floatToIntBits(radius);
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // The disk cache key is the UTF-8 class name followed by the 4 big-endian bytes of the
            // radius float, so a different radius yields a different cached file.
            messageDigest.update(ID.getBytes(Key.CHARSET));
            messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
        }
    }


}
