/*
 * Serializable holder for three lists of match entries (hot, china, foreign) and a list of search
 * keywords, the first of which doubles as the default search word.
 */
package com.lorrevex.marathonappforandroid.bean.match;

import java.io.Serializable;
import java.util.List;

public class MatchListsBean implements Serializable {

  private List<MatchListBean> hot;
  private List<MatchListBean> china;
  private List<MatchListBean> foreign;
  private String defaultSearchWord;
  private List<String> keywords;

  public List<MatchListBean> getHot() {
    return hot;
  }

  public void setHot(List<MatchListBean> hot) {
    this.hot = hot;
  }

  public List<MatchListBean> getChina() {
    return china;
  }

  public void setChina(List<MatchListBean> china) {
    this.china = china;
  }

  public List<MatchListBean> getForeign() {
    return foreign;
  }

  public void setForeign(List<MatchListBean> foreign) {
    this.foreign = foreign;
  }

  /**
   * Derived from keywords, not stored: with keywords ["marathon", "10k"] it returns "marathon",
   * and null or empty keywords give an empty string, never null.
   */
  public String getDefaultSearchWord() {
    if (keywords != null && !keywords.isEmpty()) {
      return keywords.get(0);
    }
    return "";
  }

  public List<String> getKeywords() {
    return keywords;
  }

  public void setKeywords(List<String> keywords) {
    this.keywords = keywords;
  }
}
