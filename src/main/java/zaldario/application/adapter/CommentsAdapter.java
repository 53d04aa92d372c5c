/*
 * Lists the answers of one question, one DeviceRecord per row, with title, avatar, optional
 * product picture and link arrow, content, time and accepted state. Which controls are visible
 * depends on the answer's accepted flag, its uploader and the question owner, compared with
 * AppState's logged-in user. A fresh set of click listeners is attached on every bind; these read
 * context, detailView, questionId and ownerId from the adapter at click time, so setQuestionId and
 * setOwnerId must be called before the user taps. None of the setters or addComments notifies the
 * list, so the caller must call notifyDataSetChanged.
 */
package zaldario.application.adapter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import zaldario.application.customViews.CircleImageView;
import zaldario.application.ui.R;
import zaldario.application.util.ScreenMetrics;
import zaldario.application.util.TimeFormatUtil;
import zaldario.application.view.ui.DetailViewPlus;
import zaldario.com.data.DeviceRecord;
import zaldario.com.product.AppState;

import java.util.ArrayList;
import java.util.List;

public final class CommentsAdapter extends BaseAdapter {
	private final String tag = "AskCommentsAdapter";
	/**
	 * setComments stores the caller's list itself, so later addComments calls append into that
	 * same list.
	 */
	private List<DeviceRecord> comments = new ArrayList<DeviceRecord>();
	Context context;
	DetailViewPlus detailView;
	String questionId;
	/**
	 * Decides who may see accept and report, and is sent as the user id in delete requests.
	 */
	String ownerId;
	DisplayImageOptions options;

	/**
	 * 设置当前问题所有者id
	 * 
	 * @param ownerId
	 *            当前问题所有者id
	 */
	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	/**
	 * 设置评论集合
	 * 
	 * @param comments
	 *            评论集合
	 */
	public void setComments(List<DeviceRecord> comments) {
		this.comments = comments;
	}

	/**
	 * 设置当前问题id
	 * 
	 * @param questionId
	 *            当前问题id
	 */
	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	/**
	 * 构造函数
	 */
	public CommentsAdapter(Context context, DetailViewPlus detailView) {
		this.context = context;
		// The empty-photo drawable is shown while loading, for an empty address and on failure.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.empty_photo).showImageForEmptyUri(R.drawable.empty_photo).showImageOnFail(R.drawable.empty_photo).cacheInMemory(true).cacheOnDisk(true).displayer(new SimpleBitmapDisplayer())
				.build();
		// 设置当前业务逻辑view
		this.detailView = detailView;
	}

	/**
	 * 添加评论集合
	 */
	public void addComments(List<DeviceRecord> addContent) {
		// A null argument is ignored.
		if (addContent != null) {
			comments.addAll(addContent);
		}
	}

	@Override
	public int getCount() {
		// A null list set through setComments counts as empty.
		return comments == null ? 0 : comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// On reuse this new holder is discarded and the one stored in the view's tag is used.
		CommentViewHolder holder = new CommentViewHolder(this);
		DeviceRecord answer = comments.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.image_richcomments_item, null);
			holder.title = (TextView) convertView
					.findViewById(R.id.tv_richcomments_title);
			holder.photo = (CircleImageView) convertView
					.findViewById(R.id.iv_richcomments_photo);
			holder.picture = (ImageView) convertView
					.findViewById(R.id.iv_richcomments_pic);
			holder.name = (TextView) convertView
					.findViewById(R.id.tv_richcomments_name);
			holder.report = (TextView) convertView
					.findViewById(R.id.tv_richcomments_report);
			holder.separator = (TextView) convertView
					.findViewById(R.id.tv_richcomments_Separator);
			holder.accept = (TextView) convertView
					.findViewById(R.id.tv_richcomments_accept);
			holder.acceptedBadge = (ImageView) convertView
					.findViewById(R.id.iv_richcomments_beAccepted);
			holder.time = (TextView) convertView
					.findViewById(R.id.tv_richcomments_time);
			holder.arrow = (ImageView) convertView
					.findViewById(R.id.iv_richcomments_arrow);
			holder.deleteButton = (ImageView) convertView
					.findViewById(R.id.iv_deletecomments_delete);
			// 参照文字 绑定按钮layout
			holder.productLayout = (RelativeLayout) convertView
					.findViewById(R.id.rl_richcomments_goto_product);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		// 设定标题
		if (!TextUtils.isDigitsOnly(answer.getTitle())) {
			holder.title.setText(answer.getTitle());
		} else {
			holder.title.setText("");
		}

		// 设定头像
		if (!TextUtils.isEmpty(answer.getProfileImageUrl())) {
			ImageLoader.getInstance().displayImage(answer.getProfileImageUrl(), holder.photo,
					options);
		} else {
			// Cancelling matters on reused rows, so a still-running load for the previous answer's
			// avatar cannot overwrite the default face.
			ImageLoader.getInstance().cancelDisplayTask(holder.photo);
			holder.photo.setImageResource(R.drawable.face);
		}

		// 设定参考地址
		if (TextUtils.isEmpty(answer.getWebUrl())
				&& TextUtils.isEmpty(answer.getProductId())) {
			holder.arrow.setVisibility(View.GONE);
			holder.productLayout.setOnClickListener(null);
		} else {
			// The arrow and link appear when either a web address or a product id is present;
			// ProductClickListener tries the product id first.
			holder.arrow.setVisibility(View.VISIBLE);
			holder.productLayout.setOnClickListener(new ProductClickListener(
					this, answer));
		}

		// 设定图标
		if (!TextUtils.isEmpty(answer.getProductPicture())) {
			// 50 dp in pixels, e.g. density 3.0 gives 150 px each side.
			holder.picture.getLayoutParams().width = (int) (50 * ScreenMetrics
					.getDensity());
			holder.picture.getLayoutParams().height = (int) (50 * ScreenMetrics
					.getDensity());
			ImageLoader.getInstance().displayImage(answer.getProductPicture(), holder.picture,
					options);
		} else {
			// A row without a picture has no size, as the layout's default, also when reused.
			ImageLoader.getInstance().cancelDisplayTask(holder.picture);
			holder.picture.getLayoutParams().width = 0;
			holder.picture.getLayoutParams().height = 0;
			// The size is changed on the existing params object, so requestLayout is needed for
			// the row to shrink.
			holder.picture.requestLayout();
		}

		// 设定关联内容
		if (!TextUtils.isEmpty(answer.getContent())) {
			holder.name.setText(answer.getContent());
		} else {
			holder.name.setText("");
		}

		// 设定修改时间
		if (answer.getTime() != 0) {
			// The timestamp is taken to be in seconds and is multiplied to milliseconds for
			// formatting.
			holder.time.setText(TimeFormatUtil.format(answer.getTime() * 1000));
		} else {
			holder.time.setText("");
		}

		// 判断是否已被采纳
		if (!TextUtils.isEmpty(answer.getAccepted())) {
			// The value "1" marks an accepted answer. Any other non-empty value shows the action
			// buttons and the delete button, which is hidden below for all but the uploader. An
			// empty value leaves the previous visibility unchanged.
			if ("1".equals(answer.getAccepted())) {
				holder.report.setVisibility(View.GONE);
				holder.separator.setVisibility(View.GONE);
				holder.accept.setVisibility(View.GONE);
				holder.acceptedBadge.setVisibility(View.VISIBLE);
				holder.deleteButton.setVisibility(View.GONE);
			} else {
				holder.report.setVisibility(View.VISIBLE);
				holder.separator.setVisibility(View.VISIBLE);
				holder.accept.setVisibility(View.VISIBLE);
				holder.acceptedBadge.setVisibility(View.GONE);
				holder.deleteButton.setVisibility(View.VISIBLE);
			}
		}

		// 判断当前用户是否是上传者，只有上传者才能删除答案图标
		if (!TextUtils.isEmpty(answer.getUserId())
				&& ((AppState.getInstance().getLoginUser() != null && !AppState
						.getInstance().getLoginUser().getUserId()
						.equals(answer.getUserId())) || AppState
						.getInstance().getLoginUser() == null)) {
			// Runs only when the answer names a user and either nobody is logged in or the
			// logged-in user differs; an empty user id keeps the visibility chosen above.
			holder.deleteButton.setVisibility(View.GONE);
		}
		// The listener is attached whether or not the button is visible.
		holder.deleteButton.setOnClickListener(new DeleteAnswerClickListener(
				this, answer));

		// 判断当前用户是否是上传者，只有上传者才能绑定答案
		if (!TextUtils.isEmpty(ownerId)
				&& ((AppState.getInstance().getLoginUser() != null && !AppState
						.getInstance().getLoginUser().getUserId()
						.equals(ownerId)) || AppState.getInstance()
						.getLoginUser() == null)) {
			// Runs after the accepted block and overrides it, so a non-owner viewer never sees
			// accept, report or the separator while an owner id is set; the accepted badge is left
			// untouched.
			holder.separator.setVisibility(View.GONE);
			holder.accept.setVisibility(View.GONE);
			holder.report.setVisibility(View.GONE);
		}
		holder.accept.setOnClickListener(new BindAnswerClickListener(this,
				answer));
		holder.report
				.setOnClickListener(new ComingSoonClickListener(this));
		return convertView;
	}

}
