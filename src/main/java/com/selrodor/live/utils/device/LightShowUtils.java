/*
 * Drives the on-device side of a light show: drawing images into a Fresco view, running view
 * animations, showing an alert dialog, vibrating, playing a track in step with a start time, and
 * choosing and applying colors. Images and tracks are first looked up by name as app resources
 * through ResourceUtils. If that fails, an image is loaded as a URI and a track is read from the
 * local file named by getLocalFilePath. preparePlayer raises the music stream volume through a
 * VolumeController and restores it when the track completes or fails. showLightShow hands off to
 * applyLightShow, which either plays a fade at once or passes colors to the view's ColorTag so
 * that LightShowRenderer plays fades or flashes as colors arrive.
 */
package com.selrodor.live.utils.device;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.appcompat.app.AlertDialog;

import com.selrodor.live.model.lightshow.LightShow;
import com.selrodor.live.utils.IoUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.util.Random;

import com.facebook.drawee.drawable.ScalingUtils;

public class LightShowUtils {

    @MainThread
    public static void showImage(
            @NonNull final SimpleDraweeView view, @NonNull String path, @Nullable Animation
            animation, boolean isVisible
    ) {
        // A nonzero id means the path names a bundled resource, which is set directly without
        // running the animation; otherwise the path is loaded as a URI and animated once it has
        // loaded.
        int resource = ResourceUtils.getResourceId(view.getContext(), path);
        if (resource != 0) {
            view.setImageResource(resource);
        } else {
            loadImage(view, path, animation, isVisible);
        }
    }

    @NonNull
    public static String getLocalFilePath(Context context, @NonNull String url) {
        // Keeps only the ASCII letters, lowercased, as the file name, e.g. "Track_01.MP3" becomes
        // "trackmp"; names that differ only in digits or punctuation map to the same file.
        String fileName = url.replaceAll("[^a-zA-Z]", "").toLowerCase();
        return context.getFilesDir() + "/" + fileName;
    }

    @MainThread
    private static void loadImage(@NonNull final SimpleDraweeView view, @NonNull String uri, @Nullable final Animation animation, final boolean isVisible) {
        // The animation starts only after the final image is set, so a failed load leaves the view
        // unanimated.
        com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo> listener = new com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable com.facebook.imagepipeline.image.ImageInfo imageInfo, @Nullable Animatable animatable) {
                animateView(view, animation, isVisible);
            }
        };

        try {
            Uri imageUri = Uri.parse(uri);
            com.facebook.drawee.generic.GenericDraweeHierarchyBuilder builder = new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(view.getContext().getResources());
            builder.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = builder.build();
            ImageRequestBuilder imageRequest = ImageRequestBuilder.newBuilderWithSource(imageUri);
            // Decodes at most 1920 by 1920 pixels, which bounds the bitmap memory.
            imageRequest.setResizeOptions(new ResizeOptions(1920, 1920));
            com.facebook.drawee.controller.AbstractDraweeControllerBuilder controllerBuilder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();
            controllerBuilder.setImageRequest(imageRequest.build());
            // Passing the old controller lets Fresco reuse it rather than building a new one from
            // scratch.
            controllerBuilder.setOldController(view.getController());
            controllerBuilder.setAutoPlayAnimations(true);
            controllerBuilder.setControllerListener(listener);
            com.facebook.drawee.controller.AbstractDraweeController controller = ((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) controllerBuilder).build();
            view.setHierarchy(hierarchy);
            view.setController(controller);
        } catch (Exception e) {
            Log.e("LightShowUtils", "Fail to animate image: " + uri, e);
        }

    }

    @MainThread
    public static void animateView(@NonNull View view, @Nullable Animation animation, final boolean isVisible) {
        // With no animation, the view's visibility is left as it is.
        if (animation == null) {
            return;
        }

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                //no-op
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Visibility is applied only at the end, so the change does not cut the animation
                // short; INVISIBLE keeps the view's layout space.
                view.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                //no-op
            }
        });

        view.startAnimation(animation);
    }

    @MainThread
    @Nullable
    public static AlertDialog showAlertDialog(@NonNull Context context, @NonNull final Uri uri, @NonNull LightShow lightShow) {
        String alertTitle = lightShow.getAlertTitle();
        String alertBody = lightShow.getAlertBody();
        String buttonTitle = lightShow.getAlertButtonTitle();
        // Returns null without showing anything when any of the three texts or the uri is missing;
        // the button opens the uri with ACTION_VIEW.
        if (alertTitle != null && alertBody != null && buttonTitle != null && uri != null) {
            AlertDialog dialog = new AlertDialog.Builder(context).setTitle(alertTitle).setMessage(alertBody)
                    .setPositiveButton(buttonTitle, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(intent);
                        }
                    }).show();
            return dialog;
        } else {
            return null;
        }
    }

    public static void vibrate(Context context) {
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (v == null || !v.hasVibrator()) {
            return;
        }

        // API 26 and up use a 500 ms one-shot effect with -1, the platform's default amplitude;
        // older versions use the plain duration call.
        if (Build.VERSION.SDK_INT >= 26) {
            v.vibrate(VibrationEffect
                    .createOneShot(500, -1));
        } else {
            v.vibrate(500);
        }
    }

    private static void seekAndStart(@NonNull MediaPlayer mediaPlayer, long startedAt) {
        // Seeks to the time elapsed since startedAt so playback joins in step; e.g. a start 1500
        // ms ago seeks to 1500 ms, and on API 26 and up SEEK_CLOSEST_SYNC lands on the nearest
        // sync frame.
        int startedAgoMsec = (int) (System.currentTimeMillis() - startedAt);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mediaPlayer.seekTo(startedAgoMsec, MediaPlayer.SEEK_CLOSEST_SYNC);
        } else {
            mediaPlayer.seekTo(startedAgoMsec);
        }

        mediaPlayer.start();
    }

    @Nullable
    public static MediaPlayer preparePlayer(@NonNull Context context, @NonNull String name, float volume, final long startedAt) {
        final MediaPlayer mediaPlayer;

        // A resource named by the track wins over a downloaded file; an empty name with no
        // matching resource yields null.
        int resource = ResourceUtils.getResourceId(context, name);
        float level = clampVolume(volume);

        if (resource != 0) {
            mediaPlayer = createPlayerFromResource(context, resource, startedAt);
        } else if (!TextUtils.isEmpty(name)) {
            mediaPlayer = createPlayerFromFile(context, name, startedAt);
        } else {
            Log.w("LightShowUtils", "Play MP3 skipped: " + name);
            return null;
        }

        if (mediaPlayer != null) {
            // The volume is raised at once, possibly before playback starts, and either listener
            // below restores it.
            final VolumeController volumeController = new VolumeController(context);
            volumeController.setVolume(level);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    volumeController.restoreVolume();
                    // The player releases itself at the end of playback, so callers must not touch
                    // it after completion.
                    mediaPlayer.release();
                }
            });

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Log.w("LightShowUtils", "Fail to play track: " + name + " Error code=" + what + " Extra=" + extra);
                    volumeController.restoreVolume();
                    // Returning false makes MediaPlayer call the completion listener next, which
                    // restores the volume again and releases the player.
                    return false;
                }
            });
        }

        return mediaPlayer;
    }

    @Nullable
    private static MediaPlayer createPlayerFromFile(@NonNull Context context, @NonNull String trackUrl, final long startedAt) {
        FileInputStream stream = null;
        try {
            File localAudio = new File(getLocalFilePath(context, trackUrl));
            // The file must already be downloaded; when it is missing, no player is created and
            // null is returned.
            if (!localAudio.exists()) {
                Log.w("LightShowUtils", "Fail to play track: " + trackUrl + " File is not ready");
                return null;
            }

            final MediaPlayer mediaPlayer = new MediaPlayer();
            stream = new FileInputStream(localAudio.getPath());
            mediaPlayer.setDataSource(stream.getFD());
            mediaPlayer.setVolume(1, 1);
            // Playback starts in onPrepared after the asynchronous prepare, so the seek position
            // also covers the time spent preparing.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    seekAndStart(mediaPlayer, startedAt);
                }
            });

            mediaPlayer.prepareAsync();

            return mediaPlayer;
        } catch (Exception e) {
            Log.w("LightShowUtils", "Fail to load media player: " + trackUrl, e);
            return null;
        } finally {
            // The stream is closed on every path, including the early return and the failure path.
            IoUtils.closeQuietly(stream);
        }
    }

    @Nullable
    private static MediaPlayer createPlayerFromResource(@NonNull Context context, @RawRes int trackRes, final long startedAt) {
        try {
            // create() returns null on failure, so the setVolume call then throws and the catch
            // below turns that into a null result.
            final MediaPlayer mediaPlayer = MediaPlayer.create(context, trackRes);
            mediaPlayer.setVolume(1, 1);
            // create() hands back an already prepared player
            seekAndStart(mediaPlayer, startedAt);

            // Playback is already running at this point, before preparePlayer attaches its
            // listeners.
            return mediaPlayer;
        } catch (Exception e) {
            Log.w("LightShowUtils", "Fail to load media player: " + trackRes, e);
            return null;
        }
    }

    @FloatRange(from = 0.0f, to = 1.0f)
    private static float clampVolume(float from) {
        // Out-of-range levels, including 0, fall back to 0.8: 1.5 and 0 both give 0.8, while 0.5
        // stays 0.5.
        return from > 0 && from <= 1 ? from : 0.8F;
    }

    /**
     * Picks colors[1] with probability threshold[1], colors[2] with probability threshold[2], and
     * otherwise colors[0]; threshold[0] is never read, and both arrays need at least three
     * entries.
     */
    public static int chooseWeightedColor(@NonNull int[] colors, @NonNull float[] threshold) {
        float proposed = new Random(System.currentTimeMillis()).nextFloat();

        float hardThreshold = threshold[1];
        float softThreshold = threshold[2];
        int startColor = colors[0];
        // With both thresholds at zero, the start color is returned whatever was drawn.
        if (hardThreshold == 0.0f && softThreshold == 0.0f) {
            return startColor;
        }

        int hardColor = colors[1];
        int softColor = colors[2];
        // When the hard threshold is zero or softColor is 0, the soft band is ignored and only the
        // hard color can win; with a hard threshold of zero the start color always results.
        if (hardThreshold == 0.0f || softColor == 0) {
            if (hardThreshold != 0.0f && proposed < hardThreshold) {
                return hardColor;
            }
        } else if (proposed < hardThreshold + softThreshold) {
            if (proposed < hardThreshold) {
                return hardColor;
            } else {
                return softColor;
            }
        }

        return startColor;
    }

    @MainThread
    private static void applyLightShow(@NonNull View view, @ColorInt int baseColor, @NonNull LightShowRenderer.LightShowConfig config, boolean needListener) {
        // A solid background color replaces the passed color as the starting color.
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            baseColor = ((ColorDrawable) background).getColor();
        }

        // The tag must be a ColorTag or null; any other tag makes this cast throw.
        final LightShowRenderer.ColorTag tag = (LightShowRenderer.ColorTag) view.getTag();
        boolean hasColorRestriction = tag != null && tag.isActive();
        if (hasColorRestriction) {
            Integer overrideColor = config.overrideColor;
            if (overrideColor != null) {
                baseColor = overrideColor;
            }
            final int startColor = baseColor;
            // Each color later delivered to the tag replays an animation: a fade when it equals
            // the start color, otherwise a flash from the start color.
            tag.setListener(new LightShowRenderer.ColorTag.ColorListener() {
                @Override
                public void onColor(@ColorInt int color) {
                    (startColor == color ? LightShowRenderer.createFade(view, config, startColor) : LightShowRenderer.createFlash(view, config, startColor)).play(view);
                }
            });
            Log.d("LightShowUtils", "stopAt: " + formatColor(baseColor));
            // With needListener set, the tag gets both the start color and the config's secondary
            // color; otherwise it gets only the start color.
            tag.setColors(needListener ? new int[]{baseColor, config.secondaryColor} : new int[]{baseColor});
        } else {
            // Without an active tag, the fade from the base color plays at once.
            LightShowRenderer.createFade(view, config, baseColor).play(view);
        }
    }

    private static String formatColor(@ColorInt int color) {
        // Drops the alpha byte, e.g. 0x80FF0000 prints as "#FF0000".
        return String.format("#%06X", 0xFFFFFF & color);
    }

    @MainThread
    public static void showLightShow(@NonNull View view, @NonNull LightShowRenderer.LightShowConfig config, @ColorInt int color, boolean needListener) {
        applyLightShow(view, color, config, needListener);
    }

    /**
     * Saves the music stream volume while one player runs and puts it back afterwards;
     * preparePlayer creates one instance per player.
     */
    private static class VolumeController {

        @NonNull
        private final Context context;
        /**
         * -1 marks that nothing has been saved, so there is nothing to restore.
         */
        private int savedVolume = -1;

        VolumeController(@NonNull Context context) {
            // Keeps the application context because the player listeners capture this controller,
            // which would otherwise hold on to the caller's context.
            this.context = context.getApplicationContext();
        }

        void setVolume(@FloatRange(from = 0.0f, to = 1.0f) float level) {
            savedVolume = AudioVolume.setStreamVolume(context, AudioManager.STREAM_MUSIC, level);
        }

        void restoreVolume() {
            // Restores only when setVolume stored something other than -1; repeated calls set the
            // same index again.
            if (savedVolume != -1) {
                AudioVolume.setStreamVolumeIndex(context, AudioManager.STREAM_MUSIC, savedVolume);
            }
        }
    }
}
