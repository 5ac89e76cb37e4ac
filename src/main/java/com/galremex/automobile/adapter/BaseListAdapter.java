/*
 * Base for the list adapters: it keeps one list of items and answers the adapter's count, item and
 * id queries from it. Its mutators come in two kinds: plain add and remove only change the list,
 * while the OneRecord and setData methods also call notifyDataSetChanged. Subclasses supply
 * getView and use the mInflater and mImageManager built in the constructor.
 */
package com.galremex.automobile.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.util.ImageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽象的BaseAdapter
 * @param <E> 列表项类型
 */
public abstract class BaseListAdapter<E> extends BaseAdapter {
	protected Context mContext;
	protected LayoutInflater mInflater;
	/**
	 * The two list-taking constructors replace this with the caller's list reference, so adds and
	 * removes here also change that list.
	 */
	private List<E> mList = new ArrayList<>();
	/**异步加载图片控件**/
	protected ImageManager mImageManager;
	protected Activity mActivity;

	public BaseListAdapter(Context mContext) {
		super();
		this.mContext = mContext;
		mInflater = LayoutInflater.from(mContext);
		mImageManager = new ImageManager(mContext);
	}

	public BaseListAdapter(Context mContext, List<E> mList, Activity activity) {
		this(mContext);
		this.mActivity = activity;
		this.mList = mList;
		mInflater = LayoutInflater.from(mContext);
		mImageManager = new ImageManager(mContext);
	}
	public BaseListAdapter(Context mContext,List<E> mList) {
		this(mContext);
		this.mList=mList;
		mInflater=LayoutInflater.from(mContext);
		mImageManager = new ImageManager(mContext);
	}

	@Override
	public int getCount() {

		if (ListUtils.isEmpty(mList)) {
			return 0;
		}

		return mList.size();
	}
	/**
	 * Clear List
	 */
	public void clearAll() {
		mList.clear();
	}

	/**
	 * get data resources
	 * @return List
	 */
	public List<E> getData() {
		return mList;
	}
	
	/**
	 * add new data resources
	 * @param data data
	 */
	public void addALL(List<E> data) {
		// Null or empty input is ignored, so setData(null) just clears the list and refreshes.
		if (data == null || data.size() == 0) {
			return;
		}
		mList.addAll(data);
	}
	/**
	 * add one record to the mList
	 * @param e
	 */
	public void add(E e){
		// add and remove change only the list; the caller must call notifyDataSetChanged itself,
		// unlike with the OneRecord methods.
		mList.add(e);
	}

	public void add(E item,int index) {
		mList.add(index,item);
	}

	@Override
	public E getItem(int index) {
		return mList.get(index);
	}

	public void remove(E e){
		mList.remove(e);
	}
	
	public void remove(int index){
		mList.remove(index);
	}

	public void refreshOneRecord(E item,int index) {
		getData().set(index,item);
		notifyDataSetChanged();
	}
	
	public void addOneRecord(E item,int index) {
		add(item,index);
		notifyDataSetChanged();
	}

	public void addOneRecord(E item) {
		add(item);
		notifyDataSetChanged();
	}

	public void removeOneRecord(int index) {
		getData().remove(index);
		notifyDataSetChanged();
	}

	/**
	 * set new datas to the list.(Will clear old data)
	 * @param data datas
	 */
	public void setData(List<E> data) {
		clearAll();
		addALL(data);
		notifyDataSetChanged();
	}

	/**
	 * With isRefresh true the new page is appended to the current items; with false the list is
	 * replaced, as in setData(List).
	 */
	public void setData(List<E> data,boolean isRefresh) {
		if (!isRefresh) {
			clearAll();
		}
		addALL(data);
		notifyDataSetChanged();
	}

	@Override
	public long getItemId(int position) {
		// The id is the row position, so an item's id changes when items are inserted or removed
		// before it.
		return position;
	}

}
