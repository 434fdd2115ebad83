/*
 * Runs a first-launch guide made of full-screen images, with the pager built in code instead of
 * from a layout. getImageViews makes one page for each file under assets/welcome, in the order the
 * asset list returns them. A touch-down on any image stores in the pager whether that image is the
 * last one and where the finger went down. On touch-up, the pager compares the two x positions,
 * and a long enough left swipe on the last page opens the home screen. Every event is still passed
 * on, so normal paging keeps working.
 */
package com.zenverio.cycle.ui.welcome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenverio.cycle.R;
import com.zenverio.cycle.ui.U1_HomeActivity;
import com.zenverio.cycle.util.ImgUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

 /**
 *引导画面
 **/

public class W1_WelcomeActivity extends Activity {
	MyViewPager mViewPager;
	Context context;
	List<ImageView> iViews;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// createViewPager also sets the content view, so the activity has its UI before the
		// adapter is attached.
		mViewPager = createViewPager();
		iViews = getImageViews();
		mViewPager.setAdapter(new W101_WelcomePagerAdapter(iViews));
		mViewPager.setCurrentItem(0);
	}
	
	//创建ViewPager
	private MyViewPager createViewPager() {
		ViewGroup.LayoutParams lp =new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		RelativeLayout ll = new RelativeLayout(context);
		ll.setLayoutParams(lp);
		MyViewPager vp = new MyViewPager(context);
		vp.setLayoutParams(lp);
		// Keeps drawing caches for views during scroll animations.
		vp.setPersistentDrawingCache(ViewPager.PERSISTENT_ANIMATION_CACHE);
		ll.addView(vp);
		setContentView(ll);
		return vp;
	}

	//获得所有图片列表
	private List<ImageView> getImageViews() {

		List<ImageView> ivs= new ArrayList<ImageView>();
		try {
			// If the list throws, the pager gets no pages at all. An empty folder gives the same
			// result, leaving no way to reach the home screen.
			String[] names = getResources().getAssets().list("welcome");
			for(int i=0;i<names.length;i++){
				ImageView tempView=new ImageView(context);
				tempView.setImageBitmap(ImgUtil.getImg(context, "welcome/"+names[i]));
				
				ViewGroup.LayoutParams lp =new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
				tempView.setLayoutParams(lp);
				tempView.setScaleType(ImageView.ScaleType.FIT_XY); 
				boolean isLast=false;
				// Only the final image is flagged, so the swipe-to-home check runs on the last
				// page alone.
				if(i==names.length-1) isLast=true;
				tempView.setOnTouchListener(new MyOnTouchListener(isLast));
				ivs.add(tempView);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ivs;
	}

	public class MyOnTouchListener implements View.OnTouchListener{
		private boolean isLast=false;
		public MyOnTouchListener(boolean isLast) {
			this.isLast=isLast;
		}
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Saves the flag and start x on touch-down, so the pager has them ready when the
			// matching up event arrives.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				mViewPager.setIsLast(isLast);
				mViewPager.xLast = event.getX();
			}
			return true;
		}
	}
	
	//在最后一页左滑时进入首页的ViewPager
	public class MyViewPager extends ViewPager {
		private boolean isLast=false;
		/**
		 * Written by MyOnTouchListener on touch-down and read on touch-up to measure the swipe.
		 */
		public float xLast;

		public MyViewPager(Context context) {
			super(context);
		}
		public MyViewPager(Context context, AttributeSet attrs) {
			super(context, attrs);
		}
		@Override
		public boolean onTouchEvent(MotionEvent ev) {
			/*
			 * 如果isLast=true，让最后一张图片进行的左滑操作
			 * .如果不是最后一张，那么让其正常滑动 
			 */
			if(isLast){
				switch (ev.getAction()) {
				case MotionEvent.ACTION_UP:
					// For example, a touch-down at x=500 and an up at 350 give -150, which is
					// below -120 and goes home. An up at 400 gives -100 and stays on the page.
					float distance = ev.getX() - xLast;
					if (distance < -120) {
						Intent intent = new Intent();
						intent.setClass(context, U1_HomeActivity.class);
						startActivity(intent);
						
						// Finishing the guide means back from the home screen does not return
						// here.
						W1_WelcomeActivity.this.finish();
						
						// Called right after startActivity and finish, so the zoom animations
						// replace the default transition.
						overridePendingTransition(R.anim.zoomin,R.anim.zoomout);
					}
					break;
				default:
					break;
				}
			}
			// Always passed on to ViewPager, so swipes on the non-final pages page normally.
			return super.onTouchEvent(ev);
		}

		public void setIsLast(boolean isLast) {
			this.isLast = isLast;
		}
	}
}
