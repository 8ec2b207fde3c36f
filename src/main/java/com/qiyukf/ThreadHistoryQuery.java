/*
 * Builds the request, category 1 and command 23, for the reply history of a message thread. One
 * constructor starts from a message: it takes the thread root's identity either from the message
 * itself or from its thread option, and uses the message's time as one end of the range. The other
 * constructor copies everything from a message key and a query option. buildPacket writes the
 * root's identity as a keyed string map, then a PbMessage holding the range, the excluded server
 * id, the limit and the direction.
 */
package com.qiyukf;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.MessageKey;
import com.qiyukf.nimlib.sdk.msg.model.MsgThreadOption;
import com.qiyukf.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.model.QueryThreadTalkHistoryOption;

public class ThreadHistoryQuery extends BaseAttachment {

	private final long time;
	private final String fromAccount;
	private final String toAccount;
	private final SessionTypeEnum sessionType;
	private final String uuid;
	private final long serverId;
	private final long startTime;
	private final long endTime;
	private final long excludeMessageServerId;
	private final int limit;
	private final boolean queryNew;
	private final boolean persist;

	public ThreadHistoryQuery(com.qiyukf.nimlib.session.MessageImpl message, long startTime, long endTime, int limit, QueryDirectionEnum direction, boolean persist) {
		// A thread-root message supplies its own identity. A reply instead takes the root's
		// accounts, time and ids from its thread option.
		if (message.isThread()) {
			fromAccount = message.getFromAccount();
			toAccount = MessageUtils.getToAccount(message);
			time = message.getTime();
			serverId = message.getServerId();
			uuid = message.getUuid();
		} else {
			MsgThreadOption msgThreadOption = message.getThreadOption();
			fromAccount = msgThreadOption.getThreadMsgFromAccount();
			toAccount = msgThreadOption.getThreadMsgToAccount();
			time = msgThreadOption.getThreadMsgTime();
			serverId = msgThreadOption.getThreadMsgIdServer();
			uuid = msgThreadOption.getThreadMsgIdClient();
		}
		sessionType = message.getSessionType();
		// Always the passed message's own server id, whether it is the root or a reply; it is sent
		// as field 3.
		excludeMessageServerId = message.getServerId();
		this.limit = limit;
		this.queryNew = direction == QueryDirectionEnum.QUERY_NEW;
		// The message time replaces one bound depending on direction. With message time 5000 and
		// arguments 1000 and 9000, QUERY_NEW queries 5000 to 9000, and any other direction queries
		// 1000 to 5000.
		this.startTime = queryNew ? message.getTime() : startTime;
		this.endTime = queryNew ? endTime : message.getTime();
		this.persist = persist;
	}

	public ThreadHistoryQuery(@NonNull MessageKey messageKey, @NonNull QueryThreadTalkHistoryOption option) {
		fromAccount = messageKey.getFromAccount();
		toAccount = messageKey.getToAccount();
		time = messageKey.getTime();
		serverId = messageKey.getServerId();
		uuid = messageKey.getUuid();
		sessionType = messageKey.getSessionType();
		excludeMessageServerId = option.getExcludeMessageServerId();
		limit = option.getLimit();
		queryNew = option.getDirection() == QueryDirectionEnum.QUERY_NEW;
		startTime = option.getFromTime();
		endTime = option.getToTime();
		persist = option.isPersist();
	}

	@Override
	public PacketWriter buildPacket() {
		final PacketWriter packet = new PacketWriter();
		final SparseArray<String> keyMap = new SparseArray<>();
		final SparseArray<byte[]> byteArrayKeyMap = new SparseArray<>(1);

		// SparseArray keeps keys sorted, so entries are written in the order 0, 1, 2, 7, 11, 12
		// whatever the insertion order. Null accounts or uuid are left out, and the count written
		// below covers only the entries present.
		keyMap.put(0, "" + sessionType.getValue());
		if (fromAccount != null) {
			keyMap.put(2, fromAccount);
		}
		if (toAccount != null) {
			keyMap.put(1, toAccount);
		}
		keyMap.put(7, "" + time);
		keyMap.put(12, "" + serverId);
		if (uuid != null) {
			keyMap.put(11, uuid);
		}

		// The layout is a varint entry count, then for each entry a varint key followed by its
		// value.
		packet.writeBytes(PacketUtils.encodeVarint(keyMap.size()));
		for (int i = 0; i < keyMap.size(); i++) {
			int key = keyMap.keyAt(i);
			packet.writeBytes(PacketUtils.encodeVarint(key));
			if (byteArrayKeyMap.indexOfKey(key) >= 0) {
				packet.writeRawBytes(byteArrayKeyMap.get(key));
			} else {
				packet.writeString(keyMap.valueAt(i));
			}
		}

		PbMessage message = new PbMessage();
		message.setLong(1, startTime);
		// no end time given: query up to one hour ahead of now
		message.setLong(2, endTime <= 0 ? System.currentTimeMillis() + 3600000L : endTime);
		message.setLong(3, excludeMessageServerId);
		message.setInt(4, limit);
		// Direction goes as an int, 1 for QUERY_NEW and 0 for any other direction.
		message.setInt(5, queryNew ? 1 : 0);

		message.setPacket(packet);
		return packet;
	}

	@Override
	public byte getCategory() {
		return 1;
	}

	@Override
	public byte getCommand() {
		return 23;
	}

	/**
	 * The persist flag is not written by buildPacket; it is only exposed to callers here.
	 */
	public boolean isPersist() {
		return persist;
	}
}
