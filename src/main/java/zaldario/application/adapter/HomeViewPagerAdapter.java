/*
 * Feeds the home page's recommended images into a ViewPager. setData supplies two parallel lists:
 * viewList only sets the page count, and recommendInfos gives each page its Attachment.
 * instantiateItem inflates a page, picks a URL variant by screen width and hands loading to
 * ImageLoader with a HomeImageLoadListener that resizes the pager. It then attaches a
 * RecommendClickListener. Because getItemPosition reports every page as gone, each setData
 * rebuilds all pages.
 */
package zaldario.application.adapter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;


import zaldario.application.ui.R;
import zaldario.application.util.ScreenMetrics;
import zaldario.com.data.Attachment;
import zaldario.com.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页推荐图片 ViewPager 的适配器
 *@ClassName: HomeViewPagerAdapter
 */
public final class HomeViewPagerAdapter extends android.support.v4.view.PagerAdapter {

	private final String TAG = "HomeViewPagerAdapter";

	/**
	 * Only its size is read as the page count, so recommendInfos must hold at least as many
	 * entries or instantiateItem's get fails.
	 */
	private List viewList = new ArrayList();
	private List recommendInfos = new ArrayList();
	private DisplayImageOptions imageOptions;
	private Context context;
	ViewPager viewPager;

	/**
	 * <构造方法>
	 *@param context
	 *@param viewPager
	 */
	public HomeViewPagerAdapter(Context context, ViewPager viewPager) {
		this.context = context;
		this.imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.empty_photo).showImageForEmptyUri(R.drawable.empty_photo).showImageOnFail(R.drawable.empty_photo).cacheInMemory(true).bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisk(true).build();
		this.viewPager = viewPager;
	}

	/**
	 * 页数
	 */
	@Override
	public int getCount() {
		return viewList.size();
	}

	/**
	 * 页面位置，始终返回 -2
	 */
	@Override
	public int getItemPosition(Object object) {
		// -2 is PagerAdapter.POSITION_NONE, so notifyDataSetChanged drops and re-creates every
		// page instead of keeping existing ones.
		return -2;
	}

	/**
	 * 判断页面 View 是否与给定对象相同
	 */
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/**
	 * 创建指定位置的页面
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		viewList.get(position);
		View convertView = LayoutInflater.from(context).inflate(R.layout.view_pagercontent, null); 
		ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_viewpagerImage);  
		
    	//当ViewPager中图片滑动到当前item时调用此方法

		Attachment recommendInfo = (Attachment) recommendInfos.get(position);
		
		// A null entry or an empty image URL leaves the page without a loaded image and without a
		// click handler.
		if(recommendInfo != null && !TextUtils.isEmpty(recommendInfo.getImageUrl())){
			Logger.debug(TAG, "recommendImageInfo.getImageURL():"+ recommendInfo.getImageUrl());
			
			// The URL is split at its last dot, so it must contain one; e.g. .../pic.jpg gives
			// base .../pic and suffix .jpg.
			String imageURL = recommendInfo.getImageUrl().substring(0, recommendInfo.getImageUrl().lastIndexOf("."));
			String suffixName = recommendInfo.getImageUrl().substring(recommendInfo.getImageUrl().lastIndexOf("."), recommendInfo.getImageUrl().length());
			Logger.debug(TAG, "imageURL:"+imageURL);
			Logger.debug(TAG, "suffixName:"+suffixName);
			
			String url = null;
			// Widths 720 to 768 get the _720 variant (.../pic_720.jpg), widths of 1080 and up get
			// _1080, and every other width, including 769 to 1079, gets the plain URL.
			if(ScreenMetrics.getScreenWidth() >= 720 && ScreenMetrics.getScreenWidth() <= 768){
				url = imageURL + "_720"+suffixName;
			}else if(ScreenMetrics.getScreenWidth() >= 1080){
				url = imageURL + "_1080"+suffixName;
			}else{
				url = imageURL + suffixName;
			}
			ImageLoader.getInstance().displayImage(url, imageView, imageOptions, new HomeImageLoadListener(this));
			
			convertView.setOnClickListener(new RecommendClickListener(this, recommendInfo));
		}

		
		container.removeView(convertView);
		container.addView(convertView);
		return convertView;
	}

	/**
	 * 移除指定位置的页面
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	/**
	 * Stores both lists by reference and triggers the full rebuild described at getItemPosition.
	 */
	public void setData(List recommendInfos, List viewList) {
		this.recommendInfos = recommendInfos;
		this.viewList = viewList;
		// 刷新页面
		notifyDataSetChanged();
	}

}
