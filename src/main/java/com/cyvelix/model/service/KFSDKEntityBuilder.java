/*
 * Turns JSON objects from the service into model objects: help-center posts, users, categories,
 * forums, comments with attachments, ticket fields, chat messages with uploads, and agents. Fields
 * are read through the inherited safe helpers, so absent keys become null strings, 0 longs, false
 * flags or -100 ints rather than exceptions. The list builders walk a JSONArray and call the
 * single-object builders for each element. buildMessage also calls buildUpload to classify chat
 * uploads.
 */
package com.cyvelix.model.service;

import android.text.TextUtils;

import com.zaldarix.model.Agent;
import com.zaldarix.model.IMMessage;
import com.zaldarix.model.MessageType;
import com.zaldarix.model.Upload;
import com.cyvelix.model.Attachment;
import com.cyvelix.model.Category;
import com.cyvelix.model.Comment;
import com.cyvelix.model.Forum;
import com.cyvelix.model.MessageResult;
import com.cyvelix.model.MessageStatu;
import com.cyvelix.model.Post;
import com.cyvelix.model.TicketField;
import com.cyvelix.model.User;
import com.cyvelix.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KFSDKEntityBuilder extends EntityBuilder {

	/**
	 * A missing or non-integer "status" becomes -100, and the source object is stored on the
	 * result as well.
	 */
	public static MessageResult buildMessageStatus(JSONObject data)	throws JSONException {
		MessageResult object = new MessageResult();
		object.setErrorStatus(safeInt(data, "status"));
		object.setMessage(safeGet(data, "message"));
		object.setJsonObject(data);
		return object;
	}
	////////////////////////////////////////////help center//////////////////////////////
	public static Post buildPost(JSONObject data){
		Post post=new Post();
		post.setId(safeGet(data, "id"));
		post.setTitle(safeGet(data, "title"));
		post.setContent(safeGet(data, "content"));
		post.setCreate_at(safeGet(data, "created_at"));
		return post;
	}
	public static User buildUser(JSONObject data) throws JSONException{
		User user=new User();
		if(data!=null){
			user.setEmail(safeGet(data, "email"));
			user.setId(safeGet(data, "id"));
			user.setIsJWTOverdue(safeBoolean(data, "isJWTOverdue"));
			user.setJwtToken(safeGet(data, "jwttoken"));
			user.setName(safeGet(data, "name"));
			user.setPhoto(safeGet(data, "photo"));
			user.setStatus(safeGet(data, "status"));
		}
		return user;
	}
	public static Category buildCategory(JSONObject data) throws JSONException{
		Category category=new Category();
		if(data!=null){
			category.setId(safeGet(data, "id"));
			category.setTitle(safeGet(data, "title"));
		}
		return category;
	}
	public static Forum buildForum(JSONObject data) throws JSONException{
		Forum forum=new Forum();
		if(data!=null){
			forum.setId(safeGet(data, "id"));
			forum.setCategory_id(safeGet(data, "category_id"));
			forum.setTitle(safeGet(data, "title"));
		}
		return forum;
	}
	public static Attachment buildAttachment(JSONObject data) throws JSONException{
		Attachment attachment=new Attachment();
		if(data!=null){
			attachment.setContent_url(safeGet(data, "content_url"));
			attachment.setToken(safeGet(data, "token"));
			attachment.setName(safeGet(data, "name"));
		}
		return attachment;
	}
	/**
	 * Text fields and the SUCCESS status are set only for non-null data. Each element of
	 * "attachments" goes through buildAttachment. An element that is not an object makes
	 * getJSONObject throw, which aborts the whole comment.
	 */
	public static Comment buildComment(JSONObject data) throws JSONException{
		Comment comment=new Comment();
		if(data!=null){			
			comment.setContent(safeGet(data, "content"));
			comment.setAuthor_name(safeGet(data, "author_name"));
			comment.setCreated_at(safeGet(data, "created_at"));
			comment.setMessageStatu(MessageStatu.SUCCESS);
		}
		JSONArray array=data!=null?safeArray(data, "attachments"):null;
		if(array!=null){
			List<Attachment> fields=new ArrayList<Attachment>();
			for (int i = 0; i < array.length(); i++) {
				fields.add(buildAttachment(array.getJSONObject(i)));
			}
			comment.setList(fields);
		}
		return comment;
	}

	//////////////////////////////////////tiket field//////////////////////////////////
	public static TicketField buildTicketField(JSONObject data) throws JSONException{
		TicketField field=new TicketField();
		field.setId(safeInt(data, "id"));
		field.setFieldName(safeGet(data, "name"));
		field.setRequired(safeBoolean(data, "enduser_required"));
		field.setTitle(safeGet(data, "title"));
		field.setType(safeGet(data, "type"));
		return field;
	}
	
	/**
	 * A null array gives an empty list. Unlike buildMessages, one element that is not an object
	 * throws out of the method, and no list is returned.
	 */
	public static List<TicketField> buildTicketFields(JSONArray arrays) throws JSONException{
		List<TicketField> fields=new ArrayList<TicketField>();
		if(arrays!=null){
			int length=arrays.length();
			for (int i = 0; i < length; i++) {
				TicketField field=buildTicketField(arrays.getJSONObject(i));
				fields.add(field);
			}
		}
		return fields;
	}
	
	//////////////////////////////////////IMMessage//////////////////////////////////
	public static IMMessage buildMessage(JSONObject data){
		IMMessage message=new IMMessage();
		if(data!=null){
			message.setChatId(safeInt(data,"chat_id"));
			message.setCreated(safeLong(data,"created"));
			message.setId(safeInt(data,"id"));
			message.setMessage(safeGet(data,"msg"));
			message.setName(safeGet(data,"name"));
			message.setRead(safeInt(data, "is_read")!=0);
			message.setRole(safeGet(data,"role"));
			message.setType(safeGet(data,"type"));
			message.setUserId(safeInt(data,"user_id"));
			message.setStatus(0);
			message.setVersion(safeGet(data,"v"));
			if(TextUtils.equals("agent", message.getRole())){
				message.setFromAgent(true);
			}else{
				message.setFromAgent(false);
			}
			// For "chat.upload", the nested "Upload" object decides the kind. Types accepted by
			// Utils.isAMR become VOICE, those accepted by Utils.isImage become IMAGE, and anything
			// else becomes FILE. If that object is absent, buildUpload returns an empty Upload
			// whose type is null.
			if(TextUtils.equals("chat.upload", message.getType())){
				message.setUploadId(safeInt(data,"upload_id"));
				Upload upload=buildUpload(safeObject(data, "Upload"));
				message.setUpload(upload);
				String type=upload.getType();
				if(Utils.isAMR(type)){
					message.setMessageType(MessageType.VOICE);
				}else if(Utils.isImage(type)){
					message.setMessageType(MessageType.IMAGE);
				}else{
					message.setMessageType(MessageType.FILE);
				}
			}else if(TextUtils.equals("chat.system", message.getType())){				
				message.setMessageType(MessageType.SYSTEM);
			}else{
				message.setMessageType(MessageType.TEXT);
			}
		}
		return message;
	}
	
	/**
	 * Elements that are not objects are logged and skipped, so the rest of "messages" is still
	 * returned. A missing array gives an empty list.
	 */
	public static List<IMMessage> buildMessages(JSONObject data){
		List<IMMessage> messages=new ArrayList<>();
		JSONArray array=safeArray(data,"messages");
		if(array!=null&&array.length()>0){
			int length=array.length();
			for (int i = 0; i < length; i++) {
				try {
					IMMessage message=buildMessage(array.getJSONObject(i));
					messages.add(message);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return messages;
	}
	/**
	 * Same walk as buildMessages, over the "history" array.
	 */
	public static List<IMMessage> buildHistoryMessages(JSONObject data){
		List<IMMessage> messages=new ArrayList<>();
		JSONArray array=safeArray(data, "history");
		if(array!=null&&array.length()>0){
			int length=array.length();
			for (int i = 0; i < length; i++) {
				try {					
					messages.add(buildMessage(array.getJSONObject(i)));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return messages;
	}
	
	//////////////////////////////////////Upload//////////////////////////////////
	public static Upload buildUpload(JSONObject data){
		Upload upload=new Upload();
		if(data!=null){
			upload.setId(safeInt(data, "id"));
			upload.setName(safeGet(data, "name"));
			upload.setType(safeGet(data, "type"));
			upload.setUrl(safeGet(data, "url"));
			upload.setSize(safeInt(data, "size"));
			upload.setCreated(safeInt(data, "created"));
		}
		return upload;
	}
	
	//////////////////////////////////////Agent//////////////////////////////////
	public static Agent buildAgent(JSONObject data){
		Agent agent = new Agent();
		if(data!=null){
			agent.setDisplayName(safeGet(data, "display_name"));
			agent.setId(safeInt(data, "id"));
			agent.setName(safeGet(data, "name"));
			agent.setNickName(safeGet(data, "name"));
		}
		return agent;
	}
	/**
	 * Walks "agents" the same way buildMessages walks its array: bad elements are skipped, and a
	 * missing array gives an empty list.
	 */
	public static List<Agent> buildAgents(JSONObject data){
		List<Agent> agents=new ArrayList<>();
		JSONArray array=safeArray(data, "agents");
		if(array!=null&&array.length()>0){
			int length=array.length();
			for (int i = 0; i < length; i++) {
				try {
					agents.add(buildAgent(array.getJSONObject(i)));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return agents;
	}
	
}
