/*
 * Keeps an in-memory list of recent contacts that mirrors the message service. The constructor
 * registers observers that merge updated contacts into the list and remove deleted ones. Each
 * change is pushed to two groups of listeners: one receives the unread total, the other receives
 * Session snapshots and deletions. recentContacts also serves as the lock for the list and
 * sessionListeners as its own lock, while unreadListeners is only touched inside runnables posted
 * with ThreadUtils.runOnMainThread. Every listener callback is posted, so values such as the
 * unread total reflect the list when the callback runs.
 */
package com.qiyukf;

import android.os.Handler;
import android.text.TextUtils;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.MsgServiceObserve;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.RecentContact;
import com.qiyukf.unicorn.SdkInstance;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.qiyukf.unicorn.api.msg.SessionStatusEnum;
import com.qiyukf.unicorn.api.pop.OnSessionListChangedListener;
import com.qiyukf.unicorn.api.pop.Session;
import com.qiyukf.unicorn.api.pop.SessionImpl;
import com.qiyukf.unicorn.protocol.attach.notification.ReceiveSessionAttachment;
import com.qiyukf.unicorn.protocol.attach.request.RequestSessionAttachment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RecentSessionManager {
    /**
     * Set once the first session attachment arrives. After that, requestSessionStatus only sends
     * while the SDK reports being online.
     */
    private boolean sessionAttachReceived = false;
    private final List<RecentContact> recentContacts = new ArrayList<>();
    private final List<UnreadCountChangeListener> unreadListeners = new ArrayList<>();
    private final List<OnSessionListChangedListener> sessionListeners = new ArrayList<>();
    private Handler handler = MainHandler.getHandler();

    public RecentSessionManager() {
        registerObservers();
    }

    /**
     * Does nothing without a usable account id, meaning one that is empty or equals "-1". The
     * request is posted to run one second later rather than sent at once.
     */
    public void requestSessionStatus() {
        String accountId = AccountStore.getAccountId();
        if (TextUtils.isEmpty(accountId) || TextUtils.equals(accountId, "-1")) {
            return;
        }
        if (sessionAttachReceived &&
                !SdkInstance.getOptions().isOnline()) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AttachmentRequests.send(new RequestSessionAttachment(), AttachmentRequests.getCallback());
            }
        }, 1000);
    }

    public void resetContacts() {
        clearRecentContacts();
    }

    /**
     * 查询最近未读
     */
    public void loadRecentContacts() {
        // Clearing first sends a delete for every existing contact, plus an unread update if any
        // were unread. The fresh query result is then loaded and announced. With recent contacts
        // disabled, the list is simply left empty.
        synchronized (recentContacts) {
            if (!recentContacts.isEmpty()) {
                clearRecentContacts();
            }
            if (SdkConfig.getInstance().isRecentEnabled()) {
                List<RecentContact> contacts = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
                if (contacts != null && !contacts.isEmpty()) {
                    recentContacts.addAll(contacts);
                    notifySessionUpdate(contacts);
                    notifyUnreadCountChanged();
                }
            }
        }
    }

    public int getUnreadTotal() {
        synchronized (recentContacts) {
            int total = 0;
            // Null entries are skipped. The lock is reentrant, so callers that already hold it,
            // such as clearRecentContacts, can call this method.
            for (RecentContact recent : recentContacts) {
                if (recent != null) {
                    total += recent.getUnreadCount();
                }
            }
            return total;
        }
    }

    public int getUnreadCount(String accountId) {
        synchronized (recentContacts) {
            // Returns the count of the first contact whose id matches, or 0 when none does;
            // session type is not compared.
            for (RecentContact recent : recentContacts) {
                if (TextUtils.equals(accountId, recent.getContactId())) {
                    return recent.getUnreadCount();
                }
            }
            return 0;
        }
    }

    public void notifyContactUpdate(String account) {
        AttachRecentContact contact = null;
        // Finds the contact by id while holding the lock but notifies outside it, sending a
        // one-element update. An unknown id is ignored.
        synchronized (recentContacts) {
            for (RecentContact recentContact : recentContacts) {
                if (recentContact.getContactId().equals(account)) {
                    contact = (AttachRecentContact) recentContact;
                    break;
                }
            }
        }
        if (contact == null) {
            return;
        }
        ArrayList<RecentContact> list = new ArrayList<>(1);
        list.add(contact);
        notifySessionUpdate(list);
    }

    // 获取会话条目
    public List<Session> getSessions() {
        // Builds new Session objects under the lock, so the caller gets a snapshot that later list
        // changes do not affect.
        synchronized (recentContacts) {
            return buildSessions(recentContacts);
        }
    }

    /**
     * 删除会话，removeMsg 为 true 时同时清除聊天记录
     *
     * @param accountId 要删除的会话id
     */
    public void deleteRecentContact2(String accountId, boolean removeMsg) {
        RecentContact contact = null;
        synchronized (recentContacts) {
            // Matches on contact id only and takes the first hit.
            for (RecentContact rc : recentContacts) {
                if (rc.getContactId().equals(accountId)) {
                    contact = rc;
                    break;
                }
            }
        }

        if (contact == null) {
            return;
        }

        // The steps run in this order: delete in the service, drop the local entry, tell session
        // listeners, then send an unread update only if the deleted contact had unread messages.
        // Chat history is cleared last, and only when removeMsg is true.
        NIMClient.getService(MsgService.class).deleteRecentContact(contact);
        removeContact(contact);
        notifySessionDelete(contact);
        if (contact.getUnreadCount() > 0) {
            notifyUnreadCountChanged();
        }

        if (removeMsg) {
            NIMClient.getService(MsgService.class).clearChattingHistory(accountId, SessionTypeEnum.Ysf);
        }
    }

    public void registerUnreadListener(final UnreadCountChangeListener listener, final boolean register) {
        // Runs on the main thread, where unreadListeners is handled. A null listener is ignored
        // and a repeat registration does nothing. A new listener immediately receives the current
        // total.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // 保护代码
                if (listener == null) {
                    return;
                }
                if (register && !unreadListeners.contains(listener)) {
                    unreadListeners.add(listener);
                    // 初始化赋值
                    listener.onUnreadCountChange(getUnreadTotal());
                } else if (!register) {
                    unreadListeners.remove(listener);
                }
            }
        });
    }

    public void registerSessionListener(final OnSessionListChangedListener listener, final boolean register) {
        // 保护代码
        if (listener == null) {
            return;
        }
        // Adds the listener under the sessionListeners lock, and a newly added listener then
        // receives the full session list once on the main thread. Null listeners and repeat
        // registrations are ignored.
        synchronized (sessionListeners) {
            if (register && !sessionListeners.contains(listener)) {
                sessionListeners.add(listener);
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // 初始化赋值，需要一次性读取回话列表
                        listener.onSessionUpdate(getSessions());
                    }
                });
            } else if (!register) {
                sessionListeners.remove(listener);
            }
        }
    }

    // 内存中是否有该会话条目
    public boolean hasContact(String accountId) {
        synchronized (recentContacts) {
            for (RecentContact recent : recentContacts) {
                if (recent.getContactId().equals(accountId)) {
                    return true;
                }
            }
            return false;
        }
    }

    // 合并到内存最近联系人列表
    public static void mergeContacts(RecentSessionManager manager, List<RecentContact> contacts) {
        // Each incoming contact is matched by id and session type; any existing entry is removed
        // and the new one is appended, so updated contacts move to the end. Example: the list [A,
        // B] merged with [A'] becomes [B, A'].
        synchronized (manager.recentContacts) {
            for (RecentContact contact : contacts) {
                int index = -1;
                for (int i = 0; i < manager.recentContacts.size(); i++) {
                    if (contact.getContactId().equals(manager.recentContacts.get(i).getContactId()) &&
                            contact.getSessionType() == manager.recentContacts.get(i).getSessionType()) {
                        index = i;
                        break;
                    }
                }
                if (index >= 0) {
                    manager.recentContacts.remove(manager.recentContacts.get(index));
                }
                manager.recentContacts.add(contact);
            }
        }
    }

    // 清空内存中所有会话条目
    private void clearRecentContacts() {
        synchronized (recentContacts) {
            // The total is read before removal because the list is empty afterwards, and the
            // unread update is sent only if something was unread. Each removed contact gets its
            // own delete notification.
            int unreadTotal = getUnreadTotal();
            Iterator<RecentContact> iterator = recentContacts.iterator();
            RecentContact contact;
            while (iterator.hasNext()) {
                contact = iterator.next();
                iterator.remove();
                notifySessionDelete(contact);
            }
            if (unreadTotal > 0) {
                notifyUnreadCountChanged();
            }
        }
    }

    // 注册最近联系人变化及删除的观察者
    private void registerObservers() {
        // New or changed contacts are merged, then sent to session listeners as just that batch.
        // The unread update is sent even when the batch is null.
        Observer<List<RecentContact>> messageObserver = new Observer<List<RecentContact>>() {
            @Override
            public void onEvent(List<RecentContact> messages) {
                if (messages != null) {
                    mergeContacts(RecentSessionManager.this, messages);
                    // 通知具体会话信息变化
                    notifySessionUpdate(messages);
                }
                // 通知未读数变化
                notifyUnreadCountChanged();
            }
        };
        Observer<RecentContact> deleteObserver = new Observer<RecentContact>() {
            @Override
            public void onEvent(RecentContact recentContact) {
                // A null contact from the service means every contact was deleted.
                if (recentContact == null) {
                    // 清除全部
                    clearRecentContacts();
                } else {
                    removeContact(recentContact);
                    // 通知会话删除
                    notifySessionDelete(recentContact);
                    if (recentContact.getUnreadCount() > 0) {
                        // 通知未读数变化
                        notifyUnreadCountChanged();
                    }
                }
            }
        };
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(messageObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContactDeleted(deleteObserver, true);
    }

    // RecentContact包装成Session给上层
    private List<Session> buildSessions(List<RecentContact> contacts) {
        // Contacts with an empty id are left out. The attach string is copied only from
        // AttachRecentContact entries.
        ArrayList<Session> list = new ArrayList<>(contacts.size());
        for (RecentContact contact : contacts) {
            if (!TextUtils.isEmpty(contact.getContactId())) {
                SessionImpl session = new SessionImpl();
                session.setContactId(contact.getContactId());
                session.setMsgStatus(contact.getMsgStatus());
                session.setUnreadCount(contact.getUnreadCount());
                session.setContent(contact.getContent());
                session.setTime(contact.getTime());
                session.setMsgType(contact.getMsgType());
                session.setFromAccount(contact.getFromAccount());
                if (contact instanceof AttachRecentContact) {
                    session.setAttachStr(((AttachRecentContact) contact).getAttachStr());
                }
                list.add(session);
            }
        }
        return list;
    }

    private void notifyUnreadCountChanged() {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The total is computed when the runnable runs, not when it is posted.
                int unreadTotal = getUnreadTotal();
                for (UnreadCountChangeListener listener : unreadListeners) {
                    listener.onUnreadCountChange(unreadTotal);
                }
            }
        });
    }

    private void notifySessionUpdate(final List<RecentContact> contacts) {
        synchronized (sessionListeners) {
            for (final OnSessionListChangedListener listener : sessionListeners) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each listener gets its own Session list, built on the main thread from
                        // the contacts passed in.
                        listener.onSessionUpdate(buildSessions(contacts));
                    }
                });
            }
        }
    }

    private void notifySessionDelete(final RecentContact contact) {
        synchronized (sessionListeners) {
            for (final OnSessionListChangedListener listener : sessionListeners) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSessionDelete(contact.getContactId());
                    }
                });
            }
        }
    }

    private void removeContact(RecentContact recentContact) {
        synchronized (recentContacts) {
            // Matches by id and session type. Removing inside the for-each loop works only because
            // the loop breaks right after; advancing the iterator again would throw
            // ConcurrentModificationException.
            for (RecentContact rc : recentContacts) {
                if (rc.getContactId().equals(recentContact.getContactId()) &&
                        rc.getSessionType() == recentContact.getSessionType()) {
                    recentContacts.remove(rc);
                    break;
                }
            }
        }
    }

    public void onReceiveSessionAttachment(ReceiveSessionAttachment attach) {
        // The flag is set before the map check, so even an empty attachment switches
        // requestSessionStatus to its online-only mode.
        sessionAttachReceived = true;
        Map<String, Integer> map = attach.getSessionStatusMap();
        if (map == null || map.isEmpty()) {
            return;
        }
        synchronized (recentContacts) {
            ArrayList<RecentContact> list = new ArrayList<>(map.size());
            Set<String> accountSet = map.keySet();
            for (String account : accountSet) {
                // Skips accounts whose status value matches no SessionStatusEnum value, and
                // accounts with no contact in the list. The remaining contacts are re-sent to
                // session listeners as one update.
                int value = map.get(account);
                boolean hasEnum = false;
                SessionStatusEnum[] statusEnums = SessionStatusEnum.values();
                for (SessionStatusEnum statusEnum : statusEnums) {
                    if (statusEnum.value() == value) {
                        hasEnum = true;
                        break;
                    }
                }

                if (!hasEnum) {
                    continue;
                }

                AttachRecentContact contact = null;
                // The loop does not break, so when ids repeat, the last matching contact is used.
                for (RecentContact recent : recentContacts) {
                    if (recent.getContactId().equals(account)) {
                        contact = (AttachRecentContact) recent;
                    }
                }

                if (contact == null) {
                    continue;
                }
                list.add(contact);
            }
            if (!list.isEmpty()) {
                notifySessionUpdate(list);
            }
        }
    }
}
