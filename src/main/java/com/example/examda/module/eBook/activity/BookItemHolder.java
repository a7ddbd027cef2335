/*
 * View holder for one row of the ebook list. The constructor looks up the row's views by id once,
 * and BookListAdapter.getView stores the holder as the row's tag so that a recycled row reuses
 * these references instead of searching again. Each cast assumes that the id names a view of the
 * stated type in the ebook_list_item layout.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.examda.R;

class BookItemHolder {
	public View itemView;
	public ImageView cover;
	public TextView title;
	public TextView tagFirst;
	public TextView tagSecond;
	public TextView price;
	public TextView oldPrice;
	public View buyButton;
	public View progressLayout;
	public ProgressBar progressBar;
	public TextView progressText;
	final BookListAdapter adapter;
	
	public BookItemHolder(BookListAdapter adapter, View view) {
		this.adapter = adapter;
		itemView = view.findViewById(R.id.book_item);
		cover = (ImageView)view.findViewById(R.id.book_cover);
		title = (TextView)view.findViewById(R.id.book_title);
		tagFirst = (TextView)view.findViewById(R.id.book_tag_first);
		tagSecond = (TextView)view.findViewById(R.id.book_tag_second);
		price = (TextView)view.findViewById(R.id.book_price);
		oldPrice = (TextView)view.findViewById(R.id.book_old_price);
		buyButton = view.findViewById(R.id.book_buy_button);
		progressLayout = view.findViewById(R.id.book_cache_progress_layout);
		progressBar = (ProgressBar) view.findViewById(R.id.book_cache_progress);
		progressText = (TextView) view.findViewById(R.id.book_cache_progress_text);
	}
}
