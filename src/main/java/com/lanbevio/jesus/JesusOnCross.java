/*
 * Runs an animated Android live wallpaper: the service hands out one Engine, which decodes its
 * bitmaps once and redraws the scene through a Handler loop while the wallpaper is visible. Each
 * frame, drawFrame calls updateScene, then drawScene, then the words helper, all on one locked
 * canvas. updateScene advances the shared engine fields: cloud and drop positions, star and angel
 * fades, and the sun, moon and night-overlay settings chosen by the current hour. drawScene only
 * reads those fields and paints the layers back to front. Preferences are re-read on every frame,
 * so a changed setting shows up on the next frame.
 */
package com.lanbevio.jesus;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.text.format.Time;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.Calendar;

/**
 * Each call to onCreateEngine builds a fresh Engine, and every position, fade and bitmap lives in
 * that engine's own fields.
 */
public class JesusOnCross extends WallpaperService {

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public WallpaperService.Engine onCreateEngine() {
		return new Engine();
	}

	/**
	 * updateScene writes these fields and drawScene reads them; drawFrame always calls them in
	 * that order, so each drawn frame uses values from the same step.
	 */
	class Engine extends WallpaperService.Engine implements
			SharedPreferences.OnSharedPreferenceChangeListener {

		/**
		 * A single Runnable instance lets removeCallbacks in drawFrame and in the lifecycle
		 * methods cancel exactly the frame that was posted earlier.
		 */
		private final Runnable mDrawFrame = new Runnable() {
			@Override
			public void run() {
				drawFrame();
			}
		};
		/**
		 * Gates rescheduling: drawFrame posts the next frame only while this is true, so setting
		 * it false ends the loop after the current frame.
		 */
		private boolean mVisible;
		/**
		 * Created with no Looper argument, so it binds to the thread that constructs the engine,
		 * and every frame runs on that thread.
		 */
		private final Handler mHandler = new Handler();
		/**
		 * The hour is captured once at construction; the day/night switch in updateScene reads a
		 * fresh hour on every frame instead.
		 */
		Calendar cal2 = Calendar.getInstance();
		int hour = cal2.get(Calendar.HOUR_OF_DAY);
		String hourText = "", dropFormat;
		/**
		 * Vertical pixel position of the drop bitmap; it starts at 500 and updateScene moves it
		 * down by dropspeed each frame.
		 */
		private float iddrop = 500;
		/**
		 * idangel is the angel's alpha, stepped by one per frame between 0 and 250; the iddaycld
		 * fields are cloud x positions shared by the day and night cloud sets.
		 */
		private int idangel = 40, iddaycld1 = 0, iddaycld2 = 0, iddaycld3 = 0;
		/**
		 * star gates drawing of every star; each starN flag is true while star N fades out and
		 * false while it fades in; indexupdate is the direction of the angel frame sequence.
		 */
		boolean star = true, indexupdate, star1, star2, star3, star4, star5,
				star6, star7, star8, star9, star10, star11, star12, star13,
				star14, star15;
		/**
		 * Horizontal pixel position of the drop; it changes only when the drop wraps back up and
		 * the new random x passes the check in updateScene.
		 */
		private float move = 300;
		/**
		 * All three clouds start at height 0 and x 0, and get a random height only after their
		 * first wrap past the right edge.
		 */
		float clouddayheight1 = 0, clouddayheight2 = 0, clouddayheight3 = 0;
		private Matrix matrix = new Matrix();
		private Matrix matrixcross = new Matrix();

		Biblewords bible = new Biblewords();
		/**
		 * Field initializers run top to bottom, so this must stay above the booleans that read it;
		 * placed below them, prefs would still be null when they run.
		 */
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());

		/**
		 * These give the first values only; updateScene and drawScene re-read angelon, sun and
		 * moon on every frame.
		 */
		boolean angel = prefs.getBoolean("angelon", true);
		boolean fogp = prefs.getBoolean("fogon", false);
		boolean moon = prefs.getBoolean("moon", true);
		boolean sun = prefs.getBoolean("sun", true);
		float sunh, sunl, cloudrandom1, cloudrandom2, 
				cloudrandom3, droprandom,testdroprandom;
		float screenchange = 0, testdroprandom1;

		private final Bitmap Piccross;
		private final Bitmap Piccloudday;
		private final Bitmap Piccloudnt;
		private final Bitmap Picsnt;
		private final Bitmap Pics;
		private Bitmap Picangel;
		private final Bitmap Picsmoon;
		private final Bitmap Picssun;
		// Paint for all
		private Paint Paintstar1 = new Paint();
		/**
		 * Each staeNid is star N's alpha and moves by 5 per frame; every start value except star
		 * 15's is a multiple of 5, so it lands exactly on 0 and 250, which the equality checks in
		 * updateScene need. starlN and starhN are star N's x and y, and angell and angelh are the
		 * angel's.
		 */
		int stae1id = 5, angell, angelh, starl1, starh1, starh2, starl2, starh3, starl3, starh4, starl4, starh5, starl5, starh6, starl6, starh7, starl7, starh8, starl8, starh9, starl9, starh10, starl10, starh11, starl11, starh12, starl12, starh13, starl13, starh14, starl14, starh15, starl15;
		private final Bitmap PicsStars;
		private final Bitmap Picsdrop;
		private Paint Paintstar2 = new Paint();
		int stae2id = 15;
		private Paint Paintstar3 = new Paint();
		int stae3id = 20;
		private Paint Paintstar4 = new Paint();
		int stae4id = 35;
		private Paint Paintstar5 = new Paint();
		int stae5id = 40;
		private Paint Paintstar6 = new Paint();
		int stae6id = 55;
		private Paint Paintstar7 = new Paint();
		int stae7id = 70;
		private Paint Paintstar8 = new Paint();
		int stae8id = 80;
		private Paint Paintstar9 = new Paint();
		int stae9id = 40;
		private Paint Paintstar10 = new Paint();
		int stae10id = 100;
		private Paint Paintstar11 = new Paint();
		int stae11id = 10;
		private Paint Paintstar12 = new Paint();
		int stae12id = 40;
		private Paint Paintstar13 = new Paint();
		int stae13id = 70;
		private Paint Paintstar14 = new Paint();
		int stae14id = 50;
		private Paint Paintstar15 = new Paint();
		int stae15id = 50;

		/**
		 * Slot 0 is never filled; drawScene only indexes slots 1 to 7.
		 */
		int[] angelIds = new int[8];
		/**
		 * The step in drawScene runs before the decode, so the first frame decoded is 2 while the
		 * constructor's angel1 is replaced.
		 */
		int angelFrame = 1;
		/**
		 * Paint draws the day background, sun, moon and cross at default alpha; Paintnt's alpha is
		 * set per hour so the night background fades in over the day one.
		 */
		private final Paint Paint = new Paint();
		private final Paint Paintnt = new Paint();
		private final Paint Paintwords = new Paint();
		private final Paint Paintclddy = new Paint();
		private final Paint Paintcldnt = new Paint();
		private final Paint Paintdrop = new Paint();
		private Paint Paintangel = new Paint();
		boolean up = false, up2 = false, clddy = false, cldnt = false, je = false;

		float moonh, moonl;
		String speedc, speed1, unusedText, unusedTextB, unusedTextC;
		int dropspeed, cloudspeed, unusedSize;
		long count;

		Engine() {
			Runtime.getRuntime().gc();
			try {
				final Resources res = getResources();

				// Ten bitmaps are decoded once and kept for the engine's lifetime; only Picangel
				// is replaced later, by a new decode on every frame in drawScene.
				Piccross = BitmapFactory.decodeResource(res, R.drawable.cross1);

				Piccloudday = BitmapFactory.decodeResource(res,
						R.drawable.cloudday);

				Piccloudnt = BitmapFactory.decodeResource(res,
						R.drawable.cloudnt);

				Picsnt = BitmapFactory
						.decodeResource(res, R.drawable.backgroundnt);

				Pics = BitmapFactory.decodeResource(res, R.drawable.background);

				Picangel = BitmapFactory.decodeResource(res, R.drawable.angel1);

				Picsmoon = BitmapFactory.decodeResource(res, R.drawable.moon);

				Picssun = BitmapFactory.decodeResource(res, R.drawable.sun);
				PicsStars = BitmapFactory.decodeResource(res, R.drawable.stars);
				Picsdrop = BitmapFactory.decodeResource(res, R.drawable.m);
			} catch (Exception err) {
				// never returns once a bitmap fails to load
				while (true) {
					err.printStackTrace();
				}
			}
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			// With touch events turned off, the engine receives no touch input, and onTouchEvent
			// below does nothing beyond the base call.
			setTouchEventsEnabled(false);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			try {

				// If a recycle throws NullPointerException, the remaining recycles are skipped,
				// but the catch still lets the pending frame be removed below.
				Piccross.recycle();
				Piccloudday.recycle();
				Piccloudnt.recycle();
				Picsnt.recycle();
				Pics.recycle();
				Picangel.recycle();
				Picsmoon.recycle();
				Picssun.recycle();
				PicsStars.recycle();
				Picsdrop.recycle();
				System.gc();

			} catch (NullPointerException e) {
			}
			// Cancels any queued frame so mDrawFrame cannot run on this engine after it has been
			// destroyed.
			mHandler.removeCallbacks(mDrawFrame);

		}

		@Override
	       public void onOffsetsChanged(float xOffset, float yOffset,
	              float xOffsetStep, float yOffsetStep, int xPixelOffset,
	             int yPixelOffset) {
	          // Redraws right away on a home-screen scroll; drawFrame removes the queued frame
	          // before it posts a new one, so these extra calls never start a second loop.
	          drawFrame();
	       }         

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format,
				int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			
			
			    // drawScene resets matrix and sets its own canvas-to-bitmap scale before drawing,
			    // so the inverse ratio set here (bitmap 540 wide on a 1080 canvas gives 0.5) never
			    // reaches a drawn frame.
			    final float pw = Pics.getWidth();
			    final float ph = Pics.getHeight(); 
			        
			    final float matht = ph / height;
			    final float matwh = pw / width;
		    
		    	matrix.reset();
		    	matrix.setScale(matwh, matht);
		    
			
			
			drawFrame();
		}

		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
				String key) {
			
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			// Cleared before the callback is removed so that a drawFrame already in progress does
			// not post another frame.
			mVisible = false;
			mHandler.removeCallbacks(mDrawFrame);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			// Set before drawFrame runs, because drawFrame reschedules only when mVisible is
			// already true; flipping the order would draw a single frame and stop.
			mVisible = visible;
			if (!visible) {
				mHandler.removeCallbacks(mDrawFrame);
			} else {
				drawFrame();
			}
		}

		@Override
		public void onTouchEvent(MotionEvent event) {

			// Only forwards to the base engine, since onCreate disabled touch events.
			super.onTouchEvent(event);
		}

		/*
		 * Draw one frame of the animation. This method gets called repeatedly by
		 * posting a delayed Runnable.
		 */
		void drawFrame() {
			try {

				final SurfaceHolder holder = getSurfaceHolder();

				Canvas c = null;

				try {
					// lockCanvas can return null, for example while the surface is not ready;
					// nothing is drawn then, but the next frame is still scheduled below.
					c = holder.lockCanvas();
					if (c != null) {
						// draw something
						updateScene(c);
						// updateScene must run first, because drawScene draws from the positions
						// and alphas that it sets for this frame.
						drawScene(c);
						// Drawn after drawScene so the words sit above every scene layer. A
						// non-numeric size pref makes Integer.valueOf throw NumberFormatException,
						// which is an IllegalArgumentException: it is caught below, and it skips
						// the rescheduling.
						bible.biblewords(c,
								Integer.valueOf(prefs.getString("size", "2")));
					}

				} finally {

					if (c != null) {
						// In a finally block, so the locked canvas is posted and released even
						// when drawing throws.
						holder.unlockCanvasAndPost(c);
					}
				}

				// Removing before posting keeps at most one frame queued, however many callers
				// reach drawFrame.
				mHandler.removeCallbacks(mDrawFrame);
				if (mVisible) {
					// A 50 ms delay caps the loop at about 20 frames a second, plus the drawing
					// time.
					mHandler.postDelayed(mDrawFrame, 50);

				}
			} catch (IllegalArgumentException ex) {
			}

		}

		/**
		 * Paints the layers back to front, each over the last: day and night backgrounds, sun,
		 * moon, stars, night clouds, day clouds, angel, cross, then the drop.
		 */
		void drawScene(Canvas c) {
			/*
			 * A new angel bitmap is loaded each frame. The frames run from 1
			 * to 7 and then back down to 1.
			 */

			final Resources res = getApplicationContext().getResources();

			// The ids are written into the array again on every frame; the values stay the same.
			angelIds[1] = R.drawable.angel1;
			angelIds[2] = R.drawable.angel2;
			angelIds[3] = R.drawable.angel3;
			angelIds[4] = R.drawable.angel4;
			angelIds[5] = R.drawable.angel5;
			angelIds[6] = R.drawable.angel6;
			angelIds[7] = R.drawable.angel7;

			// angelFrame ping-pongs 1, 2, ... 7, 6, ... 1. The bounds checks must come after the
			// step so the index never leaves 1..7, the filled slots of angelIds.
			if (this.indexupdate)
				this.angelFrame--;
			else
				this.angelFrame++;
			// Trace from the start: 1, 2, ..., 7 (direction flips to down), 6, ..., 1 (flips back
			// up), 2, so each end frame appears once per cycle.
			if (this.angelFrame == 1) {
				this.indexupdate = false;
			}
			if (this.angelFrame == 7)
				this.indexupdate = true;
			// Decoding from resources on every frame replaces the previous angel bitmap that the
			// field held.
			this.Picangel = BitmapFactory.decodeResource(res, angelIds[angelFrame]);

			// reload user prefs
			this.sun = prefs.getBoolean("sun", true);
			this.moon = prefs.getBoolean("moon", true);
			
			

			// Words drawn here are painted over by the backgrounds below; the words that show are
			// the ones drawFrame draws after drawScene returns.
			bible.biblewords(c, Integer.valueOf(prefs.getString("size", "2")));

			final float cwth = c.getWidth();
			final float cht = c.getHeight();
			final float pw = Pics.getWidth();
			final float ph = Pics.getHeight();

			// Example: a 540x960 background on a 1080x1920 canvas gives scales of 2.0 and 2.0, so
			// the bitmap fills the canvas in both orientations, stretched if the aspect ratios
			// differ.
			final float matht = cht / ph; // scale the background to the canvas
			final float matwh = cwth / pw;

			matrix.reset();
			matrix.setScale(matwh, matht);

			c.drawBitmap(this.Pics, matrix, Paint); // draw day bitmap
			// With Paintnt at alpha 0 in daytime hours only the day background shows; at 250 the
			// night background almost covers it.
			c.drawBitmap(this.Picsnt, matrix, Paintnt); // draw night bitmap
			// ----------First 2 layers to draw

			// -----------SUN/MOON--------

			if (this.sun) {
				// Outside daytime updateScene puts sunh at -2700, far above the top edge, so the
				// sun is drawn out of view rather than skipped.
				c.drawBitmap(this.Picssun, this.sunl, this.sunh, Paint);

			}

			if (this.moon) {
				c.drawBitmap(this.Picsmoon, this.moonl, this.moonh, Paint);
			}

			// ---------STARS------------
			if (this.star) {
				// All fifteen stars share one bitmap; each has its own paint, so each fades on its
				// own alpha cycle.
				c.drawBitmap(this.PicsStars, this.starl1, this.starh1, Paintstar1);
				c.drawBitmap(this.PicsStars, this.starl2, this.starh2, Paintstar2);
				c.drawBitmap(this.PicsStars, this.starl3, this.starh3, Paintstar3);
				c.drawBitmap(this.PicsStars, this.starl4, this.starh4, Paintstar4);
				c.drawBitmap(this.PicsStars, this.starl5, this.starh5, Paintstar5);
				c.drawBitmap(this.PicsStars, this.starl6, this.starh6, Paintstar6);
				c.drawBitmap(this.PicsStars, this.starl7, this.starh7, Paintstar7);
				c.drawBitmap(this.PicsStars, this.starl8, this.starh8, Paintstar8);
				c.drawBitmap(this.PicsStars, this.starl9, this.starh9, Paintstar9);
				c.drawBitmap(this.PicsStars, this.starl10, this.starh10,
						Paintstar10);
				c.drawBitmap(this.PicsStars, this.starl11, this.starh11,
						Paintstar11);
				c.drawBitmap(this.PicsStars, this.starl12, this.starh12,
						Paintstar12);
				c.drawBitmap(this.PicsStars, this.starl13, this.starh13,
						Paintstar13);
				c.drawBitmap(this.PicsStars, this.starl14, this.starh14,
						Paintstar14);
				c.drawBitmap(this.PicsStars, this.starl15, this.starh15,
						Paintstar15);
			}

			// ---------CLOUDS NT

			if (this.cldnt == true) {
				// Day and night clouds use the same x and y fields, so clouds keep their positions
				// when the hour switches between the two sets.
				c.drawBitmap(this.Piccloudnt, this.iddaycld1,
						this.clouddayheight1, this.Paintcldnt);
				c.drawBitmap(this.Piccloudnt, this.iddaycld2,
						this.clouddayheight2, this.Paintcldnt);
				c.drawBitmap(this.Piccloudnt, this.iddaycld3,
						this.clouddayheight3, this.Paintcldnt);
			}

			// ----------CLOUDS D
			if (this.clddy == true) {
				c.drawBitmap(this.Piccloudday, this.iddaycld1,
						this.clouddayheight1, this.Paintclddy);
				c.drawBitmap(this.Piccloudday, this.iddaycld2,
						this.clouddayheight2, this.Paintclddy);
				c.drawBitmap(this.Piccloudday, this.iddaycld3,
						this.clouddayheight3, this.Paintclddy);
			}

			// -----------Angel
			if (this.angel) {
				// Drawn at angell and angelh, which change only when the angel's alpha reaches 0,
				// so it reappears somewhere else each time it fades in.
				c.drawBitmap(this.Picangel, this.angell, this.angelh,
						this.Paintangel);
			}
			// ----------------------
			c.drawBitmap(this.Piccross, matrixcross, Paint); // PicCross
			// Drawn last, over the cross, at the x chosen the last time the drop wrapped.
			c.drawBitmap(this.Picsdrop, this.move, this.iddrop, this.Paintdrop); // PicM

		}

		// ---------------------------------UPDATE----------------------

		void updateScene(Canvas c) {

			// Words are hidden by making their paint fully transparent, alpha 0, rather than by
			// skipping the draw call in drawFrame.
			boolean biblewords = prefs.getBoolean("biblewords", true); // draw words or not
			if (biblewords) {
				bible.Paintwords.setAlpha(255);
			} else
				bible.Paintwords.setAlpha(0);

			final int canvasWidth = c.getWidth(); // find out which way the
			final int canvasHeight = c.getHeight(); // screen is tilted

			// scale the cross to the canvas
			final float cwth = c.getWidth();
			final float cht = c.getHeight();
			// The cross is scaled from its own bitmap size to the canvas, the same way drawScene
			// scales the background.
			final float pw = Piccross.getWidth();
			final float ph = Piccross.getHeight();

			final float matht = cht / ph;
			final float matwh = cwth / pw;

			// ------------Cloud Speed--------

			this.speedc = prefs.getString("speedc", "5");
			// Only 6, 5 and 4 are mapped; any other value leaves cloudspeed as it was, which
			// starts at 0, so cloud 3 would then stand still.
			if (this.speedc.contentEquals("6"))
				this.cloudspeed = 3;
			if (this.speedc.contentEquals("5"))
				this.cloudspeed = 2;
			if (this.speedc.contentEquals("4"))
				this.cloudspeed = 1;

			// ------Cloud Position------
			this.iddaycld1 = this.cloudspeed + 2 + this.iddaycld1;

			// Example on a 1080-wide canvas: once x passes 1130 the cloud jumps to -1580 and gets
			// a random height in [0, 960) for a 1920-high canvas; the three reset offsets and
			// speeds keep the clouds spread apart.
			if (this.iddaycld1 > c.getWidth() + 50)
			{
				this.iddaycld1 = -(c.getWidth() + 500);
				this.cloudrandom1 = (float) (c.getHeight() / 2 * Math.random());
				this.clouddayheight1 = this.cloudrandom1;

			}
			this.iddaycld2 = this.cloudspeed + 1 + this.iddaycld2; // cloud 2
			if (this.iddaycld2 > c.getWidth() + 50) {
				this.iddaycld2 = -(c.getWidth() + 900);
				this.cloudrandom2 = (float) (c.getHeight() / 2 * Math.random());
				this.clouddayheight2 = this.cloudrandom2;

			}
			this.iddaycld3 = this.cloudspeed + this.iddaycld3; // cloud 3
			if (this.iddaycld3 > c.getWidth() + 50) {
				this.iddaycld3 = -(c.getWidth() + 100);
				this.cloudrandom3 = (float) (c.getHeight() / 2 * Math.random());
				this.clouddayheight3 = this.cloudrandom3;

			}
			// ------------

			if (canvasWidth > canvasHeight) {
				// In landscape the cross keeps the full canvas height but takes only half the
				// canvas width.
				matrixcross.reset();
				matrixcross.setScale(matwh / 2, matht); // half width bitmap

			} else {

				matrixcross.reset();
				matrixcross.setScale(matwh, matht);
			}

			// ------------Drop Speed----------
			this.speed1 = prefs.getString("speed", "2");
			// As with cloud speed, unmapped values keep the previous dropspeed, which starts at 0
			// and would hold the drop still.
			if (this.speed1.contentEquals("3"))
				this.dropspeed = 15;
			if (this.speed1.contentEquals("2"))
				this.dropspeed = 10;
			if (this.speed1.contentEquals("1"))
				this.dropspeed = 5;

			// -----------DROP Position-----------
			this.iddrop = this.dropspeed + this.iddrop;

			// Example: on a 1920-high canvas at speed 10, the drop falls from 500 until it reaches
			// 1920, then restarts at about 914.3, which is the height divided by 2.1.
			if (this.iddrop >= c.getHeight()) {

				this.iddrop = (float) (c.getHeight() / 2.1);

				if (canvasWidth > canvasHeight)

				{
					// The random x range is width/2.52 in landscape and width/1.6 in portrait, for
					// example [0, 675) on a 1080-wide portrait canvas.
					this.droprandom = (float) (c.getWidth() / 2.52 * Math
							.random());
				} else {
					this.droprandom = (float) (c.getWidth() / 1.6 * Math
							.random());
				}

				// A draw at or below a quarter-plus of the cross bitmap's width (480 gives 100) is
				// thrown away, and the drop keeps its previous x.
				if (this.droprandom > (Piccross.getWidth()/4.8))
				{
					this.move = this.droprandom;
				}

			}

			this.star = prefs.getBoolean("stars", true);

			// ------------STARS
			this.Paintstar1.setAlpha(this.stae1id);
			// The alpha is applied before the step, so the painted alpha lags one step behind
			// stae1id; star 1 goes 5, 10, ... up to 250, then back down to 0.
			if (this.star1)
				this.stae1id -= 5;
			else
				this.stae1id += 5;

			// Only at full transparency does a star jump, to y in [0, 3/4 height) and x in [0,
			// width); a 1920-high canvas gives y below 1440. Until then it sits at 0,0.
			if (this.stae1id == 0) {
				this.starh1 = (int) ((c.getHeight() - c.getHeight() / 4) * Math
						.random());
				this.starl1 = (int) (c.getWidth() * Math
						.random());
				this.star1 = false;

			}
			// At 250 the star turns toward fading out; with steps of 5 it takes 50 frames, about
			// 2.5 s, in each direction.
			if (this.stae1id == 250) {
				this.star1 = true;

			}
			// 2
			this.Paintstar2.setAlpha(this.stae2id);
			if (this.star2)
				this.stae2id -= 5;
			else
				this.stae2id += 5;

			if (this.stae2id == 0) {
				this.starh2 = (int) ((c.getHeight() - c.getHeight() / 4) * Math
						.random());
				this.starl2 = (int) (c.getWidth() * Math
						.random());

				this.star2 = false;

			}
			if (this.stae2id == 250) {
				this.star2 = true;

			}
			// 3
			this.Paintstar3.setAlpha(this.stae3id);
			if (this.star3)
				this.stae3id -= 5;
			else
				this.stae3id += 5;

			if (this.stae3id == 0) {
				this.starh3 = (int) ((c.getHeight() - c.getHeight() / 4) * Math
						.random());
				this.starl3 = (int) (c.getWidth() * Math
						.random());
				this.star3 = false;

			}
			if (this.stae3id == 250) {
				this.star3 = true;

			}
			// 4
			this.Paintstar4.setAlpha(this.stae4id);
			if (this.star4)
				this.stae4id -= 5;
			else
				this.stae4id += 5;

			if (this.stae4id == 0) {
				this.starh4 = (int) ((c.getHeight() - c.getHeight() / 4) * Math
						.random());
				this.starl4 = (int) (c.getWidth() * Math
						.random());
				this.star4 = false;

			}
			if (this.stae4id == 250) {
				this.star4 = true;

			}
			// 5
			this.Paintstar5.setAlpha(this.stae5id);
			if (this.star5)
				this.stae5id -= 5;
			else
				this.stae5id += 5;

			if (this.stae5id == 0) {
				this.starh5 = (int) ((c.getHeight() - c.getHeight() / 4) * Math
						.random());
				this.starl5 = (int) (c.getWidth() * Math
						.random());
				this.star5 = false;

			}

			if (this.stae5id == 250) {
				this.star5 = true;

			}
			// 6
			this.Paintstar6.setAlpha(this.stae6id);
			if (this.star6)
				this.stae6id -= 5;
			else
				this.stae6id += 5;

			if (this.stae6id == 0) {
				this.starh6 = (int) ((c.getHeight() - c.getHeight() / 4) * Math
						.random());
				this.starl6 = (int) (c.getWidth() * Math
						.random());
				this.star6 = false;

			}
			if (this.stae6id == 250) {
				this.star6 = true;

			}
			// 7
			this.Paintstar7.setAlpha(this.stae7id);
			if (this.star7)
				this.stae7id -= 5;
			else
				this.stae7id += 5;

			if (this.stae7id == 0) {
				this.starh7 = (int) ((c.getHeight() - c.getHeight() / 4) * Math
						.random());
				this.starl7 = (int) (c.getWidth() * Math
						.random());
				this.star7 = false;
			}
			if (this.stae7id == 250) {
				this.star7 = true;

			}
			// 8
			this.Paintstar8.setAlpha(this.stae8id);
			if (this.star8)
				this.stae8id -= 5;
			else
				this.stae8id += 5;

			if (this.stae8id == 0) {
				this.starh8 = (int) ((c.getHeight() - c.getHeight() / 4) * Math
						.random());
				this.starl8 = (int) (c.getWidth() * Math
						.random());
				this.star8 = false;

			}
			if (this.stae8id == 250) {
				this.star8 = true;

			}
			// 9
			this.Paintstar9.setAlpha(this.stae9id);
			if (this.star9)
				this.stae9id -= 5;
			else
				this.stae9id += 5;

			if (this.stae9id == 0) {
				this.starh9 = (int) ((c.getHeight() - c.getHeight() / 4) * Math
						.random());
				this.starl9 = (int) (c.getWidth() * Math
						.random());
				this.star9 = false;

			}
			if (this.stae9id == 250) {
				this.star9 = true;

			}
			// 10
			this.Paintstar10.setAlpha(this.stae10id);
			if (this.star10)
				this.stae10id -= 5;
			else
				this.stae10id += 5;

			if (this.stae10id == 0) {
				this.starh10 = (int) ((c.getHeight() - c.getHeight() / 4) * Math
						.random());
				this.starl10 = (int) (c.getWidth() * Math
						.random());
				this.star10 = false;

			}
			if (this.stae10id == 250) {
				this.star10 = true;

			}
			// 11
			this.Paintstar11.setAlpha(this.stae11id);
			if (this.star11)
				this.stae11id -= 5;
			else
				this.stae11id += 5;

			if (this.stae11id == 0) {
				this.starh11 = (int) ((c.getHeight() - c.getHeight() / 4) * Math
						.random());
				this.starl11 = (int) (c.getWidth() * Math
						.random());
				this.star11 = false;

			}
			if (this.stae11id == 250) {
				this.star11 = true;

			}
			// 12
			this.Paintstar12.setAlpha(this.stae12id);
			if (this.star12)
				this.stae12id -= 5;
			else
				this.stae12id += 5;

			if (this.stae12id == 0) {
				this.starh12 = (int) ((c.getHeight() - c.getHeight() / 4) * Math
						.random());
				this.starl12 = (int) (c.getWidth() * Math
						.random());
				this.star12 = false;

			}
			if (this.stae12id == 250) {
				this.star12 = true;

			}
			// 13
			this.Paintstar13.setAlpha(this.stae13id);
			if (this.star13)
				this.stae13id -= 5;
			else
				this.stae13id += 5;

			if (this.stae13id == 0) {
				this.starh13 = (int) ((c.getHeight() - c.getHeight() / 4) * Math
						.random());
				this.starl13 = (int) (c.getWidth() * Math
						.random());
				this.star13 = false;

			}
			if (this.stae13id == 250) {
				this.star13 = true;

			}
			// 14
			this.Paintstar14.setAlpha(this.stae14id);
			if (this.star14)
				this.stae14id -= 5;
			else
				this.stae14id += 5;

			if (this.stae14id == 0) {
				this.starh14 = (int) ((c.getHeight() - c.getHeight() / 4) * Math
						.random());
				this.starl14 = (int) (c.getWidth() * Math
						.random());
				this.star14 = false;

			}
			if (this.stae14id == 250) {
				this.star14 = true;

			}
			// 15
			this.Paintstar15.setAlpha(this.stae15id);
			if (this.star15)
				this.stae15id -= 15;
			else
				this.stae15id += 15;

			// steps of 15 from 50 never land on 0 or 250, so clamp
			if (this.stae15id <= 0) {
				this.stae15id = 0;
				this.starh15 = (int) ((c.getHeight() - c.getHeight() / 4) * Math
						.random());
				this.starl15 = (int) (c.getWidth() * Math
						.random());
				this.star15 = false;

			}
			if (this.stae15id >= 250) {
				this.stae15id = 250;
				this.star15 = true;

			}

			// Only the visibility is read here; the fade below keeps running while the angel is
			// hidden.
			this.angel = prefs.getBoolean("angelon", true);

			// Steps of one between 0 and 250 give about 250 frames, roughly 12.5 s at 20 frames a
			// second, for each half of the fade.
			this.Paintangel.setAlpha(this.idangel);
			if (this.up2)
				this.idangel--;
			else
				this.idangel++;

			// As with the stars, the angel moves to a new random spot only while it is fully
			// transparent, so the jump is never visible.
			if (this.idangel == 0) {
				this.angelh = (int) ((c.getHeight() - c.getHeight() / 4) * Math
						.random());
				this.angell = (int) (c.getWidth() * Math
						.random());

				this.up2 = false;

			}
			if (this.idangel == 250) {
				this.up2 = true;

			}
			final Time today = new Time(Time.getCurrentTimezone());
			today.setToNow();
			this.hourText = today.format("%k");
			// ------------------TIME DAY/NIGHT UPDATES----------------

			final int hr = Calendar.getInstance().get(
					Calendar.HOUR_OF_DAY);
			// Every hour from 0 to 23 has a case. The sun runs the path of hours 7 to 17, the moon
			// runs the same path for hours 18 to 23, and the moon holds its top-right spot for
			// hours 0 to 5.
			switch (hr) {

			// Night: the overlay is at 250, the sun is far above the canvas, the moon is at
			// width/1.9 and height/21 (568 and 91 on 1080x1920), and night clouds are fully
			// opaque.
			case 0: // 12 night

				this.Paintnt.setAlpha(250);
				this.sunh = -2700;
				this.sunl = (float) (c.getWidth() / 6.8);
				this.moonh = c.getHeight() / 21;

				this.moonl = (float) (c.getWidth() / 1.9);
				this.clddy = false;
				this.cldnt = true;
				this.Paintcldnt.setAlpha(255);
				break;

			case 1: // 1

				this.Paintnt.setAlpha(250);
				this.sunh = -2700;
				this.sunl = (float) (c.getWidth() / 6.8);
				this.moonh = c.getHeight() / 21;
				this.moonl = (float) (c.getWidth() / 1.9);
				this.clddy = false;
				this.cldnt = true;
				this.Paintcldnt.setAlpha(255);
				break;

			case 2: // 2

				this.Paintnt.setAlpha(250);
				this.sunh = -2700;
				this.sunl = (float) (c.getWidth() / 6.8);
				this.moonh = c.getHeight() / 21;
				this.moonl = (float) (c.getWidth() / 1.9);
				this.clddy = false;
				this.cldnt = true;
				this.Paintcldnt.setAlpha(255);
				break;

			case 3: // 3

				this.Paintnt.setAlpha(250);
				this.sunh = -2700;
				this.sunl = (float) (c.getWidth() / 6.8);
				this.moonh = c.getHeight() / 21;
				this.moonl = (float) (c.getWidth() / 1.9);
				this.clddy = false;
				this.cldnt = true;
				this.Paintcldnt.setAlpha(255);
				break;

			case 4: // 4

				this.Paintnt.setAlpha(250);
				this.sunh = -2700;
				this.sunl = (float) (c.getWidth() / 6.8);
				this.moonh = c.getHeight() / 21;
				this.moonl = (float) (c.getWidth() / 1.9);
				this.clddy = false;
				this.cldnt = true;
				this.Paintcldnt.setAlpha(255);
				break;

			case 5: // 5

				this.Paintnt.setAlpha(250);
				this.sunh = -2700;
				this.sunl = (float) (c.getWidth() / 6.8);
				this.moonh = c.getHeight() / 21;
				this.moonl = (float) (c.getWidth() / 1.9);
				this.clddy = false;
				this.cldnt = true;
				this.Paintcldnt.setAlpha(255);

				break;

			case 6: // 6

				this.Paintnt.setAlpha(250);
				this.sunh = -2700;
				this.sunl = (float) (c.getWidth() / 6.8);
				// At hour 6 the moon is also moved far above the canvas, so neither body is in
				// view, while the night overlay stays at 250.
				this.moonh = -2700;
				this.moonl = (float) (c.getWidth() / 6.8);
				this.clddy = false;
				this.cldnt = true;
				this.Paintcldnt.setAlpha(255);
				break;

			case 7: // 7

				// Dawn: the overlay drops to 144 and the sun rises low at the left; the integer
				// cast makes its x -112 on a 1080-wide canvas, and the night clouds are faint at
				// alpha 80.
				this.Paintnt.setAlpha(144);
				this.sunh = (float) (c.getHeight() / 1.4);
				this.sunl = (int) (c.getWidth() / -9.6);
				this.moonh = -2700;
				this.moonl = (float) (c.getWidth() / 6.8);
				this.clddy = false;
				this.cldnt = true;
				this.Paintcldnt.setAlpha(80);
				break;

			case 8: // 8

				// Day: the overlay is at alpha 0 and the clouds switch to the day set at full
				// opacity; the sun climbs as the hours pass.
				this.Paintnt.setAlpha(0);
				this.sunh = (float) (c.getHeight() / 1.4);
				this.sunl = (int) (c.getWidth() / -9.6);
				this.moonh = -2700;
				this.moonl = (float) (c.getWidth() / 6.8);
				this.clddy = true;
				this.cldnt = false;
				this.Paintclddy.setAlpha(255);
				break;

			case 9: // 9

				this.Paintnt.setAlpha(0);
				this.sunh = (float) (c.getHeight() / 1.4);
				this.sunl = (int) (c.getWidth() / -9.6);
				this.moonh = -2700;
				this.moonl = (float) (c.getWidth() / 6.8);
				this.clddy = true;
				this.cldnt = false;
				this.Paintclddy.setAlpha(255);
				break;

			case 10: // 10

				this.Paintnt.setAlpha(0);
				this.sunh = (float) (c.getHeight() / 2.12);
				this.sunl = (int) (c.getWidth() / -9.6);
				this.moonh = -2700;
				this.moonl = (float) (c.getWidth() / 6.8);
				this.clddy = true;
				this.cldnt = false;
				this.Paintclddy.setAlpha(255);
				break;

			case 11: // 11

				this.Paintnt.setAlpha(0);
				this.sunh = (float) (c.getHeight() / 2.12);
				this.sunl = (int) (c.getWidth() / -9.6);
				this.moonh = -2700;
				this.moonl = (float) (c.getWidth() / 6.8);
				this.clddy = true;
				this.cldnt = false;
				this.Paintclddy.setAlpha(255);
				break;

			case 12: // 12

				this.Paintnt.setAlpha(0);
				// Example on 1920 high: the sun's y is about 455 for hours 12 and 13, 225.9 at 14
				// and 15 (with x of 1080/24 = 45), and 160 at 16.
				this.sunh = (float) (c.getHeight() / 4.22);
				this.sunl = 0;
				this.moonh = -2700;
				this.moonl = (float) (c.getWidth() / 6.8);
				this.clddy = true;
				this.cldnt = false;
				this.Paintclddy.setAlpha(255);
				break;

			case 13: // 1

				this.Paintnt.setAlpha(0);
				this.sunh = (float) (c.getHeight() / 4.22);
				this.sunl = 0;
				this.moonh = -2700;
				this.moonl = (float) (c.getWidth() / 6.8);
				this.clddy = true;
				this.cldnt = false;
				this.Paintclddy.setAlpha(255);
				break;

			case 14: // 2

				this.Paintnt.setAlpha(0);
				this.sunh = (float) (c.getHeight() / 8.5);

				this.sunl = (c.getWidth() / 24);
				this.moonh = -2700;
				this.moonl = (float) (c.getWidth() / 6.8);
				this.clddy = true;
				this.cldnt = false;
				this.Paintclddy.setAlpha(255);
				break;

			case 15: // 3

				this.Paintnt.setAlpha(0);
				this.sunh = (float) (c.getHeight() / 8.5);
				this.sunl = (c.getWidth() / 24);
				this.moonh = -2700;
				this.moonl = (float) (c.getWidth() / 6.8);
				this.clddy = true;
				this.cldnt = false;
				this.Paintclddy.setAlpha(255);
				break;

			case 16: // 4

				this.Paintnt.setAlpha(0);

				this.sunh = (c.getHeight() / 12);
				this.sunl = (float) (c.getWidth() / 6.8);
				this.moonh = -2700;
				this.moonl = (float) (c.getWidth() / 6.8);
				this.clddy = true;
				this.cldnt = false;
				this.Paintclddy.setAlpha(255);
				break;

			case 17: // 5

				// Dusk: the overlay comes back at 108 and the day clouds drop to alpha 80; hour 8
				// sets them back to 255.
				this.Paintnt.setAlpha(108);
				this.sunh = c.getHeight() / 21;
				this.sunl = (float) (c.getWidth() / 1.9);
				this.moonh = -2700;
				this.moonl = (float) (c.getWidth() / 6.8);
				this.Paintclddy.setAlpha(80);
				this.clddy = true;
				this.cldnt = false;
				break;

			case 18: // 6

				this.Paintnt.setAlpha(200);
				this.sunh = -2700;
				this.sunl = (float) (c.getWidth() / 6.8);
				// From 18 the moon takes the sun's morning place, so it climbs through the evening
				// using the same fractions that the sun used from hour 7 on.
				this.moonh = (float) (c.getHeight() / 1.4);
				this.moonl = (int) (c.getWidth() / -9.6);
				this.clddy = false;
				this.cldnt = true;
				this.Paintcldnt.setAlpha(255);
				break;

			case 19: // 7

				this.Paintnt.setAlpha(250);
				this.sunh = -2700;
				this.sunl = (float) (c.getWidth() / 6.8);
				this.moonh = (float) (c.getHeight() / 2.12);
				this.moonl = (int) (c.getWidth() / -9.6);
				this.clddy = false;
				this.cldnt = true;
				this.Paintcldnt.setAlpha(255);
				break;

			case 20: // 8

				this.Paintnt.setAlpha(250);
				this.sunh = -2700;
				this.sunl = (float) (c.getWidth() / 6.8);
				this.moonh = (float) (c.getHeight() / 4.22);
				this.moonl = 0;
				this.clddy = false;
				this.cldnt = true;
				this.Paintcldnt.setAlpha(255);
				break;

			case 21: // 9

				this.Paintnt.setAlpha(250);
				this.sunh = -2700;
				this.sunl = (float) (c.getWidth() / 6.8);
				this.moonh = (float) (c.getHeight() / 8.5);
				this.moonl = (c.getWidth() / 24);
				this.clddy = false;
				this.cldnt = true;
				this.Paintcldnt.setAlpha(255);
				break;

			case 22: // 10

				this.Paintnt.setAlpha(250);
				this.sunh = -2700;
				this.sunl = (float) (c.getWidth() / 6.8);
				this.moonh = (c.getHeight() / 12);
				this.moonl = (float) (c.getWidth() / 6.8);
				this.clddy = false;
				this.cldnt = true;
				this.Paintcldnt.setAlpha(255);
				break;

			case 23: // 11

				this.Paintnt.setAlpha(250);
				this.sunh = -2700;
				this.sunl = (float) (c.getWidth() / 6.8);
				this.moonh = (c.getHeight() / 21);
				this.moonl = (float) (c.getWidth() / 1.9);
				this.clddy = false;
				this.cldnt = true;
				this.Paintcldnt.setAlpha(255);
				break;

			}

		}
	}
}
