/*
 * Binds each ExamComment in the activity's chapters list to a note row showing avatar, source,
 * content, like count, date and author. Rows are built in newView and filled in bindView through
 * BaseListAdapter. Three listeners are attached on each bind: the row body selects the note and
 * starts a task, the content block opens the exam in analysis mode, and the title opens the note
 * detail screen.
 */
package com.example.examda.module.newQuesBank.activity;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.entitys.ExamComment;
import com.example.examda.module.newQuesBank.utils.BaseListAdapter;
import com.bravoza.library.image.ImageLoader;

public class NoteListAdapter extends BaseListAdapter {
	final NQ22_QuestNoteActivity activity;

	public NoteListAdapter(NQ22_QuestNoteActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.chapters != null ? activity.chapters.size() : 0;
	}

	@Override
	public Object getItem(int position) {

		return activity.chapters.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getContainerViewId(int position) {
		return R.id.action_container;
	}

	@Override
	public View newView(int position, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(activity.hostActivity);
		View view = inflater.inflate(R.layout.nq22_questnote_item, parent, false);
		return view;
	}

	@Override
	public void bindView(int position, View view) {
		prepare(position);
		// The row body's listener is set on every bind, so a recycled row reports its new position.
		view.findViewById(R.id.content_container).setOnClickListener(new NoteItemClickListener(this, position));
		ExamComment comment = activity.chapters.get(position);
		ImageView headImg = (ImageView) view.findViewById(R.id.head_img);
		RelativeLayout relContent = (RelativeLayout) view.findViewById(R.id.relContent);
		final TextView txtSource = (TextView) view.findViewById(R.id.txtSource);
		TextView txtTitle = (TextView) view.findViewById(R.id.txt_title);
		TextView txtCommentCount = (TextView) view.findViewById(R.id.txt_commentCount);
		TextView txtComDate = (TextView) view.findViewById(R.id.txt_com_date);
		TextView txtNickName = (TextView) view.findViewById(R.id.txt_nick_name);
		ImageLoader.loadImage(comment.getAvatar(), headImg, ImageLoader.STYLE_AVATAR, R.drawable.b_question_list_item_type_static);
		txtSource.setText("来源： " + Html.fromHtml(activity.chapters.get(position).getSource()));
		txtTitle.setText(Html.fromHtml(comment.getContent()));
		txtCommentCount.setText(activity.chapters.get(position).getDiggUp() + "");
		// substring(5, 10) keeps characters 5 through 9 of the add date, which for a yyyy-MM-dd
		// prefix is the MM-dd part.
		final String dateStr = activity.chapters.get(position).getAddDate().substring(5, 10).toString();

		txtComDate.setText(dateStr);
		final String nickName = comment.getReplyUserName();

		// When the reply user name is the literal string "null", only the nick name is shown.
		// Otherwise the author and the replied-to user are shown with a reply label between them,
		// in gray and dark font colors.
		if (nickName.equals("null")) {
			txtNickName.setText(comment.getNickName());
		} else {
			txtNickName.setText(Html.fromHtml("<font color=#808080>" + activity.chapters.get(position).getNickName()
					+ "</font><font color=#333333>  回复  </font>" + "<font color=#808080>" + comment.getReplyUserName()
					+ "</font>"));
		}

		relContent.setOnClickListener(new OpenExamListener(this, comment));

		// The source text view is passed in so the detail screen receives the source line already
		// formatted.
		txtTitle.setOnClickListener(new OpenNoteDetailListener(this, txtSource, comment));
	}
}
