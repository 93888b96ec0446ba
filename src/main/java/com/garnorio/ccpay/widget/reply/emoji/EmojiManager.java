/*
 * Holds a single, process-wide catalogue of reply emoji: an ordered list of names, split into
 * fixed-size pages for a picker, and a map from each name to a drawable loaded once. getInstance
 * creates the instance lazily the first time it is asked for. The constructor builds the pages
 * from emojiNames first, then loads every drawable. Callers read getPages to lay out each page and
 * pass an item's name to getDrawable to show its picture. Both structures are shared by every
 * caller for as long as the instance lives.
 */
package com.garnorio.ccpay.widget.reply.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.garnorio.ccpay.bean.EmojiItem;
import com.garnorio.ccpay.res.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class EmojiManager {

	/**
	 * The one shared instance; it is set once, under the lock in getInstance, and never replaced.
	 */
	private static EmojiManager instance = null;

	/**
	 * This monitor guards only the creation step; once the instance exists, calls to getInstance
	 * return without taking it.
	 */
	private static Object lock = new Object();

	/**
	 * A list of pages, each a list of 21 EmojiItem objects: 20 emoji slots followed by the delete
	 * item. It is filled by splitIntoPages during construction.
	 */
	private List pages;
	
	/**
	 * Maps each name to its Drawable. The keys are the 62 names in emojiNames plus emoji_delete,
	 * and only Drawable values are put in.
	 */
	private HashMap drawables;

	/**
	 * This order is the order the emojis appear on the pages. Every name here needs a matching
	 * "lion_" drawable put in the constructor, or getDrawable returns null for it. There are 62
	 * names.
	 */
	private String [] emojiNames = {"emoji_wx",	"emoji_lh",	"emoji_shui",
		"emoji_fd",	"emoji_fn",	"emoji_gz",	"emoji_hanx",
		"emoji_tx",	"emoji_am",	"emoji_bs",	"emoji_qq",	
		"emoji_huaix",	"emoji_ll",	"emoji_fendou",	"emoji_se",	
		"emoji_kb",	"emoji_yiw",	"emoji_hx",	"emoji_pz",
		"emoji_tp",	"emoji_dy",	"emoji_kel",	"emoji_jk",
		"emoji_cy",	"emoji_jy",	"emoji_ka",	"emoji_kk",	
		"emoji_hq",	"emoji_jie",	"emoji_xu",	"emoji_tuu",	
		"emoji_yun",	"emoji_zk",	"emoji_zj",	"emoji_yx",	
		"emoji_wq",		"emoji_zhh",	"emoji_zhm",	"emoji_qiao",
		"emoji_shuai",		"emoji_kuk",	"emoji_yb",	"emoji_ty",	
		"emoji_yl",	"emoji_xs",		"emoji_mg",	"emoji_lw",	
		"emoji_zt",		"emoji_pj",	"emoji_cd",	"emoji_zhd" ,
		"emoji_bb",	"emoji_aini",	"emoji_bq",	"emoji_qiang" ,
		"emoji_ruo",		"emoji_qt",	"emoji_shl",	"emoji_ws" ,
		"emoji_hd",		"emoji_gy",	"emoji_bu"};
	
	/**
	 * This runs once per process and loads 63 drawables in one go, so the first call to
	 * getInstance pays the whole loading cost.
	 */
	private EmojiManager(Context context) {
		splitIntoPages();
		drawables = new HashMap();
		// Each line looks up the resource id by name through ToastUtil.getResourceId and then
		// loads the drawable. The map key leaves out the lion_ prefix, so it matches the strings
		// in emojiNames and the names put on each EmojiItem.
		drawables.put("emoji_wx", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_wx","drawable")));
		drawables.put("emoji_lh", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_lh","drawable")));
		drawables.put("emoji_shui", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_shui","drawable")));
		drawables.put("emoji_fd", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_fd","drawable")));
		drawables.put("emoji_fn", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_fn","drawable")));
		drawables.put("emoji_gz", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_gz","drawable")));
		drawables.put("emoji_hanx", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_hanx","drawable")));
		drawables.put("emoji_tx", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_tx","drawable")));
		drawables.put("emoji_am", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_am","drawable")));
		drawables.put("emoji_bs", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_bs","drawable")));
		drawables.put("emoji_qq", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_qq","drawable")));
		drawables.put("emoji_huaix", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_huaix","drawable")));
		drawables.put("emoji_ll", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_ll","drawable")));
		drawables.put("emoji_fendou", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_fendou","drawable")));
		drawables.put("emoji_se", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_se","drawable")));
		drawables.put("emoji_kb", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_kb","drawable")));
		drawables.put("emoji_yiw", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_yiw","drawable")));
		drawables.put("emoji_hx", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_hx","drawable")));
		drawables.put("emoji_pz", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_pz","drawable")));
		drawables.put("emoji_tp", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_tp","drawable")));
		drawables.put("emoji_dy", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_dy","drawable")));
		drawables.put("emoji_kel", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_kel","drawable")));
		drawables.put("emoji_jk", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_jk","drawable")));
		drawables.put("emoji_cy", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_cy","drawable")));
		drawables.put("emoji_jy", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_jy","drawable")));
		drawables.put("emoji_ka", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_ka","drawable")));
		drawables.put("emoji_kk", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_kk","drawable")));
		drawables.put("emoji_hq", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_hq","drawable")));
		drawables.put("emoji_jie", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_jie","drawable")));
		drawables.put("emoji_xu", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_xu","drawable")));
		drawables.put("emoji_tuu", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_tuu","drawable")));
		drawables.put("emoji_yun", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_yun","drawable")));
		drawables.put("emoji_zk", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_zk","drawable")));
		drawables.put("emoji_zj", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_zj","drawable")));
		drawables.put("emoji_yx", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_yx","drawable")));
		drawables.put("emoji_wq", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_wq","drawable")));
		drawables.put("emoji_zhh", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_zhh","drawable")));
		drawables.put("emoji_zhm", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_zhm","drawable")));
		drawables.put("emoji_qiao", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_qiao","drawable")));
		drawables.put("emoji_shuai", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_shuai","drawable")));
		drawables.put("emoji_kuk", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_kuk","drawable")));
		drawables.put("emoji_yb", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_yb","drawable")));
		drawables.put("emoji_ty", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_ty","drawable")));
		drawables.put("emoji_yl", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_yl","drawable")));
		drawables.put("emoji_xs", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_xs","drawable")));
		drawables.put("emoji_mg", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_mg","drawable")));
		drawables.put("emoji_lw", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_lw","drawable")));
		drawables.put("emoji_zt", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_zt","drawable")));
		drawables.put("emoji_pj", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_pj","drawable")));
		drawables.put("emoji_cd", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_cd","drawable")));
		drawables.put("emoji_zhd", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_zhd","drawable")));
		drawables.put("emoji_bb", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_bb","drawable")));
		drawables.put("emoji_aini", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_aini","drawable")));
		drawables.put("emoji_bq", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_bq","drawable")));
		drawables.put("emoji_qiang", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_qiang","drawable")));
		drawables.put("emoji_ruo", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_ruo","drawable")));
		drawables.put("emoji_qt", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_qt","drawable")));
		drawables.put("emoji_shl", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_shl","drawable")));
		drawables.put("emoji_ws", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_ws","drawable")));
		drawables.put("emoji_hd", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_hd","drawable")));
		drawables.put("emoji_gy", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_gy","drawable")));
		drawables.put("emoji_bu", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_bu","drawable")));
		// emoji_delete is not in emojiNames; splitIntoPages adds it as the last item of every
		// page, so it needs its own entry here.
		drawables.put("emoji_delete", context.getResources().getDrawable(ToastUtil.getResourceId(context,"lion_emoji_delete","drawable")));
		
	}

	/**
	 * This returns the stored list itself, not a copy, so any change a caller makes is seen by
	 * every other user of the instance.
	 */
	public final List getPages() {
		return pages;
	}

	/**
	 * Only the context from the first call is used; later calls ignore their argument. The outer
	 * null check skips locking once the instance exists. The inner check stops two threads that
	 * both saw null from each building an instance.
	 */
	public static EmojiManager getInstance(Context context) {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					// The application context is used because the instance stays referenced by a
					// static field for the life of the process.
					instance = new EmojiManager(context.getApplicationContext());
				}
			}
		}
		return instance;
	}

	/**
	 * 把表情拆分成若干页，每页20个表情加一个删除表情
	 */
	private void splitIntoPages() {
		// For 62 names, 62 % 20 = 2, which gives 62 / 20 + 1 = 4 pages. The last page holds 2
		// emoji, 18 blank items and the delete item. Every page always has exactly 21 items.
		pages = new ArrayList();
		List list;
		try {
			 //emoji总长度
			int count = emojiNames.length;
			//处理整数余数
			int pageCount = count % 20 == 0 ? (count / 20)
					: (count / 20 + 1);
			for (int i = 0; i < pageCount; i++) {
				list = new ArrayList();
				//一页固定长度是20个表情 + 一个删除表情
				for (int j = 0; j < 20; j++) {
					// Slot j of page i maps to name index i*20+j. For example, page 3 slot 1 is
					// index 61, the last name, and slot 2 is index 62, which is past the end and
					// becomes a blank item.
					int imgIndex = i * 20 + j;
					// 如果表情的位置还在表情数之内
					if (imgIndex < count) {
						EmojiItem item = new EmojiItem();
						item.name = emojiNames[imgIndex];
						list.add(item);
					} else {
						// The blank item gets no name, and padding with blanks keeps the delete
						// item at index 20 on every page, including a short last page.
						EmojiItem item = new EmojiItem();
						list.add(item);
					}
				}
				// Each page gets its own new delete item, so no EmojiItem object is shared between
				// pages.
				EmojiItem item = new EmojiItem();
				item.name = "emoji_delete";
				list.add(item);
				//每一页为一个list,list元素为 EmojiItem
				pages.add(list);
			}

		} catch (Exception e) {
			// If an exception is thrown, pages keeps only the pages already completed, since a
			// page is added only after all 21 of its items are built. The constructor then goes on
			// to load the drawables.
			e.printStackTrace();
		}
	}
	
	
	/**
	 * This is a plain map lookup: it returns null for any name that was not put in the
	 * constructor, and the cast holds because only Drawable values are stored.
	 */
	public final Drawable getDrawable(String name){
		return (Drawable) drawables.get(name);
	}
	
}
