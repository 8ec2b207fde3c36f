/*
 * Applies server-pushed updates to caches, databases and observers. It chooses the handling by the
 * request's packet type and casts the request to the packet class for that type. Most branches
 * store the pushed data and then save the packet's timetag through UserInfoManager. The
 * tag-update, session-sync and user-notify branches save no timetag. Type 8 also compares incoming
 * tags with stored ones to report blacklist changes to observers, and any type not listed returns
 * without effect.
 */
package com.qiyukf;

import com.qiyukf.nimlib.sdk.friend.model.BlackListChangedNotify;
import com.qiyukf.nimlib.user.UserDBHelper;

import java.util.ArrayList;
import java.util.List;

public class ServerPushHandler extends BaseHandler {
    @Override
    public void handleCommand(BaseRequest baseRequest) {
        // The nested inequality tests read inside out: 7 reaches the last block (BlacklistPacket),
        // 8 UserTagListPacket, 13 TeamInfoPacket, 103 TagUpdatePacket, 105 SessionSyncPacket, 115
        // TeamNotifyPacket, 109 UserInfoPacket and 110 UserNotifyPacket; every other value returns
        // untouched.
        byte packetType = baseRequest.getPacketType();
        if (packetType != 7) {
            if (packetType != 8) {
                if (packetType != 13) {
                    if (packetType != 103) {
                        if (packetType != 105) {
                            if (packetType != 115) {
                                if (packetType != 109) {
                                    if (packetType == 110) {
                                        // A null user list is skipped, and this branch saves no
                                        // timetag either way.
                                        UserNotifyPacket userNotifyPacket = (UserNotifyPacket) baseRequest;
                                        if (userNotifyPacket.getUsers() != null) {
                                            FriendCacheManager.saveUsers(userNotifyPacket.getUsers());
                                            return;
                                        }
                                        return;
                                    }
                                    return;
                                }
                                // The single pushed record is wrapped in a one-element list for
                                // saveUsers, then NimCore, UserStore and TeamStore are refreshed
                                // in that order.
                                UserInfoPacket userInfoPacket = (UserInfoPacket) baseRequest;
                                if (userInfoPacket.getMessage() != null) {
                                    ArrayList<com.qiyukf.nimlib.user.UserInfoRecord> records = new ArrayList<>(1);
                                    records.add(com.qiyukf.nimlib.user.UserInfoRecord.fromMessage(userInfoPacket.getMessage()));
                                    FriendCacheManager.saveUsers(records);
                                    com.qiyukf.nimlib.NimCore.refreshUserInfo();
                                    UserStore.UserStoreHolder.INSTANCE.refresh();
                                    TeamStore.TeamStoreHolder.INSTANCE.refresh();
                                }
                                // Saved even when the packet carried no message.
                                UserInfoManager.saveUserTimetag(userInfoPacket.getTimetag());
                                return;
                            }
                            TeamNotifyPacket teamNotifyPacket = (TeamNotifyPacket) baseRequest;
                            if (teamNotifyPacket.getMessage() != null) {
                                // String field 1 of the message is parsed into SessionInfo; its
                                // info is saved before notifyInfo is called, and the timetag below
                                // is saved whether or not a message was present.
                                SessionInfo sessionInfo = new SessionInfo(teamNotifyPacket.getMessage().getString(1));
                                UserInfoManager.saveInfo(sessionInfo.getInfo());
                                NotificationSender.notifyInfo(sessionInfo.getInfo());
                            }
                            UserInfoManager.saveInfoTimetag(teamNotifyPacket.getTimetag());
                            return;
                        }
                        // Removes the cached data for the packet's account; nothing else is
                        // stored.
                        SessionSyncPacket sessionSyncPacket = (SessionSyncPacket) baseRequest;
                        FriendCacheManager.remove(sessionSyncPacket.getAccount(), sessionSyncPacket.getData());
                        return;
                    }
                    // Updates the cached data for the account; no timetag is kept in this branch.
                    TagUpdatePacket tagUpdatePacket = (TagUpdatePacket) baseRequest;
                    FriendCacheManager.update(tagUpdatePacket.getAccount(), tagUpdatePacket.getData());
                    return;
                }
                // Same steps as type 115 but read from TeamInfoPacket: message field 1 into
                // SessionInfo, save, notify, then save the timetag even without a message.
                TeamInfoPacket teamInfoPacket = (TeamInfoPacket) baseRequest;
                if (teamInfoPacket.getMessage() != null) {
                    SessionInfo sessionInfo2 = new SessionInfo(teamInfoPacket.getMessage().getString(1));
                    UserInfoManager.saveInfo(sessionInfo2.getInfo());
                    NotificationSender.notifyInfo(sessionInfo2.getInfo());
                }
                UserInfoManager.saveInfoTimetag(teamInfoPacket.getTimetag());
                return;
            }
            UserTagListPacket userTagListPacket = (UserTagListPacket) baseRequest;
            List<PbMessage> tagMessages = userTagListPacket.getTagMessages();
            ArrayList<UserSpecialTag> tags = new ArrayList<>(tagMessages.size());
            for (PbMessage pbMessage : tagMessages) {
                // Fields 0 to 4 of each message fill the tag constructor in order: a value, two
                // strings and two longs.
                tags.add(new UserSpecialTag(pbMessage.getValue(0), pbMessage.getString(1), pbMessage.getString(2), pbMessage.getLong(3), pbMessage.getLong(4)));
            }
            if (!tags.isEmpty()) {
                ArrayList<String> addedAccounts = new ArrayList<>();
                ArrayList<String> removedAccounts = new ArrayList<>();
                // only accounts whose black state differs from the stored tag are reported
                for (UserSpecialTag tag : tags) {
                    boolean black = tag.isBlack();
                    UserSpecialTag storedTag = UserDBHelper.getUserSpecialTag(tag.getAccount());
                    // A missing stored tag counts as not black, so a new black tag lands in
                    // addedAccounts and a new non-black tag is not reported.
                    if (black != (storedTag == null ? false : storedTag.isBlack())) {
                        if (tag.isBlack()) {
                            addedAccounts.add(tag.getAccount());
                        } else {
                            removedAccounts.add(tag.getAccount());
                        }
                    }
                }
                // The new tags are written only after every comparison; comparing after the write
                // would read back the new state and report no change.
                UserDBHelper.saveUserSpecialTags(tags);
                // Observers registered under the FriendServiceObserve blacklist key are notified
                // only when at least one account changed.
                if (!addedAccounts.isEmpty() || !removedAccounts.isEmpty()) {
                    BlackListChangedNotify blackListChangedNotify = new BlackListChangedNotify(addedAccounts, removedAccounts);
                    ObserverNotifier.notifyObservers("FriendServiceObserve" + "/observeBlackListChangedNotify", blackListChangedNotify);
                }
            }
            // Runs even when the pushed tag list is empty.
            UserInfoManager.saveTagTimetag(userTagListPacket.getTimetag());
            return;
        }
        BlacklistPacket blacklistPacket = (BlacklistPacket) baseRequest;
        // The self timetag is saved before the sync-record check, so it is kept even when the
        // method returns early.
        UserInfoManager.saveSelfTimetag(blacklistPacket.getTimetag());
        SyncRecord syncRecord = blacklistPacket.getSyncRecord();
        // Returns early only when the stored sync timetag is 0 and the record is already flagged;
        // otherwise the record is flagged and persisted, so a stored timetag of 5 always leads to
        // a save.
        if (UserInfoManager.getSyncTimetag() == 0 && syncRecord.isFlagged()) {
            return;
        }
        syncRecord.setFlagged(true);
        UserInfoManager.saveSyncRecord(syncRecord);
    }
}
