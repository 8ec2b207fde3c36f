/*
 * Reassembles and sends messages that are split into Base64 text chunks. On receipt,
 * handleSplitMessage buffers parts per session and split id in a five-entry LRU cache. Once the
 * part count matches, it joins, decodes and parses the payload and hands it on as a chat message
 * or as a custom notification. sendSplitMessage does the reverse: it encodes the text, cuts it
 * into 4000-character parts and sends each one. Shared atomic counters let the caller's callback
 * fire after the last part reports.
 */
package com.qiyukf;

import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;

import androidx.collection.LruCache;

import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.YsfNotificationParser;
import com.qiyukf.unicorn.protocol.attach.notification.SplitMessageAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.SplitSendMessageAttachment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class SplitMessageAssembler {

    public static SplitMessageAssembler getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Creates the single instance when the holder class loads; the outer getInstance delegates
     * here, and the constructor is private.
     */
    public static class SingletonHolder {
        private static SplitMessageAssembler INSTANCE = new SplitMessageAssembler();

        public static SplitMessageAssembler getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Maps "sessionId/splitId" to the parts received so far, keyed by split index; with capacity
     * 5, a sixth concurrent group evicts the least recently used one and its buffered parts are
     * lost.
     */
    private LruCache<String, SparseArray<SplitMessageAttachment>> splitCache;

    private SplitMessageAssembler() {
        splitCache = new LruCache<>(5);
    }

    public void handleSplitMessage(long timetag, String sessionId, SplitMessageAttachment attachment) {
        // Parts with no split id, a non-positive count or an index outside 0 to count-1 are
        // dropped, e.g. index 3 with count 3.
        if (TextUtils.isEmpty(attachment.getSplitId())
                || attachment.getSplitCount() <= 0
                || attachment.getSplitIndex() < 0
                || attachment.getSplitIndex() >= attachment.getSplitCount()) {
            return;
        }
        // The session prefix keeps equal split ids from different sessions apart.
        String splitKey = sessionId + "/" + attachment.getSplitId();
        SparseArray<SplitMessageAttachment> splits = splitCache.get(splitKey);
        if (splits == null) {
            splits = new SparseArray<>();
            splitCache.put(splitKey, splits);
        }

        // A repeated index replaces the earlier part, so duplicates never raise the stored size.
        splits.put(attachment.getSplitIndex(), attachment);

        // all parts received: join them in index order and decode the original payload
        if (splits.size() == attachment.getSplitCount()) {
            // The group is removed before decoding, so any failure below discards it instead of
            // leaving a full group in the cache.
            splitCache.remove(splitKey);

            StringBuilder sb = new StringBuilder();
            // Parts are read from index 0 upward, so they join in index order regardless of
            // arrival order; a missing part or null content aborts the whole group.
            for (int i = 0; i < attachment.getSplitCount(); i++) {
                SplitMessageAttachment split = splits.get(i);
                if (split == null || split.getSplitContent() == null) {
                    return;
                }
                sb.append(split.getSplitContent());
            }

            String content;
            try {
                // Malformed Base64 makes decode throw IllegalArgumentException, which drops the
                // message without reporting.
                content = new String(Base64.decode(sb.toString(), Base64.DEFAULT), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return;
            }

            MsgAttachment msgAttachment = YsfNotificationParser.getInstance().parse(content);
            if (msgAttachment == null) {
                return;
            }

            // msgType 1 becomes a message whose session and sender are both sessionId; any other
            // type is delivered as a notification only when the parsed attachment is a
            // YsfAttachmentBase, otherwise nothing is delivered.
            if (attachment.getMsgType() == 1) {
                MessageDispatcher.dispatch(MessageBuilder.buildMessage(sessionId, sessionId, SessionTypeEnum.Ysf, attachment.getMsgId(), msgAttachment, timetag));
            } else {
                if (msgAttachment instanceof YsfAttachmentBase) {
                    CustomNotification notification = new CustomNotification();

                    notification.setSessionType(SessionTypeEnum.Ysf);
                    notification.setSessionId(sessionId);
                    notification.setFromAccount(sessionId);
                    notification.setContent(msgAttachment.toJson(true));
                    // A non-positive timetag falls back to the current time.
                    notification.setTime(timetag > 0 ? timetag : System.currentTimeMillis());

                    NotificationSender.notifyCustomNotification(notification);
                }
            }
        }
    }

    public void sendSplitMessage(String sessionId, String message, String splitId, RequestCallback<Void> callback) {
        // NO_WRAP keeps line breaks out of the encoded text, so every chunk holds only encoded
        // data.
        String content = Base64.encodeToString(message.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);

        // Example: a 9000-character encoding gives parts of 4000, 4000 and 1000 characters, each
        // tagged with its index and count 3; an empty message yields no parts, so nothing is sent
        // and the callback is not called.
        int frameSize = 4000;
        ArrayList<String> items = new ArrayList<>();
        for (int i = 0; i < content.length(); i += frameSize) {
            items.add(content.substring(i, Math.min(i + frameSize, content.length())));
        }

        final int count = items.size();
        // Counts down from the number of parts, while Integer.MIN_VALUE in failedCode marks that
        // no failure has been seen.
        final AtomicInteger doneCount = new AtomicInteger(count);
        final AtomicInteger failedCode = new AtomicInteger(Integer.MIN_VALUE);
        final AtomicReference<Throwable> exceptionRef = new AtomicReference<>();

        for (int i = 0; i < count; i++) {
            SplitSendMessageAttachment attachment = new SplitSendMessageAttachment();
            attachment.setSplitId(splitId);
            attachment.setSplitIndex(i);
            attachment.setSplitCount(count);
            attachment.setSplitContent(items.get(i));

            AttachmentRequests.sendAttachment(attachment, sessionId).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    notifyIfAllDone(callback, doneCount, failedCode, exceptionRef);
                }

                @Override
                public void onFailed(int code) {
                    failedCode.compareAndSet(Integer.MIN_VALUE, code);
                    notifyIfAllDone(callback, doneCount, failedCode, exceptionRef);
                }

                @Override
                public void onException(Throwable exception) {
                    exceptionRef.compareAndSet(null, exception);
                    notifyIfAllDone(callback, doneCount, failedCode, exceptionRef);
                }
            });
        }
    }

    // reports once every part has finished: the first exception wins, then the first failure code
    public static void notifyIfAllDone(RequestCallback<Void> callback, AtomicInteger doneCount, AtomicInteger failedCode, AtomicReference<Throwable> exceptionRef) {
        // Only the call that brings the count to exactly 0 reports, so the result goes out once
        // even when parts finish on different threads; with a null callback the count is still
        // consumed.
        if (doneCount.decrementAndGet() == 0 && callback != null) {
            if (exceptionRef.get() != null) {
                callback.onException(exceptionRef.get());
            } else if (failedCode.get() != Integer.MIN_VALUE) {
                callback.onFailed(failedCode.get());
            } else {
                callback.onSuccess(null);
            }
        }
    }

}
