/*
 * Sets up an AndEngine game activity: it fits a portrait camera to the display, loads the listed
 * textures, font and sounds into public fields, and builds one _Scene whose per-frame update goes
 * to _Scene.context. In AndEngine's game activity lifecycle, engine options come first, then
 * resources, then the scene, so the static camera, activity and scene references and the assets
 * are filled in that order. Pausing and resuming set the scene's paus flag, switch update ignoring
 * and pass the call on to the banner ad. The banner is built only through setAdMobVisible, and
 * every ad view call is posted to the UI thread.
 */
package com.branolia.shunfight;

import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.branolia.shunfight.google.service.GBaseGameActivity;

import java.io.IOException;

import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.FPSCounter;
import org.andengine.opengl.font.BitmapFont;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.util.debug.Debug;

public class MainActivity extends GBaseGameActivity {
    /**
     * Display size in pixels, read in onCreateEngineOptions; on a landscape display the width is
     * replaced by the height.
     */
    float       real_screenW=0;
    float       real_screenH=0;
    int         fj=0;
    /**
     * Starts at 720 but is recomputed from CAMERA_HEIGHT and the display aspect before the camera
     * is made, so only the height stays fixed.
     */
    static int  CAMERA_WIDTH = 720;
    static int  CAMERA_HEIGHT = 1152;
    float rat=0;

    /**
     * Static handles set during creation, so other classes can reach the camera, the activity and
     * the scene without being passed a reference.
     */
    static Camera _camera;
    static MainActivity context;
    static _Scene scene;

    public static final String AdMobPubId = "ca-app-pub-0000000000000000/0000000000";

    boolean sound=true;

    /**
     * Opened in onCreateScene, so both are null until the scene has been created.
     */
    public SharedPreferences settings;
    public SharedPreferences.Editor prefEditor;

    /**
     * Stays null until createAdView runs; every ad helper below checks for null before touching
     * it.
     */
    public AdView adView = null;
    AdRequest adRequest =null;


    public BitmapTextureAtlas BitmapTextureAtlas1;
    public TiledTextureRegion Cb1_FaceTextureRegion;
    public ITextureRegion Fn1_bt1_FaceTextureRegion;
    public ITextureRegion Fn1_r_FaceTextureRegion;
    public ITextureRegion Fn1_hsg_FaceTextureRegion;
    public ITextureRegion Fn1_fgh_FaceTextureRegion;
    public ITextureRegion Fn1_msg1_FaceTextureRegion;

    public ITextureRegion Fn1_fghg_FaceTextureRegion;
    public TiledTextureRegion Fn1_l1_FaceTextureRegion;
    public ITextureRegion Fn1_fghgr_FaceTextureRegion;
    public ITextureRegion Fn1_fghgrr_FaceTextureRegion;
    public ITextureRegion Fn1_fghgrrv_FaceTextureRegion;

    public ITextureRegion Menu1_PB_FaceTextureRegion;
    public ITextureRegion Menu1_Prel_FaceTextureRegion;
    public ITextureRegion Menu1_SoundO_FaceTextureRegion;
    public ITextureRegion Menu1_SoundOf_FaceTextureRegion;
    public ITextureRegion Menu1_RateB_FaceTextureRegion;
    public ITextureRegion Menu1_ShareB_FaceTextureRegion;
    public ITextureRegion Menu1_Cp1_FaceTextureRegion;
    public ITextureRegion Menu1_fgg_FaceTextureRegion;
    public ITextureRegion Menu1_pb1_FaceTextureRegion;



    public ITextureRegion Pd1_FaceTextureRegion;

    public org.andengine.audio.sound.Sound sound1;
    public org.andengine.audio.sound.Sound sound2;
    public org.andengine.audio.sound.Sound sound3;
    public org.andengine.audio.sound.Sound sound4;


    public FPSCounter fpsCounter;



    public BitmapFont BitmapFont;
    /**
     * Buildable atlas that packs most regions automatically; regions added to it cannot be drawn
     * until build and load succeed.
     */
    public BuildableBitmapTextureAtlas BitmapTextureAtlas;


    public TiledTextureRegion J_FaceTextureRegion;

    @Override public EngineOptions onCreateEngineOptions()  {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        real_screenW=displayMetrics.widthPixels;
        real_screenH=displayMetrics.heightPixels;


        // Height over width, e.g. 1920/1080 ≈ 1.78 for a portrait phone.
        rat=real_screenH/real_screenW;
        // landscape screens are treated as square
        if (rat<1){
            rat=1;
            real_screenW=real_screenH/rat;
        }
        // Keeps the camera's aspect equal to the display's: 1080x1920 gives (int)(1152*1080/1920)
        // = 648, while a 1920x1080 landscape display, squared above, gives 1152.
        CAMERA_WIDTH=(int)(CAMERA_HEIGHT*real_screenW/real_screenH);
        _camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        // The ratio policy scales the view to real_screenW:real_screenH, so on a landscape display
        // the game is drawn in a square area.
        final EngineOptions localEngineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(real_screenW, real_screenH), _camera);
        localEngineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
        // Set here, in the first engine callback, so later callbacks and other classes can use the
        // static reference.
        context = this;
        return localEngineOptions;
    }

    @Override protected void onCreateResources() {
        getResources().getConfiguration().locale.getLanguage();
        // Asset paths below are taken relative to gfx/ in the assets folder.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        BitmapTextureAtlas=new BuildableBitmapTextureAtlas(getTextureManager(), 2048, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // A tiled region splits the image into frames by columns and rows, here 4 columns and 1
        // row.
        J_FaceTextureRegion= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.BitmapTextureAtlas, this, "b10_111111111111111.png", 4, 1);

        // A plain atlas, not the buildable one, so the region must be placed by hand at 0,0; the
        // repeating option lets its texture tile across a larger sprite.
        BitmapTextureAtlas1=new BitmapTextureAtlas(getTextureManager(), 20, 40, TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
        Pd1_FaceTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.BitmapTextureAtlas1, this, "pdln1_9_720.png",0, 0);


        Cb1_FaceTextureRegion= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.BitmapTextureAtlas, this, "b10_11111111111111111111.png",6,1);
        Fn1_bt1_FaceTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.BitmapTextureAtlas, this, "pn1_9_94840_720.png");

        Fn1_r_FaceTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.BitmapTextureAtlas, this, "fghgfhfghfghfghfghfghfghfghfghgfh.png");
        Fn1_hsg_FaceTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.BitmapTextureAtlas, this, "fgytujgyjghytjyuyhfghfgh.png");
        Fn1_msg1_FaceTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.BitmapTextureAtlas, this, "fghfghfghfghghgfhfghfgh.png");
        Fn1_fgh_FaceTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.BitmapTextureAtlas, this, "fghrtyhgytrhnyuyhjyuhjytuhguy.png");

        Fn1_fghg_FaceTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.BitmapTextureAtlas, this, "fghrtygfhrtyhgytyhtryhgytghgfhfghg.png");

        Fn1_l1_FaceTextureRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.BitmapTextureAtlas, this, "fghrtytytryhgyuhgyuhuyufghfghg1.png",2,1);

        Fn1_fghgr_FaceTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.BitmapTextureAtlas, this, "fghfghfghfghfghfghfghfgfdgdfgdfg.png");
        Fn1_fghgrr_FaceTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.BitmapTextureAtlas, this, "fghfghfghfghfghgfhfghgfhfghfghfghf.png");
        Fn1_fghgrrv_FaceTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.BitmapTextureAtlas, this, "fghfghfghfghfghfghfghfghfghfghfghfghgfhgfhfghfghfghgfgh.png");

        Menu1_PB_FaceTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.BitmapTextureAtlas, this, "menu9_5_21_720.png");
        Menu1_RateB_FaceTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.BitmapTextureAtlas, this, "rate16_10_720.png");
        Menu1_SoundO_FaceTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.BitmapTextureAtlas, this, "sounon1_1.png");
        Menu1_SoundOf_FaceTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.BitmapTextureAtlas, this, "sounof1_1.png");
        Menu1_Prel_FaceTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.BitmapTextureAtlas, this, "prel111111_720.png");
        Menu1_Cp1_FaceTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.BitmapTextureAtlas, this, "cp1_720.png");
        Menu1_ShareB_FaceTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.BitmapTextureAtlas, this, "share4_7_720.png");
        Menu1_fgg_FaceTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.BitmapTextureAtlas, this, "fghfghfghfghfghfghfghfgh.png");

        Menu1_pb1_FaceTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.BitmapTextureAtlas, this, "fghtyhgfrtyhgfhtryhghtrhgftryhghy.png");




        try
        {

            // Packs every region added to the buildable atlas with 2-pixel border, spacing and
            // padding; if they don't fit in 2048x2048 the builder throws.
            this.BitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(2, 2, 2));
            // Both loads share the try, so a build failure is logged and neither atlas is loaded,
            // including BitmapTextureAtlas1, which needed no build.
            this.BitmapTextureAtlas.load();
            this.BitmapTextureAtlas1.load();
        }
        catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
        {
            Debug.e(e);
        }


        BitmapFont= new BitmapFont(this.getTextureManager(), this.getAssets(), "font/font.fnt");
        // The font's texture must be loaded before text using it can be drawn.
        BitmapFont.load();

        // Sound file names below are taken relative to mfx/ in the assets folder.
        SoundFactory.setAssetBasePath("mfx/");


        try {
            // Loaded in order inside one try: if one file fails, it and every sound after it stay
            // null.
            this.sound1 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "s1.mp3");
            this.sound2 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "lr.ogg");
            this.sound3 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx1.mp3");
            this.sound4 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx0.ogg");

        } catch (IOException e) {
            Debug.e(e);
        }
    }



    @Override protected Scene onCreateScene()	{

        // Mode 0 is the private mode, so the file is readable only by this app.
        settings = getSharedPreferences("Settings", 0);
        prefEditor = settings.edit();

        // The sound setting defaults to on when nothing has been saved yet.
        sound=settings.getBoolean("sound", true);
        scene = new _Scene();
        // The handler runs once per engine frame, passing the seconds elapsed since the previous
        // frame.
        scene.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void reset() {
            }

            @Override
            public void onUpdate(float pSecondsElapsed) {
                // Goes through the static _Scene.context rather than the local scene variable, so
                // that reference must be set before the first frame.
                _Scene.context.update(pSecondsElapsed);
            }
        });
        return scene;

    }
    @Override
    public void onResumeGame() {
        super.onResumeGame();
        // Clearing the flag and update ignoring lets the scene's own updates run again; both
        // assume _Scene.context is already set.
        _Scene.context.paus = false;
        _Scene.context.setIgnoreUpdate(false);
        resumeAdView();
    }
    @Override
    public void onPauseGame() {
        super.onPauseGame();
        // Sets the flag and stops scene updates while the game is paused, then pauses the banner.
        _Scene.context.paus = true;
        _Scene.context.setIgnoreUpdate(true);
        pauseAdView();
    }
    @Override
    protected void onDestroy() {
        // The ad view is destroyed after the base activity has run its own teardown.
        super.onDestroy();
        destroyAdView();
        System.exit(0);
    }
    @Override
    protected void onSetContentView() {
        super.onSetContentView();
    }
    /**
     * Builds the banner once: later calls do nothing while adView is non-null.
     */
    private void createAdView() {
        if (adView == null) {
            // A new render surface is made here because the content view is replaced by a frame
            // that must hold both the game surface and the banner.
            mRenderSurfaceView = new RenderSurfaceView(this);
            mRenderSurfaceView.setRenderer(mEngine, this);

            // The base activity's surface layout parameters are cast to margin parameters and
            // copied so the surface keeps its sizing inside the frame.
            final android.widget.FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) createSurfaceViewLayoutParams());

            adView = new AdView(this);
            adView.setAdUnitId(AdMobPubId);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setVisibility(View.VISIBLE);

            adRequest = new AdRequest.Builder().build();
            // The request is sent at once, before the view is attached; the listener below runs
            // when a banner arrives.
            adView.loadAd(adRequest);

            // Wrapped size with bottom-left gravity places the banner over the bottom left corner
            // of the game surface.
            android.widget.FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT);
            FrameLayout frameLayout = new FrameLayout(this);
            FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

            // The surface is added first and the banner second, so the banner is drawn on top.
            frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
            frameLayout.addView(adView, adViewLayoutParams);

            this.setContentView(frameLayout, frameLayoutLayoutParams);
            adView.setAdListener(new AdListener() {
                @Override public void onAdLoaded() {
                    // A loaded banner is left visible only while Menu1.isShow is true; otherwise
                    // it is hidden until visibleAdView is called.
                    if( Menu1.isShow) {
                        adView.setVisibility(View.GONE);
                        adView.setVisibility(View.VISIBLE);
                    }
                    else adView.setVisibility(View.GONE);
                }
            });


        }
    }


    private void destroyAdView() {
        if (adView != null) {
            // adView is nulled inside the posted task, so code running before the task still sees
            // a non-null view.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adView.destroy();
                    adView = null;
                }
            });
        }
    }

    /**
     * Hides the banner without destroying it; any thread may call this, since the change is posted
     * to the UI thread.
     */
    public void hideAdView(){
        if (adView != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adView.setVisibility(View.GONE);
                }
            });
        }
    }
    /**
     * Shows the banner again; does nothing if createAdView has not run yet or destroyAdView has
     * already cleared it.
     */
    public void visibleAdView(){
        if (adView != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    private void resumeAdView() {
        if (adView != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adView.resume();
                }
            });
        }
    }
    /**
     * The public way to create the banner; creation is posted to the UI thread because it builds
     * views and replaces the content view.
     */
    public void setAdMobVisible(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                createAdView();
            }
        });
    }
    /**
     * The pause is posted to the UI thread; resumeAdView undoes it when the game resumes.
     */
    private void pauseAdView() {
        if (adView != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    adView.pause();
                }
            });
        }
    }

}
