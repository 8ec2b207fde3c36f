/*
 * Shows match keyword suggestions in a RecyclerView, one TextView row per MatchKeywordBean. The
 * adapter inflates the suggestion row, and BaseRecyclerViewAdapter hands each bean to bindView.
 * The holder then writes the keyword name, stores the bean as the row's tag and attaches the
 * shared click listener, so the listener can read the chosen keyword back from the clicked view's
 * tag.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.match.MatchKeywordResponse;

public class MatchSearchSuggestionAdapter
    extends BaseRecyclerViewAdapter<MatchKeywordResponse.MatchKeywordBean> {

  public View.OnClickListener clickListener;

  public MatchSearchSuggestionAdapter(Context context,
      View.OnClickListener listener) {
    super(context);
    this.clickListener = listener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = getLayoutInflater().inflate(R.layout.item_match_search_suggest,
        parent, false);

    return new MatchSearchSuggestionViewHolder(itemView, clickListener);
  }

  @Override
  public void bindView(MatchKeywordResponse.MatchKeywordBean matchKeywordBean, int position,
      RecyclerView.ViewHolder holder) {
    // The instanceof check makes binding a holder of any other type a no-op.
    if (holder instanceof MatchSearchSuggestionViewHolder) {
      ((MatchSearchSuggestionViewHolder) holder).bind(matchKeywordBean);
    }
  }

  @Override
  public int getItemViewType(int position) {
    // Every row reports the suggestion layout id as its view type. onCreateViewHolder ignores
    // viewType and always inflates that layout.
    return R.layout.item_match_search_suggest;
  }

  public class MatchSearchSuggestionViewHolder extends RecyclerView.ViewHolder {

    public TextView keywordView;
    public View.OnClickListener clickListener;

    public MatchSearchSuggestionViewHolder(View itemView, View.OnClickListener listener) {
      super(itemView);
      this.clickListener = listener;
      keywordView = (TextView) itemView.findViewById(R.id.tv_keyword);
    }

    public void bind(MatchKeywordResponse.MatchKeywordBean key) {
      keywordView.setText(key.getName());
      itemView.setTag(key);
      itemView.setOnClickListener(clickListener);
    }
  }
}
