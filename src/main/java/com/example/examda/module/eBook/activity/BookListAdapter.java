/*
 * Supplies rows for EB02_EBookListActivity from a list of Book objects. setBooks replaces the list
 * and addBooks appends to it, and both then call notifyDataSetChanged. getView recycles rows
 * through BookItemHolder, loads the resized cover, title, tags and prices, and then chooses the
 * row's mode from the activity's "type" extra. Type 0 shows the buy button and opens the detail
 * screen. Any other type shows the cache progress from BookCache and opens the book through
 * BookActionClickListener.
 */
package com.example.examda.module.eBook.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.module.eBook.cache.BookCache;
import com.example.examda.module.eBook.entitys.Book;
import com.bravoza.library.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

class BookListAdapter extends BaseAdapter {

	private List<Book> books;
	final EB02_EBookListActivity activity;

	public BookListAdapter(EB02_EBookListActivity activity, Context context) {
		this.activity = activity;
		// getView later casts this context to Activity to get a LayoutInflater, so the context
		// passed in must be an Activity.
		activity.context = context;
		books = new ArrayList<Book>();
	}

	public void setBooks(List<Book> books) {
		// The caller's list is kept as it is rather than copied, so a later addBooks call appends
		// into that same list.
		this.books = books;
		notifyDataSetChanged();
	}

	public void addBooks(List<Book> books) {
		this.books.addAll(books);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return books.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return books.get(position);
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BookItemHolder holder;

		if (convertView == null) {
			LayoutInflater inflater = ((Activity) activity.context).getLayoutInflater();
			convertView = inflater.inflate(R.layout.ebook_list_item, null);
			holder = new BookItemHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (BookItemHolder) convertView.getTag();
		}

		Book book = books.get(position);

		ImageLoader.display(
				activity.appSession.resizeImageUrl(book.getBookImg(), 196, 0),
				holder.cover, R.drawable.ex_image_holder);

		holder.title.setText(book.getBookName());
		// Type 1 shows only the first tag, type 2 shows both tags, and every other type shows only
		// the second tag.
		switch (book.getTypes()) {
		case 1:
			holder.tagFirst.setVisibility(View.VISIBLE);
			holder.tagSecond.setVisibility(View.GONE);
			break;

		case 2:
			holder.tagFirst.setVisibility(View.VISIBLE);
			holder.tagSecond.setVisibility(View.VISIBLE);
			break;

		default:
			holder.tagFirst.setVisibility(View.GONE);
			holder.tagSecond.setVisibility(View.VISIBLE);
		}
		holder.price.setText(activity.getString(R.string.fragment_ebook_book_list_item_price_format,
				book.getGroupEditor()));
		holder.oldPrice.setText(activity.getString(R.string.fragment_ebook_book_list_item_old_price_format,
				book.getEditor()));

		// getExtras() must not be null here. A missing "type" extra reads as 0, which selects the
		// buy-button layout.
		if (activity.getIntent().getExtras().getInt("type") == 0) {
			holder.progressLayout.setVisibility(View.GONE);
			holder.buyButton.setVisibility(View.VISIBLE);
			// Listeners are created on every bind because rows are recycled, so each bind
			// reattaches the listeners to the book at this position.
			holder.buyButton.setOnClickListener(new BookItemClickListener(this, book));
			holder.itemView.setOnClickListener(new BookCoverClickListener(this, book));
		} else {
			holder.buyButton.setVisibility(View.GONE);
			holder.progressLayout.setVisibility(View.VISIBLE);
			BookCache cache = BookCache.getInstance(activity.context);
			holder.progressBar.setMax(100);
			int progress = cache.getProgress(book.getEbookId());
			// The bar's maximum is 100 and the text appends "%". For example, a progress of 42
			// fills the bar to 42 and shows "42%" in light blue. A progress of 0 or less resets
			// the bar and shows the other text in light black.
			if (progress > 0) {
				holder.progressBar.setProgress(progress);
				holder.progressText.setText(activity.getString(R.string.fragment_ebook_book_list_item_cache_progress, progress + "%"));
				holder.progressText.setTextColor(activity.getResources()
						.getColor(R.color.light_blue));
			} else {
				holder.progressBar.setProgress(0);
				holder.progressText.setText(R.string.fragment_ebook_book_list_item_did_cache);
				holder.progressText.setTextColor(activity.getResources()
						.getColor(R.color.light_black));
			}
			holder.itemView.setOnClickListener(new BookActionClickListener(this, book));
		}

		return convertView;
	}

}
