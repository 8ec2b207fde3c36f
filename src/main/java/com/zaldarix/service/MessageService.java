/*
 * Bound Android service that builds one socket object in onBind from the url extra. Every outgoing
 * chat, upload, retract, fetch and query message goes to socket.a under the "message" event. Chat
 * and upload sends also start a per-tag expiry timer and insert or delete rows through
 * IMSQLManager, so storage, the wire and the timer map change together. onBind must run before any
 * sending method, since it creates socket. onDestroy emits a leave message, then removes
 * listeners, cancels timers, resets storage and unregisters the connectivity receiver, in that
 * order.
 */
package com.zaldarix.service;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.zaldarix.c.MessageBuilder;
import com.zaldarix.d.IMMessage;
import com.cyvelix.db.IMSQLManager;
import com.cyvelix.utils.SDKPreference;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import org.support.a.c_2;
import org.support.f.b.a_2;
import org.support.f.b.b_2;
import org.support.f.b.z;
import org.support.f.c.a_2.a_3;

public class MessageService extends BaseService {
	/**
	 * Holds the url extra from the most recent onBind, which is copied into opts.m.
	 */
	private String url;
	private IBinder binder = new LocalBinder();
	/**
	 * Expiry timers keyed by message tag, or by randomId for retractions; there is at most one per
	 * key, and only the synchronized timer methods touch the map.
	 */
	private TreeMap<String, Timer> timers = new TreeMap<String, Timer>();
	List<String> tags = new ArrayList<String>();
	z socket;
	c_2 sessionManager;

	boolean initialized = false;

	
	/**
	 * onBind returns this binder, so a client in the same process can call getService and use the
	 * public methods directly.
	 */
	public class LocalBinder extends Binder {
		public MessageService getService() {
			return MessageService.this;
		}
	}

	/**
	 * Fills an options object with the url extra and 5000L, builds socket, attaches eleven
	 * listener fields, calls socket.b, then registers for connectivity changes. Any exception is
	 * printed and the binder is still returned, so binding itself does not fail.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		Log.i("ChatSdk", "service onbind");
		try {
			url = intent.getStringExtra("url");
			b_2.a_2 opts = new b_2.a_2();
			opts.a = true;
			opts.m = url;
			opts.e = 5000L;
			socket = b_2.a("https://chat-server.example", opts);

			// removeSocketListeners passes these same field instances to socket.c under the same
			// eleven event names.
			socket.a("connect", connectListener);
			socket.a("connect_error", connectErrorListener);
			socket.a("connect_timeout", connectTimeoutListener);
			socket.a("disconnect", disconnectListener);
			socket.a("error", errorListener);
			socket.a("message", messageListener);
			socket.a("reconnect", reconnectListener);
			socket.a("reconnect_attempt", reconnectAttemptListener);
			socket.a("reconnect_error", reconnectErrorListener);
			socket.a("reconnect_failed", reconnectFailedListener);
			socket.a("reconnecting", reconnectingListener);

			socket.b();
			this.sessionManager = c_2.a();
			IMSQLManager.getLastMessageId(getApplicationContext());
			registerConnectivityReceiver();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return binder;
	}

	/**
	 * The leave message is emitted first, before removeSocketListeners ends with socket.d; all
	 * timers are then cancelled, so none of their tasks runs afterwards.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d("ChatSdk", "service destroy");
		emitEvent(MessageBuilder.buildLeaveMessage());
		removeSocketListeners();
		cancelAllTimers();
		IMSQLManager.reset(getApplicationContext());
		unregisterConnectivityReceiver();
	}

	/**
	 * Emits the message, starts the tag's 60-second timer, then stores it; a null message is
	 * logged and ignored. emitMessage does the same without storing, and storeMessage and
	 * persistMessage do only the storing.
	 */
	public void sendMessage(IMMessage message) {
		if (message == null) {
			Log.e("ChatSdk", "IMMessage can not be null");
			return;
		}

		Object mobile = MessageBuilder.buildChatMessage(message.getContent(), message.getTag());
		emitEvent(mobile);
		startExpireTimer(message.getTag());
		IMSQLManager.insertMessage(getApplicationContext(), message);
	}

	public void emitMessage(IMMessage message) {
		if (message == null) {
			Log.e("ChatSdk", "IMMessage can not be null");
			return;
		}
		Object mobile = MessageBuilder.buildChatMessage(message.getContent(), message.getTag());
		emitEvent(mobile);
		startExpireTimer(message.getTag());
	}

	public void storeMessage(IMMessage message) {
		IMSQLManager.insertMessage(getApplicationContext(), message);
	}

	public void persistMessage(IMMessage message) {
		IMSQLManager.insertMessage(getApplicationContext(), message);
	}

	/**
	 * Deletes the row stored under oldTag, emits a resend-upload built from newContentType and the
	 * message's own tag, stores the message and times that tag. Example: oldTag "a" and tag "b"
	 * leave a stored row for "b" and a timer keyed "b". An empty value only logs.
	 */
	public void replaceMessage(IMMessage message, String newContentType, String oldTag) {
		if (!TextUtils.isEmpty(newContentType) && !TextUtils.isEmpty(message.getTag())) {
			IMSQLManager.deleteMessageByTag(getApplicationContext(), oldTag);
			Object newMessageJson = MessageBuilder.buildResendUploadMessage(newContentType, message.getTag());
			emitEvent(newMessageJson);
			IMSQLManager.insertMessage(getApplicationContext(), message);
			startExpireTimer(message.getTag());
		} else {
			Log.e("ChatSdk", "token or tag can not be null");
		}
	}

	public void subscribeToMessages() {
		socket.a("message", MessageBuilder.buildSubscribeMessage(), new ChatMessageListener(this));
	}

	public void sendMessageTo(String id, IMMessage message) {
		socket.a("message", MessageBuilder.buildSendToMessage(id), new SendMessageListener(this, message));
	}

	/**
	 * Differs from resendTaggedMessage only in the builder it uses; both save token against tag in
	 * storage and start the tag's timer, and an empty token or tag only logs.
	 */
	public void sendTaggedMessage(String token, String tag) {
		if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(tag)) {
			Object msg = MessageBuilder.buildUploadMessage(token, tag);
			emitEvent(msg);
			updateUploadToken(token, tag);
			startExpireTimer(tag);
		} else {
			Log.e("ChatSdk", "token or tag can not be null");
		}
	}

	public void resendTaggedMessage(String token, String tag) {
		if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(tag)) {
			Object msg = MessageBuilder.buildResendUploadMessage(token, tag);
			emitEvent(msg);
			updateUploadToken(token, tag);
			startExpireTimer(tag);
		} else {
			Log.e("ChatSdk", "token or tag can not be null");
		}
	}

	/**
	 * The wire message and the timer use randomId, while the local delete uses tag; only token and
	 * tag are checked for emptiness.
	 */
	public void retractMessage(String token, String tag, String randomId) {
		if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(tag)) {
			Object retractMsg = MessageBuilder.buildUploadMessage(token, randomId);
			emitEvent(retractMsg);
			startExpireTimer(randomId);
			IMSQLManager.deleteMessageByTag(getApplicationContext(), tag);
		} else {
			Log.e("ChatSdk", "token or tag can not be null");
		}
	}

	public void fetchMessage(int size) {
		String message = MessageBuilder.buildFetchMessage(size);
		socket.a("message", message, new MessageFetchListener(this));
	}

	public void deleteMessagesByTag(String tag) {
		IMSQLManager.deleteMessageByTag(getApplicationContext(), tag);
	}

	/**
	 * Deletes the stored row that matches the content and oldRandomId before emitting and
	 * reinserting, so the row under the old id is replaced by one under the message's tag.
	 */
	public void updateMessage(IMMessage message, String oldRandomId) {
		if (message ==  null) {
			Log.e("ChatSdk", "IMMessage can not be null");
			return;
		}
		
		IMSQLManager.deleteMessageByMarkAndContent(getApplicationContext(), message.getContent(), oldRandomId);
		
		Object msg = MessageBuilder.buildChatMessage(message.getContent(), message.getTag());
		emitEvent(msg);
		startExpireTimer(message.getTag());
		IMSQLManager.insertMessage(getApplicationContext(), message);
	}

	/**
	 * Paging is left entirely to IMSQLManager; offset is passed through unchanged.
	 */
	public List<IMMessage> loadMessagePage(long offset) {
		List<IMMessage> list = IMSQLManager.getPageMessages(getApplicationContext(), offset);
		return list;
	}

	public void updateSendStatus(String randomId, int status) {
		IMSQLManager.updateMessageSendStatu(getApplicationContext(), randomId, status);
	}

	public void updateUploadToken(String uploadToken, String tag) {
		IMSQLManager.updateUploadTokenByTag(getApplicationContext(), tag, uploadToken);
	}

	/**
	 * A key that already has a timer is left alone, so repeated sends keep the first deadline.
	 * Each new key gets its own Timer, which fires once after 60 * 1000 = 60000 ms.
	 */
	private synchronized void startExpireTimer(final String tag) {
		if (!(timers.containsKey(tag))) {
			Timer timer = new Timer();
			timers.put(tag, timer);
			final TimerTask expireTask = new ExpireTimerTask(this, tag);
			// The wrapper removes this key's entry before running ExpireTimerTask, so a later send
			// with the same key can schedule a new timer.
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					// java.util.Timer allows cancel from inside its own task; the running task
					// still finishes, and no further tasks run on that timer.
					cancelExpireTimer(tag);
					expireTask.run();
				}
			}, 60 * 1000);
		}
	}

	/**
	 * Does nothing when the key has no timer, so a second call or a call for an unknown key
	 * changes nothing.
	 */
	private synchronized void cancelExpireTimer(String tag) {
		Log.i("ChatSdk", "移除计时器");
		if (timers != null && timers.containsKey(tag)) {
			Timer timer = timers.get(tag);
			timer.cancel();
			timers.remove(tag);
		}
	}

	/**
	 * Cancels every Timer inside the loop and clears the map afterwards, because removing entries
	 * while iterating keySet would break the iteration.
	 */
	private synchronized void cancelAllTimers() {
		for (String tag : timers.keySet()) {
			Timer timer = timers.get(tag);
			timer.cancel();
			Log.i("ChatSdk", "移除所有计时器" + tag);
		}

		timers.clear();

	}

	/**
	 * Passes the same eleven names and listener instances used in onBind to socket.c, then calls
	 * socket.d; onDestroy calls this after the leave message is emitted.
	 */
	public void removeSocketListeners() {
		socket.c("connect", connectListener);
		socket.c("connect_error", connectErrorListener);
		socket.c("connect_timeout", connectTimeoutListener);
		socket.c("disconnect", disconnectListener);
		socket.c("error", errorListener);
		socket.c("message", messageListener);
		socket.c("reconnect", reconnectListener);
		socket.c("reconnect_attempt", reconnectAttemptListener);
		socket.c("reconnect_error", reconnectErrorListener);
		socket.c("reconnect_failed", reconnectFailedListener);
		socket.c("reconnecting", reconnectingListener);
		socket.d();
	}

	public void requestHistory() {
		emitWithAck(MessageBuilder.buildHistoryRequest(), new QueryAckListener(this));
	}

	public void requestSessionInfo() {
		emitWithAck(MessageBuilder.buildSessionRequest(null, false), new SessionAckListener(this));
	}

	/**
	 * The built object is passed as its toString form, whereas emitEvent passes built objects as
	 * they are.
	 */
	public void sendRequest(int to, String body, int requestId) {
		Object jsonObject = MessageBuilder.buildRequest(to, body, requestId);
		emitWithAck(jsonObject.toString(), new RequestAckListener(this));
	}

	/**
	 * The message is saved through SDKPreference before it is emitted, and the ack listener keeps
	 * a reference to the message.
	 */
	public void sendQueuedMessage(IMMessage message) {
		String o = MessageBuilder.buildQueueMessage(message.getContent(), message.getTag());
		SDKPreference.insertQueueMessage(getApplicationContext(), message.getContent(), message.getTag());
		emitWithAck(o, new QueuedMessageAckListener(this, message));
	}

	/**
	 * All builder-made chat, upload and leave messages pass through here; the varargs reach
	 * socket.a as one Object[] argument, paired with a new EmitAckListener.
	 */
	public void emitEvent(Object... args) {
		socket.a("message", args, new EmitAckListener(this));
	}

	/**
	 * Used by callers that supply their own ack listener.
	 */
	public void emitWithAck(Object msg, a_2 ack) {
		socket.a("message", msg, ack);
	}

	// ======socket监听器==================================socket监听器====================

	private a_3 reconnectingListener = new ReconnectingListener(this);

	/**
	 * Like the other listener fields, this is initialized when the service object is constructed,
	 * so it exists before onBind reads it even though it is declared below.
	 */
	private a_3 reconnectFailedListener = new ReconnectFailedListener(this);

	private a_3 reconnectErrorListener = new ReconnectErrorListener(this);

	private a_3 reconnectAttemptListener = new ReconnectAttemptListener(this);

	private a_3 reconnectListener = new ReconnectListener(this);

	private a_3 messageListener = new MessageReceiveListener(this);

	private a_3 errorListener = new SocketErrorListener(this);

	private a_3 disconnectListener = new DisconnectListener(this);

	private a_3 connectTimeoutListener = new ConnectTimeoutListener(this);

	private a_3 connectListener = new ConnectListener(this);

	private a_3 connectErrorListener = new ConnectErrorListener(this);

	// =================================系统广播===============================

	private BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(this);

	boolean destroyed = false;

	boolean enabled = true;

	/**
	 * Registration happens at the end of onBind's setup and the matching unregister happens in
	 * onDestroy; the receiver object is created with the service, like the listeners.
	 */
	private void registerConnectivityReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		registerReceiver(connectivityReceiver, filter);
	}

	private void unregisterConnectivityReceiver() {
		unregisterReceiver(connectivityReceiver);
	}
}
