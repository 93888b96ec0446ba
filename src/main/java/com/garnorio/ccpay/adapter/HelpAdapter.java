/*
 * Builds the help center's expandable list. Each HelpItem shows its title, while all of its
 * subItems are merged into one styled text that starts hidden. HelpToggleListener then shows or
 * hides that text together with the divider and flips the arrow icon. A HelpViewHolder stored in
 * the row's tag caches the four child views, so only the first bind of a view calls findViewById.
 * formatParagraphs turns each sub-item body into paragraphs separated by blank lines.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.bean.HelpItem;
import com.garnorio.ccpay.bean.HelpSubItem;
import com.garnorio.ccpay.res.ToastUtil;

import java.util.List;

/**
 * 帮助中心界面列表
 */
public final class HelpAdapter extends BaseListAdapter {

    /**
     * Resolved once by name in the constructor.
     */
    private int itemLayoutId, titleId, contentId, lineId, arrowId;

    public HelpAdapter(Context context, List list) {
        super(context, list);
        itemLayoutId = ToastUtil.getResourceId(mContext, "layout_help_item", "layout");
        titleId = ToastUtil.getResourceId(mContext, "layout_title_help", "id");
        contentId = ToastUtil.getResourceId(mContext, "layout_content_help", "id");
        lineId = ToastUtil.getResourceId(mContext, "layout_line_help", "id");
        arrowId = ToastUtil.getResourceId(mContext, "layout_arrow_help", "id");
    }

    @Override
    public View createView(Context context, int position) {
        return AdapterUtils.inflate(context, itemLayoutId);
    }

    @Override
    public void bindView(Context context, int position, View convertView) {
        final HelpItem item = (HelpItem) mList.get(position);
        HelpViewHolder holder;
        // A null tag means this view has never been bound; its holder is then created once and
        // reused on later binds of the same view.
        if (convertView.getTag() == null) {
            holder = new HelpViewHolder();
            convertView.setTag(holder);

            holder.title = (TextView) convertView.findViewById(titleId);
            holder.content = (TextView) convertView.findViewById(contentId);
            holder.line = convertView.findViewById(lineId);
            holder.arrow = (ImageView) convertView.findViewById(arrowId);
        } else {
            holder = (HelpViewHolder) convertView.getTag();
        }
        holder.title.setText(item.title);

        // subItems must not be null; an empty list leaves the content text empty.
        List<HelpSubItem> subItems = item.subItems;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (HelpSubItem subItem : subItems) {
            // Each title is wrapped in newlines. Because formatParagraphs output also begins with
            // a newline, a blank line separates a title from its body.
            if (!TextUtils.isEmpty(subItem.title)) {
                builder.append("\n");
                SpannableString spStr = new SpannableString(subItem.title);
                // The true flag makes 14 a dp size. Only sub-item titles get this size; body text
                // keeps the view's own size.
                spStr.setSpan(new AbsoluteSizeSpan(14, true), 0, spStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(spStr);
                builder.append("\n");
            }
            // Empty bodies are skipped, so formatParagraphs never receives an empty string from
            // here.
            if (!TextUtils.isEmpty(subItem.content)) {
                builder.append(formatParagraphs(subItem.content));
            }
        }
        holder.content.setText(builder);
        // A reused row shows collapsed, as a new one does.
        holder.line.setVisibility(View.GONE);
        holder.content.setVisibility(View.GONE);
        holder.arrow.setImageResource(ToastUtil.getResourceId(context, "lion_arrow_bottom_gray", "drawable"));

        // A new listener bound to this row's holder replaces any earlier one on each bind.
        convertView.setOnClickListener(new HelpToggleListener(this,holder));
    }

    /**
     * Drops lines that are empty or whitespace-only, then puts a blank line after each kept line
     * except the last. For example, "a\n \nb" splits into "a", " " and "b"; the middle line is
     * dropped, giving "\na\n\nb\n\n", and the final delete leaves "\na\n\nb\n". Text made only of
     * blank lines returns "\n", because the length check stops the delete.
     */
    private static String formatParagraphs(String content) {
        String[] strings = content.split("\n");
        StringBuffer sb = new StringBuffer();
        sb.append("\n");
        for (String aString : strings) {
            if (!TextUtils.isEmpty(aString) && aString.trim().length() != 0) {
                sb.append(aString);
                sb.append("\n");
                sb.append("\n");
            }
        }
        if (sb.length() > 1) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

}
