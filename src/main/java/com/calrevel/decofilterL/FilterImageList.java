/*
 * Fixed, ordered list of five overlay drawables, and a stored image choice is used as an index
 * into it.
 */
package com.calrevel.decofilterL;

import java.util.concurrent.CopyOnWriteArrayList;

class FilterImageList extends CopyOnWriteArrayList<Integer> {
	FilterImageList() {
		add(R.drawable.filter_1);
		add(R.drawable.filter_2);
		add(R.drawable.filter_3);
		add(R.drawable.filter_4);
		add(R.drawable.filter_5);
	}
}
