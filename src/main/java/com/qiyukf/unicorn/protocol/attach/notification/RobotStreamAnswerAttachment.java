/*
 * Holds a command 10106 robot answer, whose top-level fields are mapped from JSON and whose answer
 * body sits in the nested QuestionAnswer. The answer_list key reaches QuestionAnswer as the JSON
 * string qaList. afterParse expands that string into the QuestionItem list questionList.
 * getCopyText builds the copy text from that list together with the answer label and operator
 * hint. getContent always returns a fixed localized label rather than the answer text. Every
 * instance counts toward the unread total.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import android.content.Context;
import android.text.TextUtils;

import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.JsonUtil;
import com.qiyukf.QuestionCategory;
import com.qiyukf.QuestionItem;
import com.qiyukf.RichTextUtil;
import com.qiyukf.uikit.session.emoji.MoonUtil;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.SdkInstance;
import com.qiyukf.unicorn.protocol.attach.CopyableAttachment;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@CmdId(10106)
public class RobotStreamAnswerAttachment extends YsfAttachmentBase implements CopyableAttachment {
    @JsonField("msgIdClient")
    private String msgIdClient;
    @JsonField("messageTime")
    private long messageTime;
    @JsonField("sequence")
    private int sequence;
    @JsonField("answerGenerationStatus")
    private int answerGenerationStatus;

    @JsonField("fullAnswer")
    private String fullAnswer;

    @JsonField("loadingText")
    private String loadingText;
    @JsonField("questionAnswer")
    private QuestionAnswer questionAnswer;
    @JsonField("questionMsgId")
    private long questionMsgId;
    @JsonField("sessionId")
    private long sessionId;


    @JsonField("evaluation")
    private int evaluation;
    @JsonField("evaluation_reason")
    private int evaluation_reason;


    public int getAnswerGenerationStatus() {
        return answerGenerationStatus;
    }

    /**
     * Uses the ysf_robot_reply resource when SdkInstance has a Context, and otherwise the literal
     * fallback. The answer text itself never appears here.
     */
    @Override
    public String getContent() {
        return SdkInstance.getContext() != null ? SdkInstance.getContext().getString(R.string.ysf_robot_reply) : "[robot answer]";
    }

    /**
     * Requires questionAnswer to be non-null, because its fields are dereferenced without checks.
     * The hint and the final MoonUtil pass apply to both branches below.
     */
    @Override
    public String getCopyText(Context context) {
        StringBuilder builder = new StringBuilder();
        // Taken when a label exists, or when the question list is not exactly one item. For
        // example, label "Pick one" with items q1 and q2 gives "Pick one\r\nq1\r\nq2". With no
        // label and a single item, the else branches emit only that item's answer.
        if (!TextUtils.isEmpty(questionAnswer.answerLabel) || questionAnswer.questionList == null || questionAnswer.questionList.size() != 1) {
            if (!TextUtils.isEmpty(questionAnswer.answerLabel)) {
                // isAnswerRichText returns true unconditionally, so the label and single answers
                // always go through RichTextUtil.toHtml.
                if (questionAnswer.isAnswerRichText()) {
                    builder.append(RichTextUtil.toHtml(questionAnswer.answerLabel));
                } else {
                    builder.append(questionAnswer.answerLabel);
                }
            }
            if (questionAnswer.questionList != null) {
                for (QuestionItem item : questionAnswer.questionList) {
                    // The separator comes before each question. With an empty label the text
                    // therefore starts with "\r\n".
                    builder.append("\r\n");
                    builder.append(item.question);
                }
            }
        } else if (questionAnswer.isAnswerRichText()) {
            builder.append(RichTextUtil.toHtml(questionAnswer.questionList.get(0).answer));
        } else {
            builder.append(questionAnswer.questionList.get(0).answer);
        }
        if (!TextUtils.isEmpty(questionAnswer.operatorHint)) {
            // The line break is added only when something precedes the hint, so a hint-only reply
            // has no leading separator.
            if (builder.length() > 0) {
                builder.append("\r\n");
            }
            // Bit value 2 of answer_flag selects HTML conversion for the hint. For example,
            // answer_flag 3 gives 3 & 2 = 2, so the hint is treated as rich text, while 1 gives 0,
            // so it is plain.
            if (questionAnswer.isHintRichText()) {
                builder.append(RichTextUtil.toHtml(questionAnswer.operatorHint));
            } else {
                builder.append(questionAnswer.operatorHint);
            }
        }
        // The assembled text goes through MoonUtil.replaceATags with the caller's context and a
        // null third argument, and the result is turned back into a String.
        return MoonUtil.replaceATags(context, builder.toString(), null).toString();
    }

    public int getEvaluation() {
        return evaluation;
    }

    public int getEvaluation_reason() {
        return evaluation_reason;
    }

    public String getFullAnswer() {
        return fullAnswer;
    }

    public String getLoadingText() {
        return loadingText;
    }

    public long getMessageTime() {
        return messageTime;
    }

    public String getMsgIdClient() {
        return msgIdClient;
    }

    public QuestionAnswer getQuestionAnswer() {
        return questionAnswer;
    }

    public long getQuestionMsgId() {
        return questionMsgId;
    }

    public int getSequence() {
        return sequence;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setAnswerGenerationStatus(int answerGenerationStatus) {
        this.answerGenerationStatus = answerGenerationStatus;
    }

    public void setEvaluation(int evaluation) {
        this.evaluation = evaluation;
    }

    public void setEvaluation_reason(int evaluation_reason) {
        this.evaluation_reason = evaluation_reason;
    }

    public void setFullAnswer(String fullAnswer) {
        this.fullAnswer = fullAnswer;
    }

    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
    }

    public void setMessageTime(long messageTime) {
        this.messageTime = messageTime;
    }

    public void setMsgIdClient(String msgIdClient) {
        this.msgIdClient = msgIdClient;
    }

    public void setQuestionAnswer(QuestionAnswer questionAnswer) {
        this.questionAnswer = questionAnswer;
    }

    public void setQuestionMsgId(long questionMsgId) {
        this.questionMsgId = questionMsgId;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Unconditional, whatever the generation status or content.
     */
    @Override
    public boolean countToUnread() {
        return true;
    }

    /**
     * Requires questionAnswer to be non-null here. questionList is rebuilt only when qaList parses
     * to an array. Otherwise it keeps its previous value, which is null by default, and that sends
     * getCopyText down its label branch.
     */
    @Override
    public void afterParse(JSONObject jsonObject) {
        JSONArray jsonArray = null;
        if (!TextUtils.isEmpty(this.questionAnswer.qaList)) {
            jsonArray = JsonUtil.parseJsonArray(this.questionAnswer.qaList);
        }
        if (jsonArray != null) {
            // Replaces any earlier list rather than appending to it. It is sized to the array
            // length, but null elements are skipped, so it can end up shorter.
            this.questionAnswer.questionList = new ArrayList<>(jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = JsonUtil.getJsonObject(jsonArray, i);
                if (object != null) {
                    QuestionItem questionItem = new QuestionItem();
                    questionItem.question = JsonUtil.getString(object, "question");
                    questionItem.answer = JsonUtil.getString(object, "answer");
                    questionItem.templateId = JsonUtil.getLong(object, "templateId");
                    JsonUtil.getInt(object, "answer_flag");
                    this.questionAnswer.questionList.add(questionItem);
                }
            }
        }
    }

    /**
     * Nested answer body mapped from the questionAnswer key. Most fields come from JSON.
     * questionList is filled by the outer afterParse, and the index, tag and session fields are
     * set through setters.
     */
    public static class QuestionAnswer implements JsonModel {

        /**
         * 从低位到高位第二个bit判断operatorHint是否为富文本，0-纯文本，1-富文本
         */
        @JsonField("answer_flag")
        private int answer_flag;
        /**
         * 评价引导语
         */
        @JsonField("evaluation_guide")
        private String evaluation_guide;
        /**
         * A value of 1 enables canInputEvaluateReason, and any other value disables it.
         */
        @JsonField("evaluation_reason")
        private int evaluation_reason;
        /**
         * Marked transient, so it is skipped by Java serialization. It holds the raw tag array
         * that getEvaluationTagsArray converts.
         */
        @JsonField("evaluation_tags")
        private transient JSONArray evaluationTags;
        @JsonField("style")
        private int style;
        @JsonField("question")
        private String question;
        /**
         * 回答的标题
         */
        @JsonField("answer_label")
        private String answerLabel;
        private List<QuestionItem> questionList;
        @JsonField("question_type")
        private int questionType;
        @JsonField("answer_type")
        private int answerType;
        @JsonField("operator_hint_desc")
        private String operatorHint;
        @JsonField("evaluation")
        private int evaluation;
        @JsonField("evaluation_content")
        private String evaluationContent;
        @JsonField("answer_list")
        private String qaList;

        /**
         * Starts at -1 rather than 0 and changes only through setEvaluationTag.
         */
        private int evaluationTag = -1;
        private List<QuestionCategory> questionCategoryList;
        private int entryIndex = 0;
        private int categoryIndex = 0;
        /**
         * Not JSON-mapped here, and separate from the outer sessionId field. It is set only
         * through setSessionId.
         */
        private long sessionId;
        @JsonField("transferRgType")
        private int transferRgType;

        public boolean canInputEvaluateReason() {
            return this.evaluation_reason == 1;
        }

        public int getAnswerType() {
            return answerType;
        }

        public int getCategoryIndex() {
            return categoryIndex;
        }

        public int getEntryIndex() {
            return entryIndex;
        }

        public int getEvaluation() {
            return evaluation;
        }

        public String getAnswerLabel() {
            return answerLabel;
        }

        public String getEvaluationContent() {
            return evaluationContent;
        }

        public int getEvaluationTag() {
            return evaluationTag;
        }

        public JSONArray getEvaluationTags() {
            return evaluationTags;
        }

        /**
         * Returns null, not an empty array, when there are no tags. Otherwise it returns one
         * string per element, for example ["slow","wrong"] becomes {"slow", "wrong"}.
         */
        public String[] getEvaluationTagsArray() {
            String[] strings = null;

            if (evaluationTags != null) {
                strings = new String[evaluationTags.length()];
                for (int i = 0; i < evaluationTags.length(); i++) {
                    strings[i] = JsonUtil.getString(evaluationTags, i);
                }
            }

            return strings;
        }

        /**
         * Falls back to the ysf_message_robot_evaluation_guide resource when the server text is
         * null or empty.
         */
        public String getEvaluation_guide(Context context) {
            if (TextUtils.isEmpty(evaluation_guide)) {
                return context.getString(R.string.ysf_message_robot_evaluation_guide);
            }
            return evaluation_guide;
        }

        public String getOperatorHint() {
            return operatorHint;
        }

        public String getQaList() {
            return qaList;
        }

        public String getQuestion() {
            return question;
        }

        public List<QuestionCategory> getQuestionCategoryList() {
            return questionCategoryList;
        }

        public List<QuestionItem> getQuestionList() {
            return questionList;
        }

        public int getQuestionType() {
            return questionType;
        }

        public long getSessionId() {
            return this.sessionId;
        }

        public int getStyle() {
            return style;
        }

        public int getTransferRgType() {
            return transferRgType;
        }

        public boolean isAnswerRichText() {
            return true;
        }

        /**
         * Only answerType 19 counts as a card category.
         */
        public boolean isCardCategory() {
            return answerType == 19;
        }

        /**
         * For example, answer_flag 2 or 6 gives true, while 0, 1 or 4 give false.
         */
        public boolean isHintRichText() {
            return (this.answer_flag & 2) == 2;
        }

        public void setCategoryIndex(int categoryIndex) {
            this.categoryIndex = categoryIndex;
        }

        public void setEntryIndex(int entryIndex) {
            this.entryIndex = entryIndex;
        }

        public void setEvaluation(int evaluation) {
            this.evaluation = evaluation;
        }

        public void setEvaluationContent(String evaluationContent) {
            this.evaluationContent = evaluationContent;
        }

        public void setEvaluationTag(int evaluationTag) {
            this.evaluationTag = evaluationTag;
        }

        public void setEvaluationTags(JSONArray evaluationTags) {
            this.evaluationTags = evaluationTags;
        }

        public void setQaList(String qaList) {
            this.qaList = qaList;
        }

        public void setSessionId(long sessionId) {
            this.sessionId = sessionId;
        }

        public void setStyle(int style) {
            this.style = style;
        }
    }
}
